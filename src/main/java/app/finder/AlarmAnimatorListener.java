package app.finder;

import android.animation.Animator;

import kotlin.jvm.functions.Function1;

public final class AlarmAnimatorListener implements Animator.AnimatorListener {
    public final Function1 onFinish;
    public final AlarmPlayer player;

    public AlarmAnimatorListener(Function1 function1, AlarmPlayer alarmPlayer) {
        this.onFinish = function1;
        this.player = alarmPlayer;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator p0) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator p0) {
        this.onFinish.invoke(this.player);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator p0) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator p0) {
    }
}
