/*
 * Builds one animator that runs a Material circular-reveal widget's own reveal state and the
 * platform clip reveal together, both starting from the widget's current radius.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.CircularRevealWidget;

import app.strings.ReflectHelper;

public final class CircularRevealAnimations
{
    /**
     * The widget must also be a View because it is cast for ViewAnimationUtils, and the returned
     * set is not started here.
     */
    @NonNull
    public static Animator createCircularReveal (@NonNull CircularRevealWidget widget, float centerX, float centerY, float endRadius) {

        // With a single target value, this animator takes its start from the property's current
        // value when it runs.
        @SuppressWarnings("unchecked")
        ObjectAnimator revealInfo = ObjectAnimator.ofObject(
            widget, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
            CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
            new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius)
        );

        // The start radius is taken from the widget's current reveal info.
        CircularRevealWidget.RevealInfo info = widget.getRevealInfo();
        // Without current reveal info there is no start radius for the clip reveal, so the method
        // fails at once.
        if (info == null) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }

        final float radius = info.radius;
        // The center is truncated to whole pixels, so 12.8 becomes 12.
        Animator circularReveal = ViewAnimationUtils.createCircularReveal((View) widget,
                (int) centerX, (int) centerY, radius, endRadius);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(revealInfo, circularReveal);
        return animatorSet;
    }

}
