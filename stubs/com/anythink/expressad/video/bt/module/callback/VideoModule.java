// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.bt.module.callback;

public class VideoModule {
    public void onCampaignReady(java.lang.String a0, com.anythink.expressad.foundation.model.Campaign2 a1) {
    }
    public void onClose(java.lang.String a0) {
    }
    public void onError(java.lang.String a0, java.lang.String a1) {
    }
    public void onFinish(java.lang.String a0, boolean a1, com.anythink.expressad.videocommon.config.ConfigItem a2) {
    }
    public void onLoad(java.lang.String a0) {
    }
    public void onPlay(java.lang.String a0) {
    }
}
