/*
 * Ties a reveal widget's drawing cache to the lifetime of an animation, building the cache at its
 * start and destroying it at its end.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimatorListener extends AnimatorListenerAdapter
{
    public final CircularRevealWidget widget;

    public RevealAnimatorListener (CircularRevealWidget widget) {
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
