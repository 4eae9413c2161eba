package com.telvatro.phoneclean.ui.home.main.junk

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import Q6bMrMxEnn6GTt.sYMYNjZsjrNBYEcTsvs6_2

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
        sYMYNjZsjrNBYEcTsvs6_2.cwkchcYMwnjGnZwBnn6n(activity).xxBTBnHvb {
            activity.openResultPage(junkSize)
        }
    }
}
