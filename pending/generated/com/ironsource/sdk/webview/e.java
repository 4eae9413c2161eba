// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.webview;

public interface e {
    android.webkit.WebView a();
    void a(java.lang.String a0, java.lang.String a1);
    void a(java.lang.String a0, java.lang.String a1, java.lang.String a2);
    void a(org.json.JSONObject a0, java.lang.String a1, java.lang.String a2);
    void b(org.json.JSONObject a0, java.lang.String a1, java.lang.String a2) throws JSONException ;
}
