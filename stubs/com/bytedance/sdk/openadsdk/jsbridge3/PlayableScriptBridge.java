// Stand-in for the Pangle SDK's playable script bridge (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.jsbridge3;

import android.content.Context;
import android.webkit.WebView;
import java.util.Set;
import org.json.JSONObject;

/**
 * Setters return this without keeping any value, create returns a new bridge that ignores its
 * arguments, getMethodNames and invokeMethod return null, and every other method does nothing.
 */
public class PlayableScriptBridge {
    public void onLoadingShown() {
    }

    public PlayableScriptBridge setState(int p0) {
        return this;
    }

    public void setViewable(boolean p0) {
    }

    public void release() {
    }

    public void sendError(int p0, String p1, String p2) {
    }

    public Set<String> getMethodNames() {
        return null;
    }

    public JSONObject invokeMethod(Object p0, JSONObject p1) {
        return null;
    }

    public void sendResult(boolean p0, String p1, int p2) {
    }

    public void onUrlStart(String p0) {
    }

    public void onUrlFinish(String p0) {
    }

    public PlayableScriptBridge setPaused(boolean p0) {
        return this;
    }

    public void reportError(int p0, String p1) {
    }

    public void setPlayableConfig(Object p0) {
    }

    public static PlayableScriptBridge create(Context context, WebView webView, JsEventListener listener, JsBridgeHandler handler) {
        return new PlayableScriptBridge();
    }

    public PlayableScriptBridge setPlayableUrl(String url) {
        return this;
    }

    public PlayableScriptBridge setContextInfo(Object info) {
        return this;
    }

    public PlayableScriptBridge setSdkVersion(Object version) {
        return this;
    }

    public PlayableScriptBridge setExtraInfo(JSONObject extra) {
        return this;
    }

    public PlayableScriptBridge addParam(String key, Object value) {
        return this;
    }

    public PlayableScriptBridge setAppVersion(Object version) {
        return this;
    }

    public PlayableScriptBridge setChannel(Object channel) {
        return this;
    }

    public PlayableScriptBridge setPreload(boolean preload) {
        return this;
    }

    public PlayableScriptBridge setState(long p0) {
        return this;
    }

    public PlayableScriptBridge setTimeoutSeconds(long seconds) {
        return this;
    }

    public PlayableScriptBridge setRewardMode(boolean rewardMode) {
        return this;
    }
}
