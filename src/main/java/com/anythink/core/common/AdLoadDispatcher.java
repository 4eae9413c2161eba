/*
 * Coordinates ad loads for one placement and slot pair and relays their outcome to registered
 * listeners. startLoad may record a timed pending request and may start a follow-up load with
 * event type 9 while the placement allows more pending loads. It may also reload from a cached
 * offer with event type 13 or 14. handleLoadResult either schedules a delayed retry with event
 * type 8 or passes the error to every registered listener, then reports the error to the source
 * loader. Listeners live in a list guarded by one lock, and each is notified once and then
 * dropped, so callers must register again for each load.
 */
package com.anythink.core.common;

import app.strings.ReflectHelper;
import app.text.MiscUtils;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.basead.adx.api.ATAdxSetting;
import com.anythink.core.common.cache2.AdEventParams;
import com.anythink.core.common.cache2.AdLoadState;
import com.anythink.core.common.cache2.TimedEvent;
import com.anythink.core.common.config.AdLoadListener;
import com.anythink.core.common.config.Constants;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.load.LoadConfig;
import com.anythink.core.common.retry.AdLoader2;
import com.anythink.core.common.util.NetworkLogger;
import com.anythink.core.config.AdConfig;
import com.anythink.core.config.CacheManager;
import com.anythink.core.config.PlacementConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class AdLoadDispatcher {
    private final String tag = "";

    /**
     * Monitor shared by the dispatch listener, addListener and removeListener, so walking the list
     * and changing it never run at the same time.
     */
    private final Object lock = new Object();

    /**
     * Read by every loader and cache lookup in this class; it is only set through setIds.
     */
    public String placementId;

    /**
     * Lookups pass this through String.valueOf, so a null slot is looked up as the text "null".
     */
    public String slotId;

    /**
     * Fans one result out to the registered listeners: each non-null listener is logged, notified
     * and then removed, so a listener hears at most one result per registration. Null entries are
     * skipped and stay in the list.
     */
    private AdLoadListener loadListener = new AdLoadListener() {
        @Override
        public final void onAdLoadFail(AdError errorMsg) {
            synchronized (lock) {
                if (listeners != null) {
                    // Removal goes through the iterator rather than the list, which avoids a
                    // ConcurrentModificationException while walking it.
                    Iterator iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        AdLoadListener listener = (AdLoadListener) iterator.next();
                        if (listener != null) {
                            NetworkLogger.logEventByType(placementId, String.valueOf(slotId), Constants.LogType.LOG_THIRTY_TWO, Constants.LogType.LOG_FOURTEEN,
                                    new StringBuilder(ReflectHelper.decodeString(""))
                                    .append(listener.toString()).append(ReflectHelper.decodeString(""))
                                    .toString());
                            // The callback runs while the lock is held, so a slow listener delays
                            // any other thread calling addListener or removeListener.
                            listener.onAdLoadFail(errorMsg);
                            iterator.remove();
                        }
                    }
                }
            }
        }

        @Override
        public final void onAdLoaded() {
            synchronized (lock) {
                if (listeners != null) {
                    Iterator iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        AdLoadListener listener = (AdLoadListener) iterator.next();
                        if (listener != null) {
                            NetworkLogger.logEventByType(placementId, String.valueOf(slotId), Constants.LogType.LOG_THIRTY_TWO, Constants.LogType.LOG_THIRTEEN,
                                    new StringBuilder(ReflectHelper.decodeString(""))
                                    .append(listener.toString()).append(ReflectHelper.decodeString(""))
                                    .toString());
                            listener.onAdLoaded();
                            iterator.remove();
                        }
                    }
                }
            }
        }
    };

    /**
     * Created lazily by addListener. Until then it is null, which the dispatch listener and
     * removeListener treat as having no listeners.
     */
    private List<AdLoadListener> listeners;

    public AdLoadDispatcher() {
    }

    /**
     * Reloads from a cached offer. With no state, only loadType 3 uses the offer; otherwise the
     * state's flag decides. The persistent offer is preferred, with the temporary one as fallback.
     */
    private void reportReadyState(int loadType, AdEventParams params, AdLoadState state) {
        if (params == null) {
            return;
        }
        if (params.isCancelled()) {
            return;
        }
        boolean ready = true;
        boolean useOffer;
        if (state == null) {
            if (loadType == 3) {
                useOffer = true;
            } else {
                useOffer = false;
            }
        } else {
            useOffer = state.hasFlag();
        }
        PlacementConfig placementConfig;
        if (useOffer) {
            CacheManager cacheManager = CacheManager.getInstance(SdkCore.getInstance().getAppContext());
            placementConfig = cacheManager.getPersistentOffer(placementId);
            if (placementConfig == null) {
                placementConfig = cacheManager.getTempOffer(placementId);
            }
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            Objects.toString(placementConfig == null ? ReflectHelper.decodeString("")
                    : Integer.valueOf(placementConfig.getAdState()));
            ReflectHelper.decodeString("");
            if (placementConfig != null) {
                placementConfig.isUseMediation();
            }
            // ready is true here, so the reload goes ahead only when a config was found and it
            // uses mediation. This also guarantees placementConfig is non-null when it is read
            // below.
            useOffer = placementConfig == null || !placementConfig.isUseMediation() ? false : ready;
        } else {
            placementConfig = null;
        }
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        if (useOffer) {
            // An offer whose ad state is loaded reloads with event type 13; any other state uses
            // 14.
            int eventType = placementConfig.isAdStateLoaded() ? 13 : 14;
            AdSourceLoader adSourceLoader = AdSourceLoader.obtainManager(params.getContext(), placementId, slotId);
            AdEventParams reloadParams = params.copy();
            reloadParams.eventType = eventType;
            // Payload and extra are cleared on the copy, so the reload carries no data from the
            // original request.
            reloadParams.payload = null;
            reloadParams.extra = null;
            adSourceLoader.loadAd(params.getContext(), slotId, placementId, reloadParams, null);
        }
    }

    /**
     * Preloads only when settings resolve and header bidding is off. A bid config whose cache
     * count is not 2 stops here. A null bid config passes the check and is handed to preload as
     * null. Example: cache count 2 and PreloadManager reports the offer ready, so preload runs for
     * that offer's placement.
     */
    private static void refreshCacheIfNeeded(AdLoadState state) {
        if (state == null) {
            return;
        }
        AdConfig adConfig = MiscUtils.resolveSettings(MiscUtils.getConfig());
        if (adConfig != null && !adConfig.isHeaderBidding()) {
            LoadConfig loadConfig = adConfig.getBidConfig();
            if (loadConfig != null && loadConfig.getCacheCount() != 2) {
                return;
            }
            if (PreloadManager.getInstance().isReadyForLoad(state.getOffer())) {
                PreloadManager.getInstance().preload(loadConfig, state.getOffer().getPlacementId());
            }
        }
    }

    private void setIds(String placementId, String slotId) {
        this.placementId = placementId;
        this.slotId = slotId;
    }

    /**
     * True only when the placement config and loader both exist, the placement is not in ADX
     * network mode, the auto refresh flag is 1, and fewer requests are pending than the refresh
     * mode allows. Example: a refresh mode of 3 with 2 pending gives true; with 3 pending it gives
     * false.
     */
    private boolean isBelowFrequencyCap(AdSourceLoader adSourceLoader) {
        PlacementConfig placementConfig = CacheManager.getInstance(SdkCore.getInstance().getAppContext()).getOffer(this.placementId);
        if (placementConfig != null && adSourceLoader != null) {
            if (ATAdxSetting.getInstance().isAdxNetworkMode(this.placementId)) {
                return false;
            }
            if (placementConfig.getAutoRefreshFlag() == 1 && adSourceLoader.countPending() < placementConfig.getRefreshMode()) {
                return true;
            }
        }
        return false;
    }

    public final void startLoad(int loadType, AdEventParams params, AdLoadState state, int trigger) {
        ReflectHelper.decodeString("");
        String source = params.source;
        MiscUtils.logTrace("", "",
                "");
        if (state != null) {
            state.toString();
        }
        AdSourceLoader adSourceLoader = LoaderManager.getInstance().getLoader(this.placementId, String.valueOf(this.slotId));
        boolean ready = true;
        // Trigger 10 skips pending-request bookkeeping. With auto refresh flag 1 only loadType 1
        // records a request; any other flag records one for every load type. Each TimedEvent is
        // stamped with the current time and the state's expire duration.
        if (state != null && trigger != 10) {
            PlacementConfig offer = state.getOffer();
            if (offer != null) {
                if (offer.getAutoRefreshFlag() == 1) {
                    if (loadType == 1) {
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                        state.toString();
                        if (adSourceLoader != null) {
                            adSourceLoader.addPendingRequest(new TimedEvent(System.currentTimeMillis(), state.getExpireDuration()), offer);
                        }
                    }
                } else {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    state.toString();
                    if (adSourceLoader != null) {
                        adSourceLoader.addPendingRequest(new TimedEvent(System.currentTimeMillis(), state.getExpireDuration()), offer);
                    }
                }
            }
        }
        // The loader state is reset whether or not a request was recorded, and before the pending
        // count is read below.
        if (adSourceLoader != null) {
            adSourceLoader.resetLoadState();
        }
        PlacementConfig placementConfig1 = CacheManager.getInstance(SdkCore.getInstance().getAppContext()).getOffer(this.placementId);
        // Another load may be started while the pending count is below the placement's refresh limit
        boolean bool = placementConfig1 != null && adSourceLoader != null && !ATAdxSetting.getInstance().isAdxNetworkMode(this.placementId)
                && placementConfig1.getAutoRefreshFlag() == 1 && adSourceLoader.countPending() < placementConfig1.getRefreshMode();

        AdLoadListener adLoadListener = this.loadListener;
        // A follow-up load is not started when the incoming event is already type 9, so one
        // follow-up never chains another. loadType 3 is also excluded. The follow-up uses the
        // application context rather than the request's context.
        if (params.eventType != 9 && loadType != 3 && bool && adSourceLoader != null) {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            if (state != null) {
                state.toString();
            }
            AdEventParams reloadParams = params.copy();
            reloadParams.eventType = 9;
            reloadParams.payload = null;
            reloadParams.extra = null;
            adSourceLoader.loadAd(SdkCore.getInstance().getAppContext(), this.slotId, this.placementId, reloadParams, null);
        }

        // Only loadType 1 resets the retry loader.
        if (loadType == 1 && adSourceLoader != null) {
            AdLoader2 retryLoader = adSourceLoader.retryLoader;
            if (retryLoader != null) {
                retryLoader.reset();
            }
        }

        // A cancelled request skips the offer reload, but the cache refresh at the end still runs.
        if (!params.isCancelled()) {
            boolean useOffer;
            if (state == null) {
                if (loadType == 3) {
                    useOffer = true;
                } else {
                    useOffer = false;
                }
            } else {
                useOffer = state.hasFlag();
            }
            PlacementConfig placementConfig2;
            if (useOffer) {
                CacheManager cacheManager = CacheManager.getInstance(SdkCore.getInstance().getAppContext());
                placementConfig2 = cacheManager.getPersistentOffer(this.placementId);
                if (placementConfig2 == null) {
                    placementConfig2 = cacheManager.getTempOffer(this.placementId);
                }
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                Objects.toString(placementConfig2 == null ? ReflectHelper.decodeString("")
                        : Integer.valueOf(placementConfig2.getAdState()));
                ReflectHelper.decodeString("");
                if (placementConfig2 != null) {
                    placementConfig2.isUseMediation();
                }
                // As in reportReadyState, the offer is used only when a config exists and uses
                // mediation, so placementConfig2 is non-null when it is read below.
                useOffer = placementConfig2 == null || !placementConfig2.isUseMediation() ? false : ready;
            } else {
                placementConfig2 = null;
            }
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            if (useOffer) {
                int eventType = placementConfig2.isAdStateLoaded() ? 13 : 14;
                AdSourceLoader offerLoader = AdSourceLoader.obtainManager(params.getContext(), this.placementId, this.slotId);
                AdEventParams offerParams = params.copy();
                offerParams.eventType = eventType;
                offerParams.payload = null;
                offerParams.extra = null;
                offerLoader.loadAd(params.getContext(), this.slotId, this.placementId, offerParams, null);
            }
        }
        // Runs on every path through startLoad.
        refreshCacheIfNeeded(state);
    }

    public final void handleLoadResult(int loadType, AdEventParams params, AdLoadState state, AdError error) {
        AdSourceLoader adSourceLoader = LoaderManager.getInstance().getLoader(this.placementId, String.valueOf(this.slotId));
        ReflectHelper.decodeString("");
        String source = params.source;
        MiscUtils.logTrace("",
                "", "");
        if (state != null) {
            state.toString();
        }
        // When loadType is 2 and the state has ADX enabled, listeners are not notified. Instead, a
        // retry is scheduled after the state's load timeout, but only when a loader exists and
        // LoaderManager reports no pending load for the placement. Otherwise nothing is scheduled.
        if (state != null && loadType == 2 && state.isAdxEnabled()) {
            if (adSourceLoader != null && !LoaderManager.getInstance().hasPendingLoad(this.placementId)) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                state.toString();
                SdkCore.getInstance();
                SdkCore.postDelayedTask(new Runnable() {
                    @Override
                    public final void run() {
                        // The copy is taken when the task runs, so any change made to params
                        // before then is included. It is sent as event type 8 with payload and
                        // extra cleared.
                        AdEventParams retryEvent = params.copy();
                        retryEvent.eventType = 8;
                        retryEvent.payload = null;
                        retryEvent.extra = null;
                        Context context = SdkCore.getInstance().getAppContext();
                        adSourceLoader.loadAd(context, slotId, placementId, retryEvent, null);
                    }
                }, state.getLoadTimeout());
            }
        } else {
            MiscUtils.logTraceDetail("",
                    "", "", "");
            if (state != null) {
                state.toString();
            }
            // Every load type except 3 marks a load start on the loader before the failure is
            // passed on.
            if (loadType != 3 && adSourceLoader != null) {
                adSourceLoader.markLoadStart();
            }
            // Notifies each registered non-null listener once and clears it from the list.
            loadListener.onAdLoadFail(error);
        }

        // The loader hears about the error on both branches, including when a retry was scheduled.
        if (adSourceLoader != null) {
            adSourceLoader.notifyLoadError(error);
        }

        // The stack trace is printed only for load types other than 2, and only when network debug
        // logging is on.
        if (loadType != 2 && ATSDK.isNetworkLogDebug()) {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            error.printStackTrace();
        }

        // Runs on every path through handleLoadResult, as it does in startLoad.
        refreshCacheIfNeeded(state);
    }

    /**
     * Creates the list even when the listener is null. Duplicates are detected by identity (==),
     * so registering the same object twice still gives one notification. The scan always walks the
     * whole list.
     */
    public final void addListener(AdLoadListener listener) {
        synchronized (this.lock) {
            if (this.listeners == null)
                this.listeners = new ArrayList<AdLoadListener>();

            if (listener == null) return;

            Iterator<AdLoadListener> iterator = this.listeners.iterator();
            boolean f = false;
            while (iterator.hasNext()) {
                if (iterator.next() == listener)
                    f = true;

            }
            if (!f)
                this.listeners.add(listener);

            return;
        }
    }

    /**
     * List.remove matches by equals rather than the identity check used in addListener, and it
     * removes only the first match. A null list makes this a no-op.
     */
    public final void removeListener(AdLoadListener listener) {
        synchronized (this.lock) {
            if (this.listeners == null) return;

            this.listeners.remove(listener);
            return;
        }
    }
}
