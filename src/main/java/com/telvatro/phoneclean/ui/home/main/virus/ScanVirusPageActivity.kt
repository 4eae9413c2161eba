/*
 * Runs a two-stage virus-scan screen in which a first Lottie animation starts the scan and a
 * second one replays the scanned package names before opening AllResultPageActivity. Ad loading
 * and analytics events depend on the operate source, through getAdScene and getOptimizeAdScene.
 * localScan fills infectedApps and scannedPackages from coroutines, and the second animation reads
 * both lists when it ends. At that point flagged and scanned packages are merged back into
 * CacheFileStore files as JSON. The two ValueAnimator fields are paused, resumed and cancelled
 * along with the page lifecycle.
 */
package com.telvatro.phoneclean.ui.home.main.virus

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import analytics.event.ViewBindingActivity
import strings.StringDecoder
import app.util.ToastUtils
import app.ui.scan.ProgressAnimatorListener
import app.ui.scan.ScanAnimationListener
import app.ui.scan.VirusScanAdShownListener
import app.ui.scan.VirusScanAdTrackListener
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.core.ad.impl.AdLoadManager
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig
import com.telvatro.phoneclean.data.AppInfoGetter
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.data.enums.AdScene
import com.telvatro.phoneclean.data.enums.OperateSource
import com.telvatro.phoneclean.databinding.ActivityVirusBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.general.ex.loadLottieWithStatus
import com.telvatro.phoneclean.ui.home.ex.result.AllResultPageActivity
import com.google.gson.Gson
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import java.util.ArrayList
import java.util.Calendar
import kotlin.jvm.internal.Ref
import cache.CacheFileStore

/**
 * 病毒扫描界面
 */
class ScanVirusPageActivity : ViewBindingActivity<ActivityVirusBinding>() {

    /**
     * Becomes true when the daily limit is reached or the cached list already covers the stored
     * data, and is passed to the result page as a boolean extra.
     */
    var scanCompleted = false

    /**
     * startProgressAnimation reassigns this field each time it runs, so later calls replace the
     * animator that pause, resume and exit act on.
     */
    var progressAnimator: ValueAnimator? = null
    /**
     * Only created when scannedPackages has entries at the moment the optimize animation starts.
     */
    var itemAnimator: ValueAnimator? = null

    /**
     * Holds packages from the stored list file that are still installed; it is sent to the result
     * page and merged back into that file.
     */
    val infectedApps = ArrayList<String>()
    /**
     * Holds each package reported by startScanSkippingSystem in arrival order; itemAnimator values
     * index into this list.
     */
    val scannedPackages = ArrayList<String>()

    /**
     * Only NOTIFICATION and SHORTCUT get their own scenes; any other source falls back to
     * DEFAULT_SCAN.
     */
    fun getAdScene(): AdScene = when (operateSource) {
        OperateSource.NOTIFICATION -> AdScene.NOTIFY_SCAN
        OperateSource.SHORTCUT -> AdScene.SHORTCUT_SCAN
        else -> AdScene.DEFAULT_SCAN
    }

    /**
     * Removing listeners before cancel keeps update and end callbacks from running while the page
     * is leaving.
     */
    override fun onPageExit() {
        itemAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        progressAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
    }

    override fun initPage() {
        val scene = getAdScene()
        // Notification launches report without parameters, while the other sources attach action
        // and scene parameters.
        when(scene) {
            AdScene.NOTIFY_SCAN -> {
                PhoneManagerProAnalytics.instance.reportInEventImpl(StringDecoder.decode(""), null)
            }
            else -> {
                PhoneManagerProAnalytics.instance.reportInEventImpl(StringDecoder.decode(""), buildEventParams(ActionType.VIRUS_SCAN, getAdScene()))
            }
        }
        AdLoadManager.instance.loadAd(this, getAdScene(), 0, VirusScanAdTrackListener(this))

        PhoneManagerProAnalytics.instance.reportInEventImpl(StringDecoder.decode(""), buildEventParams(ActionType.VIRUS_SCAN, getOptimizeAdScene()))
        AdLoadManager.instance.loadAd(this, getOptimizeAdScene(), 1, VirusScanAdShownListener(this))

        // 初始化动画
        binding.imgAnim.loadLottieWithStatus(R.raw.safe_scan) { status ->
            when (status.ordinal) {
                // Fires on the first status value of the scan animation, which starts the scanning
                // work and the progress bar.
                0 -> {
                    binding.tvScanTip.text = getString(R.string.safe_scan_start_tip)
                    if (operateSource == OperateSource.NOTIFICATION){
                        PhoneManagerProAnalytics.instance.reportInEventImpl(StringDecoder.decode(""), null)
                    } else {
                        PhoneManagerProAnalytics.instance.reportInEventImpl(StringDecoder.decode(""), buildActionParams(ActionType.VIRUS_SCAN))
                    }
                    val scanCount = getScanCount()
                    // getScanCount first resets the stored count if the stored day differs from
                    // today, then the result is compared with a remote-config limit.
                    val reachedLimit = scanCount >= PhoneManagerProConfig.instance.getLong(StringDecoder.decode(""))
                    getScanCount()
                    if (reachedLimit){
                        // 达到扫描次数上限
                        if (!ConfigGetter.get().getReachVirusStatus()) {
                            PhoneManagerProAnalytics.instance.reportBackgroundEventImpl(StringDecoder.decode(""), null)
                            ConfigGetter.put {
                                setReachVirusStatus(true)
                            }
                        }
                        scanCompleted = true
                        localScan()
                    } else if (CacheFileStore.instance.cachedList.isEmpty() || !CacheFileStore.instance.cachedList.containsAll(
                            CacheFileStore.instance.readDataList())){
                        localScan()
                        PhoneManagerProAnalytics.instance.reportBackgroundEventImpl(StringDecoder.decode(""), null)
                    } else {
                        scanCompleted = true
                        localScan()
                    }
                    // Animates progress from 0 to 100 over 8000 ms through
                    // ProgressAnimatorListener.
                    startProgressAnimation(8000L)
                }
                1 -> {
                    // Fires on the second status value of the scan animation and swaps in the
                    // optimize animation.
                    binding.imgAnim.loadLottieWithStatus(R.raw.safe_optimize) { optimizeStatus ->
                        when (optimizeStatus.ordinal) {
                            0 -> {
                                binding.tvScanTip.setText(R.string.safe_scan_scanning_tip)
                                // Uses the same 4000 ms as itemAnimator, so the progress bar and
                                // the package list finish together.
                                startProgressAnimation(4000L)
                                // Ref holders let ScanAnimationListener keep a mutable position
                                // and package name across its update callbacks.
                                val currentPosition = Ref.IntRef()
                                val currentPackage = Ref.ObjectRef<String>()
                                currentPackage.element = ""

                                if (scannedPackages.isNotEmpty()) {
                                    // With 5 packages this animates the values 0 to 4 over 4 s,
                                    // one index per package. The isNotEmpty guard avoids building
                                    // ofInt(0, -1).
                                    itemAnimator = ValueAnimator.ofInt(0, scannedPackages.size - 1).apply {
                                        duration = 4000L
                                        addUpdateListener(ScanAnimationListener(this@ScanVirusPageActivity,currentPackage,currentPosition))
                                        start()
                                    }
                                }
                            }
                            1 -> {
                                val bundle = Bundle().apply {
                                    putSerializable(StringDecoder.decode(""), operateSource)
                                    putSerializable(StringDecoder.decode(""), infectedApps)
                                    putSerializable(StringDecoder.decode(""), ActionType.VIRUS_SCAN)
                                    putBoolean(StringDecoder.decode(""), scanCompleted)
                                    putString(StringDecoder.decode(""), this@ScanVirusPageActivity.toString())
                                }

                                // finish only schedules teardown, so the cache writes below still
                                // run in this callback.
                                startActivity(Intent(this@ScanVirusPageActivity, AllResultPageActivity::class.java).putExtras(bundle))
                                finish()
                                val dataList =  CacheFileStore.instance.readListFile()
                                // For example, stored [a, b] plus infected [b] gives [a, b, b],
                                // and distinct turns that into [a, b].
                                val updatedList = (dataList ?: mutableListOf()).apply { addAll(infectedApps) }
                                    .distinct()
                                CacheFileStore.instance.listFile.writeText(
                                    Gson().toJson(updatedList))

                                try {
                                    // Stamps the timed list with the current time and appends
                                    // scanned packages not already present. Any exception is
                                    // printed and swallowed.
                                    val cacheData = CacheFileStore.instance.readTimedList()
                                    cacheData.timestamp = System.currentTimeMillis()
                                    scannedPackages.forEach { packageName ->
                                        if (!cacheData.list.contains(packageName)) {
                                            cacheData.list.add(packageName)
                                        }
                                    }
                                    CacheFileStore.instance.timeFile.writeText(
                                        Gson().toJson(cacheData))

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * super is not called, so the back key does not close the screen; it only reports an event and
     * shows a toast.
     */
    override fun onBackPressed() {
        if (operateSource == OperateSource.NOTIFICATION){
            PhoneManagerProAnalytics.instance.reportInEventImpl(StringDecoder.decode(""), null)
        } else {
            PhoneManagerProAnalytics.instance.reportInEventImpl(StringDecoder.decode(""), buildActionParams(ActionType.VIRUS_SCAN))
        }
        ToastUtils.showToast(R.string.function_exit_toast, 80.0f)
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops both animators from advancing while the page is not in the foreground, and
        // onResume continues them from the same point.
        itemAnimator?.pause()
        progressAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()
        itemAnimator?.resume()
        progressAnimator?.resume()
    }

    // 获取优化页面广告场景
    fun getOptimizeAdScene(): AdScene =
        when (operateSource.ordinal) {
            // This matches on declaration positions in OperateSource, so reordering its constants
            // changes which sources get SAFE_OPTIMIZE.
            9, 10 -> AdScene.SAFE_OPTIMIZE
            else -> AdScene.SAFE_SCAN
        }

    private fun startProgressAnimation(duration: Long) {
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            this.duration = duration
            addUpdateListener(ProgressAnimatorListener(this@ScanVirusPageActivity))
            start()
        }
    }

    /**
     * Starts two independent coroutines in lifecycleScope that are cancelled with the activity.
     * Both lists may still be filling when the animations read them.
     */
    fun localScan() {
        lifecycleScope.launch {
            CacheFileStore.instance.readListFile()?.forEach {
                // Stops walking the stored list once the scope is cancelled.
                if (!isActive) return@launch
                if (AppInfoGetter.instance.isInstalled(this@ScanVirusPageActivity, it)) {
                    infectedApps.add(it)
                }
            }
        }

        lifecycleScope.launch {
            AppInfoGetter.instance.startScanSkippingSystem(this@ScanVirusPageActivity) {
                // Skips adding this package after cancellation; it returns only from this callback
                // invocation.
                if (!isActive) return@startScanSkippingSystem
                val packageName = it
                scannedPackages.add(packageName)
            }
        }
    }



    // 获取扫描次数
    fun getScanCount() = ConfigGetter.get().getVirusScanDate().let { virusScanDate ->
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // Only the day of the month is stored and compared. For example, stored 14 and today 15
        // resets the count to 0 and stores 15.
        if (currentDay !=  virusScanDate) {
            ConfigGetter.put {
                setVirusScanCount(0)
                setVirusScanDate(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
            }
        }
        // Reads the count after any reset, so a new day yields 0.
        ConfigGetter.get().getVirusScanCount()
    }
}
