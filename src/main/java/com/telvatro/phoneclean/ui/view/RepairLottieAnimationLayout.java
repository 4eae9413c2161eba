/*
 * Lottie animation view that pauses its animation when hidden and resumes it when shown again.
 * Visibility is read from onVisibilityAggregated on API 24 (N) and later, and from
 * onVisibilityChanged below that, so each Android version uses only one path. The shouldResume
 * flag links these paths: pausing sets it, and loading a new animation clears it. Resume and pause
 * failures are caught and printed rather than thrown.
 */
package com.telvatro.phoneclean.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class RepairLottieAnimationLayout extends LottieAnimationView {

    public boolean shouldResume;

    public RepairLottieAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    // Marks the animation for resuming once the view becomes visible again.
    @Override
    public final void pauseAnimation() {
        // The flag is set on every pause, including one the caller asks for directly, so such an
        // animation also resumes when the view next becomes visible.
        shouldResume = true;
        try {
            super.pauseAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Below N this callback is only passed to super, and onVisibilityChanged does the work, so
        // a change is never handled twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isVisible) {
                if (shouldResume) {
                    try {
                        super.resumeAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                pauseAnimation();
            }
        }
    }


    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Changes reported for views that are not of this class, such as a parent being hidden,
        // are ignored here.
        if (!(changedView instanceof RepairLottieAnimationLayout)) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            boolean isVisible = visibility == View.VISIBLE;
            if (isVisible) {
                if (shouldResume) {
                    try {
                        super.resumeAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                pauseAnimation();
            }
        }
    }


    @Override
    public void setAnimation(int rawRes) {
        // Loading a new animation clears the flag, so it is not auto-resumed until it has been
        // paused at least once.
        shouldResume = false;
        super.setAnimation(rawRes);
    }


    @Override
    public void setAnimation(String fileName) {
        shouldResume = false;
        super.setAnimation(fileName);
    }
}
