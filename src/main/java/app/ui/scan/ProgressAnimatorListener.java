/*
 * Drives the scan screen's progress bar from a running ValueAnimator by copying each animated
 * frame value into the bar.
 */
package app.ui.scan;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import com.telvatro.phoneclean.databinding.ActivityVirusBinding;
import com.telvatro.phoneclean.ui.home.main.virus.ScanVirusPageActivity;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ScanVirusPageActivity scanVirusPageActivity;

    public ProgressAnimatorListener(final ScanVirusPageActivity scanVirusPageActivity) {
        this.scanVirusPageActivity = scanVirusPageActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        ScanVirusPageActivity activity = this.scanVirusPageActivity;
        ProgressBar progressBar = ((ActivityVirusBinding) activity.getBinding()).scanProgressBar;
        Object animatedValue = animator.getAnimatedValue();
        // The animator must produce Integer values, for example one made with ofInt. A float
        // animator would make this cast throw ClassCastException.
        progressBar.setProgress(((Integer) animatedValue).intValue());
    }
}
