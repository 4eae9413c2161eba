// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.dynview.animation;

public class AnimatorFactory {
    public <T> T createCtaAnimator(android.view.View a0) {
        return null;
    }
    public <T> T createCtaAnimator(android.widget.TextView a0) {
        return null;
    }
    public <T> T createEvenImageAnimator(android.widget.ImageView a0) {
        return null;
    }
    public <T> T createOddImageAnimator(android.widget.ImageView a0) {
        return null;
    }
    public void playEntryAnimation(android.view.View a0, long a1) {
    }
}
