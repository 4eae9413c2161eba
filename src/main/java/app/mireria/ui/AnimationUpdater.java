/*
 * Pushes each animation frame into one of four kinds of view, chosen by the mode given at
 * construction. The mode decides how the animated value is cast and where it goes: a Long size
 * into the junk cleaner screen, an Integer into a ProgressBar, a formatted Long size into the
 * large-file screen, or a Float scale onto a SearchBox view. The target must match its mode,
 * because the casts only run on the first frame.
 */
package app.mireria.ui;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import app.text2.StyledText;
import app.util2.SizeFormatter;
import app.search.SearchBox;

import com.telvatro.phoneclean.databinding.ActivityJunkCleanerBinding;
import com.telvatro.phoneclean.databinding.ActivityLargeFileBinding;
import com.telvatro.phoneclean.ui.home.main.newjunk.NewJunkCleanerAct;
import com.telvatro.phoneclean.ui.home.more.largefile.ScanLargeFilesPageActivity;

import java.util.List;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    // 0 = junk size text, 1 = progress bar, 2 = large file size text, other = scaled view
    public final int mode;
    /**
     * The type is not checked here, so a target that does not match its mode throws
     * ClassCastException once the animation starts.
     */
    public final Object target;

    public AnimationUpdater(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 0: { // JunkSize
                NewJunkCleanerAct activity = (NewJunkCleanerAct) this.target;
                // The animator must produce Long values; an ofInt animator would yield Integer and
                // fail this cast.
                Long junkSize = (Long) animation.getAnimatedValue();
                ActivityJunkCleanerBinding binding = (ActivityJunkCleanerBinding) activity.getBinding();
                activity.setJunkSizeText(junkSize, binding.tvCleanSize, 24.0f);
                break;
            }
            case 1: { // Progress
                ProgressBar progressBar = (ProgressBar) this.target;
                Integer progressValue = (Integer) animation.getAnimatedValue();
                progressBar.setProgress(progressValue);
                break;
            }
            case 2: { // LargeFileSize
                // Formats the size and styles its unit part.
                ScanLargeFilesPageActivity activity = (ScanLargeFilesPageActivity) this.target;
                Long sizeLong = (Long) animation.getAnimatedValue();
                String sizeStr = SizeFormatter.formatSize(sizeLong);
                // The unit at index 1 needs a space in the formatted text: "12.5 MB" splits into
                // "12.5" and "MB", and text with no space throws IndexOutOfBoundsException.
                List<String> parts = java.util.Arrays.asList(sizeStr.split(" "));
                StyledText.Builder builder = new StyledText.Builder(sizeStr);
                builder.keyword = parts.get(1);
                // Converts 24 dp to pixels so the styled part keeps the same size on any screen
                // density.
                builder.setTextSize(SizeFormatter.dpToPx(24.0f));
                StyledText spannable = builder.spannable;
                ActivityLargeFileBinding binding = (ActivityLargeFileBinding) activity.getBinding();
                binding.tvCleanTip.setText(spannable);
                break;
            }
            // Every mode other than 0, 1 and 2 lands here.
            default: { // Scale
                SearchBox box = (SearchBox) this.target;
                Float value = (Float) animation.getAnimatedValue();
                // The same value on both axes keeps the view's proportions while it scales.
                box.animatedView.setScaleX(value);
                box.animatedView.setScaleY(value);
                break;
            }
        }
    }
}
