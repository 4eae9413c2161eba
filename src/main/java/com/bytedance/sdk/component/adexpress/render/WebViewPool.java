/*
 * Keeps two bounded lists of SSWebView instances, a pool and a cache, so views can be handed out
 * again instead of built anew, plus maps that tie one reusable bridge object to each view's hash
 * code. recycleWebView and returnToCache reset a view's settings and detach its JavaScript
 * objects, then recycle or addToCache stores it. obtainWebView and obtainCachedWebView take the
 * oldest stored view and point its MutableContextWrapper at the caller's application context. A
 * view offered to a full list is released instead of stored, and clearAll releases both lists.
 */
package com.bytedance.sdk.component.adexpress.render;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.core.config.AdCacheManager;
import com.bytedance.sdk.component.adexpress.core.config.SdkExecutors;
import com.bytedance.sdk.component.adexpress.util.GatedMatcher;
import com.bytedance.sdk.component.bridge.WebViewBridge;
import com.bytedance.sdk.component.widget.SSWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.strings.ReflectHelper;

public class WebViewPool {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built pool.
     */
    private static volatile WebViewPool instance;
    /**
     * Default limits of 10; the constructor replaces them when SDK executors exist, and the
     * setters change them later.
     */
    private static int maxPoolSize = 10;
    private static int maxCacheSize = 10;
    /**
     * Guards only the limit setters; the lists and maps are read and changed without it.
     */
    private static final byte[] lock = new byte[0];
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Filled by addToCache at the end and drained from index 0, so the oldest cached view is
     * handed out first.
     */
    private List<SSWebView> cachedViews = new ArrayList<>();
    private List<SSWebView> pooledViews = new ArrayList<>();
    /**
     * Keyed by view hash code, so a view seen again keeps its bridge object and only has its
     * callback swapped.
     */
    private Map<Integer, WebViewClientBridge> clientBridges = new HashMap<>();
    private Map<Integer, JsInterfaceBridge> interfaceBridges = new HashMap<>();

    private WebViewPool() {
        SdkExecutors qg = AdCacheManager.getInstance().getSdkExecutors();
        if (qg != null) {
            maxCacheSize = qg.getCacheSize();
            maxPoolSize = qg.getPoolSize();
        }
    }

    /**
     * Restores fixed web settings and drops child views, clients and the download listener, so the
     * next user gets the same starting state whoever used the view before.
     */
    private void resetWebView(SSWebView view) {
        view.removeAllViews();
        view.resetState();
        view.setWebChromeClient(null);
        view.setWebViewClient(null);
        view.setDownloadListener(null);
        view.setJavaScriptEnabled(true);
        view.setAppCacheEnabled(false);
        view.setSupportZoom(false);
        view.setUseWideViewPort(true);
        view.setJavaScriptCanOpenWindowsAutomatically(true);
        view.setDomStorageEnabled(true);
        view.setBuiltInZoomControls(false);
        view.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        view.setLoadWithOverviewMode(false);
        view.setDefaultTextEncodingName(ReflectHelper.decode(""));
        view.setDefaultFontSize(16);
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check stops two threads that both saw null from building two pools.
     */
    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    /**
     * Releases the view instead of storing it, first pointing its wrapper at the application
     * context. Returns true for any non-null view, even if release throws.
     */
    public boolean recycleView(SSWebView view) {
        if (view == null) {
            return false;
        }
        try {
            Context context = view.getContext();
            if (context instanceof MutableContextWrapper) {
                ((MutableContextWrapper) context)
                        .setBaseContext(context.getApplicationContext());
            }
            view.release();
        } catch (Throwable e) {
            ReflectHelper.decode("");
            e.getMessage();
        }
        return true;

    }

    /**
     * Returns null on an empty pool. For a path that GatedMatcher matches, it also refuses the
     * last view: with a pool size of 1 it returns null, with 2 it hands one out.
     */
    public SSWebView obtainWebView(Context ctx, String path) {
        if (getPoolCount() <= 0) {
            return null;
        }
        if (GatedMatcher.isGatedMatch(path) && getPoolCount() <= 1) {
            ReflectHelper.decode("");
            getPoolCount();
            return null;
        }
        SSWebView webView = pooledViews.remove(0);
        if (webView == null) {
            return null;
        }
        try {
            Context context = webView.getContext();
            // A view whose context is not a MutableContextWrapper is still returned, but its
            // context is not rebound and its recycler flag is left as it was.
            if (context instanceof MutableContextWrapper) {
                ((MutableContextWrapper) context).setBaseContext(ctx.getApplicationContext());
                webView.setRecycler(false);
                ReflectHelper.decode("");
                getPoolCount();
            }
            return webView;
        } catch (Throwable e) {
            ReflectHelper.decode("");
            getPoolCount();
            return null;
        }
    }

    /**
     * Only later addToCache calls see the new limit; views already cached beyond it stay in the
     * list.
     */
    public void setCacheLimit(int limit) {
        synchronized (lock) {
            maxCacheSize = limit;
        }
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(WebView webView, WebViewBridge bridge, String alias) {
        // Returns without registering anything if the view or bridge is null or the alias is
        // empty.
        if (webView == null || bridge == null || TextUtils.isEmpty(alias)) {
            return;
        }
        JsInterfaceBridge b = interfaceBridges.get(webView.hashCode());
        if (b != null) {
            b.setBridge(bridge);
        } else {
            b = new JsInterfaceBridge(bridge);
            interfaceBridges.put(webView.hashCode(), b);
        }
        // The registered object is the per-view wrapper, not the bridge itself, so a later
        // removeJsInterface can cut the wrapper off from its bridge.
        webView.addJavascriptInterface(b, alias);
    }

    public void removeJsInterface(WebView view, String alias) {
        if (view == null || TextUtils.isEmpty(alias)) {
            return;
        }
        JsInterfaceBridge bridge = interfaceBridges.get(view.hashCode());
        if (bridge != null) {
            // Nulling the delegate means the wrapper no longer reaches the old bridge, even if the
            // page still holds the object.
            bridge.setBridge(null);
        }
        view.removeJavascriptInterface(alias);
    }

    /**
     * Three outcomes: a full pool releases the view (size 10 with limit 10 means release), a view
     * already pooled is left alone, otherwise the view is stored.
     */
    public void recycle(SSWebView webView) {
        if (webView == null) {
            return;
        }
        if (pooledViews.size() >= maxPoolSize) {
            try {
                Context context = webView.getContext();
                if (context instanceof MutableContextWrapper) {
                    ((MutableContextWrapper) context)
                            .setBaseContext(context.getApplicationContext());
                }
                webView.release();
            } catch (Throwable e) {
                ReflectHelper.decode("");
                e.getMessage();
            }
            return;
        }

        // Stops one view from sitting twice in the pool, where two callers could then obtain it at
        // once.
        if (pooledViews.contains(webView)) {
            return;
        }

        try {
            Context context = webView.getContext();
            // Only views wrapped in a MutableContextWrapper are pooled; any other view is neither
            // stored nor released here.
            if (context instanceof MutableContextWrapper) {
                ((MutableContextWrapper) context)
                        .setBaseContext(context.getApplicationContext());
                webView.setRecycler(true);
                pooledViews.add(webView);
                ReflectHelper.decode("");
                getPoolCount();
            }
        } catch (Throwable e) {
            ReflectHelper.decode("");
            getPoolCount();
            ReflectHelper.decode("");
            e.getMessage();
        }
    }

    @SuppressLint("JavascriptInterface")
    public void setJsClient(SSWebView webView, ClientCallback callback) {
        // Both a view and a callback are needed; otherwise nothing is registered.
        if (webView == null || callback == null) {
            return;
        }
        WebViewClientBridge bridge = clientBridges.get(webView.hashCode());
        if (bridge != null) {
            bridge.setCallback(callback);
        } else {
            bridge = new WebViewClientBridge(callback);
            clientBridges.put(webView.hashCode(), bridge);
        }

        // Registers the per-view bridge, so clearJsClient can later null its callback without
        // creating a new object.
        webView.addJavascriptObject(bridge, ReflectHelper.decode(""));
    }

    public int getCachedCount() {
        return cachedViews.size();
    }

    @UiThread
    public void returnToCache(SSWebView view) {
        if (view == null) {
            return;
        }
        resetWebView(view);
        view.removeJavascriptObject(ReflectHelper.decode(""));
        clearJsClient(view);
        addToCache(view);
    }

    public int getPoolCount() {
        return pooledViews.size();
    }

    /**
     * Same rules as recycle, applied to the cache list and maxCacheSize instead of the pool.
     */
    public void addToCache(SSWebView webView) {
        if (webView == null) {
            return;
        }

        if (cachedViews.size() >= maxCacheSize) {
            try {
                Context context = webView.getContext();
                if (context instanceof MutableContextWrapper) {
                    ((MutableContextWrapper) context)
                            .setBaseContext(context.getApplicationContext());
                }
                webView.release();
            } catch (Throwable e) {
                ReflectHelper.decode("");
                e.getMessage();
            }
            return;
        }

        // Same duplicate guard as the pool, so one view cannot be handed to two callers.
        if (cachedViews.contains(webView)) {
            return;
        }

        try {
            Context context = webView.getContext();
            if (context instanceof MutableContextWrapper) {
                ((MutableContextWrapper) context).setBaseContext(
                        context.getApplicationContext());
                webView.setRecycler(true);
                cachedViews.add(webView);
                ReflectHelper.decode("");
                getCachedCount();
            }
        } catch (Throwable e) {
            ReflectHelper.decode("");
            getCachedCount();
            ReflectHelper.decode("");
            e.getMessage();
        }
    }

    /**
     * Same rules as obtainWebView, over the cache list: none cached gives null, and a gated path
     * is refused the last cached view.
     */
    public SSWebView obtainCachedWebView(Context ctx, String path) {
        if (getCachedCount() <= 0) {
            return null;
        }
        if (GatedMatcher.isGatedMatch(path) && getCachedCount() <= 1) {
            ReflectHelper.decode("");
            getCachedCount();
            return null;
        }
        SSWebView webView = cachedViews.remove(0);
        if (webView == null) {
            return null;
        }
        try {
            Context context = webView.getContext();
            if (context instanceof MutableContextWrapper) {
                ((MutableContextWrapper) context).setBaseContext(ctx.getApplicationContext());
                webView.setRecycler(false);
                ReflectHelper.decode("");
                getCachedCount();
            }
            return webView;
        } catch (Throwable e) {
            ReflectHelper.decode("");
            getCachedCount();
            return null;
        }
    }

    /**
     * Each release sits in its own try, so one view that throws does not stop the rest from being
     * released before both lists are emptied.
     */
    public void clearAll() {
        for (SSWebView view : cachedViews) {
            if (view != null) {
                try {
                    Context context = view.getContext();
                    if (context instanceof MutableContextWrapper) {
                        ((MutableContextWrapper) context).setBaseContext(context.getApplicationContext());
                    }
                    view.release();
                } catch (Throwable e) {
                    ReflectHelper.decode("");
                    e.getMessage();
                }
            }
        }
        cachedViews.clear();

        for (SSWebView view : pooledViews) {
            if (view != null) {
                try {
                    Context context = view.getContext();
                    if (context instanceof MutableContextWrapper) {
                        ((MutableContextWrapper) context).setBaseContext(context.getApplicationContext());
                    }
                    view.release();
                } catch (Throwable e) {
                    ReflectHelper.decode("");
                    e.getMessage();
                }
            }
        }
        pooledViews.clear();
    }

    /**
     * Only later recycle calls see the new limit; views already pooled beyond it stay.
     */
    public void setPoolLimit(int limit) {
        synchronized (lock) {
            maxPoolSize = limit;
        }
    }

    @UiThread
    public void recycleWebView(SSWebView webView) {
        if (webView == null) {
            return;
        }
        resetWebView(webView);
        webView.removeJavascriptObject(ReflectHelper.decode(""));
        clearJsClient(webView);
        recycle(webView);
    }

    /**
     * Nulls the callback but keeps the bridge in the map, so a later setJsClient for this view
     * reuses it.
     */
    public void clearJsClient(SSWebView webView) {
        if (webView == null) {
            return;
        }
        WebViewClientBridge bridge = clientBridges.get(webView.hashCode());
        if (bridge != null) {
            bridge.setCallback(null);
        }
        webView.removeJavascriptObject(ReflectHelper.decode(""));
    }
}
