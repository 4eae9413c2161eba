// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.bt.module;

public class AnythinkBTNativeEC extends android.view.View {
    public AnythinkBTNativeEC(android.content.Context a0) {
        super(a0);
    }
    public AnythinkBTNativeEC() {
        super((android.content.Context) null);
    }
    public void preLoadData() {
    }
    public void setCampaign(com.anythink.expressad.foundation.model.Campaign2 a0) {
    }
    public void setCreateWebView(com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView a0) {
    }
    public void setInstanceId(java.lang.String a0) {
    }
    public void setJSCommon(com.anythink.expressad.video.signal.handler.JsSignalHandler a0) {
    }
    public void setRewardUnitSetting(com.anythink.expressad.videocommon.config2.CampaignConfig a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
}
