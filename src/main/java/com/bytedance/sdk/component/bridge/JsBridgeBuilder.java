/*
 * Mutable configuration for JsBridge. Its fields are public and are read directly by JsBridge,
 * JsBridgeDispatcher and UrlPermissionChecker, while the fluent setters return this for chaining.
 * build() validates the settings before constructing the bridge.
 */
package com.bytedance.sdk.component.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.LinkedHashSet;
import java.util.Set;

import strings.StringDecoder;

public class JsBridgeBuilder {

    /**
     * Insertion-ordered; UrlPermissionChecker copies it and tests the page host against each entry
     * in this order.
     */
    public final Set<String> allowedHosts = new LinkedHashSet<>();
    public Interceptor interceptors = null;
    public WebView webView;
    public Context context;
    public String namespace = StringDecoder.decode("");
    public String token = StringDecoder.decode("");
    public JsonConverter converter;
    public Host executor;
    public UrlFilter.Filter urlFilter;
    public boolean debuggable = false;
    /**
     * Copied into the checker's injected set, whose entries are compared with handler names, not
     * with page hosts.
     */
    public final Set<String> trustedHosts = new LinkedHashSet<String>();
    public JsBridge2 callback;
    public boolean noWebViewAllowed;
    public boolean singleInstance;
    public boolean logEnabled;
    public boolean alwaysAllow;

    public JsBridgeBuilder() {
    }

    public JsBridgeBuilder(WebView webView) {
        this.webView = webView;
    }

    /**
     * Because && binds tighter than ||, three cases are rejected: neither a WebView nor a
     * callback, a WebView with a null or empty namespace, and a missing converter. Example:
     * WebView and converter set but namespace "" is rejected.
     */
    private void validate() {
        if (webView == null
                && callback == null
                || (TextUtils.isEmpty(namespace) && webView != null)
                || converter == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public JsBridgeBuilder alwaysAllow() {
        this.alwaysAllow = true;
        return this;
    }

    /**
     * Wraps the Converter so that JSONObject targets and format checks are handled before it is
     * called.
     */
    public JsBridgeBuilder setConverter(Converter converter) {
        this.converter = JsonConverter.of(converter);
        return this;
    }

    public JsBridgeBuilder setCallback(JsBridge2 client) {
        this.callback = client;
        return this;
    }

    public JsBridgeBuilder setNamespace(String namespace) {
        this.namespace = namespace;
        return this;
    }

    public JsBridgeBuilder setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public JsBridgeBuilder setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    /**
     * validate runs first, so this method never creates a bridge without a converter.
     */
    public JsBridge build() {
        validate();
        return new JsBridge(this);
    }

}
