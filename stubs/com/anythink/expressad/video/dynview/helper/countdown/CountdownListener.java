// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.dynview.helper.countdown;

public interface CountdownListener {
    void onFinish();
    void onTick(long a0);
}
