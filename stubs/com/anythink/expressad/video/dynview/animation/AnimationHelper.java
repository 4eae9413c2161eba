// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.dynview.animation;

public class AnimationHelper {
    public static <T> T createTextAnimator(android.widget.TextView a0) {
        return null;
    }
}
