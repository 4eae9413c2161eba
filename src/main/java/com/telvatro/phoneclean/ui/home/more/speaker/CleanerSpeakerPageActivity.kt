/*
 * Runs a speaker cleaning screen. Tapping the clean button starts the alarm player, may request an
 * ad, and loads a looping cleaning animation whose overlay appears on its REPEAT status. When the
 * player invokes its callback, playback pauses and the overlay switches to a one-shot result
 * animation that records the use time and then shows an ad before hiding. The overlay's visibility
 * is the shared state: while it is visible, back only shows a toast, and ad callbacks either hide
 * it or leave for the home screen depending on exitRequested.
 */
package com.telvatro.phoneclean.ui.home.more.speaker

import android.content.Intent
import android.view.View
import app.finder.AlarmPlayer
import analytics.event.ViewBindingActivity
import callback.CleanAdLoadCallback
import com.airbnb.lottie.LottieDrawable
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.core.ad.impl.AdLoadManager
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig
import com.telvatro.phoneclean.core.firebase.TimeoutConfig
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.data.LottieStatus
import com.telvatro.phoneclean.data.MemoryUsageMonitor
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.data.enums.AdScene
import com.telvatro.phoneclean.data.enums.OperateSource
import com.telvatro.phoneclean.databinding.ActivitySpeakerCleanerBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.general.ex.loadLottieWithStatus
import com.telvatro.phoneclean.ui.home.HomeActivity
import coroutine.runSafely
import app.strings.ReflectHelper
import app.util.ToastUtils
import java.util.concurrent.TimeUnit

class CleanerSpeakerPageActivity : ViewBindingActivity<ActivitySpeakerCleanerBinding>() {

    /**
     * Set once back is accepted with the overlay hidden; ExitAdCallback.onResult checks it first,
     * so an ad finishing after a back press always leads home.
     */
    var exitRequested = false

    // Invoked by the player: pauses playback and switches to the result animation.
    val speakerController = AlarmPlayer(TimeUnit.SECONDS.toMillis(TimeoutConfig.instance.sessionTimeout)) { player ->
        player.restartPending.set(true)
        player.mediaPlayer.pause()
        binding.layoutAnim.imgAnim.removeAllLottieOnCompositionLoadedListener()
        // A repeat count of zero plays the result animation once, unlike the INFINITE count set in
        // startClean.
        binding.layoutAnim.imgAnim.repeatCount = 0
        binding.layoutAnim.imgAnim.loadLottieWithStatus(R.raw.result) {
            when (it) {
                LottieStatus.START -> {
                    PhoneManagerProAnalytics.instance.reportInEvent(ReflectHelper.selectPage(""), buildActionParams(ActionType.PAGE_EXIT))
                }

                LottieStatus.LOOP -> {
                    MemoryUsageMonitor.instance.incrementCounter()
                    ConfigGetter.update { it.setSpeakerLastUseTime(System.currentTimeMillis()) }
                    // If the page has no slot, or its ad was already shown, the overlay hides at
                    // once; otherwise hiding is left to ExitAdCallback.
                    showAd {
                        hideAnimLayout()
                    }
                }

                LottieStatus.REPEAT -> {
                    binding.layoutAnim.tvBottomTips.visibility = View.GONE
                    binding.layoutAnim.tvClean.text = getString(R.string.congratulate)
                    binding.layoutAnim.tvSub.text = getString(R.string.speaker_clean_text)
                }

                else -> {}
            }
        }
    }

    /**
     * A getter, so it is recomputed on every read: DEFAULT gives PRIMARY, and any other source
     * gives SECONDARY.
     */
    private val adScene: AdScene get() = if (operateSource == OperateSource.DEFAULT) AdScene.PRIMARY else AdScene.SECONDARY
    override fun onPageExit() {
        // Uses the same toString() key that showAd passes to getSlot, so the slot this page used
        // is the one reset.
        AdLoadManager.instance.resetSlot(toString())
    }

    override fun initPage() {
        binding.viewTitle.tvTitle.text = getString(R.string.speaker_cleaner)
        binding.viewTitle.imgBack.visibility = View.VISIBLE
        binding.viewTitle.imgBack.setOnClickListener { onBackPressed() }
        binding.btnClean.setOnClickListener { startClean() }
    }

    override fun onBackPressed() {
        if (binding.layoutAnim.root.visibility == View.GONE) {
            exitRequested = true
            // With back ads disabled the page exits at once; otherwise the exit runs after the ad,
            // because exitRequested is already true when onResult fires.
            if (!PhoneManagerProConfig.instance.isBackAdEnabled()) {
                exitToHome()
            } else {
                showAd { exitToHome() }
            }
        } else {
            // While the overlay is visible, back never leaves the page; it only toasts and logs.
            ToastUtils.showToast(R.string.notification_exit_toast, 80f)
            PhoneManagerProAnalytics.instance.reportInEvent(ReflectHelper.selectPage(""), buildActionParams(ActionType.PAGE_EXIT))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the volume kept in originalVolume before stopping and releasing the player.
        speakerController.setSystemVolume(speakerController.originalVolume)
        speakerController.mediaPlayer.stop()
        speakerController.mediaPlayer.release()
        speakerController.fadeAnimator?.apply {
            // Listeners are removed before cancel so that the cancel does not deliver callbacks to
            // them.
            removeAllListeners()
            cancel()
        }
    }

    override fun onPause() {
        super.onPause()
        speakerController.setSystemVolume(speakerController.originalVolume)
        speakerController.mediaPlayer.pause()
        speakerController.fadeAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only a paused player whose result phase has not started; the true argument marks
        // the call as a resume, unlike the false passed in startClean.
        if (speakerController.isPaused && !speakerController.restartPending.get()) {
            speakerController.playAlarm(true)
        }
    }

    private fun startClean() {
        speakerController.playAlarm(false)
        // An ad is requested whenever extraFlag is false, or when the config enables it.
        if (!extraFlag || PhoneManagerProConfig.instance.isEnabled()) {
            PhoneManagerProAnalytics.instance.reportInEvent(
                ReflectHelper.selectPage(""),
                buildEventParams(ActionType.PAGE_EXIT, adScene)
            )
            AdLoadManager.instance.loadAd(this, adScene, 0, CleanAdLoadCallback(this))
        }
        // Clears composition listeners left by earlier loads before this animation is loaded.
        binding.layoutAnim.imgAnim.removeAllLottieOnCompositionLoadedListener()
        binding.layoutAnim.imgAnim.repeatCount = LottieDrawable.INFINITE
        binding.layoutAnim.imgAnim.loadLottieWithStatus(R.raw.speaker_clean) {
            when (it) {
                LottieStatus.START -> {
                    PhoneManagerProAnalytics.instance.reportInEvent(ReflectHelper.selectPage(""), buildActionParams(ActionType.PAGE_EXIT))
                }

                LottieStatus.LOOP -> {}
                LottieStatus.REPEAT -> {
                    // The overlay becomes visible only once the cleaning animation reports REPEAT,
                    // not when the button is tapped.
                    binding.layoutAnim.root.visibility = View.VISIBLE
                    binding.layoutAnim.tvClean.text = getString(R.string.cleaning)
                    binding.layoutAnim.tvBottomTips.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }

    private inner class ExitAdCallback(private val slot: AdLoadManager.AdSlot) : AdLoadManager.RequestCallback() {
        override fun onRequest() {
            PhoneManagerProAnalytics.instance.reportInEvent(
                ReflectHelper.selectPage(""),
                buildEventParams(ActionType.PAGE_EXIT, slot.scene)
            )
            // Hides the overlay as soon as the ad request fires, so the ad is not shown above it.
            runSafely { hideAnimLayout() }
        }

        override fun onResult(click: Boolean) {
            // exitRequested wins over click; without an exit, the overlay hides only when click is
            // true.
            if (exitRequested) {
                exitToHome()
            } else if (click) {
                hideAnimLayout()
            }
        }

        /**
         * Nothing runs on error, so the action passed to showAd is skipped.
         */
        override fun onError() {}
    }

    // Runs [action] directly when this page has no ad slot or its slot's ad was already shown.
    private fun showAd(action: () -> Unit) {
        val slot = AdLoadManager.instance.getSlot(toString(), 0)
        if (slot != null) {
            if (slot.adShown) {
                action()
            } else {
                slot.listener = ExitAdCallback(slot)
                // The deferred action is not run here; the continuation comes from the listener
                // set just above.
                slot.queue.show(this, 0)
            }
        } else {
            action()
        }
    }

    companion object {
        /**
         * Declared in the companion as extensions, yet they reach the instance's binding through
         * the receiver.
         */
        private fun CleanerSpeakerPageActivity.hideAnimLayout() {
            binding.layoutAnim.root.visibility = View.GONE
        }

        private fun CleanerSpeakerPageActivity.exitToHome() {
            PhoneManagerProAnalytics.instance.reportInEvent(ReflectHelper.selectPage(""), buildActionParams(ActionType.PAGE_EXIT))
            // finish() after starting HomeActivity removes this page from the back stack.
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }
}
