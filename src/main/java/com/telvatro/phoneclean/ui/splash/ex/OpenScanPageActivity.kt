/*
 * Shows a scan screen whose progress bar fills from 0 to 100 over four seconds and hands animation
 * end to OpenScanAnimationListener. It reads an ad placement from the launch intent and resets
 * that slot on exit. Lifecycle events pause and resume the animator, so progress only advances
 * while the page is resumed. openNextPage opens the result page and finishes this one.
 */
package com.telvatro.phoneclean.ui.splash.ex

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import analytics.event.ViewBindingActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import coroutine.setupWindow
import app.strings.ReflectHelper
import com.telvatro.phoneclean.core.ad.impl.AdLoadManager
import com.telvatro.phoneclean.databinding.ActivitySplashScanBinding
import kotlinx.coroutines.launch

class OpenScanPageActivity : ViewBindingActivity<ActivitySplashScanBinding>() {

    /**
     * Read from the launch intent in initPage; stays null if that extra is absent, and that null
     * is still passed to resetSlot on exit.
     */
    @JvmField
    var adPlacement: String? = null

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Built lazily on first use; 2000 * 2 gives 4000 ms for 100 steps, about 40 ms per unit on
     * average, slower at the ends under the default interpolator.
     */
    private val progressAnimator by lazy {
        ValueAnimator.ofInt(0, 100).apply {
            duration = 2000 * 2
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationEnd(animation: Animator) {
                    OpenScanAnimationListener(this@OpenScanPageActivity).onAnimationEnd(animation)
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            // Each frame pushes the current integer value straight to the progress bar.
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                binding.pbScan.setProgress(animatedValue)
            }
        }
    }

    /**
     * Back presses are ignored, so the scan cannot be dismissed by the back key.
     */
    override fun onBackPressed() {}

    override fun onPageExit() {
        // Listeners are removed before cancel because cancel also reports an end to listeners,
        // which would otherwise run the end handler while the page is exiting.
        progressAnimator.removeAllUpdateListeners()
        progressAnimator.removeAllListeners()
        progressAnimator.cancel()
        AdLoadManager.instance.resetSlot(adPlacement)
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        super.onLifecycleEvent(event)
        // pause and resume have no effect on an animator that is not running or not paused.
        if (event == Lifecycle.Event.ON_RESUME) {
            progressAnimator.resume()
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            progressAnimator.pause()
        }
    }

    override fun initPage() {
        adPlacement = intent.getStringExtra(ReflectHelper.decode(""))
        setupWindow(this)
        progressAnimator.start()
    }

    /**
     * Starts the result page and then finishes, so this screen is not left behind it.
     */
    fun openNextPage() {
        lifecycleScope.launch {
            startActivity(Intent(this@OpenScanPageActivity, OpenScanResultPageActivity::class.java))
            finish()
        }
    }

}
