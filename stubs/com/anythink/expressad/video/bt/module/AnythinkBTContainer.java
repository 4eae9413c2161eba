// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.bt.module;

public class AnythinkBTContainer extends BTBaseView {
    public AnythinkBTContainer(android.content.Context a0) {
        super(a0);
    }
    public void onAdClose() {
    }
    public void appendSubView(AnythinkBTContainer a0, ATTempContainer a1, org.json.JSONObject a2) {
    }
    public void addNativeCloseButtonWhenWebViewCrash() {
    }
}
