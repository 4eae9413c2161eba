// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.dynview.listener;

public class PlaybackListener {
    public void onPlaybackEnd() {
    }
    public void switchCampaign(com.anythink.expressad.foundation.model.Campaign2 a0) {
    }
}
