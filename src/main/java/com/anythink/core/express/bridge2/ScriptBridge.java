/*
 * Builds a JavaScript URL from a name and an optional payload, then loads it into a WebView,
 * skipping views that report themselves destroyed. loadEncodedPayload puts one key-value pair into
 * JSON, Base64-encodes it and passes it on under ScriptKeys.secondaryKey. If building the payload
 * throws, it sends an empty payload instead.
 */
package com.anythink.core.express.bridge2;

import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import com.anythink.core.express.keys.ScriptKeys;
import com.anythink.core.express.web.BaseWebView;

import org.json.JSONObject;

import strings.StringDecoder;

public abstract class ScriptBridge implements ScriptCallback {
    public static void loadEncodedPayload(WebView webView) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            // Flag value 2 is Base64.NO_WRAP, so the encoded text has no line breaks that would
            // split the script URL.
            loadUrlWithPayload(webView, ScriptKeys.secondaryKey, Base64.encodeToString(json.toString().getBytes(), 2));
        } catch (Exception e) {
            loadUrlWithPayload(webView, ScriptKeys.secondaryKey, "");
        } catch (Throwable th) {
            loadUrlWithPayload(webView, ScriptKeys.secondaryKey, "");
        }
    }

    public static void loadUrlWithPayload(WebView webView, String name, String payload) {
        String format;
        // A null or empty payload selects the format that takes only the name; otherwise the
        // payload is run through UrlHelper.escapeJs before it is inserted.
        if (TextUtils.isEmpty(payload)) {
            format = String.format(StringDecoder.decodeString(""), name);
        } else {
            format = String.format(StringDecoder.decodeString(""), name, UrlHelper.escapeJs(payload));
        }
        if (webView != null) {
            if (webView instanceof BaseWebView) {
                BaseWebView baseWebView = (BaseWebView) webView;
                // Only BaseWebView reports destruction, so other WebView types are loaded without
                // this check.
                if (baseWebView.isDestroyed()) {
                    return;
                }
            }
            try {
                webView.loadUrl(format);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
