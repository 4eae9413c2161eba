package com.telvatro.phoneclean.ui.home.main.junk

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Marks the cleaning as done when the size animation starts, then hides the cleaned size
 * and opens the result page when it ends
 */
internal class SizeChangeAnimatorListener(
    private val activity: JunkPageActivity,
    private val junkSize: Long,
) :
    AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        activity.isCleanDone = true
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        JunkPageActivity.getBinding(activity).tvCleanSize.visibility = View.GONE
        // Opens the result page from a coroutine of the activity
        activity.lifecycleScope.launch {
            activity.openResultPage(junkSize)
        }
    }
}

internal fun playSizeChangeListener(activity: JunkPageActivity, junkSize: Long) = SizeChangeAnimatorListener(activity, junkSize)
