/*
 * Shows the device's memory usage and a list of running apps, runs a timed ad-loading step behind
 * a looping scan animation, then plays a finish animation and offers an ad before revealing the
 * results. initPage sets up the title bar and the list adapter, attaches two LiveData observers on
 * RunningAppViewModel, starts the looping animation and calls startScan. onResume asks
 * loadRunningApps to refill the view model each time the page comes back. The flags scanFinished
 * and exitRequested are shared by back handling, the ad callbacks and the finish animation, and
 * the ad slot is always looked up by the activity's toString with DEFAULT_INDEX.
 */
package com.telvatro.phoneclean.ui.home.main.appprocess

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.Dimension
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.event.ViewBindingActivity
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
import com.telvatro.phoneclean.databinding.ActivityAppProcessBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.general.ex.loadLottieWithStatus
import com.telvatro.phoneclean.ui.home.HomeActivity
import com.telvatro.phoneclean.utils.task.AsyncTask
import com.telvatro.phoneclean.utils.task.ThreadMode
import app.util2.FormatUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.processlist.OpenPermissionGuideTask
import app.processlist.RunningApp
import app.processlist.RunningAppAdapter
import app.processlist.RunningAppViewModel
import strings.StringDecoder
import app.text2.StyledText
import taskqueue.Task
import app.util.ToastUtils
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * 管理运行内存
 */
class AppProcessListPageActivity : ViewBindingActivity<ActivityAppProcessBinding>() {
    companion object {
        private const val DEFAULT_INDEX = 0

    }

    /**
     * Assigned in initPage; onResume reads it, so it relies on initPage having run before the
     * first resume.
     */
    private lateinit var viewModel: RunningAppViewModel

    /**
     * Ensures trackPageView logs its event at most once per activity instance, even though both
     * onResume and the post-scan ad path can call it.
     */
    private var analyticsReported = false

    /**
     * Despite its name, this is true while the scan runs: initPage sets it, and it is cleared only
     * when the finish animation reports LOADING. While it is true, onBackPressed only shows a
     * toast.
     */
    private var scanFinished = false

    /**
     * Set by onBackPressed once leaving is allowed. It makes the ad result callback go home
     * whatever the result, and it picks the value logged in onRequest.
     */
    private var exitRequested = false

    /**
     * readTimeout is treated as seconds, so a value of 10 gives 10000 ms for the withTimeout in
     * startScan. It is read once, when the activity object is created.
     */
    private val scanTimeoutMillis: Long =
        TimeUnit.SECONDS.toMillis(TimeoutConfig.instance.readTimeout)

    fun trackPageView() {
        if (analyticsReported) return
        analyticsReported = true
        PhoneManagerProAnalytics.instance.logEvent(
            StringDecoder.decode(""),
            buildEventParams(ActionType.APP_PROCESS)
        )
    }

    override fun onPageExit() {
    }

    /**
     * Order matters here: viewModel must exist before the observers attach, and the looping
     * animation starts before startScan later swaps it for the finish animation.
     */
    override fun initPage() {
        //创建ViewModel
        viewModel = ViewModelProvider(this)[RunningAppViewModel::class.java]
        binding.layoutAnim.tvSub.visibility = View.INVISIBLE
        binding.viewTitle.apply {
            root.setBackgroundResource(R.color.color_main)
            tvTitle.setText(R.string.app_process)
            imgBack.setImageResource(R.drawable.nav_back)
            imgBack.setOnClickListener { onBackPressed() }
            imgBack.visibility = View.VISIBLE
        }


        // This backing list is shared with the adapter. The appListLiveData observer changes it in
        // place, so the adapter must keep this same instance.
        val apps = mutableListOf<RunningApp>()
        val adapter = RunningAppAdapter(
            apps
        )
        // Starts an Intent built from decoded strings, with the tapped package as its data. Half a
        // second later it posts OpenPermissionGuideTask on the main looper, so that task runs
        // after the new screen has started.
        adapter.onItemClick = { info ->
            startActivity(
                Intent(StringDecoder.decode(""))
                    .setData(Uri.fromParts(StringDecoder.decode(""), info.packageName, null))
            )
            Handler(Looper.getMainLooper()).postDelayed(OpenPermissionGuideTask(this), 500)
        }

        binding.rvAppList.adapter = adapter
        binding.rvAppList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.btnOk.setOnClickListener { onBackPressed() }


        viewModel.sizeInfoLiveData.observe(
            this
        ) { info ->
            if (info != null) {
                //设置百分比数值
                val usedRatio = if (info.height == 0f) 0f else info.width / info.height
                val percent = (usedRatio * 100).toInt()
                // Enlarges only the number inside the formatted percent string, at 62dp converted
                // to pixels.
                val value = StyledText.Builder(getString(R.string.percent, percent)).apply {
                    keyword = percent.toString()
                    setTextSize(FormatUtils.dpToPx(62f))
                }

                binding.tvRamUsed.text = value.spannable
                binding.progressRam.progress = percent
                binding.tvRamStat.text = applicationContext.getString(
                    R.string.memory_stat,
                    info.width,
                    info.height
                )
            }
        }
        viewModel.appListLiveData.observe(
            this
        ) { info ->
            if (info != null) {
                // Replaces the whole list and refreshes every row; a null update leaves the
                // current list as it is.
                apps.clear()
                apps.addAll(info)
                adapter.notifyDataSetChanged()
            }
        }
        // Marks the scan as in progress, so back presses are refused until the finish animation
        // starts loading.
        scanFinished = true
        binding.layoutAnim.apply {
            imgAnim.repeatCount = LottieDrawable.INFINITE
            // FAILED only logs an event, and LOADED switches the label to the scanning text; other
            // states do nothing.
            imgAnim.loadLottieWithStatus(R.raw.app_process) {
                when (it) {
                    LottieStatus.FAILED -> {
                        PhoneManagerProAnalytics.instance.logEvent(
                            StringDecoder.decode(""),
                            buildEventParams(ActionType.APP_PROCESS)
                        )
                    }

                    LottieStatus.LOADED -> {
                        tvClean.setText(R.string.scanning_storage)
                        tvClean.setTextSize(Dimension.SP, 21f)
                    }

                    else -> {
                    }
                }
            }
        }
        startScan()
    }

    /**
     * While the scan flag is set, the press is consumed with a toast and an event, and super is
     * never called. Otherwise the user goes straight home when the config is disabled, or first
     * through checkAdThen.
     */
    override fun onBackPressed() {
        if (scanFinished) {
            ToastUtils.showToast(R.string.wifi_exit_toast, 80f)
            PhoneManagerProAnalytics.instance.logEvent(
                StringDecoder.decode(""),
                buildEventParams(ActionType.APP_PROCESS)
            )
            return
        }
        exitRequested = true
        val next = { navigateHome() }
        if (!PhoneManagerProConfig.instance.isEnabled()) {
            next()
        } else {
            checkAdThen(next)
        }
    }

    /**
     * Reloads the running apps on every resume, not only the first one. It also logs the page view
     * if the slot's ad has already been shown; trackPageView drops any repeat.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { loadRunningApps(viewModel, applicationContext) }
        val slot = AdLoadManager.instance.getSlot(this.toString(), DEFAULT_INDEX)
        if (slot?.adShown == true) {
            trackPageView()
        }
    }

    /**
     * Logs an event, opens HomeActivity and finishes this activity, so pressing back from home
     * does not return here.
     */
    private fun navigateHome() {
        PhoneManagerProAnalytics.instance.logEvent(
            StringDecoder.decode(""),
            buildEventParams(ActionType.APP_PROCESS)
        )
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /**
     * Launches from the special entry use their own ad scene, and all others use APP_PROCESS.
     * startScan calls this for both the event and the ad load.
     */
    fun getAdScene(): AdScene =
        if (OperateSource.SPECIAL_ENTRY == getOperateSource()) AdScene.SPECIAL_ENTRY else AdScene.APP_PROCESS

    /**
     * 检查并展示广告
     */
    fun checkAdThen(next: () -> Unit) {
        // There are three cases. With no slot, or with an ad already shown, next runs at once.
        // Otherwise a listener is attached and the queue is shown; next is not called in that
        // case, and the outcome goes to onResult instead.
        val slot = AdLoadManager.instance.getSlot(this.toString(), DEFAULT_INDEX)
        if (slot == null) {
            next()
        } else if (slot.adShown) {
            next()
        } else {
            slot.listener = object : AdLoadManager.RequestCallback() {
                override fun onRequest() {
                    // Extends the ad event params with one key whose value depends on whether the
                    // request came from an exit.
                    val params = buildAdEventParams(ActionType.APP_PROCESS, slot.scene)
                    params[StringDecoder.decode("")] =
                        if (exitRequested) StringDecoder.decode("") else StringDecoder.decode("")
                    PhoneManagerProAnalytics.instance.logEvent(StringDecoder.decode(""), params)
                    // Hides the animation layer 500 ms after the request, on the main looper.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.layoutAnim.root.visibility = View.GONE
                    }, 500)
                }

                override fun onError() {
                }

                // With exitRequested set, the user goes home on both success and failure.
                // Otherwise only a success hides the loading layer, and a failure leaves it
                // visible.
                override fun onResult(success: Boolean) {
                    if (exitRequested) {
                        navigateHome()
                    } else if (success) {
                        hideLoadingAnim()
                    }
                }
            }
            slot.queue.show(this, DEFAULT_INDEX)
        }
    }

    /**
     * 关闭扫描bar
     */
    fun hideLoadingAnim() {
        // Besides hiding the layer, each call records the current time as boostLastUseTime and
        // bumps the MemoryUsageMonitor counter, so every call counts as one use.
        binding.layoutAnim.root.visibility = View.GONE
        ConfigGetter.put {
            boostLastUseTime = System.currentTimeMillis()
        }
        MemoryUsageMonitor.instance.incrementCounter()
    }

    /**
     * 开始扫描
     */
    private fun startScan() {
        // Runs a single Task in ThreadMode.MAIN, even though the lambda is named subThreadTask.
        // The task suspends until the ad load reports back, or until withTimeout cancels it after
        // scanTimeoutMillis. The finish block runs after that.
        lifecycleScope.launch {
            AsyncTask(
                this,
                listOf(Task(
                    subThreadTask = {
                        withTimeout(scanTimeoutMillis){
                            suspendCancellableCoroutine { cont ->
                                if (!extraFlag || PhoneManagerProConfig.instance.isOn()) {
                                    PhoneManagerProAnalytics.instance.logEvent(
                                        StringDecoder.decode(""),
                                        buildAdEventParams(ActionType.APP_PROCESS, getAdScene())
                                    )
                                    // Both callbacks resume the same way, so the load's outcome
                                    // does not change the flow; only its completion ends the wait.
                                    AdLoadManager.instance.loadAd(this@AppProcessListPageActivity, getAdScene(), DEFAULT_INDEX, object : AdLoadManager.LoadCallback() {
                                        override fun onFailure() {
                                            cont.resume(Unit)
                                        }

                                        override fun onSuccess() {
                                            cont.resume(Unit)
                                        }
                                    })
                                } else {
                                    cont.resume(Unit)
                                }
                            }
                        }
                    },
                    threadMode = ThreadMode.MAIN
                ))
            ).launch { _ ->
                binding.apply {
                    // A repeat count of 0 plays the finish animation once, replacing the infinite
                    // scan loop.
                    layoutAnim.imgAnim.repeatCount = 0
                    layoutAnim.imgAnim.loadLottieWithStatus(R.raw.finish) {
                        when (it) {
                            LottieStatus.FAILED -> {
                                PhoneManagerProAnalytics.instance.logEvent(
                                    StringDecoder.decode(""),
                                    buildEventParams(ActionType.APP_PROCESS)
                                )
                            }

                            // On LOADING, back presses are allowed again and the ad is offered.
                            // The page view is logged and the layer is hidden here only when
                            // checkAdThen runs next directly, that is, when there is no slot or
                            // the ad was already shown.
                            LottieStatus.LOADING -> {
                                scanFinished = false
                                checkAdThen {
                                    trackPageView()
                                    hideLoadingAnim()
                                }
                            }

                            // When the finish animation is loaded, the bottom tips are hidden and
                            // the label changes to the completed text at 18sp.
                            LottieStatus.LOADED -> {
                                layoutAnim.tvBottomTips.visibility = View.GONE
                                layoutAnim.tvClean.setText(R.string.completed)
                                layoutAnim.tvClean.setTextSize(Dimension.SP, 18f)
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }
}
