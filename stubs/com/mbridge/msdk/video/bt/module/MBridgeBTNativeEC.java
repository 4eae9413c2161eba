// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.bt.module;

public class MBridgeBTNativeEC {
    public MBridgeBTNativeEC(android.content.Context a0) {
    }
    public MBridgeBTNativeEC() {
    }
    public void preLoadData() {
    }
    public void setCampaign(com.mbridge.msdk.foundation.entity.CampaignEx a0) {
    }
    public void setCreateWebView(com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView a0) {
    }
    public void setInstanceId(java.lang.String a0) {
    }
    public void setJSCommon(com.mbridge.msdk.video.signal.handler.CampaignSignalHandler a0) {
    }
    public void setRewardUnitSetting(com.mbridge.msdk.videocommon.setting.VideoConfig a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
}
