/*
 * Connects the bridge to an Android WebView. It registers itself as a JavascriptInterface under
 * the builder's namespace, so page script can call invokeMethod. Replies are delivered by
 * evaluating script in the same WebView on the main thread, and the page URL serves as the request
 * origin. Teardown runs the base cleanup and then removes the interface.
 */
package com.bytedance.sdk.component.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.strings.ReflectHelper;

public class WebViewBridge extends JsBridge2 {
    public String jsInterfaceName;
    public WebView webView;

    @Override
    public Context getContext(JsBridgeBuilder builder) {
        Context context2 = builder.context;
        if (context2 != null) {
            return context2;
        }
        View view = builder.webView;
        if (view == null) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
        return view.getContext();
    }

    @Override
    public String getName() {
        return this.webView.getUrl();
    }

    @Override
    public void setName(String json) {
        runScript(json, ReflectHelper.decodeString("") + this.jsInterfaceName + ReflectHelper.decodeString("") + json + ReflectHelper.decodeString(""));
    }

    /**
     * Empty scripts and destroyed bridges are skipped. The script runs at once on the main thread
     * and is posted otherwise. Evaluation errors are swallowed, and the page gets no notice of
     * them.
     */
    private void runScript(final String str, final String str2) {
        if (this.destroyed) {
            return;
        }
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (WebViewBridge.this.destroyed) {
                    return;
                }
                try {
                    ReflectHelper.decodeString("");
                    String script = str2;
                    WebViewBridge.this.webView.evaluateJavascript(script, null);
                } catch (Throwable th) {
                }
            }
        };
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public void send(String json, BridgeRequest request) {
        // With an extra value, the script pieces are passed base64-encoded.
        if (request != null && !TextUtils.isEmpty(request.extra)) {
            String extra = request.extra;
            // Flag 2 is Base64.NO_WRAP, so the encoded text contains no line breaks that could
            // split the script.
            String encodedExtra = Base64.encodeToString(extra.getBytes(), 2);
            // extra is first formatted into a template and that result is encoded. The encoded
            // template, the raw JSON and the encoded extra then fill the final script.
            String encodedScript = Base64.encodeToString(String.format(ReflectHelper.decodeString(""), extra).getBytes(), 2);
            runScript(json, String.format(ReflectHelper.decodeString(""), encodedScript, json, encodedExtra));
            return;
        }
        super.send(json, request);
    }

    @Override
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void bind(JsBridgeBuilder builder) {
        // webView and the namespace are stored before attachBridge, which needs both.
        // noWebViewAllowed skips registration entirely.
        this.webView = builder.webView;
        this.jsInterfaceName = builder.namespace;
        if (!builder.noWebViewAllowed) {
            attachBridge();
        }
    }

    @SuppressLint({"AddJavascriptInterface"})
    public void attachBridge() {
        assert this.webView != null;
        this.webView.addJavascriptInterface(this, this.jsInterfaceName);
    }

    @Override
    @JavascriptInterface
    public void invokeMethod(String json) {
        super.invokeMethod(json);
    }

    public void detachBridge() {
        this.webView.removeJavascriptInterface(this.jsInterfaceName);
    }

    @Override
    public void getPolicy() {
        // Base teardown runs first, so destroyed is set before the interface is removed.
        super.getPolicy();
        detachBridge();
    }
}
