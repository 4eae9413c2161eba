// Stand-in for the IronSource SDK's ad web view type: the calls its web controllers implement.
package com.ironsource.sdk.webview;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public interface e {
    WebView a();

    void a(String callbackId, String callbackSid);

    void a(String method, String event, String callbackId);

    void a(JSONObject metaData, String action, String callbackId);

    void b(JSONObject message, String code, String callbackId) throws JSONException;

    interface a {
        void a(String result);

        void b(String message);
    }
}
