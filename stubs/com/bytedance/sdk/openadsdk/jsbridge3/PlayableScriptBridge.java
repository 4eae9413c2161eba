// Stand-in for the Pangle SDK's playable script bridge (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.jsbridge3;

import java.util.Set;
import org.json.JSONObject;

public class PlayableScriptBridge {
    public void onLoadingShown() {
    }

    public void setState(int p0) {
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

    public void setPaused(boolean p0) {
    }

    public void reportError(int p0, String p1) {
    }

    public void setPlayableConfig(Object p0) {
    }
}
