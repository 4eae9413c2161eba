/*
 * Runs a two-stage optimize screen: a scan animation, then a boost animation that cycles through
 * names of scanned apps, then a hand-off to the result page. When started, it may request ads for
 * a scan scene and a result scene, and it starts an app scan in the background. The scan adds
 * names to appNames, and the boost stage reads that list when it starts. The ValueAnimator it
 * creates there is paused, resumed and torn down by the lifecycle hooks further down.
 */
package com.telvatro.phoneclean.ui.home.main.optimize

import adcallback.AdLoadListener
import adcallback.LogReporter
import anim.OptimizeUpdateListener
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import analytics.event.ViewBindingActivity
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.core.ad.impl.AdLoadManager
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig
import com.telvatro.phoneclean.data.AppInfoGetter
import com.telvatro.phoneclean.data.LottieStatus
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.data.enums.AdScene
import com.telvatro.phoneclean.data.enums.OperateSource
import com.telvatro.phoneclean.databinding.ActivityBoosterBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.general.ex.loadLottieWithStatus
import com.telvatro.phoneclean.ui.home.ex.result.AllResultPageActivity
import kotlinx.coroutines.launch
import strings.decodeString
import app.util.ToastUtils.showToast

class PhoneOptimizerPageActivity : ViewBindingActivity<ActivityBoosterBinding>() {
    /**
     * Filled by the scan callback and read only when the boost animation starts, so names that
     * arrive after that point are not cycled.
     */
    val appNames = ArrayList<String>()
    /**
     * Stays null until the boost stage starts with at least one name, so every use below goes
     * through a safe call.
     */
    var animator: ValueAnimator? = null
    var pendingIndex = -1

    override fun initPage() {
        // Ads are requested and events are reported when extraFlag is false, or when the remote
        // config isOn check passes; the scan and the animations run in either case.
        if (!extraFlag || PhoneManagerProConfig.instance.isOn()) {
            PhoneManagerProAnalytics.instance.reportInEventImpl(
                decodeString(""), buildEventParams(ActionType.OPTIMIZE, getScanAdScene())
            )
            AdLoadManager.instance.loadAd(this, getScanAdScene(), 1, AdLoadListener(this))

            // Preload the ad for the result scene as well
            PhoneManagerProAnalytics.instance.reportInEventImpl(
                decodeString(""), buildEventParams(ActionType.OPTIMIZE, getResultAdScene())
            )
            AdLoadManager.instance.loadAd(this, getResultAdScene(), 0, LogReporter(this))
        }

        // The scan runs in lifecycleScope, so it is cancelled along with the activity if the user
        // leaves before it finishes.
        this@PhoneOptimizerPageActivity.lifecycleScope.launch {
            AppInfoGetter.instance.startScanSkippingSystem(this@PhoneOptimizerPageActivity) {
                appNames.add(it)
            }
        }

        binding.imgAnim.loadLottieWithStatus(R.raw.phone_scan) { state ->
            when (state) {
                LottieStatus.START -> {
                    PhoneManagerProAnalytics.instance.reportInEventImpl(
                        decodeString(""), buildActionParams(ActionType.OPTIMIZE)
                    )
                }
                LottieStatus.END -> {
                    binding.tvTip.setText(R.string.optimizing)
                    binding.imgApp.visibility = View.VISIBLE
                    // The boost animation is loaded only after the scan animation ends, which
                    // gives the background scan that much time to collect names.
                    binding.imgAnim.loadLottieWithStatus(R.raw.phone_boost) {
                        when (it) {
                            LottieStatus.START -> {
                                // Cycle through at most the configured number of scanned apps
                                val values: List<String> = if (appNames.size >= AppInfoGetter.instance.getRandomValue()) {
                                    appNames.subList(INITIAL_INDEX, AppInfoGetter.instance.getRandomValue())
                                } else {
                                    appNames
                                }

                                // If no names were collected, the app icon is hidden and no
                                // animator is created, so only the Lottie END event drives the
                                // hand-off.
                                if (values.isNullOrEmpty()) {
                                    binding.imgApp.visibility = View.GONE
                                } else {
                                    // The animator steps through indexes 0 to size-1 over 4
                                    // seconds. With 6 names it covers 0..5, and
                                    // OptimizeUpdateListener receives each value along with the
                                    // list.
                                    ValueAnimator.ofInt(INITIAL_INDEX, values.size - 1).apply {
                                        duration = 4000L
                                        addUpdateListener(OptimizeUpdateListener(this@PhoneOptimizerPageActivity, values, 1))
                                        start()
                                        animator = this
                                    }
                                }
                            }
                            LottieStatus.END -> {
                                binding.tvTip.visibility = View.GONE
                                binding.imgApp.visibility = View.GONE
                                // The result page receives the action type, the operate source and
                                // this activity's toString through this bundle.
                                val bundle = Bundle().apply {
                                    putSerializable(decodeString(""), ActionType.OPTIMIZE)
                                    putSerializable(decodeString(""), getOperateSource())
                                    putString(decodeString(""), this@PhoneOptimizerPageActivity.toString())
                                }
                                startActivity(
                                    Intent(this, AllResultPageActivity::class.java).putExtras(bundle)
                                )
                                // Calling finish right after startActivity keeps this screen out
                                // of the back stack, so going back from the result page does not
                                // return here.
                                finish()
                            }
                            else -> {}
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * A NOTIFICATION source selects the notification variant of the scene. Every other source,
     * including null, falls to SCAN.
     */
    fun getScanAdScene(): AdScene {
        return when (getOperateSource()) {
            OperateSource.NOTIFICATION -> AdScene.NOTIFICATION_SCAN
            else -> AdScene.SCAN
        }
    }

    /**
     * Uses the same source rule as getScanAdScene, but picks the result-side scenes.
     */
    fun getResultAdScene(): AdScene {
        return when (getOperateSource()) {
            OperateSource.NOTIFICATION -> AdScene.NOTIFICATION_RESULT
            else -> AdScene.RESULT
        }
    }

    /**
     * Listeners are removed before cancel, so the callbacks that cancel fires reach none of them.
     */
    override fun onPageExit() {
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
    }

    /**
     * This keeps the name cycling in step with the activity being visible: it pauses on ON_PAUSE
     * and resumes on ON_RESUME. Before the boost stage starts, both are no-ops.
     */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        super.onLifecycleEvent(event)
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                animator?.resume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                animator?.pause()
            }
            else -> {}
        }
    }

    /**
     * super is not called. Pressing back only reports an event and shows a toast, and the activity
     * stays open.
     */
    override fun onBackPressed() {
        PhoneManagerProAnalytics.instance.reportInEventImpl(
            decodeString(""), buildActionParams(ActionType.OPTIMIZE)
        )
        showToast(R.string.function_exit_toast, 80.0f)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
