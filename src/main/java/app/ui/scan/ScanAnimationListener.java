/*
 * Driven by a ValueAnimator whose animated value is a list index. Each frame maps that index to a
 * scanned package and records it in two holders that the creating code also holds. It then redraws
 * the package name and the number of infected packages seen up to that index.
 */
package app.ui.scan;

import android.animation.ValueAnimator;
import android.view.View;

import com.telvatro.phoneclean.databinding.ActivityVirusBinding;
import com.telvatro.phoneclean.ui.home.main.virus.ScanVirusPageActivity;

import kotlin.jvm.internal.Ref;

/** Walks the scanned packages during the optimize animation: shows each one and the risks met so far. */
public final class ScanAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScanVirusPageActivity activity;
    public final Ref.ObjectRef<String> currentPackage;
    public final Ref.IntRef currentPosition;

    public ScanAnimationListener(ScanVirusPageActivity activity, Ref.ObjectRef<String> currentPackage, Ref.IntRef currentPosition) {
        this.activity = activity;
        this.currentPackage = currentPackage;
        this.currentPosition = currentPosition;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs an integer-valued animator; a float animator would throw here.
        int position = (Integer) animator.getAnimatedValue();
        // Indices at or past the list's size are ignored, rather than failing in get.
        if (position >= activity.getScannedPackages().size()) {
            return;
        }
        String packageName = activity.getScannedPackages().get(position);
        // Many frames land on the same integer, so this check skips the redraw when the package
        // has not changed.
        if (packageName.equals(currentPackage.element)) {
            return;
        }
        currentPackage.element = packageName;
        currentPosition.element = position;
        ActivityVirusBinding binding = activity.getBinding();
        binding.tvAppPackage.setText(packageName);
        // The count is rebuilt from index 0 for each new package. With scanned [a, b, c], infected
        // {b} and position 2, the count is 1, so tvRisk shows 1 and imgRisk is visible. At
        // position 0 the count is 0 and imgRisk is hidden.
        int risks = 0;
        for (int i = 0; i <= position; i++) {
            if (activity.getInfectedApps().contains(activity.getScannedPackages().get(i))) {
                risks++;
            }
        }
        binding.tvRisk.setText(String.valueOf(risks));
        binding.imgRisk.setVisibility(risks > 0 ? View.VISIBLE : View.GONE);
    }
}
