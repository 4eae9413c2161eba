/*
 * Public entry point of the bridge. The constructor picks the JsBridge2 host: the builder's
 * callback, or a new WebViewBridge when a WebView is given without one. It then initializes that
 * host and copies the builder's log flag into BridgeUtils. Handler and factory registrations are
 * forwarded to the host's handler. A volatile released flag guards registration: after release,
 * the registration methods pass an IllegalStateException to TemplateHelper.report.
 */
package com.bytedance.sdk.component.bridge;

import android.webkit.WebView;

import androidx.annotation.UiThread;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

public class JsBridge {
    /**
     * Static and shared by all instances; UrlPermissionChecker reads it once, when it is
     * constructed.
     */
    public static HandlerRegistry globalListener;
    private final JsBridgeBuilder config;
    private final JsBridge2 host;
    private final WebView webView;
    private final List<Interceptor> interceptors = new ArrayList<>();
    /**
     * volatile so that a release on one thread is seen by a later registration on another.
     */
    private volatile boolean released = false;

    public JsBridge(JsBridgeBuilder builder) {
        this.config = builder;
        if (builder.singleInstance && globalListener != null) {
            throw null;
        }

        // With a WebView the builder's callback is optional. Without one the callback is used as
        // given, and the builder's validate has already rejected a null callback in that case.
        if (builder.webView != null) {
            JsBridge2 callback = builder.callback;
            if (callback == null) {
                callback = new WebViewBridge();
            }
            this.host = callback;
        } else {
            host = builder.callback;
        }

        host.init(builder, null);
        this.webView = builder.webView;
        // Adds the builder's single interceptor, which stays null unless it was assigned directly.
        interceptors.add(builder.interceptors);
        BridgeUtils.setDebugEnabled(builder.logEnabled);
    }


    public static JsBridgeBuilder newBuilder(WebView webView) {
        return new JsBridgeBuilder(webView);
    }

    private void checkNotReleased() {
        if (released) {
            TemplateHelper.report(new IllegalStateException(StringDecoder.decode("")));
        }
    }

    public JsBridge registerHandler(String name, BridgeHandler<?, ?> handler) {
        // Convenience overload that passes a null group name.
        return registerNamedHandler(name, null, handler);
    }

    public JsBridge registerFactory(String name, ResponseTask.TaskFactory taskFactory) {
        return registerNamedFactory(name, null, taskFactory);
    }

    @UiThread
    public JsBridge registerNamedHandler(String methodKey, String groupName, BridgeHandler<?, ?> handler) {
        checkNotReleased();
        host.handler.registerHandler(methodKey, handler);
        return this;
    }

    @UiThread
    public JsBridge registerNamedFactory(String methodKey, String groupName, ResponseTask.TaskFactory taskFactory) {
        checkNotReleased();
        host.handler.registerFactory(methodKey, taskFactory);
        return this;
    }

    /**
     * A second call returns at once; the flag is set only after host.getPolicy() returns.
     */
    public void release() {
        if (released) return;

        host.getPolicy();
        released = true;

        for (Interceptor inter : interceptors) {
        }
    }
}
