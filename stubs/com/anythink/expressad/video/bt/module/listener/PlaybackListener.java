// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.bt.module.listener;

public interface PlaybackListener {
    void onCampaignReady(com.anythink.expressad.foundation.model.Campaign2 a0);
    void onClose();
    void onError(java.lang.String a0);
    void onFinish(boolean a0, com.anythink.expressad.videocommon.config.ConfigItem a1);
    void onLoad();
    void onPlay();
    void onStateChanged(boolean a0, int a1);
}
