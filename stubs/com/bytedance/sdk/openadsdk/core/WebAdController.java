// Stand-in for the Pangle SDK's web-ad controller (the JS bridge's side of a web ad): an ad list load reports no fill.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import com.bytedance.sdk.component.adexpress.render.ClientCallback;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.widget.webview.Releasable;
import com.bytedance.sdk.openadsdk.callback.AdListCallback;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class WebAdController implements ClientCallback {
    public WebAdController() {
    }

    public WebAdController(Context context) {
    }

    public WebAdController setWebView(SSWebView webView) {
        return this;
    }

    public WebAdController setReleaseCallback(Releasable callback) {
        return this;
    }

    public void attachWebView(SSWebView webView) {
    }

    public AdModel getAdModel() {
        return null;
    }

    public JSONObject getActionResult(JSONObject args) {
        return null;
    }

    public void performAction(JSONObject args) {
    }

    public void handleAction(JSONObject args) {
    }

    public void handleBridgeCall() {
    }

    public void playAtIndex(int index) {
    }

    public void loadAds(JSONObject args, AdListCallback callback) {
        callback.onResult(false, null);
    }

    public static JSONArray toJsonArray(List<AdModel> ads) {
        return new JSONArray();
    }

    public JSONObject handleRequest(RequestParams request, int type) {
        return null;
    }

    public void refresh() {
    }

    public void report(JSONObject args) {
    }

    public void setCallContext(Object part) {
    }

    public boolean shouldBlockJump() {
        return false;
    }

    public static class RequestParams {
        public String name;
        public String slotName;
        public JSONObject data;
    }
}
