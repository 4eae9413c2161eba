/*
 * Links AdLoader2's load events to a BaseAd and its AdEventListener. It keeps a StatsTracker entry
 * under key, storing the end time on data ready and the first-stat time when the load ends. Each
 * load outcome reported here also goes to EventReporter with a success flag. On cache ready it
 * stores the offer and material on the owner and builds the show controller before telling the
 * listener. On each outcome the stat is removed after reporting, so the next load under the same
 * key starts a new entry.
 */
package com.anythink.basead.preload2;

import android.text.TextUtils;

import com.anythink.basead.macro.OfferActionUtils;
import com.anythink.basead.macro.OfferChecks;
import com.anythink.basead.support.ClickParams;
import com.anythink.basead.support.StringPair;
import com.anythink.basead.preload.controller.MaterialInfo;
import com.anythink.basead.preload.loader.AdLoader2;
import com.anythink.basead.show.AdEventListener;
import com.anythink.core.common.cache2.AdSettings2;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.report2.StatsTracker;
import com.anythink.core.common.util.UrlPreloader;

import app.strings.ReflectHelper;

final class PreloadCallback implements AdLoader2.AdLoadListener {
    public final BaseAd owner;
    public final String key;
    public final AdEventListener listener;

    public PreloadCallback(BaseAd owner, String key, AdEventListener listener) {
        this.owner = owner;
        this.key = key;
        this.listener = listener;
    }


    @Override
    public final void onDataReady(AdSettings2 adSettings) {

        // The stat for key gets the time the offer data arrived.
        StatsTracker tracker = StatsTracker.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        tracker.getOrCreateStat(key).endTime = currentTimeMillis;

        // The offer is stored on the owner before the listener is told, so onAdDataLoaded can read
        // it.
        owner.setAdData(adSettings);

        if (listener != null) {
            listener.onAdDataLoaded();
        }

        // A non-empty notice URL is preloaded with the app context from SdkCore.
        if (!TextUtils.isEmpty(adSettings.getNoticeUrl())) {
            UrlPreloader.getInstance().preload(SdkCore.getInstance().getAppContext(), adSettings.getNoticeUrl());
        }
    }

    @Override
    public final void onDataFailed(final AdSettings2 adSettings, StringPair error) {

        // The failure time is stored on the stat before the report reads it.
        StatsTracker.getInstance().setFirstStat(key, System.currentTimeMillis());

        // The state is empty unless the mode, as text, equals a fixed string. When it does, the
        // cached flag chooses between two fixed values.
        String currentState = !TextUtils.equals(String.valueOf(owner.placementInfo.mode), ReflectHelper.decodeString(""))
                ? ""
                : (owner.placementInfo.cached
                        ? ReflectHelper.decodeString("")
                        : ReflectHelper.decodeString(""));

        // false marks this as the failed outcome. onCacheReady passes true.
        EventReporter.reportAdShow(adSettings, owner.placementInfo, currentState,
                StatsTracker.getInstance().getOrCreateStat(key),
                false, OfferChecks.getOfferState(adSettings, owner.placementInfo));

        // Removed only after the report has read it.
        StatsTracker.getInstance().removeStat(key);

        BaseAd.notifyLoadFailed(owner, adSettings, error, listener, true);
    }

    @Override
    public final void onCacheReady(AdSettings2 adSettings, MaterialInfo material) {
        // The controller is built from this offer and material. The material is null when
        // MaterialManager did the loading.
        owner.adData = adSettings;
        BaseAd.setMaterial(owner, material);
        owner.controller = BaseAd.createController(owner, adSettings, owner.placementInfo, material);

        OfferActionUtils.handleAction(33, adSettings,
                new ClickParams(owner.placementInfo.requestId, owner.placementInfo.adSourceId, ""));

        // The load-end time is stored on the stat before the report.
        StatsTracker.getInstance().setFirstStat(key, System.currentTimeMillis());

        // For the matching mode, the first value is used only when the placement is not cached and
        // there is no material. Otherwise the second is used.
        String currentState = !TextUtils.equals(String.valueOf(owner.placementInfo.mode), ReflectHelper.decodeString(""))
                ? ""
                : (!owner.placementInfo.cached && material == null)
                        ? ReflectHelper.decodeString("")
                        : ReflectHelper.decodeString("");


        EventReporter.reportAdShow(adSettings, owner.placementInfo, currentState,
                StatsTracker.getInstance().getOrCreateStat(key),
                true, OfferChecks.getOfferState(adSettings, owner.placementInfo));

        StatsTracker.getInstance().removeStat(key);

        // The owner is marked loaded before the listener is told, so the listener already sees a
        // ready ad.
        BaseAd.markCacheLoaded(owner);

        if (listener != null) {
            listener.onAdCacheLoaded();
        }
    }

    /**
     * AdLoader2 sends the cache start event here, and it is ignored.
     */
    @Override
    public final void onPreloadError(MaterialInfo material) {

    }
}
