/*
 * Runs one banner placement's life cycle. It holds size, refresh and visibility state, sends load,
 * refresh and schedule requests to the shared BannerLoader, and, once a campaign unit is stored
 * and a load is triggered, builds a BannerPresenter to render it. Two inner listeners carry
 * results back: loadListener takes unit loads, triggers and failures from the loader, and
 * bannerEventListener takes render events from the presenter. Both forward to the caller's
 * BannerAdListener and file reports through ReportHelper, reaching private state through the
 * static accessors. Failures and impressions call requestRefresh, which re-reads the unit config
 * before asking the loader to refresh.
 */
package com.mbridge.msdk.mbbanner.controller;

import app.text.CommonUtils;
import app.strings.ReflectHelper;

import android.text.TextUtils;

import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.config.RequestConfig;
import com.mbridge.msdk.config.SettingsLoader;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.same.CampaignSerializer;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.same.report.cache.ReportExtras;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.ViewUtils;
import com.mbridge.msdk.mbbanner.common.request.BannerRequest;
import com.mbridge.msdk.mbbanner.common.listener.BannerEventListener;
import com.mbridge.msdk.mbbanner.common.listener.LoadListener;
import com.mbridge.msdk.mbbanner.common.loader.BannerLoader;
import com.mbridge.msdk.mbbanner.common.loader.BannerPresenter;
import com.mbridge.msdk.mbbanner.common.report.ReportHelper;
import com.mbridge.msdk.mbsignalcommon.webEnvCheck.WebEnvChecker;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

import java.util.List;

public final class BannerAdController {
    private BannerAdListener adListener;
    /**
     * Banner height and width, set from the constructor or setAdSize; requestAd fails at once when
     * either is below 1.
     */
    private int adHeight;
    private int adWidth;
    // 0 until set by the caller (1 enabled, 2 disabled); while 0 the unit config decides
    private int refreshStatus;
    /**
     * Seconds between refreshes, from setRefreshInterval or the unit config; every BannerRequest
     * gets it multiplied by 1000, so 30 becomes 30000.
     */
    private int refreshInterval;
    // -1 until set by the caller; while -1 the unit config's interval is used
    private int customInterval = -1;
    private boolean autoRefresh;
    /**
     * Focus, visibility and full-screen state, together with view coverage, choose in
     * updateBannerState between schedule code 2 and code 3.
     */
    private boolean hasFocus;
    private boolean visible;
    private boolean fullScreen;
    /**
     * Set by destroy and never cleared; once true, requestRefresh and loadBannerIfReady do
     * nothing.
     */
    private boolean destroyed;
    private String placementId;
    private String unitId;
    /**
     * Holds the requestId argument of the last requestAd; it is handed to the presenter and is the
     * report id dispatchFailure uses.
     */
    private String requestToken;
    /**
     * Set by the loader's onTrigger callback and cleared after each attempt in loadBannerIfReady,
     * so one trigger leads to one bind or one failure.
     */
    private boolean needLoad;

    private MBBannerView bannerView;
    private MBridgeIds ids;
    private RequestConfig unitConfig;
    private CampaignUnit campaignUnit;
    private BannerPresenter bannerPresenter;

    private BannerEventListener bannerEventListener = new BannerEventListener() {
        @Override
        public final void onLoadSuccess(List<CampaignEx> data) {
            SdkLog.log(getTag(), ReflectHelper.decodeString(""));
            if (getAdListener(BannerAdController.this) != null) {
                getAdListener(BannerAdController.this).onLoadSuccessed(getIds(BannerAdController.this));
            }
            try {
                // Reporting reads only the first campaign; an empty list throws here, is caught
                // and logged, and the listener has already been told of success.
                ReportParams params = ReportHelper.obtainReport(getPlacementId(BannerAdController.this), data.get(0).getLocalRequestId());
                params.setCampaignCache(data);
                params.setSessionType(1);
                // Size flag is 2 when the first campaign has no banner URL and 1 when it has one.
                params.setSizeZ(TextUtils.isEmpty(data.get(0).getBannerUrl()) ? 2 : 1);
                ReportHelper.fillReport(ReflectHelper.decodeString(""), params, null);
            } catch (Exception e) {
                SdkLog.log(getTag(), e.getMessage());
            }
        }

        @Override
        public final void onClick() {
            if (getAdListener(BannerAdController.this) != null) {
                getAdListener(BannerAdController.this).onClick(getIds(BannerAdController.this));
            }
        }

        @Override
        public final void onFailure(ErrorInfo errorInfo) {
            notifyFailure(BannerAdController.this, errorInfo);
        }

        @Override
        public final void onImpression(CampaignEx campaignEx) {
            // Refresh is requested before the caller hears of the impression, so the next cycle is
            // queued even when no listener is set.
            requestRefresh();
            if (getAdListener(BannerAdController.this) != null) {
                getAdListener(BannerAdController.this).onLogImpression(getIds(BannerAdController.this));
            }
            try {
                ReportParams params = ReportHelper.obtainReport(getPlacementId(BannerAdController.this), campaignEx.getLocalRequestId());
                params.setCurrentCampaign(campaignEx);
                params.setDeviceId(ReflectHelper.decodeString(campaignEx.isBidCampaign() ? "" : ""));
                // Session type falls back to 1 when no presenter exists yet.
                params.setSessionType(getBannerPresenter(BannerAdController.this) != null ? getBannerPresenter(BannerAdController.this).getType() : 1);
                // The first flag tells whether a refresh interval is set and the second carries
                // it: an interval of 30 gives 2 and 30, an interval of 0 gives 1 and 0.
                params.setSizeX(getRefreshInterval(BannerAdController.this) != 0 ? 2 : 1);
                params.setSizeY(getRefreshInterval(BannerAdController.this));
                ReportHelper.fillReport(ReflectHelper.decodeString(""), params, null);
                ReportHelper.fillReport(ReflectHelper.decodeString(""), params, null);
            } catch (Exception e) {
                SdkLog.log(getTag(), e.getMessage());
            }
        }

        @Override
        public final void onLeaveApp() {
            if (getAdListener(BannerAdController.this) != null) {
                getAdListener(BannerAdController.this).onLeaveApp(getIds(BannerAdController.this));
            }
        }

        @Override
        public final void onShowFullScreen() {
            if (getAdListener(BannerAdController.this) != null) {
                // Full-screen state and the schedule call both sit inside the listener check, so
                // with no listener neither fullScreen nor the loader changes.
                getAdListener(BannerAdController.this).showFullScreen(getIds(BannerAdController.this));
                setFullScreen(BannerAdController.this, true);
                BannerLoader.getInstance().schedule(2, getUnitId(BannerAdController.this), getPlacementId(BannerAdController.this), null, null);
            }
        }

        @Override
        public final void onCloseFullScreen() {
            if (getAdListener(BannerAdController.this) != null) {
                getAdListener(BannerAdController.this).closeFullScreen(getIds(BannerAdController.this));
                setFullScreen(BannerAdController.this, false);
                // Rebuilds a request from the current width, height and interval, which is given
                // in milliseconds, and sends schedule code 3, the same code resumeRefresh sends.
                BannerLoader.getInstance().schedule(3, getUnitId(BannerAdController.this), getPlacementId(BannerAdController.this), new BannerRequest(getAdWidth(BannerAdController.this) + ReflectHelper.decodeString("") + getAdHeight(BannerAdController.this), getRefreshInterval(BannerAdController.this) * 1000), getLoadListener(BannerAdController.this));
            }
        }

        @Override
        public final void onCloseBanner() {
            if (getAdListener(BannerAdController.this) != null) {
                getAdListener(BannerAdController.this).onCloseBanner(getIds(BannerAdController.this));
            }
        }
    };

    private static String TAG = ReflectHelper.decodeString("");
    /**
     * No initializer, so the constructor's null check always creates this loader.
     */
    private SettingsLoader bannerRequest;

    private LoadListener loadListener = new LoadListener() {
        @Override
        public final void onFailure(ErrorInfo errorInfo) {
            // getReason is read here without a null check, so a null errorInfo would throw; the
            // reason is also the report id in reportAdEvent.
            reportAdEvent(BannerAdController.this, 2, errorInfo);
            forwardLoadFailure(BannerAdController.this, errorInfo.getReason(), errorInfo);
            requestRefresh();
        }

        @Override
        public final void onTrigger(String requestId, int what, boolean canRefresh) {
            // After destroy the view is null, so late triggers are ignored and needLoad stays
            // unchanged.
            if (getBannerView(BannerAdController.this) != null) {
                setNeedLoad(BannerAdController.this, true);
                triggerLoad(BannerAdController.this);
            }
        }

        @Override
        public final void onUnitLoaded(String requestId, CampaignUnit unit, boolean fromCache) {
            // The unit is only stored here; it is rendered later, when a trigger reaches
            // loadBannerIfReady.
            setCampaignUnit(BannerAdController.this, unit);
            reportAdEvent(BannerAdController.this, 1, null);
        }

        @Override
        public final void onLoadFailed(ErrorInfo errorInfo) {
            // Same as onFailure but without the event report.
            forwardLoadFailure(BannerAdController.this, errorInfo.getReason(), errorInfo);
            requestRefresh();
        }
    };

    public BannerAdController(MBBannerView bannerView, BannerSize size, String unitId, String placementId) {
        this.bannerView = bannerView;
        if (size != null) {
            this.adHeight = size.getHeight();
            this.adWidth = size.getWidth();
        }
        this.placementId = placementId;
        // TextUtils.isEmpty is true for null as well, so a null unit id is stored as an empty
        // string in both the field and the ids.
        if (TextUtils.isEmpty(unitId)) {
            unitId = "";
        }
        this.unitId = unitId;
        this.ids = new MBridgeIds(unitId, placementId);
        String appId = SdkController.getInstance().getAppId();
        String appKey = SdkController.getInstance().getAppKey();
        if (bannerRequest == null) {
            bannerRequest = new SettingsLoader();
        }
        // A settings request for the placement is started before loadConfig runs; loadConfig uses
        // RequestConfig.createFull whenever ConfigManager returns nothing.
        bannerRequest.requestUnitSettings(SdkController.getInstance().getContext(), appId, appKey, placementId);
        loadConfig();
    }

    public static CampaignUnit setCampaignUnit(BannerAdController controller, CampaignUnit campaignUnit) {
        controller.campaignUnit = campaignUnit;
        return campaignUnit;
    }

    public static BannerAdListener getAdListener(BannerAdController controller) {
        return controller.adListener;
    }

    /**
     * Files an event report of the given type. With no error, the unit's local request id keys the
     * report; with an error, its reason does. If both errorInfo and campaignUnit are null, the
     * lookup throws and the report is skipped after logging.
     */
    public static void reportAdEvent(BannerAdController controller, int type, ErrorInfo errorInfo) {
        try {
            ReportParams params = ReportHelper.obtainReport(controller.placementId,
                    errorInfo == null ? controller.campaignUnit.getLocalRequestId() : errorInfo.getReason());
            ReportExtras extras = new ReportExtras();
            extras.put(ReflectHelper.decodeString(""), Integer.valueOf(type));
            CampaignUnit unit = controller.campaignUnit;
            // Campaign data is attached only when a unit with at least one ad exists; the size
            // flag follows the same URL rule as onLoadSuccess.
            if (unit != null && !unit.getAds().isEmpty()) {
                CampaignEx campaign = controller.campaignUnit.getAds().get(0);
                if (campaign != null) {
                    params.setSizeZ(TextUtils.isEmpty(campaign.getBannerUrl()) ? 2 : 1);
                }
                params.setCampaignCache(controller.campaignUnit.getAds());
            }
            if (errorInfo != null) {
                params.setUnitInfo(errorInfo);
            }
            ReportHelper.fillReport(ReflectHelper.decodeString(""), params, extras);
        } catch (Exception e) {
            SdkLog.log(TAG, e.getMessage());
        }
    }

    public static void notifyFailure(BannerAdController controller, ErrorInfo errorInfo) {
        controller.dispatchFailure(errorInfo);
    }

    public static void forwardLoadFailure(BannerAdController controller, String requestToken, ErrorInfo errorInfo) {
        controller.handleFailure(requestToken, errorInfo);
    }

    public static boolean setFullScreen(BannerAdController controller, boolean fullScreen) {
        controller.fullScreen = fullScreen;
        return fullScreen;
    }

    public static MBridgeIds getIds(BannerAdController controller) {
        return controller.ids;
    }

    public static boolean setNeedLoad(BannerAdController controller, boolean needLoad) {
        controller.needLoad = needLoad;
        return needLoad;
    }

    public static String getPlacementId(BannerAdController controller) {
        return controller.placementId;
    }

    public static BannerPresenter getBannerPresenter(BannerAdController controller) {
        return controller.bannerPresenter;
    }

    public static int getRefreshInterval(BannerAdController controller) {
        return controller.refreshInterval;
    }

    public static String getUnitId(BannerAdController controller) {
        return controller.unitId;
    }

    public static int getAdWidth(BannerAdController controller) {
        return controller.adWidth;
    }

    public static String getTag() {
        return TAG;
    }

    public static int getAdHeight(BannerAdController controller) {
        return controller.adHeight;
    }

    public static LoadListener getLoadListener(BannerAdController controller) {
        return controller.loadListener;
    }

    public static MBBannerView getBannerView(BannerAdController controller) {
        return controller.bannerView;
    }

    public static void triggerLoad(BannerAdController controller) {
        controller.loadBannerIfReady();
    }

    /**
     * Reports with the stored request token, then still requests a refresh so the cycle goes on
     * after a failure.
     */
    private void dispatchFailure(ErrorInfo errorInfo) {
        handleFailure(requestToken, errorInfo);
        requestRefresh();
    }

    /**
     * The report id is chosen in order: the argument, then the error's reason, then the unit's
     * local request id. For example, an empty argument with errorInfo reason "r1" reports under
     * "r1".
     */
    private void handleFailure(String requestToken, ErrorInfo errorInfo) {
        String message = "";
        try {
            if (errorInfo != null) {
                message = errorInfo.getMessage();
                if (TextUtils.isEmpty(requestToken)) {
                    requestToken = errorInfo.getReason();
                }
            }
            if (TextUtils.isEmpty(requestToken) && campaignUnit != null) {
                requestToken = campaignUnit.getLocalRequestId();
            }
            ReportParams params = ReportHelper.obtainReport(placementId, requestToken);
            params.setCampaignCache(campaignUnit != null ? campaignUnit.getAds() : null);
            params.setUnitInfo(errorInfo);
            if (campaignUnit != null && !campaignUnit.getAds().isEmpty()) {
                // Here an empty banner URL gives 1 and a present one gives 2.
                params.setSizeZ(TextUtils.isEmpty(campaignUnit.getAds().get(0).getBannerUrl()) ? 1 : 2);
            }
            params.setEnableWebview(true);
            ReportHelper.fillReport(ReflectHelper.decodeString(""), params, null);
        } catch (Throwable t) {
            SdkLog.log(TAG, t.getMessage());
        }
        if (adListener != null) {
            adListener.onLoadFailed(ids, message);
        }
    }

    /**
     * Returns an empty string when there is no unit yet or it has no request id.
     */
    public final String getRequestId() {
        if (campaignUnit != null && campaignUnit.getRequestId() != null) {
            return campaignUnit.getRequestId();
        }
        return "";
    }

    public final void setRefreshInterval(int seconds) {
        // Storing the clamped value in customInterval stops loadConfig from replacing it. A
        // request of -1 stays -1, though, and so counts as unset again.
        customInterval = clampRefreshInterval(seconds);
        refreshInterval = customInterval;
    }

    /**
     * Positive values are kept within 10 to 180, while zero and negatives pass through unchanged.
     * For example, 5 gives 10, 300 gives 180, 60 stays 60, and -3 stays -3.
     */
    private int clampRefreshInterval(int seconds) {
        if (seconds <= 0) {
            return seconds;
        }
        return Math.max(10, Math.min(180, seconds));
    }

    private void loadConfig() {
        // The interval comes from the config only while the caller has set none, and auto refresh
        // only while refreshStatus is 0.
        unitConfig = ConfigManager.getInstance().getSettingAndMarkOnce(SdkController.getInstance().getAppId(), placementId);
        if (unitConfig == null) {
            unitConfig = RequestConfig.createFull(placementId);
        }
        if (customInterval == -1) {
            refreshInterval = clampRefreshInterval(unitConfig.getReqInterval());
        }
        if (refreshStatus == 0) {
            // Auto refresh is on only when the config's cache size is exactly 1.
            autoRefresh = unitConfig.getCacheSize() == 1;
            if (bannerPresenter != null) {
                bannerPresenter.setAutoRefresh(autoRefresh);
            }
        }
    }

    public final void setLayout(int l, int t, int r, int b) {
        if (bannerPresenter != null) {
            bannerPresenter.setLayout(l, t, r, b);
        }
    }

    public final void setAutoRefresh(boolean enabled) {
        autoRefresh = enabled;
        // Records the caller's choice so loadConfig stops overriding it; an existing presenter
        // only receives it on the next loadBannerIfReady through applyRefreshSettings.
        refreshStatus = enabled ? 1 : 2;
    }

    public final void setAdListener(BannerAdListener listener) {
        this.adListener = listener;
    }

    public final void setAdSize(BannerSize size) {
        if (size != null) {
            adHeight = size.getHeight();
            adWidth = size.getWidth();
        }
    }

    public final void requestAd(String requestToken, String requestId) {
        // The size is checked before the web environment, so a bad size reports its own error code
        // even where web views are unsupported.
        if (this.adHeight < 1 || adWidth < 1) {
            handleFailure(requestId, new ErrorInfo(880037));
            return;
        }
        boolean webEnvAvailable = false;
        try {
            webEnvAvailable = WebEnvChecker.isSupported(SdkController.getInstance().getContext());
        } catch (Exception e) {
            SdkLog.log(TAG, e.getMessage());
        }
        if (!webEnvAvailable) {
            handleFailure(requestId, new ErrorInfo(880029));
            return;
        }
        // The first argument becomes the request type and the second becomes the request token,
        // which is also kept for the presenter and later failure reports.
        this.requestToken = requestId;
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendValue(builder, adWidth, "");
        String size = builder.append(this.adHeight).toString();
        BannerRequest request = new BannerRequest(size, refreshInterval * 1000);
        request.setRequestType(requestToken);
        request.setUnitId(unitId);
        request.setRequestToken(requestId);
        // The same request and listener go to both the load call and schedule code 1.
        BannerLoader.getInstance().load(unitId, placementId, request, loadListener);
        BannerLoader.getInstance().schedule(1, unitId, placementId, request, loadListener);
    }

    public final String getAdsJson() {
        if (campaignUnit != null) {
            return CampaignSerializer.serialize(campaignUnit.getAds());
        }
        return "";
    }

    /**
     * State is synced before the pending-load check, so a trigger that came in while hidden binds
     * once the view reports visible.
     */
    public final void setVisible(boolean visible) {
        this.visible = visible;
        syncPresenter();
        loadBannerIfReady();
    }

    public final void destroy() {
        // Set first so that callbacks arriving during or after teardown skip refresh and loading.
        this.destroyed = true;
        if (this.adListener != null) {
            this.adListener = null;
        }
        if (loadListener != null) {
            loadListener = null;
        }
        if (bannerEventListener != null) {
            bannerEventListener = null;
        }
        if (bannerView != null) {
            bannerView = null;
        }
        // The shared loader gets schedule code 4, then loses this placement's request, then is
        // cleared. The presenter is destroyed last but the field keeps it.
        BannerLoader.getInstance().schedule(4, unitId, placementId, null, null);
        BannerLoader.getInstance().removeRequest(placementId);
        BannerLoader.getInstance().clear();
        if (bannerPresenter != null) {
            bannerPresenter.destroy();
        }
    }

    /**
     * Unlike setVisible, a focus change never starts a pending load.
     */
    public final void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
        syncPresenter();
    }

    private void syncPresenter() {
        updateBannerState();
        if (bannerPresenter != null) {
            // updateBannerState runs first, so the loader learns the new state before the
            // presenter does.
            bannerPresenter.setVisible(visible);
            bannerPresenter.setHasFocus(hasFocus);
        }
    }

    private void loadBannerIfReady() {
        if (!destroyed && needLoad) {
            MBBannerView bannerView = this.bannerView;
            if (campaignUnit != null) {
                // The presenter is created once and keeps the view and the auto-refresh value it
                // was built with; later binds only update token, state, refresh settings and unit.
                if (bannerPresenter == null) {
                    bannerPresenter = new BannerPresenter(bannerView, bannerEventListener, unitId, placementId, autoRefresh, unitConfig);
                }
                bannerPresenter.setRequestToken(requestToken);
                bannerPresenter.setVisible(visible);
                bannerPresenter.setHasFocus(hasFocus);
                bannerPresenter.applyRefreshSettings(autoRefresh, refreshStatus);
                bannerPresenter.bindCampaignUnit(campaignUnit);
            } else {
                // A trigger without a stored unit reports a failure and requests a refresh instead
                // of binding.
                dispatchFailure(new ErrorInfo(880043));
            }
            needLoad = false;
        }
    }

    private void updateBannerState() {
        // The view is null only after destroy, so teardown stops any further scheduling from here.
        if (bannerView == null) {
            return;
        }
        // Hidden, unfocused, full-screen or covered, as judged by ViewUtils.isViewCovered with 1,
        // sends code 2; only a visible, focused, uncovered, non-full-screen banner sends code 3
        // with a fresh request.
        if (!visible || !hasFocus || fullScreen || ViewUtils.isViewCovered(bannerView, 1)) {
            BannerLoader.getInstance().schedule(2, unitId, placementId, null, null);
        } else {
            StringBuilder builder = new StringBuilder();
            CommonUtils.appendValue(builder, adWidth, "");
            String size = builder.append(this.adHeight).toString();
            BannerLoader.getInstance().schedule(3, unitId, placementId, new BannerRequest(size, refreshInterval * 1000), loadListener);
        }
        // A hidden banner also sends code 4 and loses its loader request, so it sends both 2 and
        // 4.
        if (!visible) {
            BannerLoader.getInstance().schedule(4, unitId, placementId, null, null);
            BannerLoader.getInstance().removeRequest(placementId);
        }
    }

    public final void requestRefresh() {
        if (destroyed) {
            return;
        }
        updateBannerState();
        // Config is reloaded before the request is built, so the new interval in milliseconds
        // reflects any config change, unless the caller has fixed the interval.
        loadConfig();
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendValue(builder, adWidth, "");
        String size = builder.append(this.adHeight).toString();
        BannerRequest request = new BannerRequest(size, refreshInterval * 1000);
        request.setUnitId(unitId);
        request.setRefresh(true);
        // Each refresh is marked as such and gets its token from ReportHelper.extractMd5 rather
        // than the stored request token.
        request.setRequestToken(ReportHelper.extractMd5(""));
        BannerLoader.getInstance().refresh(unitId, placementId, request, loadListener);
    }

    /**
     * Sends code 4 like destroy but leaves the loader request registered and the presenter alive.
     */
    public final void cancelRefresh() {
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendValue(builder, adWidth, "");
        String size = builder.append(this.adHeight).toString();
        BannerLoader.getInstance().schedule(4, unitId, placementId, new BannerRequest(size, refreshInterval * 1000), loadListener);
    }

    /**
     * Sends the same code 3 request that updateBannerState sends for an uncovered, visible,
     * focused banner, without checking that state.
     */
    public final void resumeRefresh() {
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendValue(builder, adWidth, "");
        String size = builder.append(this.adHeight).toString();
        BannerLoader.getInstance().schedule(3, unitId, placementId, new BannerRequest(size, refreshInterval * 1000), loadListener);
    }
}
