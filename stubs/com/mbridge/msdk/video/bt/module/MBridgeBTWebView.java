// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.bt.module;

public class MBridgeBTWebView extends android.view.View {
    public MBridgeBTWebView(android.content.Context a0) {
        super(a0);
    }
    public <T> T broadcast(java.lang.String a0, org.json.JSONObject a1) {
        return null;
    }
    public <T> T getInstanceId() {
        return null;
    }
    public <T> T onDestory() {
        return null;
    }
    public void preload() {
    }
    public void setCampaigns(java.util.ArrayList a0) {
    }
    public void setCreateWebView(com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView a0) {
    }
    public void setFilePath(java.lang.String a0) {
    }
    public void setFileURL(java.lang.String a0) {
    }
    public void setHtml(java.lang.String a0) {
    }
    public void setInstanceId(java.lang.String a0) {
    }
    public void setLayout(int a0, int a1) {
    }
    public void setRect(android.graphics.Rect a0) {
    }
    public void setRewardUnitSetting(com.mbridge.msdk.videocommon.setting.VideoConfig a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
    public void setWebViewRid(java.lang.String a0) {
    }
    public <T> T webviewGoBack() {
        return null;
    }
    public <T> T webviewGoForward() {
        return null;
    }
    public void webviewLoad(int a0) {
    }
    public boolean webviewReload() {
        return false;
    }
}
