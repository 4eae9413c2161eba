/*
 * Runs a Wi-Fi speed test screen. An anonymous SpeedTest subclass collects nearby devices and
 * enables the device row once any are found, while ScanAnimHandler fills the progress bars one
 * after another on the main looper. A Lottie speed animation chains into a finish animation, and
 * when that loads the page goes through its ad slot before hiding the animation views. The
 * exitRequested flag is shared by the back handler and the ad callbacks, so an ad that finishes
 * after the user asked to leave sends them to HomeActivity instead of only showing the result.
 * Lifecycle events pause and resume the bar animation, and onPageExit stops the scan, the animator
 * and the ad slot.
 */
package com.telvatro.phoneclean.ui.home.main.wifi

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import analytics.event.ViewBindingActivity
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.core.ad.impl.AdLoadManager
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.data.LottieStatus
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.data.enums.AdScene
import com.telvatro.phoneclean.databinding.ActivityWifiTestBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.general.ex.loadLottieWithStatus
import com.telvatro.phoneclean.ui.home.HomeActivity
import com.telvatro.phoneclean.ui.home.main.wifi.devices.ScanDevicesResultPageActivity
import com.telvatro.phoneclean.ui.home.main.wifi.devices.adapter.data.DevicesDetails
import com.telvatro.phoneclean.ui.home.main.wifi.task.SpeedTest
import kotlin.random.Random
import util.ColorUtil
import strings.StringDecoder
import app.util.ToastUtils

class TestSpeedPageActivity : ViewBindingActivity<ActivityWifiTestBinding>() {
    /**
     * Created in initPage and driven through pause, resume and stop from the lifecycle and exit
     * hooks; it is null until initPage runs, hence the safe calls.
     */
    var scanAnimHandler: ScanAnimHandler? = null
    var scanTask: SpeedTest? = null
    /**
     * Filled from the scan result and passed as the "devices" extra to
     * ScanDevicesResultPageActivity; the row that sends it stays disabled until a non-empty result
     * arrives.
     */
    @JvmField
    var devices: ArrayList<DevicesDetails>? = null

    /**
     * Set when the user backs out after the animation is hidden; ad callbacks check it to choose
     * between leaving for HomeActivity and only hiding the animation views.
     */
    var exitRequested: Boolean = false
    /**
     * Makes the shown-ad resume event log at most once per activity instance, even across repeated
     * ON_RESUME events.
     */
    var hasReportedResume = false
    
    override fun initPage() {
        // The device row starts disabled and is only enabled by onDevicesSearchEnd when at least
        // one device is found.
        binding.layoutDevice.isEnabled = false
        binding.viewTitle.tvTitle.setText(R.string.wifi_test)
        binding.viewTitle.imgBack.visibility = View.VISIBLE
        
        Random.Default.nextInt()
        
        val task = object : SpeedTest() {
            // Records the finish time in config and shows the count; an empty list shows "0" and
            // returns before the arrow is added and the row enabled.
            override fun onDevicesSearchEnd(devicesList: List<DevicesDetails>) {
                ConfigGetter.update { it.setSpeedTestLastUseTime(System.currentTimeMillis()) }
                this@TestSpeedPageActivity.devices = ArrayList(devicesList)

                binding.tvDevice.text = devicesList.size.toString()

                if (devicesList.isEmpty()) {
                    return
                }

                // setBounds with the drawable's minimum size is needed because
                // setCompoundDrawables draws nothing for a drawable without bounds.
                binding.tvDevice.setCompoundDrawables(null, null, ColorUtil.DrawableHelper.getDrawable(this@TestSpeedPageActivity, R.drawable.icon_next)?.apply {setBounds(0, 0, minimumWidth, minimumHeight)}, null)
                binding.layoutDevice.isEnabled = true
            }
        }
        task.start(applicationContext)
        scanTask = task
        // Message 0 starts the first bar and each finished bar posts the next index, so the two
        // view lists must line up by index.
        scanAnimHandler = ScanAnimHandler(
            listOf(binding.layoutDevices.pbDevices),
            listOf(binding.layoutDevices.tvDevices),
            binding.llWifiTest
        ).also{ it.sendEmptyMessage(0) }
        
        // The finish animation is only loaded after the speed-test animation reports SUCCESS, and
        // the ad step only runs once the finish animation succeeds too; ERROR at either stage logs
        // an event and leaves the views visible.
        binding.imgAnim.loadLottieWithStatus(R.raw.speed_test) { lottieLoadStatus ->
            when (lottieLoadStatus) {
                LottieStatus.ERROR -> PhoneManagerProAnalytics.instance.logEvent(StringDecoder.decode(""), buildEventParams(ActionType.WIFI_TEST))
                LottieStatus.SUCCESS -> {
                    binding.imgAnim.loadLottieWithStatus(R.raw.finish) { finishStatus ->
                        when (finishStatus) {
                            LottieStatus.ERROR -> PhoneManagerProAnalytics.instance.logEvent(StringDecoder.decode(""), buildEventParams(ActionType.WIFI_TEST))

                            LottieStatus.SUCCESS -> {
                                showAdThen {
                                    PhoneManagerProAnalytics.instance.logEvent(StringDecoder.decode(""), buildEventParams(ActionType.WIFI_TEST))
                                    hideAnimViews()
                                }
                            }

                            else -> {}
                        }
                    }
                }

                else -> {}
            }
        }

        // The ad is requested unless extraFlag is true and isOn() is false. In the callback, a
        // pending exit wins over a successful load, which would otherwise hide the animation views
        // early.
        if (!extraFlag || PhoneManagerProConfig.instance.isOn()) {
            PhoneManagerProAnalytics.instance.logEvent(StringDecoder.decode(""), buildAdEventParams(ActionType.WIFI_TEST, AdScene.WIFI_TEST))
            AdLoadManager.loadAd(this, AdScene.WIFI_TEST, 0) { isSuccess ->
                if (exitRequested) {
                    exitToHome(this@TestSpeedPageActivity)
                } else if (isSuccess) { hideAnimViews() }
            }
        }

        binding.viewTitle.imgBack.setOnClickListener { onBackPressed() }
        // Only reachable after a non-empty scan, since the row stays disabled otherwise.
        binding.layoutDevice.setOnClickListener {
            val intent = Intent(this@TestSpeedPageActivity, ScanDevicesResultPageActivity::class.java).apply {
                putExtra("devices", devices)
            }
            startActivity(intent)
        }
    }

    /**
     * Hiding imgAnim also changes onBackPressed, which treats imgAnim being GONE as the sign that
     * the test is over.
     */
    fun hideAnimViews() {
        binding.imgAnim.visibility = View.GONE
        binding.llWifiTest.visibility = View.GONE
    }

    /**
     * The ad slot is reset by the same toString() key that showAdThen and onLifecycleEvent use to
     * look it up.
     */
    override fun onPageExit() {
        scanTask?.stopTask()
        scanAnimHandler?.stop()
        AdLoadManager.instance.resetSlot(toString())
    }

    /**
     * While the animation is visible, back shows a toast and logs an event instead of leaving;
     * once hidden, it sets exitRequested and goes home, first through the ad slot when the back-ad
     * switch is on.
     */
    override fun onBackPressed() {
        if (View.GONE == binding.imgAnim.visibility) {
            exitRequested = true
            val next = { exitToHome(this@TestSpeedPageActivity) }
            if (!PhoneManagerProConfig.instance.isBackAdEnabled()) {
                next()
            } else {
                showAdThen(next)
            }
        } else {
            ToastUtils.showToast(R.string.wifi_exit_toast, 80f)
            PhoneManagerProAnalytics.instance.logEvent(StringDecoder.decode(""), buildEventParams(ActionType.WIFI_TEST))
        }
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        super.onLifecycleEvent(event)
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                scanAnimHandler?.resume()
                // A null slot counts as no ad shown, so nothing is logged.
                val slot = AdLoadManager.instance.getSlot(toString(), 0)
                if (slot?.adShown ?: false) {
                    if (hasReportedResume) return
                    hasReportedResume = true
                    PhoneManagerProAnalytics.instance.logEvent(StringDecoder.decode(""), buildEventParams(ActionType.WIFI_TEST))
                }
            }
            Lifecycle.Event.ON_PAUSE -> scanAnimHandler?.pause()
            else -> {}
        }
    }

    // Goes through this page's ad slot when one exists; otherwise runs next right away.
    fun showAdThen(next: () -> Unit) {
        val slot = AdLoadManager.instance.getSlot(toString(), 0)
        if (slot != null) {
            // An ad already shown, or paused being true, skips the ad and runs next at once.
            if (slot.adShown) return  next()
            if (paused) return  next()

            // Once an ad is queued, next is not called here; this listener takes over and either
            // leaves for home or hides the views on the result.
            slot.listener = object : AdLoadManager.RequestCallback() {
                override fun onResult(success: Boolean) {
                    if (exitRequested) {
                        exitToHome(this@TestSpeedPageActivity)
                    } else if (success) { hideAnimViews() }
                }
                override fun onRequest() {
                    val params = buildAdEventParams(ActionType.WIFI_TEST, AdScene.WIFI_TEST)
                    params[StringDecoder.decode("")] = StringDecoder.decode("").takeIf { exitRequested } ?: StringDecoder.decode("")
                    PhoneManagerProAnalytics.instance.logEvent(StringDecoder.decode(""), params)
                    // Logs the request with a parameter whose value depends on exitRequested, then
                    // leaves for HomeActivity after 500 ms on the main looper whatever the flag
                    // is.
                    Handler(Looper.getMainLooper()).postDelayed({ exitToHome(this@TestSpeedPageActivity) }, 500)
                }
                override fun onError() {}
            }
            slot.queue.show(this, 0)
        }else{
            next()
        }
    }


    /**
     * Reached from the back path, from both ad result callbacks and from the delayed onRequest
     * post; each call logs, starts HomeActivity and finishes this activity.
     */
    private fun exitToHome(activity: TestSpeedPageActivity) {
        PhoneManagerProAnalytics.instance.logEvent(StringDecoder.decode(""), activity.buildEventParams(ActionType.WIFI_TEST))
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finish()
    }

    /**
     * Plays each ProgressBar from 0 to 100 over 7500 ms in turn, with the message's what field
     * used as the bar index.
     */
    class ScanAnimHandler(
        val progressBars: List<ProgressBar>,
        val percentViews: List<AppCompatTextView>,
        val deviceListLayout: LinearLayout
    ) : Handler(Looper.getMainLooper()) {
        var currentIndex = 0
        var animator: ValueAnimator? = null

        val totalCount: Int = progressBars.size

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // msg.what must be a valid index into both percentViews and progressBars.
            percentViews[msg.what].isEnabled = true
            val bar = progressBars[msg.what]

            val animator = ValueAnimator.ofInt(0, 100).apply {
                duration = 7500
                addUpdateListener { bar.progress = it.animatedValue as Int }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Each finished bar removes the layout's first child, so over n bars the
                        // first n children are dropped in order.
                        deviceListLayout.removeViewAt(0)

                        // With totalCount 1, currentIndex becomes 1 here and no further message is
                        // sent.
                        currentIndex++
                        if (currentIndex < totalCount) {
                            sendEmptyMessage(currentIndex)
                        }
                    }
                })
            }
            animator.start()
            // Only the latest animator is kept, so pause, resume and stop act on the bar that is
            // running.
            this.animator = animator
        }

        fun stop() {
            // Listeners are removed before cancel because cancel fires onAnimationEnd, which would
            // otherwise remove a view and post the next bar.
            animator?.also {
                it.removeAllUpdateListeners()
                it.removeAllListeners()
                it.cancel()
            }
        }

        fun pause() {
            // Animator.pause has no effect unless the animator is running, and resume only acts on
            // a paused one.
            animator?.pause()
        }

        fun resume() {
            animator?.resume()
        }
    }
}
