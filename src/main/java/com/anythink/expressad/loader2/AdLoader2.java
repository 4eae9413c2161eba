/*
 * Loads ad campaigns through RedirectResolver and reports on them for a single unit id. The static
 * loadAd, loadAdWithOptions and preloadAds helpers each build a fresh resolver on the application
 * context. The constructor reads the app config, creating one when none is loaded, and opens the
 * cache database. The static shownSet and lastShownTimes are shared by all instances and limit how
 * often campaigns of type 2 or 3 pass checkFrequency. postResult moves to the main thread to send
 * a reload broadcast and deliver the result to the listener, each only while initialized is false
 * and callbacks are enabled.
 */
package com.anythink.expressad.loader2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.common.broadcast.BroadcastHelper;
import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.cache.CacheDatabase;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.model.ReportItem;
import com.anythink.expressad.foundation.util.CacheFileUtils;
import com.anythink.expressad.foundation.util.ReportUtils;
import com.anythink.expressad.cache.PreloadManager;
import com.anythink.expressad.info.TrackingInfo;
import com.anythink.expressad.out.AdCallbacks;
import com.anythink.expressad.out.ErrorCode;
import com.anythink.expressad.out.FrameListener;
import com.anythink.expressad.out.LoadingActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import strings.StringDecoder;

public final class AdLoader2 {
    private static final int DEFAULT_LOAD_COUNT = 1;
    /**
     * While this is true, postResult suppresses both the reload broadcast and the listener
     * callback.
     */
    public static boolean initialized;
    private boolean enabled = true;
    /**
     * Copied from the config in the constructor; when true, reportEvent adds click, icon and image
     * URLs.
     */
    private boolean extendedReport;
    private FrameListener frameListener;
    /**
     * reportEvent subtracts this from the current time for an elapsed value and divides it by 1000
     * for the extra field.
     */
    private long startTime;
    private String unitId;
    public static final String TAG_UNIT = StringDecoder.decodeString("");
    public static final String TAG_PLACEMENT = StringDecoder.decodeString("");
    /**
     * Shared by all instances; an id in this set blocks checkFrequency, but only once a time has
     * been recorded for that id.
     */
    public static Set<String> shownSet = new HashSet();
    /**
     * Maps a campaign id to the earliest epoch millisecond at which it may pass checkFrequency
     * again.
     */
    public static Map<String, Long> lastShownTimes = new HashMap();
    private CacheDatabase storage = null;
    private AdConfig settings = null;
    private Context context = null;
    private RedirectResolver loader = null;
    private AdCallbacks.AdListener2 adListener = null;
    private boolean paused = false;
    private boolean ready = false;

    private static void reset() {
    }

    private static boolean needsTrigger() {
        return false;
    }

    private static void onResumeCallbacks() {
    }

    private static void onStopCallbacks() {
    }

    // Returns false while the campaign's show interval has not yet elapsed; otherwise records the next allowed time.
    private static boolean checkFrequency(Campaign2 campaign) {
        // A null campaign, any type other than 2 or 3, or any exception returns true. Example with
        // a 30-second interval: a pass at 1000000 ms stores 1030000, so a call at 1020000 returns
        // false. A call at 1031000 returns true and stores 1061000, unless the id is in shownSet.
        try {
            if (campaign != null && (2 == campaign.getType() || 3 == campaign.getType())) {
                String campaignId = campaign.getCampaignId();
                Map<String, Long> map = lastShownTimes;
                if (map != null) {
                    if (map.containsKey(campaignId)) {
                        Long nextAllowed = lastShownTimes.get(campaignId);
                        if (nextAllowed != null) {
                            long currentTimeMillis = System.currentTimeMillis();
                            if (nextAllowed > currentTimeMillis || shownSet.contains(campaign.getCampaignId())) {
                                return false;
                            }
                        }
                    }
                    // The product is an int, so it stays exact only up to 2,147,483 seconds.
                    int interval = campaign.getIntervalSeconds() * 1000;
                    lastShownTimes.put(campaign.getCampaignId(), System.currentTimeMillis() + interval);
                }
            }
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Falling back to a freshly created config ensures settings is non-null before
     * isExtendedReportEnabled is read. Only the application context is kept.
     */
    public AdLoader2(Context context, String str) {
        ConfigManager.getInstance();
        AdConfig appConfig = ConfigManager.getAppConfig();
        this.settings = appConfig;
        if (appConfig == null) {
            ConfigManager.getInstance();
            this.settings = ConfigManager.createAppConfig();
        }
        this.extendedReport = this.settings.isExtendedReportEnabled();
        this.context = context.getApplicationContext();
        this.unitId = str;
        if (this.storage == null) {
            this.storage = CacheDatabase.getInstance(this.context);
        }
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    private static void onPauseCallbacks() {
    }

    /**
     * A null context returns silently. Otherwise a one-off resolver loads str2 for str with no
     * listener, passing false, the caller's z and the unknown type.
     */
    public static void loadAd(Context context, Campaign2 campaign, String str, String str2, boolean z) {
        if (context == null) {
            return;
        }
        RedirectResolver redirectResolver = new RedirectResolver(context.getApplicationContext());
        redirectResolver.load(str, campaign, (ResolverListener) null, str2, false, z, PreloadManager.TYPE_UNKNOWN);
    }

    public static void loadAdWithOptions(Context context, Campaign2 campaign, String str, String str2, boolean z, boolean z2, int i) {
        if (context == null) {
            return;
        }
        RedirectResolver redirectResolver = new RedirectResolver(context.getApplicationContext());
        redirectResolver.load(str, campaign, (ResolverListener) null, str2, z, z2, i);
    }

    /**
     * Requires a non-null context, campaign and array and a non-empty str. One resolver is reused
     * for every entry, and each load gets its own listener whose callbacks do nothing. An empty
     * array loads nothing.
     */
    public static void preloadAds(Context context, Campaign2 campaign, String str, String[] strArr, boolean z) {
        if (context != null && campaign != null && !TextUtils.isEmpty(str) && strArr != null) {
            RedirectResolver redirectResolver = new RedirectResolver(context.getApplicationContext());
            for (String str2 : strArr) {
                redirectResolver.load(str, campaign, new ResolverListener() {
                    @Override
                    public final void onCancel() {
                    }

                    @Override
                    public final void onComplete() {
                    }

                    @Override
                    public final void onError() {
                    }

                    @Override
                    public final void onStart() {
                    }

                    @Override
                    public final void onSuccess() {
                    }
                }, str2, false, z, PreloadManager.TYPE_UNKNOWN);
            }
        }
    }

    /**
     * Codes 1 to 4 map to decoded text; any other code gives an empty string.
     */
    private static String describeCode(int i) {
        switch (i) {
            case 1:
                return StringDecoder.decodeString("");
            case 2:
                return StringDecoder.decodeString("");
            case 3:
                return StringDecoder.decodeString("");
            case 4:
                return StringDecoder.decodeString("");
            default:
                return "";
        }
    }

    /**
     * Builds one report item and returns without doing anything when the campaign or the tracking
     * info is null. With startTime 5000 and now 12000, the placement id becomes "7000" and the
     * extra becomes "5".
     */
    private void reportEvent(TrackingInfo trackingInfo, Campaign2 campaign2, int i, boolean z) {
        if (campaign2 != null && trackingInfo != null) {
            try {
                long currentTimeMillis = System.currentTimeMillis() - this.startTime;
                ReportItem reportItem = new ReportItem();
                reportItem.setRequestId(campaign2.getRequestId());
                reportItem.setStatus(i);
                reportItem.setPlacementId(String.valueOf(currentTimeMillis));
                reportItem.setCampaignId(campaign2.getCampaignId());
                reportItem.setIconUrl(trackingInfo.getIconUrl());
                if (!TextUtils.isEmpty(trackingInfo.getUnitId())) {
                    reportItem.setUnitId(URLEncoder.encode(trackingInfo.getUnitId(), StringDecoder.decodeString("")));
                }
                reportItem.setExtra("" + (this.startTime / 1000));
                // A campaign start time that is not an integer throws here; the catch below prints
                // it and nothing is reported.
                reportItem.setStartTime(Integer.parseInt(campaign2.getStartTime()));
                reportItem.setEndTime(campaign2.getType());
                reportItem.setDescription(this.unitId);
                reportItem.setIconUrl(trackingInfo.getIconUrl());
                if (!TextUtils.isEmpty(trackingInfo.getUnitId())) {
                    reportItem.setUnitId(URLEncoder.encode(trackingInfo.getUnitId(), StringDecoder.decodeString("")));
                }
                // When enabled, non-empty final click URL, final icon URL and image URL values
                // replace the raw values, URL-encoded.
                if (this.extendedReport) {
                    reportItem.setClickUrl(trackingInfo.getClickUrl());
                    if (!TextUtils.isEmpty(trackingInfo.getFinalClickUrl())) {
                        reportItem.setClickUrl(URLEncoder.encode(trackingInfo.getFinalClickUrl(), StringDecoder.decodeString("")));
                    }
                    if (!TextUtils.isEmpty(trackingInfo.getFinalIconUrl())) {
                        reportItem.setIconUrl(URLEncoder.encode(trackingInfo.getFinalIconUrl(), StringDecoder.decodeString("")));
                    }
                    if (!TextUtils.isEmpty(trackingInfo.getImageUrl())) {
                        reportItem.setImageUrl(URLEncoder.encode(trackingInfo.getImageUrl(), StringDecoder.decodeString("")));
                    }
                }
                // When z is true, the item is built but not sent.
                if (!z) {
                    ArrayList<ReportItem> arrayList = new ArrayList<>();
                    arrayList.add(reportItem);
                    ReportUtils.report(ReportItem.serializeList(arrayList));
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public final void disable() {
        this.enabled = false;
    }

    /**
     * Static so the Runnable in postResult can pass the outer instance. Any exception, including
     * one from a null loader, is swallowed.
     */
    public static void broadcastReload(AdLoader2 adLoader2) {
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decodeString(""));
            BroadcastHelper.getInstance(adLoader2.context).sendBroadcast(intent);
        } catch (Exception unused) {
        }
    }

    public static AdCallbacks.AdListener2 getAdListener(AdLoader2 adLoader2) {
        return adLoader2.adListener;
    }

    public final void setAdListener(AdCallbacks.AdListener2 adListener2) {
        this.adListener = adListener2;
    }

    /**
     * An empty URL does nothing. Otherwise it delegates with this loader's context and unit id,
     * flags true and false, and the interstitial type.
     */
    private void loadFromUrl(Campaign2 campaign2, String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        loadAdWithOptions(this.context, campaign2, this.unitId, str, true, false, PreloadManager.TYPE_INTERSTITIAL);
    }

    private void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    private void setUnitId(String str) {
        this.unitId = str;
    }

    /**
     * Posting to the main looper runs the callback on the UI thread whatever the calling thread.
     * The flags are read when the Runnable runs, not when it is posted. The broadcast depends on
     * z, but the listener call does not.
     */
    private void postResult(boolean z, ErrorCode code) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                if (z && !AdLoader2.initialized && ExpressConstants.callbacksEnabled) {
                    AdLoader2.broadcastReload(AdLoader2.this);
                }
                if (AdLoader2.getAdListener(AdLoader2.this) != null && !AdLoader2.initialized && ExpressConstants.callbacksEnabled) {
                    AdLoader2.getAdListener(AdLoader2.this).onResult(code);
                }
            }
        });
    }

    /**
     * Type 2 requires a market link as judged by DeepLinkHelper; any other type only needs a
     * non-empty string. Exceptions give false.
     */
    private static boolean checkContent(int i, String str) {
        boolean z;
        try {
            if (i == 2) {
                z = CacheFileUtils.DeepLinkHelper.isMarketLink(str);
            } else {
                z = !TextUtils.isEmpty(str);
            }
            return z;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void clearAdListener() {
        try {
            this.adListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private FrameListener getFrameListener() {
        return this.frameListener;
    }

    private CacheDatabase getStorage() {
        return this.storage;
    }

    /**
     * Stops the resolver only while it is active; a null loader is a no-op.
     */
    private void releaseLoader() {
        RedirectResolver redirectResolver = this.loader;
        if (redirectResolver != null && redirectResolver.isActive()) {
            this.loader.stop();
        }
    }

    private void openLoadingActivity(Campaign2 campaign2) {
        try {
            Intent intent = new Intent(this.context, LoadingActivity.class);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from the
            // stored application context. A null campaign throws inside the try and is swallowed.
            intent.setFlags(268435456);
            intent.putExtra(StringDecoder.decodeString(""), campaign2.getExtraData());
            this.context.startActivity(intent);
        } catch (Exception unused) {
        }
    }

    /**
     * Defaults to 1 when settings is null or the getter throws.
     */
    private int getCacheStatus() {
        int status = 1;
        try {
            AdConfig adConfig = this.settings;
            if (adConfig != null) {
                status = adConfig.getCacheStatus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Sends a broadcast through BroadcastHelper with a decoded action; any failure is ignored.
     */
    private void broadcastClose() {
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decodeString(""));
            BroadcastHelper.getInstance(this.context).sendBroadcast(intent);
        } catch (Exception unused) {
        }
    }
}
