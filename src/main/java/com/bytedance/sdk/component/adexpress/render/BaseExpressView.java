/*
 * Wraps one SSWebView that loads and sizes an express ad template, and hands it back to
 * WebViewPool when done. The constructor takes a view from the pool under the render context's web
 * view key, or builds a new one, and reusedWebView records which happened. setCallback checks the
 * view, the page URL and the template cache, then starts loading. render checks the size and hops
 * to the main thread, where renderInternal either resizes and reports success or gives up the
 * view. release runs once, also when the remembered activity is destroyed, and sends the view back
 * to the pool method that matches the one that supplied it.
 */
package com.bytedance.sdk.component.adexpress.render;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.ExpressCallback;
import com.bytedance.sdk.component.adexpress.ExpressConfig;
import com.bytedance.sdk.component.adexpress.ExpressEvent;
import com.bytedance.sdk.component.adexpress.template.cache.TemplateCache;
import com.bytedance.sdk.component.adexpress.flow.ExpressAdView;
import com.bytedance.sdk.component.adexpress.flow.ExpressClickListener;
import com.bytedance.sdk.component.adexpress.flow.ExpressRenderInfo;
import com.bytedance.sdk.component.adexpress.flow.ExpressRenderable;
import com.bytedance.sdk.component.adexpress.flow.ExpressStatusListener;
import com.bytedance.sdk.component.adexpress.flow.RenderContext;
import com.bytedance.sdk.component.adexpress.template.data.TemplateRecord;
import com.bytedance.sdk.component.adexpress.theme.ThemeChangeListener;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;
import com.bytedance.sdk.component.widget.SSWebView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import strings.StringDecoder;

public abstract class BaseExpressView
        implements ExpressCallback, ExpressRenderable, ExpressAdView, ThemeChangeListener {

    private String pageUrl;

    public JSONObject jsonData;

    private boolean fixedSize;

    public SSWebView webView;

    private Context context;

    private RenderContext adInfo;

    private ExpressClickListener clickListener;

    /**
     * volatile because setCallback and render may run on other threads, while renderInternal reads
     * the listener on the main thread.
     */
    private volatile ExpressStatusListener callback;

    /**
     * Default value passed to setDisplayType after a successful interactable render.
     */
    public int viewType = 8;

    /**
     * Set by render before any posting, so release can pick the right pool method even if the
     * posted render has not run yet.
     */
    public boolean interactable;

    /**
     * One-shot flag that makes release a no-op after the first call.
     */
    public AtomicBoolean released = new AtomicBoolean(false);

    private boolean isVideoAd = false;

    private String webViewKey;

    /**
     * Hash of the activity hosting the web view, captured by rememberActivity; 0 means none was
     * found, and onActivityDestroyed then ignores every activity.
     */
    private int activityHash;

    /**
     * 模板信息
     **/
    public TemplateRecord templateInfo;


    /**
     * True when the pool supplied the web view; setCallback then loads a fixed decoded string
     * instead of pageUrl, and the flag is passed to the render monitor.
     */
    private boolean reusedWebView = false;

    /**
     * Registers for theme changes first. If ExpressConfig.useViewContext() is false, the pool is
     * asked with the given context, and the fallback uses ExpressConfig's context; when that is
     * also null, webView stays null and a later setCallback reports status 102.
     */
    public BaseExpressView(Context context, RenderContext adInfo, ThemeStatusBroadcastReceiver themeChangeReceiver) {

        this.context = context;
        this.adInfo = adInfo;
        this.webViewKey = adInfo.getWebViewKey();
        themeChangeReceiver.register(this);

        if (ExpressConfig.useViewContext()) {
            ensureWebView();
            return;
        }

        webView = createWebView();
        if (webView == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (ExpressConfig.getContext() != null) {
                webView = new SSWebView(ExpressConfig.getContext());
            }
        } else {
            reusedWebView = true;
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /**
     * Fills a null context from ExpressConfig. The fallback view wraps the application context in
     * a MutableContextWrapper, so its base context can be swapped later. With no context at all,
     * webView stays null.
     */
    private void ensureWebView() {
        if (context == null && ExpressConfig.getContext() != null) {
            context = ExpressConfig.getContext();
        }
        if (context != null) {
            webView = createWebView();
            if (webView == null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                webView = new SSWebView(new MutableContextWrapper(context.getApplicationContext()));
            } else {
                reusedWebView = true;
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }
    }


    public void onInit() {

    }

    public abstract void onRelease();

    @Override
    public View getView() {
        return getAdWebView();
    }

    public void onDetach() {

    }

    /**
     * Runs the onInit hook first. If no activity can be found for the web view, activityHash keeps
     * its previous value.
     */
    public void rememberActivity() {
        onInit();
        Activity act = com.bytedance.sdk.component.utils.ActivityUtils.getActivity(webView);
        if (act != null) {
            activityHash = getActivityId(act);
        }
    }

    public SSWebView getWebView2() {
        return webView;
    }

    @Override
    public void onActivityDestroyed(Activity act) {
        // Matches on hashCode alone, then releases before calling the onDetach hook.
        if (activityHash != 0) {
            if (act != null && act.hashCode() == activityHash) {
                release();
                onDetach();
            }
        }
    }

    private int getActivityId(Activity activity) {
        return activity.hashCode();
    }

    @Override
    public void onClick(View view, int clickType, ExpressEvent event) {
        if (clickListener != null) {
            clickListener.onClick(view, clickType, event);
        }
    }

    /**
     * The checks run in order, and each failure reports one status and returns without loading. A
     * missing view or empty URL gives 102. An uncached template gives 103, checked against the
     * video cache for video ads and skipped when pre-rendering. A load exception also gives 102.
     * The listener is stored before any check, so later render results still reach it.
     */
    @Override
    public void setCallback(ExpressStatusListener callback) {
        this.callback = callback;

        if (getWebView2() == null || getWebView2().getWebView() == null) {
            callback.onStatus(102, StringDecoder.decode("") + (getWebView2() == null) + StringDecoder.decode(""));
            return;
        }

        if (TextUtils.isEmpty(pageUrl)) {
            callback.onStatus(102, StringDecoder.decode(""));
            return;
        }
        if (!adInfo.isPreRender()) {
            if (!isVideoAd && !TemplateCache.isCached(jsonData)) {
                callback.onStatus(103, StringDecoder.decode("") + (jsonData == null));
                return;
            } else if (isVideoAd && !TemplateCache.isVideoCached(jsonData)) {
                callback.onStatus(103, StringDecoder.decode("") + (jsonData == null));
                return;
            }
        }

        // Tells the render monitor whether this is a reused view before loading starts.
        adInfo.getRenderMonitor().setReused(reusedWebView);

        // A reused view that throws while loading is given back with recycleView and never loaded
        // again by this instance.
        if (reusedWebView) {
            try {

                String reuse = StringDecoder.decode("");
                webView.prepareLoad();
                adInfo.getRenderMonitor();
                com.bytedance.sdk.component.utils.WebViewUtils.loadUrl(webView.getWebView(), reuse);
            } catch (Exception e) {
                WebViewPool.getInstance().recycleView(webView);
                callback.onStatus(102, StringDecoder.decode("") + e.getMessage());
            }

        } else {
            SSWebView ssWebView = getWebView2();
            ssWebView.prepareLoad();
            adInfo.getRenderMonitor();
            ssWebView.loadPage(pageUrl);
        }
    }

    public void setClickListener(ExpressClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Rejects a null info or a non-positive size with status 105. For example, width 0 and height
     * 250 reports 105 with both values and renders nothing. Otherwise it records interactable and
     * runs doRender at once on the main thread, or posts it there from any other thread.
     */
    @Override
    public void render(final ExpressRenderInfo renderInfo) {

        if (renderInfo == null) {
            if (callback != null) {
                callback.onStatus(105, StringDecoder.decode(""));
            }
            return;
        }
        final boolean interactable = renderInfo.isInteractable();
        final float width = (float) renderInfo.getWidth();
        final float height = (float) renderInfo.getHeight();

        if (width <= 0 || height <= 0) {
            if (callback != null) {
                callback.onStatus(105, StringDecoder.decode("") + width + StringDecoder.decode("") + height);
            }
            return;
        }
        this.interactable = interactable;

        if (Looper.myLooper() == Looper.getMainLooper()) {
            doRender(this, renderInfo, width, height);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    doRender(BaseExpressView.this, renderInfo, width, height);
                }
            });
        }
    }

    public static void doRender(BaseExpressView expressView, ExpressRenderInfo renderInfo, float width, float height) {
        expressView.renderInternal(renderInfo, width, height);
    }

    /**
     * There are three outcomes. Interactable and not fixed-size resizes, sets the display type and
     * calls onRenderSuccess. Not interactable gives the view back via recycleView with no status.
     * Interactable but fixed-size reports the error code and message carried by renderInfo.
     */
    private void renderInternal(ExpressRenderInfo renderInfo, float width, float height) {
        renderInfo.getErrorCode();

        if (interactable && !fixedSize) {
            updateSize(width, height);
            setDisplayType(viewType);

            if (callback != null) {
                callback.onRenderSuccess(getWebView2(), renderInfo);
            }
        } else {
            if (!interactable) {
                WebViewPool.getInstance().recycleView(webView);
            } else {
                reportStatus(renderInfo.getErrorCode(), renderInfo.getErrorMsg());
            }
        }
    }

    /**
     * Width and height arrive in dp and are converted to pixels with DisplayUtils. Existing layout
     * params are reused and only their width and height are changed; new FrameLayout params are
     * made only when the view has none.
     */
    @UiThread
    private void updateSize(float wUnit, float hUnit) {
        adInfo.getRenderMonitor().onResize();

        int w = (int) DisplayUtils.dipToPx(context, wUnit);
        int h = (int) DisplayUtils.dipToPx(context, hUnit);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getWebView2().getLayoutParams();

        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(w, h);
        }

        layoutParams.width = w;
        layoutParams.height = h;

        getWebView2().setLayoutParams(layoutParams);

    }


    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setJsonData(JSONObject jsonData) {
        this.jsonData = jsonData;
    }

    public void setFixedSize(boolean fixedSize) {
        this.fixedSize = fixedSize;
    }

    /**
     * Always 0 here.
     */
    @Override
    public int getType() {

        return 0;
    }

    /**
     * onRelease runs before the view is detached from its parent. The view then goes to
     * recycleWebView when interactable, or to recycleView otherwise.
     */
    public void release() {
        if (released.get()) {
            return;
        }
        released.set(true);
        onRelease();

        if (webView.getParent() != null) {
            ((ViewGroup) (webView.getParent())).removeView(webView);
        }

        if (interactable) {
            recycleWebView();
        } else {
            WebViewPool.getInstance().recycleView(webView);
        }

    }

    /**
     * Mirrors createWebView: pre-render views return through recycleWebView, and the others
     * through returnToCache.
     */
    private void recycleWebView() {
        if (adInfo.isPreRender()) {
            WebViewPool.getInstance().recycleWebView(webView);
        } else {
            WebViewPool.getInstance().returnToCache(webView);
        }
    }


    private void reportStatus(int status, String msg) {
        if (callback != null) {
            callback.onStatus(status, msg);
        }
    }

    public SSWebView getAdWebView() {
        return getWebView2();
    }

    public abstract void setDisplayType(int viewType);

    public void setVideoAd(boolean isVideoAd) {
        this.isVideoAd = isVideoAd;
    }

    public RenderContext getAdInfo() {
        return adInfo;
    }

    /**
     * The pool is chosen by adInfo.isPreRender() and keyed by webViewKey; a null result means the
     * pool had nothing to give, and callers then build a fresh SSWebView.
     */
    private SSWebView createWebView() {
        if (adInfo.isPreRender()) {
            return WebViewPool.getInstance().obtainWebView(context, webViewKey);
        }
        return WebViewPool.getInstance().obtainCachedWebView(context, webViewKey);
    }

    /**
     * WebView.resumeTimers acts on all WebViews in the process, not only this one; any exception
     * is swallowed.
     */
    public void resumeWebView() {
        if (getWebView2() == null) {
            return;
        }
        try {
            getWebView2().getWebView().resumeTimers();
        } catch (Exception e) {
        }
    }

}
