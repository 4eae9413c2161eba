/*
 * Turns an ad response string that already sits in the ad settings into a loaded ad object, and
 * reports progress through a LoadListener. loadAd parses the response into CampaignData, which
 * also copies bid, creative and tracking fields into the settings and flags, priority and data
 * mode into the campaigns. It then makes sure the express SDK is initialized and picks a path by
 * the effective ad type: native presenter, template banner, splash view or rewarded-video
 * controller. Each path calls onCreated, parks the object in pendingLoads under placementId plus
 * unitId and starts its load; the ready callback removes that entry to report onLoaded, and errors
 * remove it and report onFailed. isAdReady reuses the same parsing to check caches, and the macro
 * helpers rewrite campaign URLs before loading.
 */
package com.anythink.expressad.loader;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.basead.support.ConstantKeys;
import com.anythink.basead.support.StringPair;
import com.anythink.basead.preload2.loader.AdHolder;
import com.anythink.basead.preload2.loader.BaseLoader;
import com.anythink.basead.preload2.loader.LoadListener;
import com.anythink.basead.preload2.loader.LoaderAdapter;
import com.anythink.basead.request.AdLoadRequest;
import com.anythink.core.common.cache2.AdBidInfo;
import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.AdSettings;
import com.anythink.core.common.cache2.AdSettings2;
import com.anythink.core.common.cache2.BaseConfig;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.JsonUtils;
import com.anythink.core.express.sensor.SensorHub;
import com.anythink.expressad.ExpressSdk;
import com.anythink.expressad.advanced.nativecontrol.NativeAdvancedPresenter;
import com.anythink.expressad.foundation.model.AppDetail;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.model.CampaignData;
import com.anythink.expressad.foundation.model.CampaignExtra;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.out.AdConstants;
import com.anythink.expressad.out.AdSize;
import com.anythink.expressad.out.BannerAdListener;
import com.anythink.expressad.out.ExpressSdkProvider;
import com.anythink.expressad.out.NativeAdListener;
import com.anythink.expressad.out.SplashAdListener;
import com.anythink.expressad.out.TemplateBannerView;
import com.anythink.expressad.reward.handler.RewardController;
import com.anythink.expressad.splash.helper.SplashImageUtils;
import com.anythink.expressad.splash.view.ATSplashView;
import com.anythink.expressad.videocommon.base.Callback;
import com.anythink.expressad.videocommon.cache.VideoCacheChecker;
import com.anythink.expressad.videocommon.config2.CampaignConfig;
import com.anythink.expressad.videocommon.config2.VideoSettingsManager;

import app.log.TextBuilders;
import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loader for Express Ad
 */
public class ExpressAdLoader extends BaseLoader {

    private final String tag = getClass().getSimpleName();
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built loader.
     */
    private static volatile ExpressAdLoader instance;
    /**
     * Objects whose load is in flight, keyed by placementId concatenated with unitId; a callback
     * that finds no entry reports failure instead of success. One load per key is tracked, so a
     * second load for the same placement and unit replaces the first entry. Public so the static
     * handleLoadError can remove entries.
     */
    public ConcurrentHashMap<String, AdHolder> pendingLoads;

    private ExpressAdLoader() {
        super();
        // Small initial capacity; the map holds only loads that are currently running.
        pendingLoads = new ConcurrentHashMap<>(2);
    }

    // region Singleton & Factory

    public static ExpressAdLoader getInstance() {
        // First check skips the lock once the instance exists; the second check inside the lock
        // stops two threads that both saw null from building two loaders.
        if (instance == null) {
            synchronized (ExpressAdLoader.class) {
                if (instance == null) {
                    instance = new ExpressAdLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public final LoaderAdapter createAdapter(Context context, PlacementInfo placementInfo,
                                             AdInfo2 adInfo2, AdHolder adHolder) {
        // Each load gets its own adapter bound to the given context, placement, ad info and
        // holder.
        return new ExpressAdapter(context, placementInfo, adInfo2, adHolder);
    }

    // endregion

    // region Initialization

    /**
     * Initialize ExpressSdk with the provided settings.
     */
    @Override
    public final void initSdk(AdSettings2 adSettings2) {
        // The global channel is overwritten only by a non-empty name, so an empty name keeps
        // whatever channel was set before.
        if (!TextUtils.isEmpty(adSettings2.getChannelName())) {
            AdConstants.channel = adSettings2.getChannelName();
        }

        // SdkInfo's context doubles as the initialized marker: only a call that finds it unset
        // sets context and settings and starts the express SDK, so later calls skip this block.
        if (SdkInfo.getInstance().getContext() == null) {
            SdkInfo.getInstance().setContext(SdkCore.getInstance().getAppContext());
            SdkInfo.getInstance().setSettings(SdkCore.getInstance().getChannel());
            ExpressSdk expressSdk = ExpressSdkProvider.getInstance();
            // Two entries, keyed by decoded constants, carry the tracking id and pending URL from
            // the settings into the SDK init call.
            HashMap<String, String> source = new HashMap<>(3);
            source.put(ReflectHelper.decodeString(""),
                    adSettings2.getTrackingId());
            source.put(ReflectHelper.decodeString(""),
                    adSettings2.getPendingUrl());
            expressSdk.init(source, SdkCore.getInstance().getAppContext());
        }
    }

    // endregion

    // region BaseLoader Implementation

    @Override
    public final void loadAd(AdSettings2 adSettings2, PlacementInfo placementInfo, LoadListener listener) {
        // Parsing comes first because it also fills bid and tracking fields into adSettings2 and
        // adjusts the campaigns; it yields null when the settings carry no response string.
        CampaignData campaignData = parseAdResponse(adSettings2, placementInfo);
        initSdk(adSettings2);

        // Determine ad type from placement info
        int adType = placementInfo.mode;
        // A non-negative modeOverride replaces mode: mode 3 with override -1 stays 3, while
        // override 1 gives 1. The same rule is repeated in isAdReady, applyPlacementSettings and
        // loadRewardVideo.
        if (placementInfo.modeOverride >= 0) {
            adType = placementInfo.modeOverride;
        }

        // The type is compared as a string against a decoded constant; a match takes the native
        // presenter path.
        if (String.valueOf(adType).equals(ReflectHelper.decodeString(""))) {
            // The presenter is built and loaded on the main thread, so loadAd returns at once and
            // results arrive only through the listener.
            SdkCore.getInstance().runOnMain(new Runnable() {
                @Override
                public void run() {
                    // The settings fallback URL wins when non-empty; otherwise the placement's
                    // fallbackId is used.
                    String fallback = placementInfo.fallbackId;
                    if (!TextUtils.isEmpty(adSettings2.getFallbackUrl())) {
                        fallback = adSettings2.getFallbackUrl();
                    }
                    NativeAdvancedPresenter nativePresenter = new NativeAdvancedPresenter("", fallback, SdkCore.getInstance().getAppContext());
                    nativePresenter.setOuterListener(new NativeAdListener() {
                        @Override
                        public void onReady() {
                            // Removing the entry claims the result; if an error already removed
                            // it, the ready signal turns into onFailed.
                            NativeAdvancedPresenter loaded = (NativeAdvancedPresenter) pendingLoads.remove(placementInfo.placementId + placementInfo.unitId);
                            if (loaded != null) {
                                if (listener != null) {
                                    listener.onLoaded(loaded);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onFailed(ConstantKeys.errorPair(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
                                }
                            }
                        }

                        @Override
                        public void onClick(Campaign2 campaign) {

                        }

                        @Override
                        public void onError(String errorString) {
                            // Routed through the shared handler so the pending entry is dropped
                            // before the failure is reported.
                            handleLoadError(ExpressAdLoader.this, errorString, placementInfo, listener);
                        }

                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onVideoStart() {

                        }

                        @Override
                        public void onVideoEnd() {

                        }

                        @Override
                        public void onReward() {

                        }
                    });
                    // onCreated runs before the entry is stored and before loading starts, so the
                    // caller holds the object before any ready or error callback can fire.
                    if (listener != null) {
                        listener.onCreated(nativePresenter);
                    }
                    // Stored before loadAd so a ready callback that fires during the load still
                    // finds its entry.
                    pendingLoads.put(placementInfo.placementId + placementInfo.unitId, nativePresenter);
                    nativePresenter.loadAd(campaignData);
                }
            });
            return;
        }

        // A second type constant selects the template banner, set up inline here.
        if (String.valueOf(adType).equals(ReflectHelper.decodeString(""))) {
            BaseConfig baseConfig = placementInfo.config;

            // Defaults when nothing else matches: size type 4 with a height of 50 dp turned into
            // pixels.
            int sizeType = 4;
            int height = JsonUtils.dpToPx(SdkCore.getInstance().getAppContext(), 50f);
            // A positive getBidTimeout2 value is taken as a custom height in pixels, used as is
            // without dp conversion, with size type 5; for example 120 gives a 120-pixel-high
            // banner.
            int bannerAdapterW = baseConfig.getBidTimeout2();
            if (bannerAdapterW > 0) {
                sizeType = 5;
                height = baseConfig.getBidTimeout2();
            } else {
                String appName = baseConfig.getAppName();
                // Matches the configured size name against the known banner sizes
                int sizeIndex = -1;
                // Switching on hashCode and then confirming with equals is how Java resolves a
                // switch on a String; three configured names map to indexes 0, 1 and 2, and any
                // other name keeps -1.
                switch (appName.hashCode()) {
                    case -559799608:
                        if (appName.equals(ReflectHelper.decodeString(""))) {
                            sizeIndex = 2;
                        }
                        break;
                    case 1507809854:
                        if (appName.equals(ReflectHelper.decodeString(""))) {
                            sizeIndex = 0;
                        }
                        break;
                    case 1622564786:
                        if (appName.equals(ReflectHelper.decodeString(""))) {
                            sizeIndex = 1;
                        }
                        break;
                    default:
                        break;
                }
                // Indexes 0 and 1 give a 90 dp height with type 1, index 2 gives 250 dp with type
                // 2, and -1 keeps the 50 dp, type 4 defaults.
                if (sizeIndex == 0 || sizeIndex == 1) {
                    height = JsonUtils.dpToPx(SdkCore.getInstance().getAppContext(), 90f);
                    sizeType = 1;
                } else if (sizeIndex == 2) {
                    height = JsonUtils.dpToPx(SdkCore.getInstance().getAppContext(), 250f);
                    sizeType = 2;
                }
            }

            TemplateBannerView bannerView = new TemplateBannerView(SdkCore.getInstance().getAppContext());
            // The size carries both the chosen type and the raw getBidTimeout2 value; the fallback
            // follows the same settings-first rule as the native path.
            bannerView.init(new AdSize(sizeType, baseConfig.getBidTimeout2()), "", TextUtils.isEmpty(adSettings2.getFallbackUrl()) ? placementInfo.fallbackId : adSettings2.getFallbackUrl());
            // The close button is allowed only when the session limit is zero.
            bannerView.setAllowShowCloseBtn(baseConfig.getSessionLimit() == 0);

            // Layout params are set only for a positive height; width always matches the parent.
            if (height > 0) {
                bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }

            bannerView.setBannerAdListener(new BannerAdListener() {
                @Override
                public void onReady() {
                    TemplateBannerView loaded = (TemplateBannerView) pendingLoads.remove(placementInfo.placementId + placementInfo.unitId);
                    if (loaded != null) {
                        if (listener != null) {
                            listener.onLoaded(loaded);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFailed(ConstantKeys.errorPair(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
                        }
                    }
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onClick(Campaign2 campaign) {

                }

                @Override
                public void onError(String errorString) {
                    handleLoadError(ExpressAdLoader.this, errorString, placementInfo, listener);
                }

                @Override
                public void onClose() {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoEnd() {

                }

                @Override
                public void onReward() {

                }
            });

            // Same order as the native path: report creation, park the view under its key, then
            // start the load.
            listener.onCreated(bannerView);
            pendingLoads.put(placementInfo.placementId + placementInfo.unitId, bannerView);
            bannerView.load(campaignData);
            return;
        }

        // A third type constant goes to the splash path; any type that matches none of the three
        // falls through to the rewarded-video path.
        if (String.valueOf(adType).equals(ReflectHelper.decodeString(""))) {
            scheduleSplashLoad(adSettings2, placementInfo, campaignData, listener);
            return;
        }

        loadRewardVideo(adSettings2, placementInfo, campaignData, listener);
    }

    @Override
    public final boolean isAdReady(AdSettings2 adSettings2, PlacementInfo placementInfo) {
        // Parsing again repeats the side effects on the settings and campaigns, and gives null
        // when there is no response string.
        CampaignData campaignData = parseAdResponse(adSettings2, placementInfo);
        int adType = placementInfo.mode;
        if (placementInfo.modeOverride >= 0) {
            adType = placementInfo.modeOverride;
        }

        // These two ad types need no cache check
        if (String.valueOf(adType).equals(ReflectHelper.decodeString("")) ||
                String.valueOf(adType).equals(ReflectHelper.decodeString(""))) {
            // Two of the type constants report ready without any cache check.
            return true;
        }

        // Splash readiness depends only on the first campaign unit.
        if (String.valueOf(adType).equals(ReflectHelper.decodeString(""))) {
            if (campaignData != null && campaignData.units != null && campaignData.units.size() > 0) {
                return SplashImageUtils.isCampaignReady(campaignData.units.get(0));
            }
        } else {
            if (campaignData != null && campaignData.units != null && campaignData.units.size() > 0) {
                // Any other type is ready only when every unit passes the video cache check;
                // missing or empty campaign data gives false.
                return VideoCacheChecker.isAllCampaignsReady(campaignData.units);
            }
            return false;
        }

        // Reached only by the splash type when there are no units to check.
        return false;
    }

    // endregion

    // region Helpers

    /**
     * Return the request when it already belongs to the campaign, else a new request built from the campaign.
     */
    public static AdLoadRequest buildRequest(AdLoadRequest request, Campaign2 campaign) {
        // The config is read from the original request first, because a new request built below
        // gets fresh settings that need this config copied onto them.
        BaseConfig config = request.getAdSettings().getConfig();
        // Matching request ids mean the campaign came from this request, so the existing settings
        // are refreshed in place and the same request object is returned.
        if (request.getAdSettings().getRequestId().equals(campaign.getRequestId())) {
            fillRequestInfo(request.getAdSettings(), campaign);
            return request;
        }
        AdSettings2 adSettings2 = new AdSettings2();
        fillRequestInfo(adSettings2, campaign);
        adSettings2.setRequestId(campaign.getRequestId());
        // Creative type decides the format type: 0, 5 and 9 give 2; 1 and 2 give 1; 3 gives 4; 4
        // and 8 give 3; 12 gives 6. For example creative type 8 gives format 3, and any other
        // value leaves the format untouched.
        switch (campaign.getCreativeType()) {
            case 0:
            case 5:
            case 9:
                adSettings2.setFormatType(2);
                break;
            case 1:
            case 2:
                adSettings2.setFormatType(1);
                break;
            case 3:
                adSettings2.setFormatType(4);
                break;
            case 4:
            case 8:
                adSettings2.setFormatType(3);
                break;
            case 12:
                adSettings2.setFormatType(6);
                break;
            default:
                break;
        }
        AppDetail appDetail = campaign.getAppDetail();
        // App details are copied only when the campaign carries them; otherwise these fields of
        // the new settings stay unset.
        if (appDetail != null) {
            adSettings2.setAppName(appDetail.getAppName());
            adSettings2.setPublisher(appDetail.getPublisher());
            adSettings2.setAppVersion(appDetail.getVersion());
            adSettings2.setPrivacyUrl(appDetail.getPrivacyUrl());
            adSettings2.setPermissionUrl(appDetail.getPermissionUrl());
        }
        PlacementInfo placementInfo = request.getPlacementInfo();
        // The new request keeps the original placement but uses the app context and the rebuilt
        // settings.
        AdLoadRequest newRequest = new AdLoadRequest(SdkCore.getInstance().getAppContext(), placementInfo, adSettings2);
        adSettings2.setConfig(config);
        return newRequest;
    }

    /**
     * Parse the AdResponse string from AdSettings into a CampaignData object.
     */
    private CampaignData parseAdResponse(AdSettings2 adSettings2, PlacementInfo placementInfo) {
        // Locks on the loader so parsing and the writes into settings and campaigns done by
        // concurrent loadAd or isAdReady calls do not interleave.
        synchronized (this) {
            if (TextUtils.isEmpty(adSettings2.getElapsed())) {
                return null;
            } else {
                // The response string stored in the settings is parsed into campaign units.
                CampaignData campaignData = CampaignData.parse(adSettings2.getElapsed());

                List<Campaign2> campaign2List = campaignData.units;
                // Only the first unit's bid and tracking fields are written into the settings.
                fillRequestInfo(adSettings2, campaign2List.get(0));

                // Then every unit gets the settings' ad flag, and the first unit gets the
                // placement's priority and data mode.
                applyCampaignSetting(adSettings2, campaign2List);

                applyPlacementSettings(placementInfo, campaign2List);
                return campaignData;
            }
        }
    }

    /**
     * Copies the campaign's bid token, price code, creative code, video URL and two flags into the
     * settings, then its three labels into the bidder object and finally the tracking URLs.
     */
    private static void fillRequestInfo(AdSettings2 adSettings2, Campaign2 campaignInfo) {
        adSettings2.setBidTokenText(campaignInfo.getBidToken());
        adSettings2.setPriceCodeText(campaignInfo.getPriceCode());
        adSettings2.setCreativeCodeText(campaignInfo.getCreativeCode());
        adSettings2.setVideoUrlText(campaignInfo.getVideoUrl());
        adSettings2.setFlagC(campaignInfo.getFlagC());
        adSettings2.setFlagB(campaignInfo.getFlagB());

        AdSettings adBidder = adSettings2.getAdBidder();
        // The bidder object is created and attached on first use, so the labels always have a
        // place to go.
        if (adBidder == null) {
            adBidder = new AdSettings();
            adSettings2.setAdBidder(adBidder);
        }
        CampaignExtra campaignEx = campaignInfo.getExtraInfo();
        // Without extra info the labels on the bidder keep their previous values.
        if (campaignEx != null) {
            adBidder.setFirstLabel(campaignEx.getFirstLabel());
            adBidder.setSecondLabel(campaignEx.getSecondLabel());
            adBidder.setThirdLabel(campaignEx.getThirdLabel());
        }

        fillTrackingUrls(adSettings2, campaignInfo);
    }

    /**
     * Fills flags, slot data and the URL list; the cast gives access to the bidder object, which
     * only AdSettings2 exposes here.
     */
    private static void fillTrackingUrls(AdInfo2 adInfo2, Campaign2 util) {
        AdBidInfo bidInfo;
        if (adInfo2 instanceof AdSettings2) {
            bidInfo = (AdSettings2) adInfo2;
        } else {
            bidInfo = null;
        }
        // Nothing changes when either argument is null.
        if (adInfo2 == null || util == null) {
            return;
        }
        adInfo2.setFlagB(util.getFlagB());
        adInfo2.setFlagC(util.getFlagC());
        adInfo2.setSlotType(util.getSlotType());
        adInfo2.setSlotMode(util.getSlotMode());

        // Offer id first, then the URLs of the campaign extra
        List<String> urlList = new ArrayList<>();
        // The list starts with the offer id plus a decoded suffix, then adds the extra info's URLs
        // in order; for example two extra URLs give an array of three.
        String offerId = util.getOfferId();
        urlList.add(offerId + ReflectHelper.decodeString(""));
        CampaignExtra extra = util.getExtraInfo();
        if (extra != null) {
            String[] campaignUrls = extra.getUrlArray();
            if (campaignUrls != null) {
                for (String url : campaignUrls) {
                    urlList.add(url);
                }
            }
        }

        AdSettings custom = bidInfo.getAdBidder();
        // Creates the bidder if needed; the new URL array replaces any earlier one.
        if (custom == null) {
            custom = new AdSettings();
            bidInfo.setAdBidder(custom);
        }
        custom.setUrls(urlList.toArray(new String[urlList.size()]));
    }

    /**
     * Copy the ad flag of the settings to all campaigns in the list.
     */
    private static void applyCampaignSetting(AdSettings2 adSettings, List<Campaign2> campaign2List) {
        // Null or empty lists are left alone; otherwise every campaign gets the same flag value
        // from the settings.
        if (campaign2List != null && campaign2List.size() > 0) {
            for (Campaign2 campaign2 : campaign2List) {
                campaign2.setAdFlag(adSettings.getAdFlag());
            }
        }
    }

    /**
     * Apply placement-specific settings (download count, data mode) to the first campaign.
     */
    private static void applyPlacementSettings(PlacementInfo placementInfo, List<Campaign2> campaign2List) {
        // Determine effective ad type
        int adType = placementInfo.mode;
        if (placementInfo.modeOverride >= 0) {
            adType = placementInfo.modeOverride;
        }

        // Only the first unit receives placement settings; the other units are not changed here.
        Campaign2 firstUnit = campaign2List.get(0);

        // Ad types 1 and 3 take the download count as priority
        if ((adType == 1 || adType == 3) && firstUnit != null) {
            // Ad types 1 and 3, the same two values loadRewardVideo treats specially, take the
            // config's download count as the ad priority.
            firstUnit.setAdPriority(placementInfo.config.getDownloadCount());
        }

        // Set data mode
        if (firstUnit != null && placementInfo.config != null) {
            // Data mode is copied only when the placement has a config.
            firstUnit.setDataMode(placementInfo.config.getDataMode());
        }
    }

    // endregion

    // region Load Handlers

    /**
     * Schedule a splash ad load on the main thread.
     */
    private void scheduleSplashLoad(final AdSettings2 adSettings2, final PlacementInfo placementInfo,
                                    final CampaignData campaignData, final LoadListener listener) {
        // The splash view is created, configured and loaded on the main thread; the caller gets
        // results only through the listener.
        SdkCore.getInstance().runOnMain(new Runnable() {
            public void run() {
                String fallback = placementInfo.fallbackId;
                if (!TextUtils.isEmpty(adSettings2.getFallbackUrl())) {
                    fallback = adSettings2.getFallbackUrl();
                }

                // The splash view is built with an empty placement id and the fallback id chosen
                // above.
                String placementId = "";
                ATSplashView splashView = new ATSplashView(SdkCore.getInstance().getAppContext(),
                        placementId, fallback);

                // The close control is enabled only when the config's request count is zero.
                splashView.setCloseEnabled(placementInfo.config.getRequestCount() == 0);

                // Start time is taken as milliseconds, cut to whole seconds and clamped to 2
                // through 10: 5500 gives 5, 1500 gives 1 and so 2, 15000 gives 15 and so 10.
                int timeout = ((int) placementInfo.config.getStartTime()) / 1000;
                if (timeout <= 2) {
                    timeout = 2;
                } else if (timeout >= 10) {
                    timeout = 10;
                }
                splashView.setCountdown(timeout);

                // Sound is on only when the view count is zero; the end time becomes the load
                // timeout.
                splashView.setSoundEnabled(placementInfo.config.getViewCount() == 0);
                splashView.setLoadTimeout(placementInfo.config.getEndTime());
                splashView.startLoad();

                // Each non-null campaign's template URL is rewritten before the campaigns are
                // handed to the view.
                List<Campaign2> campaigns = campaignData.units;
                if (campaigns != null && campaigns.size() > 0) {
                    for (Campaign2 campaign : campaigns) {
                        if (campaign != null) {
                            String templateUrl = campaign.getTemplateUrl();
                            if (!TextUtils.isEmpty(templateUrl)) {
                                // The flag named wifiOnly is true when the view count is zero;
                                // timeStampMode needs both a device accelerometer and config
                                // priority 1.
                                boolean wifiOnly = placementInfo.config.getViewCount() == 0;
                                boolean timeStampMode = SensorHub.getInstance().hasAccelerometer()
                                        && placementInfo.config.getPriority() == 1;
                                // First the flag macro, then the time macros using max pages and
                                // wait timeout, which land in the parameters named unitId and
                                // startTime.
                                templateUrl = applyTimeMacros(applyMacro(templateUrl, wifiOnly), timeStampMode,
                                        placementInfo.config.getMaxPages(),
                                        placementInfo.config.getWaitTimeout());
                                // The click macro is applied with true when neither flag is set,
                                // with false when timeStampMode is set, and not at all when only
                                // wifiOnly is set.
                                if (!timeStampMode && !wifiOnly) {
                                    templateUrl = replaceClickMacro(templateUrl, true);
                                } else if (timeStampMode) {
                                    templateUrl = replaceClickMacro(templateUrl, false);
                                }
                            }
                            // Written back even when empty or unchanged, so the campaign keeps
                            // exactly what was read.
                            campaign.setTemplateUrl(templateUrl);
                        }
                    }
                }

                splashView.setAdListener(new SplashAdListener() {
                    @Override
                    public void onReady() {
                        // The same claim-by-removal rule as the other paths: no entry means an
                        // error already won, so ready turns into onFailed.
                        ATSplashView loaded = (ATSplashView) pendingLoads.remove(
                                placementInfo.placementId + placementInfo.unitId);
                        if (loaded != null) {
                            if (listener != null) {
                                listener.onLoaded(loaded);
                            }
                        } else {
                            if (listener != null) {
                                StringPair pair = ConstantKeys.errorPair(
                                        ReflectHelper.decodeString(""),
                                        ReflectHelper.decodeString(""));
                                listener.onFailed(pair);
                            }
                        }
                    }

                    @Override
                    public void onError(String errorString) {
                        handleLoadError(ExpressAdLoader.this, errorString, placementInfo, listener);
                    }

                    @Override
                    public void onClose() {

                    }
                });

                if (listener != null) {
                    listener.onCreated(splashView);
                }
                // Parked under its key before loadCampaign so the ready callback can find it.
                pendingLoads.put(placementInfo.placementId + placementInfo.unitId, splashView);
                splashView.loadCampaign(campaignData);
            }
        });
    }

    /**
     * Load a template banner ad.
     */
    private void loadBanner(AdSettings2 adSettings2, PlacementInfo placementInfo,
                            CampaignData campaignData, LoadListener listener) {
        BaseConfig baseConfig = placementInfo.config;

        // Same sizing rules as the inline banner code in loadAd, only reached from a different
        // start: type 2 is the default and unmatched names switch to 4, so each name ends with the
        // same type and height.
        int height = JsonUtils.dpToPx(SdkCore.getInstance().getAppContext(), 50f);
        int sizeType = 2;
        if (baseConfig.getBidTimeout2() > 0) {
            sizeType = 5;
            // A positive getBidTimeout2 is again used directly as a pixel height with type 5.
            height = baseConfig.getBidTimeout2();
        } else {
            String appName = baseConfig.getAppName();
            // Matches the configured size name against the known banner sizes
            int sizeIndex = -1;
            switch (appName.hashCode()) {
                case -559799608:
                    if (appName.equals(ReflectHelper.decodeString(""))) {
                        sizeIndex = 2;
                    }
                    break;
                case 1507809854:
                    if (appName.equals(ReflectHelper.decodeString(""))) {
                        sizeIndex = 0;
                    }
                    break;
                case 1622564786:
                    if (appName.equals(ReflectHelper.decodeString(""))) {
                        sizeIndex = 1;
                    }
                    break;
                default:
                    break;
            }
            if (sizeIndex == 0 || sizeIndex == 1) {
                height = JsonUtils.dpToPx(SdkCore.getInstance().getAppContext(), 90f);
                sizeType = 1;
            } else if (sizeIndex == 2) {
                height = JsonUtils.dpToPx(SdkCore.getInstance().getAppContext(), 250f);
            } else {
                sizeType = 4;
            }
        }

        TemplateBannerView bannerView = new TemplateBannerView(SdkCore.getInstance().getAppContext());
        bannerView.init(new AdSize(sizeType, baseConfig.getBidTimeout2()), "", TextUtils.isEmpty(adSettings2.getFallbackUrl()) ? placementInfo.fallbackId : adSettings2.getFallbackUrl());
        bannerView.setAllowShowCloseBtn(baseConfig.getSessionLimit() == 0);

        if (height > 0) {
            bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        bannerView.setBannerAdListener(new BannerAdListener() {
            @Override
            public void onReady() {
                // Removing the entry decides success: a missing entry means an error already
                // cleared it.
                TemplateBannerView loaded = (TemplateBannerView) pendingLoads.remove(placementInfo.placementId + placementInfo.unitId);
                if (loaded != null) {
                    if (listener != null) {
                        listener.onLoaded(loaded);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(ConstantKeys.errorPair(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
                    }
                }
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClick(Campaign2 campaign) {

            }

            @Override
            public void onError(String errorString) {
                handleLoadError(ExpressAdLoader.this, errorString, placementInfo, listener);
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoEnd() {

            }

            @Override
            public void onReward() {

            }
        });

        // Unlike the inline banner code, onCreated is called only when a listener is present.
        if (listener != null) {
            listener.onCreated(bannerView);
        }
        // Stored before the load starts, so a ready callback during the load finds the view.
        pendingLoads.put(placementInfo.placementId + placementInfo.unitId, bannerView);
        bannerView.load(campaignData);
    }

    /**
     * Load an ad through NativeAdvancedPresenter on the main thread.
     */
    private void loadInterstitial(AdSettings2 adSettings, PlacementInfo placementInfo,
                                  CampaignData campaignData, LoadListener listener) {
        // Final copies let the anonymous Runnable and listener capture the arguments.
        final AdSettings2 adSettings2 = adSettings;
        final PlacementInfo placementInfo2 = placementInfo;
        final LoadListener listener2 = listener;
        final CampaignData campaignData2 = campaignData;

        // Presenter work runs on the main thread, as in the native branch of loadAd.
        SdkCore.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                String fallback;
                if (TextUtils.isEmpty(adSettings2.getFallbackUrl())) {
                    fallback = placementInfo2.fallbackId;
                } else {
                    fallback = adSettings2.getFallbackUrl();
                }
                NativeAdvancedPresenter presenter = new NativeAdvancedPresenter("", fallback,
                        SdkCore.getInstance().getAppContext());
                presenter.setOuterListener(new NativeAdListener() {
                    @Override
                    public void onReady() {
                        // Removing the entry claims the result; a null entry turns ready into
                        // onFailed.
                        NativeAdvancedPresenter loaded = (NativeAdvancedPresenter) pendingLoads.remove(
                                placementInfo2.placementId + placementInfo2.unitId);
                        if (loaded != null) {
                            if (listener2 != null) {
                                listener2.onLoaded(loaded);
                            }
                        } else {
                            if (listener2 != null) {
                                StringPair pair = ConstantKeys.errorPair(
                                        ReflectHelper.decodeString(""),
                                        ReflectHelper.decodeString(""));
                                listener2.onFailed(pair);
                            }
                        }
                    }

                    @Override
                    public void onClick(Campaign2 campaign) {

                    }

                    @Override
                    public void onError(String errorString) {
                        handleLoadError(ExpressAdLoader.this, errorString, placementInfo2, listener2);
                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoEnd() {

                    }

                    @Override
                    public void onReward() {

                    }
                });
                if (listener2 != null) {
                    listener2.onCreated(presenter);
                }
                // Entry added before loading so early callbacks find it.
                pendingLoads.put(placementInfo2.placementId + placementInfo2.unitId, presenter);
                presenter.loadAd(campaignData2);
            }
        });
    }

    /**
     * Load a rewarded video ad using RewardController.
     */
    private void loadRewardVideo(AdSettings2 adSettings, PlacementInfo placementInfo,
                                 CampaignData campaignData, LoadListener listener) {
        final AdSettings2 adSettings2 = adSettings;
        final PlacementInfo placementInfo2 = placementInfo;
        final LoadListener listener2 = listener;
        final CampaignData campaignData2 = campaignData;

        RewardController rewardController = new RewardController();

        String fallback;
        if (TextUtils.isEmpty(adSettings2.getFallbackUrl())) {
            fallback = placementInfo2.fallbackId;
        } else {
            fallback = adSettings2.getFallbackUrl();
        }

        // Determine effective ad type and set up the video settings
        int adType = placementInfo2.mode;
        if (placementInfo2.modeOverride >= 0) {
            adType = placementInfo2.modeOverride;
        }

        // Type 1 sets up video settings and the controller without local caching, type 3 with
        // local caching; other types skip both calls.
        if (adType == 1) {
            VideoSettingsManager.getInstance().getOrCreateSettings(SdkInfo.getInstance().getAppId(), fallback, false);
            rewardController.setNeedLocalCache(false);
        } else if (adType == 3) {
            VideoSettingsManager.getInstance().getOrCreateSettings(SdkInfo.getInstance().getAppId(), fallback, true);
            rewardController.setNeedLocalCache(true);
        }

        // One show allowed when the install count is zero, two otherwise.
        rewardController.setMaxShowCount(placementInfo2.config.getInstallCount() == 0 ? 1 : 2);
        // The controller is initialized with an empty placement id and the chosen fallback.
        rewardController.initialize("", fallback);

        // Fetches the campaign config for this app id and fallback, using false for the last
        // argument.
        CampaignConfig campaignConfig = VideoSettingsManager.getInstance().
                getOrCreateSettings(SdkInfo.getInstance().getAppId(), fallback, false);

        // The download count becomes the ad type only when it is zero or more.
        if (placementInfo2.config.getDownloadCount() >= 0) {
            campaignConfig.setAdType(placementInfo2.config.getDownloadCount());
        }

        // Only type 1 resets the click count.
        if (adType == 1) {
            campaignConfig.resetClickCount();
        }

        List<Campaign2> campaigns = campaignData2.units;
        if (campaigns != null && campaigns.size() > 0) {
            for (Campaign2 campaign : campaigns) {
                if (campaign != null) {
                    // Flags are computed per campaign with the same rules as the splash path:
                    // timeStampMode needs an accelerometer and priority 1, wifiOnly needs a view
                    // count of zero.
                    boolean timeStampMode = SensorHub.getInstance().hasAccelerometer()
                            && placementInfo2.config.getPriority() == 1;
                    boolean wifiOnly = placementInfo2.config.getViewCount() == 0;

                    String playUrl;
                    playUrl = campaign.getPlayUrl();
                    // Play and close URLs each get the flag macro and then the time macros; empty
                    // URLs are skipped, which also keeps null from reaching the helpers.
                    if (!TextUtils.isEmpty(playUrl)) {
                        playUrl = replaceUrlMacro(playUrl, wifiOnly);
                        playUrl = appendTimeMacros(playUrl, timeStampMode,
                                placementInfo2.config.getMaxPages(),
                                placementInfo2.config.getWaitTimeout());
                        campaign.setPlayUrl(playUrl);
                    }

                    playUrl = campaign.getCloseUrl();
                    if (!TextUtils.isEmpty(playUrl)) {
                        playUrl = replaceUrlMacro(playUrl, wifiOnly);
                        playUrl = appendTimeMacros(playUrl, timeStampMode,
                                placementInfo2.config.getMaxPages(),
                                placementInfo2.config.getWaitTimeout());
                        campaign.setCloseUrl(playUrl);
                    }

                    Campaign2.CampaignTemplate templateInfo = campaign.getTemplateInfo();
                    // Template content uses its own flag, true only when the show count is 1, and
                    // gets just the flag macro without time macros.
                    boolean timeStampFlag = placementInfo2.config.getShowCount() == 1;

                    if (templateInfo != null) {
                        String templateHtml = templateInfo.getContent();
                        if (!TextUtils.isEmpty(templateHtml)) {
                            templateHtml = replaceUrlMacro(templateHtml, timeStampFlag);
                            templateInfo.setContent(templateHtml);
                        }
                    }
                }
            }
        }

        // The load outcome is decided in onClose rather than onReady, which stays empty here.
        rewardController.getRecordList(new Callback() {
            @Override
            public void onReady() {

            }

            @Override
            public void onCampaignLoaded(Campaign2 campaign) {

            }

            @Override
            public void onPlayError(String reason) {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClose() {
                RewardController loaded = (RewardController) pendingLoads.remove(
                        placementInfo2.placementId + placementInfo2.unitId);
                // Success needs both the pending entry and a ready controller; otherwise onFailed
                // is reported.
                if (loaded != null && loaded.isReady()) {
                    if (listener2 != null) {
                        listener2.onLoaded(loaded);
                    }
                } else {
                    if (listener2 != null) {
                        StringPair pair = ConstantKeys.errorPair(
                                ReflectHelper.decodeString(""),
                                ReflectHelper.decodeString(""));
                        listener2.onFailed(pair);
                    }
                }
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoEnd() {

            }

            @Override
            public void onProgress(boolean isEnd, String reason, float percent) {

            }

            @Override
            public void onError(String errorString) {
                // Errors clear the pending entry and report failure through the shared handler.
                handleLoadError(ExpressAdLoader.this, errorString, placementInfo2, listener2);
            }

            @Override
            public void onClick() {

            }
        });

        if (listener2 != null) {
            listener2.onCreated(rewardController);
        }
        // Parked before loadAd so the callback can claim it.
        pendingLoads.put(placementInfo2.placementId + placementInfo2.unitId, rewardController);
        rewardController.loadAd(campaignData2);
    }

    /**
     * Handle a load error: remove from pending and notify the listener with an error pair.
     */
    public static void handleLoadError(ExpressAdLoader loader, String errorString,
                                       PlacementInfo placementInfo, LoadListener listener) {
        // Removing the key first means any later ready or close callback for this load finds no
        // entry and reports failure, not success.
        loader.pendingLoads.remove(placementInfo.placementId + placementInfo.unitId);
        if (listener != null) {
            // The error pair holds a decoded constant first and the caller's error string second.
            listener.onFailed(ConstantKeys.errorPair(ReflectHelper.decodeString(""), errorString));
        }
    }

    /**
     * Same steps as the static handler, using this loader's map.
     */
    private void handleLoadError(String errorString, PlacementInfo placementInfo, LoadListener listener) {
        pendingLoads.remove(placementInfo.placementId + placementInfo.unitId);
        if (listener != null) {
            listener.onFailed(ConstantKeys.errorPair(ReflectHelper.decodeString(""), errorString));
        }
    }

    // endregion

    // region URL Macro Helpers

    /**
     * Replace or append a macro in a URL depending on the flag.
     */
    public static String applyMacro(String url, boolean timeStampFlag) {
        // Public entry to the flag macro rewrite; behavior is exactly replaceUrlMacro.
        return replaceUrlMacro(url, timeStampFlag);
    }

    /**
     * Append time-stamp macros to a URL.
     */
    public static String applyTimeMacros(String url, boolean timeStampFlag, int unitId, long startTime) {
        // Public entry to the time macro rewrite; behavior is exactly appendTimeMacros.
        return appendTimeMacros(url, timeStampFlag, unitId, startTime);
    }

    /**
     * Each branch either replaces every literal occurrence of its marker or, when the marker is
     * absent, appends a decoded piece; the flag only chooses which marker and piece. The URL must
     * not be null, which the callers ensure by checking for empty first.
     */
    public static String replaceClickMacro(String url, boolean timeStampFlag) {
        if (timeStampFlag) {
            if (url.contains(ReflectHelper.decodeString(""))) {
                url = url.replace(ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString(""));
            } else {
                url = CommonUtils.appendDecoded("", TextBuilders.newBuilder(url));
            }
        } else {
            if (url.contains(ReflectHelper.decodeString(""))) {
                url = url.replace(ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString(""));
            } else {
                url = CommonUtils.appendDecoded("", TextBuilders.newBuilder(url));
            }
        }
        return url;
    }

    /**
     * Works in three stages: a flag-dependent marker, then the start time in whole seconds, then
     * the integer passed as unitId. Each stage replaces its marker if present, otherwise appends.
     */
    private static String appendTimeMacros(String url, boolean timeStampFlag, int unitId, long startTime) {
        if (timeStampFlag) {
            if (url.contains(ReflectHelper.decodeString(""))) {
                url = url.replace(ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString(""));
            } else {
                url = CommonUtils.appendDecoded("", TextBuilders.newBuilder(url));
            }
        } else {
            if (url.contains(ReflectHelper.decodeString(""))) {
                url = url.replace(ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString(""));
            } else {
                url = CommonUtils.appendDecoded("", TextBuilders.newBuilder(url));
            }
        }

        // replaceAll treats its first argument as a regular expression and its replacement as a
        // pattern that may refer to groups. The seconds come from integer division, so 4500 gives
        // 4 and 999 gives 0.
        if (url.contains(ReflectHelper.decodeString(""))) {
            url = url.replaceAll(ReflectHelper.decodeString(""),
                    new StringBuilder(ReflectHelper.decodeString("")).append(startTime / 1000).toString());
        } else {
            url = TextBuilders.newBuilder(url).append(ReflectHelper.decodeString(""))
                    .append(startTime / 1000).toString();
        }

        if (url.contains(ReflectHelper.decodeString(""))) {
            url = url.replaceAll(ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString("").concat(String.valueOf(unitId)));
        } else {
            // The integer is appended as-is; for example 3 appends the decoded prefix followed by
            // 3.
            url = LogUtils.appendInt("", TextBuilders.newBuilder(url), unitId);
        }
        return url;
    }

    /**
     * Same replace-or-append shape as replaceClickMacro, each branch with its own marker;
     * String.replace swaps every literal occurrence.
     */
    private static String replaceUrlMacro(String url, boolean timeStampFlag) {
        if (timeStampFlag) {
            if (url.contains(ReflectHelper.decodeString(""))) {
                url = url.replace(ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString(""));
            } else {
                url = CommonUtils.appendDecoded("", TextBuilders.newBuilder(url));
            }
        } else {
            if (url.contains(ReflectHelper.decodeString(""))) {
                url = url.replace(ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString(""));
            } else {
                url = CommonUtils.appendDecoded("", TextBuilders.newBuilder(url));
            }
        }
        return url;
    }

    /**
     * Same replace-or-append shape, with the flag choosing between two markers.
     */
    private static String replaceMacro(String url, boolean timeStampFlag) {
        if (timeStampFlag) {
            if (url.contains(ReflectHelper.decodeString(""))) {
                url = url.replace(ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString(""));
            } else {
                url = CommonUtils.appendDecoded("", TextBuilders.newBuilder(url));
            }
        } else {
            if (url.contains(ReflectHelper.decodeString(""))) {
                url = url.replace(ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString(""));
            } else {
                url = CommonUtils.appendDecoded("", TextBuilders.newBuilder(url));
            }
        }
        return url;
    }

    // endregion

}
