// Stand-in for the Pangle SDK's renderer (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.jsbridge3;

import android.content.Context;
import java.util.Map;
import org.json.JSONObject;

/**
 * Every getter here returns null and every action method has an empty body, so no context, device
 * data, ad data or video control is provided.
 */
public class Renderer {
    public void sendEvent(String p0, JSONObject p1) {
    }

    public Context getContext() {
        return null;
    }

    public JsBridgeHandler getJsBridgeHandler() {
        return null;
    }

    public JSONObject getDeviceInfo() {
        return null;
    }

    public Object getAppName() {
        return null;
    }

    public Object getAppVersion() {
        return null;
    }

    public Object getSdkVersion() {
        return null;
    }

    public Object getDeviceId() {
        return null;
    }

    public Object getOsVersion() {
        return null;
    }

    public Map<String, String> getMeta() {
        return null;
    }

    public Object getViewState() {
        return null;
    }

    public Object getPlayState() {
        return null;
    }

    public JSONObject getFrameInfo() {
        return null;
    }

    public JSONObject getAdInfo() {
        return null;
    }

    public void close() {
    }

    public void invokeMethod(String p0, JSONObject p1) {
    }

    public JSONObject getRenderData() {
        return null;
    }

    public void skip() {
    }

    public void onClick(JSONObject p0) {
    }

    public JSONObject getDisplayInfo() {
        return null;
    }

    public JSONObject getArea() {
        return null;
    }

    public JSONObject getEndState() {
        return null;
    }

    public void updateConfig(JSONObject p0) {
    }

    public void reportEvent(JSONObject p0) {
    }

    public JSONObject getKeyParams() {
        return null;
    }

    public void pauseVideo() {
    }

    public void openDialog(JSONObject p0) {
    }

    public void resumeVideo() {
    }

    public void muteVideo() {
    }

    public void unmuteVideo() {
    }

    public void replay() {
    }

    public void setVideoState(JSONObject p0) {
    }

    public void showDislike() {
    }

    public void hideDislike() {
    }

    public void sendLog(JSONObject p0) {
    }

    public JSONObject getRawData(JSONObject p0) {
        return null;
    }

    public JSONObject queryData(JSONObject p0) {
        return null;
    }
}
