/*
 * Forwards each frame of a ValueAnimator to the slide callback stored on a BottomSheetBehavior, so
 * a running animation drives that callback's onSlide with the current value.
 */
package bottomsheet;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import callback.SheetSlideCallback;

/**
 * 动画更新监听，把动画的当前值传给底部弹窗的回调
 */
public final class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 底部弹窗行为
     */
    public final BottomSheetBehavior behavior;

    /**
     * 构造方法
     */
    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * The animated value is cast to float, so the animator must produce Float values, for example
     * one created with ValueAnimator.ofFloat.
     */
    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // 动画的当前值
        float value = (float) animation.getAnimatedValue();
        // 回调为空时不处理
        SheetSlideCallback callback = behavior.MZMHnMEr6rnBMxvxMMtx6N;
        if (callback != null) {
            callback.onSlide(value);
        }
    }
}
