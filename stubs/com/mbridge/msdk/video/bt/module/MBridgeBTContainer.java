// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.bt.module;

public class MBridgeBTContainer extends android.view.View {
    public MBridgeBTContainer(android.content.Context a0) {
        super(a0);
    }
    public <T> T appendSubView(com.mbridge.msdk.video.bt.module.MBridgeBTContainer a0, com.mbridge.msdk.video.bt.module.MBTempContainer a1, org.json.JSONObject a2) {
        return null;
    }
    public <T> T getAdEvents() {
        return null;
    }
    public <T> T getAdSession() {
        return null;
    }
    public <T> T getVideoEvents() {
        return null;
    }
    public void onAdClose() {
    }
}
