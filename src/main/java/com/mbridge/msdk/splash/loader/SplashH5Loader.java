/*
 * Loads a campaign's HTML page into a splash view's webview and tracks whether that page is ready
 * to show. One shared instance keeps two flags that the webview listener sets and reset clears, so
 * a repeat call for the same request can skip reloading. loadSplash first attaches a
 * signal-communication object to the view and sends a config report. It then installs a listener
 * that turns progress, error and resource events into caller callbacks, ready flags and success or
 * failure reports, and finally starts the load.
 */
package com.mbridge.msdk.splash.loader;

import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.mbsignalcommon.webview.DefaultWebViewHandler;
import com.mbridge.msdk.splash.tracking.SplashEventReporter;
import com.mbridge.msdk.splash.signal.SplashSignalCommunicationImpl;
import com.mbridge.msdk.splash.signal.SplashSignalUtils;
import com.mbridge.msdk.splash.view.MBSplashView;
import com.mbridge.msdk.splash.view.MBSplashWebview;

import java.util.ArrayList;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class SplashH5Loader {
    /**
     * Set when progress reports 1. Together with pageFinished, it marks the webview's current
     * request as already loaded. Both flags are shared by every load, since only one instance
     * exists.
     */
    private boolean webViewSuccess = false;
    private boolean pageFinished = false;

    /**
     * Holder-class singleton: the instance is created when this nested class is first used.
     */
    public static final class InstanceHolder {
        private static final SplashH5Loader instance = new SplashH5Loader();

        public static SplashH5Loader getInstance() {
            return instance;
        }
    }

    private SplashH5Loader() {

    }

    /**
     * Clears both load flags. It runs before each fresh load and on any webview or SSL error, so a
     * failed request never takes the reuse path.
     */
    public final void reset() {
        this.webViewSuccess = false;
        this.pageFinished = false;
    }

    public final void loadSplash(MBSplashView splashView, LoadParams params, LoadCallback callback) {
        // Returns silently, without calling the callback, if the view, the params or the view's
        // webview is missing.
        if (splashView == null || params == null) {
            return;
        }
        String placementId = params.getPlacementId();
        String unitId = params.getUnitId();
        CampaignEx campaign = params.getCampaign();
        String url = params.getUrl();
        boolean templateFlag = params.isTemplateFlag();
        int showType = params.getShowType();

        MBSplashWebview webView = splashView.getSplashWebview();
        if (webView == null) {
            return;
        }
        // Carries the single campaign, the template flag as 1 or 0, and the show type to the page,
        // and is attached to the view before any load starts.
        SplashSignalCommunicationImpl jSCommon = new SplashSignalCommunicationImpl(splashView.getContext(), unitId, placementId);
        ArrayList<CampaignEx> campaigns = new ArrayList<>();
        campaigns.add(campaign);
        jSCommon.setCampaigns(campaigns);
        jSCommon.setTemplateFlag(templateFlag ? 1 : 0);
        jSCommon.setShowType(showType);
        splashView.setSplashSignalCommunicationImpl(jSCommon);
        // Falls back to the notice id when the campaign's request id is empty; this id is the key
        // for webview reuse.
        String requestIdNotice = TextUtils.isEmpty(campaign.getRequestId())?campaign.getRequestIdNotice():campaign.getRequestId();
        String preRequestId = webView.getRequestId();
        SdkLog.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")+requestIdNotice + ReflectHelper.decodeString("")+preRequestId);
        // The webview already holds this request and has loaded it: reuse it
        if (!TextUtils.isEmpty(preRequestId) && preRequestId.equals(requestIdNotice)) {
            // Reuse needs both a matching id and an earlier success or finished page. For example,
            // a matching id with both flags still false falls through to a full reload.
            if (webViewSuccess || pageFinished) {
                splashView.setH5Ready(true);
                if (callback != null) {
                    callback.onLoadResult(1);
                }
                return;
            }
        }
        reset();
        // Stamps the webview so a later call with the same id can take the reuse path above.
        webView.setRequestId(requestIdNotice);
        // A failure while building or sending the config report is only logged and does not stop
        // the load.
        try {
            JSONObject reportObj = new JSONObject();
            reportObj.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            reportObj.put(ReflectHelper.decodeString(""), placementId);
            reportObj.put(ReflectHelper.decodeString(""), campaign.getId());
            reportObj.put(ReflectHelper.decodeString(""), campaign.getRequestId());
            reportObj.put(ReflectHelper.decodeString(""), campaign.getRequestIdNotice());
            reportObj.put(ReflectHelper.decodeString(""), campaign.getCreativeId());
            reportObj.put(ReflectHelper.decodeString(""), campaign.isBidCampaign() ? 1 : 0);
            reportObj.put(ReflectHelper.decodeString(""), DeviceInfoUtils.getDeviceInfo(SdkController.getInstance().getContext()));
            ReportCacheManager.getInstance().reportConfigJson(reportObj);
        } catch (Throwable e) {
            SdkLog.log(ReflectHelper.decodeString(""), e.getMessage());
        }
        // Captured by every listener callback below, so all reports for this load are given the
        // same start time.
        final long startTime = System.currentTimeMillis();
        webView.setWebViewListener(new DefaultWebViewHandler() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Every progress value is forwarded to the caller before it is judged. Only the
                // value 1 counts as success; any other value marks the view not ready and sends
                // failure reports.
                if (callback != null) {
                    callback.onLoadResult(i);
                }
                if (i == 1) {
                    webViewSuccess = true;
                    splashView.setH5Ready(true);
                    SplashEventReporter.reportMraidEvent(SdkController.getInstance().getContext(), campaign, placementId, "", startTime, 1);
                    SplashEventReporter.reportCampaignEvent(1, "", placementId, campaign);
                } else {
                    webViewSuccess = false;
                    splashView.setH5Ready(false);
                    SplashEventReporter.reportCampaignEvent(2, ReflectHelper.decodeString(""), placementId, campaign);
                    SplashEventReporter.reportMraidEvent(SdkController.getInstance().getContext(), campaign, placementId, ReflectHelper.decodeString(""), startTime, 3);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                if (callback != null) {
                    callback.onLoadError(s);
                }
                // After the callback gets the description, both flags are cleared. The failure
                // reports carry the error code and description appended together.
                SplashH5Loader.this.reset();
                splashView.setH5Ready(false);
                SplashEventReporter.reportCampaignEvent(2, ReflectHelper.decodeString("") + i + s, placementId, campaign);
                SplashEventReporter.reportMraidEvent(SdkController.getInstance().getContext(), campaign, placementId, ReflectHelper.decodeString("") + i + s, startTime, 3);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                if (callback != null) {
                    callback.onLoadError(sslError.toString());
                }
                // SSL errors follow the same failure path as load errors, but the reports name the
                // failing URL.
                SplashH5Loader.this.reset();
                splashView.setH5Ready(false);
                SplashEventReporter.reportCampaignEvent(2, ReflectHelper.decodeString("") + sslError.getUrl(), placementId, campaign);
                SplashEventReporter.reportMraidEvent(SdkController.getInstance().getContext(), campaign, placementId, ReflectHelper.decodeString("") + sslError.getUrl(), startTime, 3);
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
                if (callback != null) {
                    callback.onPageFinished();
                }
                // Runs on each resource load, so the callback's onPageFinished can fire several
                // times in one load. For campaigns with the template mark, readiness comes only
                // from onProgressChanged with the value 1.
                pageFinished = true;
                // Pages without the template mark are ready as soon as they finish loading
                if (!campaign.isHasMBTplMark()) {
                    splashView.setH5Ready(true);
                    SplashEventReporter.reportCampaignEvent(1, "", placementId, campaign);
                    SplashEventReporter.reportMraidEvent(SdkController.getInstance().getContext(), campaign, placementId, "", startTime, 1);
                }
                // The page is signalled on every resource load, whether or not the campaign has
                // the mark.
                SplashSignalUtils.onPageFinished(webView);
            }
        });
        // A destroyed webview is not loaded. The view is marked not ready and a failure report is
        // sent, but the callback is not invoked.
        if (!webView.isDestoryed()) {
            webView.loadUrl(url);
        } else {
            splashView.setH5Ready(false);
            SplashEventReporter.reportMraidEvent(SdkController.getInstance().getContext(), campaign, placementId, ReflectHelper.decodeString(""), startTime, 3);
        }
    }

    /**
     * Receives results from the webview listener. onLoadResult gets raw progress values, or 1 when
     * a loaded request is reused; onLoadError gets the error text.
     */
    public interface LoadCallback {
        void onLoadResult(int result);

        void onLoadError(String error);

        void onPageFinished();
    }

    /**
     * Holds the inputs of one loadSplash call and validates nothing. The campaign must be set,
     * because loadSplash reads it without a null check.
     */
    public static final class LoadParams {
        private String unitId;
        private String placementId;
        private CampaignEx campaign;
        private boolean templateFlag;
        private String url;
        private int showType;

        public String getUrl() {
            return url;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setCampaign(CampaignEx campaign) {
            this.campaign = campaign;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTemplateFlag(boolean templateFlag) {
            this.templateFlag = templateFlag;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getPlacementId() {
            return placementId;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public CampaignEx getCampaign() {
            return campaign;
        }

        public boolean isTemplateFlag() {
            return templateFlag;
        }
        public int getShowType() {
            return showType;
        }
    }
}
