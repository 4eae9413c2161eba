package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter
{
    public final RevealWidget widget;

    public RevealAnimatorListener (RevealWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onAnimationStart (Animator animator) {
        this.widget.buildCircularRevealCache();
    }

    @Override
    public final void onAnimationEnd (Animator animator) {
        this.widget.destroyCircularRevealCache();
    }

}
