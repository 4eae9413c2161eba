/*
 * Builds a fixed set of WebSettings with a small fluent builder and applies it to a WebView:
 * create, optional setHardwareLayer and setZoomEnabled, then apply. apply does nothing if the view
 * is null or the weakly held context has been collected. Otherwise it removes three named
 * JavaScript interfaces and allows media playback without a user gesture. It then enables
 * JavaScript and DOM storage, turns off file access and password saving, sets zoom support and
 * picks a hardware layer or no layer. The JavaScript, zoom, layer and media steps each sit in
 * their own try block, so a failure there is logged and the other steps still run.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.Logger2;

import java.lang.ref.WeakReference;

import app.strings.ReflectHelper;

public class WebSettingsHelper {
    private final boolean jsEnabled = true;
    private final boolean mediaGestureFree = true;
    private final boolean unusedFlag = false;
    private final boolean domStorage = true;
    private boolean hardwareLayer = true;
    private boolean zoomSupported = true;
    /**
     * Held weakly so the helper does not keep the Context alive; apply only checks that it is
     * still reachable.
     */
    private final WeakReference<Context> contextRef;

    private WebSettingsHelper(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static WebSettingsHelper create(Context context) {
        return new WebSettingsHelper(context);
    }

    private void allowMediaAutoPlay(WebSettings settings) {
        try {
            settings.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable t) {
            Logger2.error(t.toString());
        }
    }

    /**
     * Static so callers can strip the interfaces without building a helper; all three removals
     * share one try, so a failure on one skips the rest.
     */
    public static void removeJsInterfaces(WebView webView) {
        try {
            webView.removeJavascriptInterface(ReflectHelper.decodeString(""));
            webView.removeJavascriptInterface(ReflectHelper.decodeString(""));
            webView.removeJavascriptInterface(ReflectHelper.decodeString(""));
        } catch (Throwable t) {
            Logger2.error(t.toString());
        }
    }

    public WebSettingsHelper setHardwareLayer(boolean enable) {
        this.hardwareLayer = enable;
        return this;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void apply(WebView webView) {
        if (webView == null || this.contextRef.get() == null) {
            return;
        }
        removeJsInterfaces(webView);
        WebSettings settings = webView.getSettings();
        allowMediaAutoPlay(settings);
        // Returning here leaves JavaScript, zoom and layer type unchanged.
        if (settings == null) {
            return;
        }
        try {
            settings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            Logger2.log(ReflectHelper.decodeString(""), e.getMessage());
        }
        try {
            // With zoomSupported false only zoom support is turned off; the built-in controls
            // setting is left as it was.
            if (this.zoomSupported) {
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
            } else {
                settings.setSupportZoom(false);
            }
        } catch (Throwable t) {
            Logger2.log(ReflectHelper.decodeString(""), t.getMessage());
        }
        // These calls sit outside any try, so an exception here propagates to the caller and the
        // layer type is not set.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setBlockNetworkImage(false);
        settings.setSavePassword(false);
        try {
            // 2 = hardware layer, 0 = no layer
            if (this.hardwareLayer) {
                webView.setLayerType(2, null);
            } else {
                webView.setLayerType(0, null);
            }
        } catch (Throwable t) {
            Logger2.log(ReflectHelper.decodeString(""), t.getMessage());
        }
    }

    /**
     * Defaults to true; AdWebViewClient passes the view's current built-in zoom state here.
     */
    public WebSettingsHelper setZoomEnabled(boolean enabled) {
        this.zoomSupported = enabled;
        return this;
    }
}
