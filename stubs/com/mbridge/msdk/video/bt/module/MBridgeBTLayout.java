// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.bt.module;

public class MBridgeBTLayout extends android.view.View {
    public MBridgeBTLayout(android.content.Context a0) {
        super(a0);
    }
    public <T> T broadcast(java.lang.String a0, org.json.JSONObject a1) {
        return null;
    }
    public void setInstanceId(java.lang.String a0) {
    }
    public void setLayout(int a0, int a1) {
    }
    public void setRect(android.graphics.Rect a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
    public void setWebView(com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView a0) {
    }
}
