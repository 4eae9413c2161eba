/*
 * Previews one image passed in the launching intent and, for a scanned file, compresses it behind
 * a progress animation. A ScanFile extra gets an estimated size and an enabled compress button; a
 * CompressImage extra only shows its stored sizes. Tapping compress plays an animation while an ad
 * wait and the compression run together in an AsyncTask. When both are done, the result animation
 * plays and, at its end, either a pending ad is shown or the activity finishes with the saved
 * record. Back presses are refused while the animation overlay is visible, and onPageExit closes
 * the compressed stream and resets the ad slot keyed by this activity's toString().
 */
package com.telvatro.phoneclean.ui.home.more.compress

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.event.ViewBindingActivity
import callback.AdContinuationCallback
import util.ColorUtil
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
import com.telvatro.phoneclean.databinding.ActivityCompressPreviewBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.general.ex.loadFile
import com.telvatro.phoneclean.general.ex.loadLottieWithStatus
import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage
import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImageDatabase
import com.telvatro.phoneclean.ui.home.more.compress.util.ImageCompressHelper
import com.telvatro.phoneclean.utils.scanfiles.ScanFile
import com.telvatro.phoneclean.utils.task.AsyncTask
import com.telvatro.phoneclean.utils.task.ThreadMode
import common.resumeSafely
import common.runOnMain
import app.util2.FormatUtils as SizeFormatter
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.strings.ReflectHelper
import taskqueue.Task as TaskUnit
import app.util.ToastUtils
import java.io.Serializable
import java.util.concurrent.TimeUnit

class CompressImgPreviewPageActivity : ViewBindingActivity<ActivityCompressPreviewBinding>() {
    /**
     * Reaches the binding of the given activity rather than the receiver; the extension flow and
     * the ad listener use it to touch that activity's views.
     */
    private fun getBinding(activity: CompressImgPreviewPageActivity) : ActivityCompressPreviewBinding {
        return activity.binding
    }

    /**
     * Computed on every read, so it follows operateSource: only HOME maps to COMPRESS_RESULT,
     * every other source maps to DEFAULT.
     */
    private val adScene: AdScene
        get() = if (OperateSource.HOME == operateSource) AdScene.COMPRESS_RESULT else AdScene.DEFAULT
    /**
     * Converts the configured connect timeout from seconds once, at construction; for example, 10
     * becomes 10000 ms, which caps the ad wait in runCompressFlow.
     */
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(TimeoutConfig.instance.connectTimeout)
    /**
     * Holds the scanFile set in initPage and the compressedStream closed in onPageExit, so one
     * instance spans the whole page.
     */
    private val compressHelper = ImageCompressHelper()

    override fun initPage() {
        binding.viewTitle.tvTitle.text = getString(R.string.photo_compression)
        binding.viewTitle.imgBack.visibility = View.VISIBLE
        binding.viewTitle.imgBack.setOnClickListener { finish() }
        // The extra's runtime type picks the mode; a missing extra or any other type leaves only
        // the title bar set up.
        when (val image = intent.getSerializableExtra(EXTRA_IMAGE)) {
            is ScanFile -> {
                // Must be set before getConvertSize or compress runs, since both read the helper's
                // scanFile.
                compressHelper.scanFile = image
                binding.imgPhotos.loadFile(image.path)
                binding.tvTips.text = getString(R.string.after_size_tip)
                binding.tvPhotoSize.text = SizeFormatter.formatSize(image.size)
                binding.tvSize.setTextColor(ColorUtil.getColor(this, R.color.color_00c985))
                binding.btnCompress.setOnClickListener { runCompressFlow(this) }
                // The spinner covers the wait for the size estimate; the button is enabled only
                // once that estimate arrives.
                binding.pbLoading.visibility = View.VISIBLE
                lifecycleScope.launch {
                    val convertSize = compressHelper.getConvertSize()
                    binding.pbLoading.visibility = View.GONE
                    binding.btnCompress.isEnabled = true
                    binding.tvSize.text = SizeFormatter.formatSize(convertSize)
                }
            }

            is CompressImage -> {
                binding.imgPhotos.loadFile(image.filePath)
                binding.tvTips.text = getString(R.string.before_size_tip)
                binding.tvSize.text = SizeFormatter.formatSize(image.dateTaken)
                binding.tvSize.setTextColor(ColorUtil.getColor(this, R.color.color_f13621))
                binding.tvPhotoSize.text = SizeFormatter.formatSize(image.fileSize)
                // A stored record has no compress action; INVISIBLE rather than GONE keeps the
                // button's layout space.
                binding.btnCompress.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Returns null without touching the database when the helper yields nothing; otherwise the
     * record is inserted before it is returned to the flow.
     */
    private suspend fun compress() : CompressImage? {
        val image = compressHelper.compress() ?: return null
        val imageDao = CompressImageDatabase.INSTANCE.imageDao()
        imageDao.insert(image)
        return image
    }

    /**
     * Suspends until the ad callback resumes it, or resumes at once when extraFlag is set and the
     * config is off, so the flow never loads an ad in that case.
     */
    private suspend fun awaitAd() {
        suspendCancellableCoroutine<Unit> { continuation ->
            if (extraFlag && !PhoneManagerProConfig.instance.isOn()) {
                resumeSafely(continuation)
            } else {
                PhoneManagerProAnalytics.instance.logEvent(
                    ReflectHelper.decodeString(""),
                    buildAdEventParams(ActionType.COMPRESS, adScene)
                )
                // AdContinuationCallback receives the continuation and resumes this suspension
                // when loading completes.
                AdLoadManager.lock.loadAd(this, adScene, 0, AdContinuationCallback(this, continuation))
            }
        }
    }

    /**
     * Starts the compression animation first; once it is LOADED the overlay becomes visible, which
     * from then on makes onBackPressed refuse to leave.
     */
    private fun CompressImgPreviewPageActivity.runCompressFlow(activity: CompressImgPreviewPageActivity) {
        getBinding(activity).layoutAnim.imgAnim.apply {
            loadLottieWithStatus(R.raw.compression_ys) { status: LottieStatus ->
                when (status) {
                    LottieStatus.START -> PhoneManagerProAnalytics.instance.logEvent(
                        ReflectHelper.decodeString(""),
                        activity.buildEventParams(ActionType.COMPRESS)
                    )
                    LottieStatus.LOADED -> {
                        binding.layoutAnim.root.visibility = View.VISIBLE
                        binding.layoutAnim.tvClean.text = getString(R.string.compressing_by_line)
                    }

                    else -> Unit
                }
            }
        }
        lifecycleScope.launch {
            // The ad wait runs alongside the compression; the result animation starts once both are done
            val tasks = listOf(
                TaskUnit(subThreadTask = { withTimeout(timeoutMillis) { awaitAd() } }, threadMode = ThreadMode.MAIN),
                TaskUnit(ReflectHelper.decodeString(""), { compress() })
            )
            // Runs both task units; results are looked up by the same key the compress task was
            // registered under.
            AsyncTask(lifecycleScope, tasks).launch { results ->
                ConfigGetter.update {
                    it.setCompressLastUseTime(System.currentTimeMillis())
                }
                // The safe cast yields null when compression failed, and that null is still passed
                // to finishWithResult.
                val image = results[ReflectHelper.decodeString("")] as? CompressImage
                // A repeat count of zero makes the result animation play once, so it reaches END
                // instead of looping.
                binding.layoutAnim.imgAnim.repeatCount = 0
                binding.layoutAnim.imgAnim.loadLottieWithStatus(R.raw.result) { status: LottieStatus ->
                    when (status) {
                        LottieStatus.START -> PhoneManagerProAnalytics.instance.logEvent(
                            ReflectHelper.decodeString(""),
                            activity.buildEventParams(ActionType.COMPRESS)
                        )
                        LottieStatus.END -> {
                            // The slot is keyed by activity.toString(), the same key onPageExit
                            // resets and finishWithResult returns to the caller.
                            val slot = AdLoadManager.lock.getSlot(activity.toString(), 0)
                            // Finishes directly when no ad is pending, the ad has already been
                            // shown, or the activity is paused and cannot show one.
                            if (slot == null || slot.adShown || activity.isPaused) {
                                activity.finishWithResult(image)
                            } else {
                                // The listener is attached before show is called so it is in place
                                // for the ad's callbacks; onRequest clears the overlay on the main
                                // thread.
                                slot.listener = object : AdLoadManager.RequestCallback() {
                                    override fun onRequest() {
                                        PhoneManagerProAnalytics.instance.logEvent(
                                            ReflectHelper.decodeString(""),
                                            activity.buildAdEventParams(ActionType.COMPRESS, slot.scene)
                                        )
                                        runOnMain {
                                            getBinding(activity).layoutAnim.root.removeAllViews()
                                        }
                                    }

                                    override fun onError() {}

                                    // Finishes whether or not the ad succeeded, so the result is
                                    // delivered either way.
                                    override fun onResult(success: Boolean) {
                                        activity.finishWithResult(image)
                                    }
                                }
                                slot.queue.show(activity, 0)
                            }
                        }

                        LottieStatus.LOADED -> {
                            binding.layoutAnim.tvClean.text = getString(R.string.congratulate)
                            binding.layoutAnim.tvSub.text = getString(R.string.compress_clean_text)
                            binding.layoutAnim.tvBottomTips.visibility = View.GONE
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * The overlay's visibility doubles as the busy flag: only a GONE overlay lets back close the
     * page, otherwise an event is logged and a toast shown.
     */
    override fun onBackPressed() {
        if (View.GONE == binding.layoutAnim.root.visibility) {
            super.onBackPressed()
        } else {
            PhoneManagerProAnalytics.instance.logEvent(
                ReflectHelper.decodeString(""),
                buildEventParams(ActionType.COMPRESS)
            )
            ToastUtils.showToast(R.string.compress_exit_toast, 80f)
        }
    }

    /**
     * Bumps the monitor counter, then returns RESULT_OK with the image (possibly null) under
     * EXTRA_IMAGE together with this activity's toString() identity before finishing.
     */
    private fun finishWithResult(image: CompressImage?) {
        MemoryUsageMonitor.instance.incrementCounter()
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(EXTRA_IMAGE, image as Serializable?)
                .putExtra(ReflectHelper.decodeString(""), toString())
        )
        finish()
    }

    /**
     * Closing failures are only printed so the slot reset below still runs.
     */
    override fun onPageExit() {
        try {
            compressHelper.compressedStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AdLoadManager.lock.resetSlot(toString())
    }

    override fun isNotResultPage(): Boolean {
        return false
    }

    companion object {
        /**
         * One key serves both the incoming image extra and the image in the returned result.
         */
        val EXTRA_IMAGE = ReflectHelper.decodeString("")

        @JvmStatic
        fun runCompressFlow(activity: CompressImgPreviewPageActivity) = activity.run { this.runCompressFlow(this) }
    }
}
