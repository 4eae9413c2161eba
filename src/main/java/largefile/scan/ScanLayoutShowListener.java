/*
 * Animator listener that shows the scan layout as soon as its animation starts, so the view is
 * visible from the first frame instead of appearing only after the animation ends.
 */
package largefile.scan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.telvatro.phoneclean.ui.home.more.largefile.ScanLargeFilesPageActivity;

public final class ScanLayoutShowListener extends AnimatorListenerAdapter {

    public final ScanLargeFilesPageActivity activity;

    public ScanLayoutShowListener(ScanLargeFilesPageActivity scanLargeFilesPageActivity) {
        this.activity = scanLargeFilesPageActivity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        ScanLargeFilesPageActivity.bindingOf(activity).layoutScan.setVisibility(View.VISIBLE);
    }
}
