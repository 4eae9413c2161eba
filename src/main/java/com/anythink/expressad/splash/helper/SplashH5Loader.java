/*
 * Loads a splash ad's H5 page into the ATSplashView's web view and tracks whether that page has
 * finished loading or reported ready. One shared instance is reached through SingletonHolder.
 * loadH5Page installs a new JS bridge, then reuses the page if the web view already holds the same
 * request id and that page earlier finished or became ready. Otherwise it clears both flags,
 * records the request id and loads the URL. A DefaultWebViewListener then updates the flags and
 * the view's H5-ready state from page callbacks and reports to an optional H5LoadListener. Because
 * the flags live on the singleton, they describe the most recent load, not each view.
 */
package com.anythink.expressad.splash.helper;

import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.anythink.expressad.atsignalcommon.base.DefaultWebViewListener;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.splash.js.SplashJSBridgeImpl;
import com.anythink.expressad.splash.js.SplashJsUtils;
import com.anythink.expressad.splash.view.ATSplashView;
import com.anythink.expressad.splash.view.ATSplashWebview;

import java.util.ArrayList;

import app.strings.ReflectHelper;

/**
 * 开屏 H5 加载器
 * 负责 H5 页面的加载和状态管理
 */
public final class SplashH5Loader {
    
    // 公共类常量
    private static final String defaultText = ReflectHelper.decodeString("");
    
    // H5 Page States
    private boolean pageReady = false;
    /**
     * Set when the page fires onPageFinished. pageReady follows readyState and is true only after
     * state 1. Both flags are cleared by reset and by load or SSL errors.
     */
    private boolean pageFinished = false;
    
    private SplashH5Loader() {
    }
    
    /**
     * 单例实例
     */
    public static final class SingletonHolder {
        /**
         * Created when the holder class is first used, and shared by every caller of getInstance.
         */
        private static final SplashH5Loader INSTANCE = new SplashH5Loader();
        
        public static SplashH5Loader getInstance() {
            return INSTANCE;
        }
    }
    
    /**
     * 获取单例实例
     */
    private static SplashH5Loader getSharedInstance() {
        return SingletonHolder.getInstance();
    }
    
    /**
     * 重置 H5 状态
     */
    public void reset() {
        pageFinished = false;
        pageReady = false;
    }
    
    /**
     * 加载 H5 页面
     * @param splashView ATSplashView（提供视图能力）
     * @param params H5加载参数
     * @param listener 加载监听器
     */
    public void loadH5Page(final ATSplashView splashView, final SplashH5Params params, final H5LoadListener listener) {
        // A null view returns silently, and the listener is never called.
        if (splashView == null) {
            return;
        }
        
        // 从params中提取参数
        final String unitId = params.getUnitId();
        // params is dereferenced without a check, and the campaign is read below, so both must be
        // non-null.
        final String placementId = params.getPlacementId();
        final Campaign2 campaign = params.getCampaign();
        final String url = params.getUrl();
        final boolean allowSkip = params.isAllowSkip();
        final int countdown = params.getCountdown();
        
        final ATSplashWebview view = splashView.getSplashWebview();
        // With no web view nothing is changed. No bridge is created and no flag is reset.
        if (view == null) {
            return;
        }
        
        // 创建JS Bridge
        final SplashJSBridgeImpl splashJSBridge = new SplashJSBridgeImpl(splashView.getContext(), placementId, unitId);
        // The bridge gets a one-element campaign list, the skip flag as 1 or 0, and the countdown.
        // It is attached before the reuse check, so even a reused page gets a new bridge.
        final ArrayList<Campaign2> campaignList = new ArrayList<>();
        campaignList.add(campaign);
        splashJSBridge.setCampaignList(campaignList);
        splashJSBridge.setAllowSkip(allowSkip ? 1 : 0);
        // 设置倒计时
        splashJSBridge.setCountdownS(countdown);
        splashView.setSplashJSBridgeImpl(splashJSBridge);
        
        // 确定请求 ID
        String requestIdNotice = TextUtils.isEmpty(campaign.getRequestIdNotice()) ? campaign.getRequestId() : campaign.getRequestIdNotice();
        // requestIdNotice prefers the notice id and falls back to the plain request id when the
        // notice id is empty.
        String webviewRequestId = view.getRequestId();
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        
        // 如果RequestId相同且页面已完成或准备就绪，直接复用
        if (!TextUtils.isEmpty(webviewRequestId) && webviewRequestId.equals(requestIdNotice)) {
            // A matching id with a finished or ready page marks the view ready and reports state 1
            // without reloading. A matching id with neither flag set falls through and loads the
            // page again.
            if (pageReady || pageFinished) {
                splashView.setH5Ready(true);
                if (listener != null) {
                    listener.onReadyState(1);
                }
                return;
            }
        }
        
        // 重置状态
        reset();
        
        // 设置新的 RequestId
        view.setRequestId(requestIdNotice);
        
        System.currentTimeMillis();
        
        // 设置 WebView 监听器
        view.setWebViewListener(new DefaultWebViewListener() {
            // Any load error reports the description, clears both flags and marks H5 as not ready,
            // so isViewReady returns false for H5 campaigns.
            @Override
            public void onReceivedError(WebView webView, int i, String description, String s1) {
                super.onReceivedError(webView, i, description, s1);
                if (listener != null) {
                    listener.onError(description);
                }
                SplashH5Loader.this.reset();
                splashView.setH5Ready(false);
            }
            
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (listener != null) {
                    listener.onPageFinished2();
                }
                
                // 标记页面完成
                SplashH5Loader.this.pageFinished = true;
                // 不需要等待 readyState 时直接标记 H5 已 Ready
                if (!campaign.isReadyStateRequired()) {
                    // Campaigns that don't need a readyState become ready when the page finishes.
                    // The others wait for readyState 1.
                    splashView.setH5Ready(true);
                }
                // 调用 JSBridge 连接回调
                SplashJsUtils.fireOnJSBridgeConnected(webView);
            }
            
            @Override
            public void onReceivedSslError(final WebView webview, final SslErrorHandler handler, final SslError error) {
                // Handled like a load error, with the SslError's text as the message.
                super.onReceivedSslError(webview, handler, error);
                if (listener != null) {
                    listener.onError(error.toString());
                }
                SplashH5Loader.this.reset();
                splashView.setH5Ready(false);
            }
            
            @Override
            public void readyState(final WebView webview, final int i) {
                super.readyState(webview, i);
                if (listener != null) {
                    listener.onReadyState(i);
                }
                
                // Only state 1 counts as ready. Any other value clears readiness, even one that
                // arrives after an earlier 1.
                if (i == 1) {
                    SplashH5Loader.this.pageReady = true;
                    splashView.setH5Ready(true);
                } else {
                    SplashH5Loader.this.pageReady = false;
                    splashView.setH5Ready(false);
                }
            }
        });
        
        // 加载H5页面
        if (!view.isDestroyed()) {
            view.loadUrl(url);
        } else {
            // A destroyed view is never loaded and is marked not ready. The listener is not
            // called.
            splashView.setH5Ready(false);
        }
    }
    
    /**
     * H5加载参数类
     */
    public static final class SplashH5Params {
        /**
         * A plain value holder filled in by the caller. loadH5Page reads the url, campaign, both
         * ids, allowSkip and countdown.
         */
        private String url;
        private Campaign2 campaign;
        private String unitId;
        private String placementId;
        private boolean allowSkip;
        /**
         * Handed to the bridge through setCountdownS.
         */
        private int countdown;
        private boolean loadOnReady;
        
        public String getUrl() {
            return url;
        }
        
        public void setUrl(String url) {
            this.url = url;
        }
        
        public Campaign2 getCampaign() {
            return campaign;
        }
        
        public void setCampaign(Campaign2 campaign) {
            this.campaign = campaign;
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
        
        public boolean isAllowSkip() {
            return allowSkip;
        }
        
        public void setAllowSkip(boolean allowSkip) {
            this.allowSkip = allowSkip;
        }
        
        public int getCountdown() {
            return countdown;
        }
        
        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }
        
        private boolean isLoadOnReady() {
            return loadOnReady;
        }
        
        public void setLoadOnReady(boolean loadOnReady) {
            this.loadOnReady = loadOnReady;
        }
    }
    
    /**
     * H5加载监听器接口
     */
    public interface H5LoadListener {
        /**
         * H5页面加载完成
         */
        void onPageFinished2();
        
        /**
         * H5页面准备状态改变
         * @param state 准备状态
         */
        void onReadyState(int state);
        
        /**
         * H5页面加载错误
         * @param description 错误描述
         */
        void onError(String description);
    }
}
