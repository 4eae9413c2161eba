/*
 * Animator callback that hands the owning AlarmPlayer to a supplied function when an animation
 * ends; start, repeat and cancel are ignored.
 */
package app.finder;

import android.animation.Animator;

import kotlin.jvm.functions.Function1;

public final class AlarmAnimatorListener implements Animator.AnimatorListener {
    public final Function1 onFinish;
    public final AlarmPlayer player;

    public AlarmAnimatorListener(Function1 onFinish, AlarmPlayer player) {
        this.onFinish = onFinish;
        this.player = player;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    /**
     * Android calls onAnimationEnd after a cancel too, so the function runs whether the animation
     * completed or was cancelled.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.onFinish.invoke(this.player);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
