/*
 * Driven by a ValueAnimator whose animated value is an Int index; it swaps the page's app image to
 * the icon of packageNames at that index. The activity's pendingIndex records the last index
 * shown.
 */
package anim

import android.animation.ValueAnimator
import com.telvatro.phoneclean.data.AppInfoGetter
import com.telvatro.phoneclean.ui.home.main.optimize.PhoneOptimizerPageActivity

/** Shows the icon of the app at the animated index while the optimizer runs. */
class OptimizeUpdateListener(
    private val activity: PhoneOptimizerPageActivity,
    private val packageNames: List<String>,
    private val step: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val index = animation.animatedValue as Int
        // Skips repeated frames, out-of-range indices and any index not divisible by step. For
        // example, with step 3 only 0, 3, 6… change the icon.
        if (index == activity.pendingIndex || index % step != 0 || index !in packageNames.indices) return
        activity.pendingIndex = index
        activity.binding.imgApp.setImageDrawable(AppInfoGetter.instance.getAppIcon(activity, packageNames[index]))
    }
}
