/*
 * Runs the junk-clean screen. It either scans for junk and lists it, or goes straight to a
 * countdown animation that runs the shown size down to zero, and then opens a result page.
 * initPage picks the path from an intent size extra, a 15-minute recent-use window and a config
 * source value. Scans and deletes run in coroutines on lifecycleScope, so they are cancelled when
 * the activity is destroyed. sizeAnimator is the shared state: startResultAnimation creates it,
 * lifecycle events pause and resume it, and onPageExit cancels it.
 */
package com.telvatro.phoneclean.ui.home.main.junk

import analytics.event.ViewBindingActivity
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.junk.action.JunkAdClickTracker
import app.junk.action.JunkAdScanTracker
import app.model.key.ScanItemKey
import app.text2.StyledText
import app.util.ToastUtils
import app.strings.ReflectHelper
import com.telvatro.phoneclean.core.ad.impl.AdLoadManager
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.data.MemoryUsageMonitor
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.data.enums.AdScene
import com.telvatro.phoneclean.data.enums.OperateSource
import com.telvatro.phoneclean.databinding.ActivityJunkCleanerBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.ui.app.permission.PermissionRequester
import com.telvatro.phoneclean.ui.home.HomeActivity
import com.telvatro.phoneclean.ui.home.ex.result.AllResultPageActivity
import com.telvatro.phoneclean.ui.home.main.junk.task.JunkTask
import com.telvatro.phoneclean.utils.ChannelUtils
import com.telvatro.phoneclean.utils.UsagePermissionUtils
import text.StringUtils
import adapter.Adapter
import adapter.JunkAdapter
import app.model.key.ScanItemKey as Key
import util.ColorUtil
import popup.GeneralPopup
import popup.PopupClickAdapter
import app.util2.FormatUtils
import anim.SizeEvaluator
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class JunkPageActivity : ViewBindingActivity<ActivityJunkCleanerBinding>() {

    companion object {
        fun getBinding(activity: JunkPageActivity) = activity.binding

        /**
         * If either flag is true, shows the notice icon and the tip text. If both are false, only
         * the icon is removed and the text stays as it was. setBounds is required because
         * setCompoundDrawables draws nothing for a drawable whose bounds were never set.
         */
        fun updateCleanTip(activity: JunkPageActivity, showJunkTip: Boolean, showCleanTip: Boolean) {
            if (showCleanTip || showJunkTip) {
                val noticeIcon = ColorUtil.DrawableHelper.getDrawable(activity, com.telvatro.phoneclean.R.drawable.clean_notice)
                noticeIcon?.setBounds(0, 0, noticeIcon.minimumWidth, noticeIcon.minimumHeight)
                getBinding(activity).header.tvMireRiaTip.setCompoundDrawables(noticeIcon, null, null, null)
                getBinding(activity).header.tvMireRiaTip.text = activity.getString(com.telvatro.phoneclean.R.string.junk_clean_tip, activity.getString(com.telvatro.phoneclean.R.string.app_name))
            } else {
                getBinding(activity).header.tvMireRiaTip.setCompoundDrawables(null, null, null, null)
            }
        }

        /**
         * This is the result callback of manageStorageLauncher, so the delete runs after the user
         * comes back from the settings screen, whether or not access was given. It passes -1 so
         * the animation takes its size from the adapter or the estimate.
         */
        fun runDeleteTask(activity: JunkPageActivity) {
            activity.startResultAnimation(-1)
            activity.lifecycleScope.launch {
                executeDeleteTask(activity)
            }
        }

        /**
         * Starts the scan in a coroutine; useCacheIfRecent is passed unchanged to startScanTask.
         */
        fun startScan(activity: JunkPageActivity, useCacheIfRecent: Boolean) {
            activity.lifecycleScope.launch {
                startScanTask(activity, useCacheIfRecent)
            }
        }

        fun cleanJunk(activity: JunkPageActivity) {
            PhoneManagerProAnalytics.reportInEventImpl(ReflectHelper.decodeString(""), null)
            // A null adapter makes this comparison false, so the delete branch runs instead of the
            // empty-result shortcut.
            if (activity.junkAdapter?.totalSize == 0L) {
                activity.openResultPage(0)
            } else {
                // On Android R and above, a non-channel user who has usage permission is first
                // sent to the storage-settings launcher. The animation and delete then start from
                // that launcher's callback (runDeleteTask) instead of here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && !ChannelUtils.isChannelUser()
                    && UsagePermissionUtils.hasUsagePermission(activity)
                )
                    // The return ends cleanJunk, so the animation and delete below do not run a
                    // second time.
                    return activity.manageStorageLauncher?.launch(Intent(ReflectHelper.decodeString(""))) ?: Unit
                activity.startResultAnimation(-1)
                activity.lifecycleScope.launch {
                    executeDeleteTask(activity)
                }
            }
        }
    }

    fun updateCleanTip(showJunkTip: Boolean, showCleanTip: Boolean) = updateCleanTip(this, showJunkTip, showCleanTip)

    /**
     * Works on the enum ordinal, so reordering OperateSource's constants changes which sources get
     * the alternative scene.
     */
    fun getResultAdScene(): AdScene {
        // the sources at ordinals 9 and 10 use the alternative result scene
        return when (operateSource.ordinal) {
            9, 10 -> {
                AdScene.JUNK_RESULT_ALT
            }
            else -> {
                AdScene.JUNK_RESULT
            }
        }
    }

    /**
     * Scene for the scan ad loaded in startResultAnimation. HOME maps to JUNK, NOTIFICATION maps
     * to RESULT, and every other source maps to NON_RESULT.
     */
    val adScene: AdScene
        get() = when (operateSource) {
            OperateSource.HOME -> {
                AdScene.JUNK
            }

            OperateSource.NOTIFICATION -> {
                AdScene.RESULT
            }
            else -> {
                AdScene.NON_RESULT
            }
        }

    var sizeAnimator: ValueAnimator? = null
    /**
     * Controls onBackPressed. While false, back returns to the home screen; once true, back only
     * shows a toast and the screen stays.
     */
    var isCleanDone = false
    var junkTask: JunkTask? = null
    var permissionHelper: PermissionRequester? = null
    /**
     * Registered only on the config-source path of initPage on Android R and above. On other paths
     * it stays null.
     */
    var manageStorageLauncher: ActivityResultLauncher<Intent>? = null
    var storagePermissionLauncher: ActivityResultLauncher<Intent>? = null
    var permissionDialog: GeneralPopup? = null
    var junkAdapter: JunkAdapter? = null
    /**
     * The recent-use window is 15 minutes, or 900,000 ms. A last use inside it counts as recent
     * and skips the scan.
     */
    private val validPeriodMillis = TimeUnit.MINUTES.toMillis(15L)

    /**
     * Asks for storage access only when it is missing and isPermissionFailed is false. Otherwise
     * it scans at once. initPage passes the stored junkPermissionStatus, which becomes true once a
     * request has been answered, so later visits scan without asking even if access was denied.
     */
    private fun scanIfNeeded(isPermissionFailed: Boolean, shouldScanIfRecent: Boolean) {
        if (PermissionRequester.checker.isGranted(this).not() && !isPermissionFailed) {
            permissionHelper = PermissionRequester().apply {
                // The callback gets the final grant result. On denial, channel users still scan
                // and other users leave through onBackPressed. The popup is dismissed in both
                // cases.
                registerLaunchers(this@JunkPageActivity) { isGranted ->
                    PhoneManagerProAnalytics.reportInEventImpl(ReflectHelper.decodeString(""), mapOf(ReflectHelper.decodeString("") to (if (isGranted) ReflectHelper.decodeString("") else ReflectHelper.decodeString(""))))
                    // the request has been answered, so it is not asked again on the next visit
                    ConfigGetter.update { it.junkPermissionStatus = true }
                    if (!isGranted) {
                        if (ChannelUtils.isChannelUser()) {
                            startScan(this@JunkPageActivity, shouldScanIfRecent)
                        } else {
                            onBackPressed()
                        }
                    } else {
                        PhoneManagerProAnalytics.reportInEventImpl(ReflectHelper.decodeString(""), null)
                        startScan(this@JunkPageActivity, shouldScanIfRecent)
                    }
                    permissionDialog?.dismiss()
                }
            }
            // From Android R on, an explanatory popup comes before the system request, with the
            // all-files-access phrase shown in bold and in the main color. Below R the request is
            // made directly with no popup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissionDialog = GeneralPopup(this@JunkPageActivity).apply {
                    setTitleRes(com.telvatro.phoneclean.R.string.permission_request)
                    val allFilesAccess = getString(com.telvatro.phoneclean.R.string.all_files_access)
                    message = StyledText.Builder(getString(com.telvatro.phoneclean.R.string.permission_tip, getString(com.telvatro.phoneclean.R.string.app_name),allFilesAccess)).apply {
                        keyword = allFilesAccess
                        setBold()
                        setColor(ColorUtil.getColor(this@JunkPageActivity, com.telvatro.phoneclean.R.color.color_main))
                    }.build()
                    showAnim = true
                    setButtons(com.telvatro.phoneclean.R.string.deny, com.telvatro.phoneclean.R.string.allow, object : PopupClickAdapter() {
                        override fun onRightBtnClick(view: View?, which: Int, popup: GeneralPopup) {
                            permissionHelper?.requestManageStoragePermission(this@JunkPageActivity) { isGrant ->
                                PhoneManagerProAnalytics.reportInEventImpl(ReflectHelper.decodeString(""), mapOf(ReflectHelper.decodeString("") to (if (isGrant) ReflectHelper.decodeString("") else ReflectHelper.decodeString(""))))
                            }
                            permissionDialog?.dismiss()
                        }

                        override fun onLeftBtnClick(view: View?, which: Int, popup: GeneralPopup) {
                            // Storing false means the timestamp path of initPage will ask again on
                            // the next visit.
                            ConfigGetter.put { junkPermissionStatus = false }
                            if (ChannelUtils.isChannelUser()) {
                                startScan(this@JunkPageActivity, shouldScanIfRecent)
                            } else {
                                onBackPressed()
                            }
                        }
                    })
                    show()
                }
            } else {
                permissionHelper?.requestManageStoragePermission(this@JunkPageActivity) { isGranted ->
                    PhoneManagerProAnalytics.reportInEventImpl(ReflectHelper.decodeString(""), mapOf(ReflectHelper.decodeString("") to (if (isGranted) ReflectHelper.decodeString("") else ReflectHelper.decodeString(""))))
                }
            }
        } else {
            PhoneManagerProAnalytics.reportInEventImpl(ReflectHelper.decodeString(""), null)
            lifecycleScope.launch {
                startScanTask(this@JunkPageActivity, shouldScanIfRecent)
            }
        }
    }

    /**
     * junkSize -1 means "not known", and the size is then worked out below. Two ads are requested:
     * one for the result scene and one for adScene.
     */
    fun startResultAnimation(junkSize: Long) {
        if (extraFlag && !PhoneManagerProConfig.instance.isOn()) {
            // ads are not loaded in this case
        } else {
            PhoneManagerProAnalytics.reportInEventImpl(ReflectHelper.decodeString(""), buildEventParams(ActionType.JUNK_CLEAN, getResultAdScene()))
            AdLoadManager.instance.loadAd(this, getResultAdScene(), 1, JunkAdClickTracker(this))
            when (adScene) {
                AdScene.RESULT -> {
                    PhoneManagerProAnalytics.reportInEventImpl(ReflectHelper.decodeString(""), null)
                }

                else -> {
                    PhoneManagerProAnalytics.reportInEventImpl(ReflectHelper.decodeString(""), buildEventParams(ActionType.JUNK_CLEAN, adScene))
                }
            }
            AdLoadManager.instance.loadAd(this, adScene, 0, JunkAdScanTracker(this))
        }
        val imgAnim = binding.imgAnim
        binding.layoutAnim.visibility = View.VISIBLE
        // The start event is reported once the image animation actually begins, with a separate
        // event for notification launches.
        imgAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                if (OperateSource.NOTIFICATION == operateSource) {
                    PhoneManagerProAnalytics.reportInEventImpl(ReflectHelper.decodeString(""), null)
                } else {
                    PhoneManagerProAnalytics.reportInEventImpl(ReflectHelper.decodeString(""), buildActionParams(ActionType.JUNK_CLEAN))
                }
            }
        })
        imgAnim.playAnimation()

        // An explicit size always wins. With -1, the visible size text means the adapter total is
        // used, or the monitor estimate when there is no adapter. Hidden text (a recent use) gives
        // 0. Example: 5,000,000 counts down from 5,000,000, while -1 after a recent use counts
        // from 0.
        val junkSizeShow = if (junkSize != -1L) {
            junkSize
        } else if (binding.tvCleanSize.visibility == View.VISIBLE) {
            junkAdapter?.totalSize ?: MemoryUsageMonitor.instance.estimatedJunkSize
        } else {
            0L
        }
        // SizeEvaluator interpolates Long values from the start size down to 0 over 8 seconds. The
        // decelerate curve puts most of the drop near the start.
        val animator = ValueAnimator.ofObject(SizeEvaluator(), junkSizeShow, 0L)
        animator.duration = 8000L
        animator.interpolator = DecelerateInterpolator()

        animator.addUpdateListener {
            setSizeText(it.animatedValue as Long, binding.tvCleanSize, 24f)
        }
        // What happens when the countdown ends is handled by playSizeChangeListener, which
        // receives the starting size.
        animator.addListener(playSizeChangeListener(this@JunkPageActivity,junkSizeShow))
        animator.start()
        // Kept so lifecycle events can pause and resume it and onPageExit can cancel it.
        sizeAnimator = animator
    }

    /**
     * Passes the action, size, source and this activity's toString() to the result page. It then
     * finishes, so pressing back on the result page does not return here.
     */
    internal fun openResultPage(junkSize: Long) {
        val bundle = Bundle()
        bundle.putSerializable(ReflectHelper.decodeString(""), ActionType.JUNK_CLEAN)
        bundle.putLong(ReflectHelper.decodeString(""), junkSize)
        bundle.putSerializable(ReflectHelper.decodeString(""), operateSource)
        bundle.putString(ReflectHelper.decodeString(""), toString())
        startActivity(Intent(this, AllResultPageActivity::class.java).putExtras(bundle))
        finish()
    }

    /**
     * Expects the formatted size to contain a space between number and unit. The part after the
     * first space is styled at textSize dp; for "12.3 MB" that part is "MB".
     */
    fun setSizeText(newValue: Long, tvCleanSize: AppCompatTextView?, textSize: Float) {
        val sizeString = FormatUtils.formatSize(newValue)
        val textList = sizeString.split(" ")
        val finalString = StyledText.Builder(sizeString).apply {
            keyword = textList[1]
            setTextSize(FormatUtils.dpToPx(textSize))
        }.build()
        tvCleanSize?.text = finalString
    }

    private fun initJunkList() {
        // The list always shows these three fixed categories in this order.
        val junkFileList: List<ScanItemKey> = listOf(
            ScanItemKey(com.telvatro.phoneclean.R.drawable.clean_cache, com.telvatro.phoneclean.R.string.junk_files),
            ScanItemKey(com.telvatro.phoneclean.R.drawable.clean_temp, com.telvatro.phoneclean.R.string.temp_files),
            ScanItemKey(com.telvatro.phoneclean.R.drawable.clean_log, com.telvatro.phoneclean.R.string.log_files),
        )

        junkAdapter = JunkAdapter(junkFileList).apply {
            listener = JunkAdapterListener(this@JunkPageActivity)
            onItemClick = object : Adapter.AdapterClickListener {
                override fun onClick(view: View, key: Key, position: Int) {
                    // Every row opens the same dialog; the clicked key and position are ignored.
                    buildAlertDialog(this@JunkPageActivity, DialogInterface.BUTTON_NEUTRAL)
                }
            }
        }

        binding.layoutJunkList.rvJunkList.adapter = junkAdapter
    }

    override fun initPage() {
        // 0x00000000 is fully transparent ARGB, so the title bar shows the page background behind
        // it.
        binding.viewTitle.root.setBackgroundColor(0x00000000)
        binding.viewTitle.tvTitle.setText(com.telvatro.phoneclean.R.string.junk_cleaner)
        binding.viewTitle.imgBack.visibility = View.VISIBLE
        binding.viewTitle.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // -1 is the default for a missing extra. Any other value skips scanning entirely and
        // animates that size.
        val junkSize = intent.extras?.getLong(ReflectHelper.decodeString(""), -1L) ?: -1L
        if (junkSize != -1L) {
            startResultAnimation(junkSize)
            return
        }

        // Timestamp path. A recent use hides the size and animates from 0. An expired use from
        // HOME or NOTIFICATION builds the list and scans. An expired use from any other source
        // animates with -1 and the size still visible, so with no adapter built the monitor
        // estimate is used.
        val checkIfRecentByTimestamp: () -> Unit = {
            val isExpired = FormatUtils.isExpired(ConfigGetter.get().junkLastUseTime, validPeriodMillis)
            if (!isExpired) {
                binding.tvCleanSize.visibility = View.GONE
            }
            if (isExpired && (OperateSource.HOME == operateSource || OperateSource.NOTIFICATION == operateSource)) {
                initJunkList()
                scanIfNeeded(ConfigGetter.get().junkPermissionStatus, true)
            } else {
                startResultAnimation(-1)
            }
        }
        // Config-source path. A recent use goes straight to the result page with 0. Otherwise it
        // registers the launchers, builds the list and calls scanIfNeeded with false, so missing
        // access is always requested and no cache is reused.
        val checkIfRecentByExtra: () -> Unit = {
            val isExpired = FormatUtils.isExpired(ConfigGetter.get().junkLastUseTime, validPeriodMillis)
            if (!isExpired) {
                binding.tvCleanSize.visibility = View.GONE
                openResultPage(0L)
            } else {
                if (!UsagePermissionUtils.hasUsagePermission(this)) {
                    // The result callback is empty, so returning from this launcher triggers
                    // nothing.
                    storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    manageStorageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                        runDeleteTask(this)
                    }
                }
                initJunkList()
                scanIfNeeded(false, false)
            }
        }
        // A non-empty src value in the stored config selects the config-source path.
        val shouldScanWhenUsingCache = !StringUtils.isEmpty(ConfigGetter.get().src)
        if (shouldScanWhenUsingCache) {
            checkIfRecentByExtra()
        } else {
            checkIfRecentByTimestamp()
        }

        // Set on both paths, but never when an intent size caused the early return above.
        binding.layoutJunkList.btnJunk.setOnClickListener {
            cleanJunk(this@JunkPageActivity)
        }
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        super.onLifecycleEvent(event)
        // Pausing with the page keeps the countdown from finishing while the screen is not
        // visible.
        if (Lifecycle.Event.ON_RESUME == event) {
            sizeAnimator?.resume()
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            sizeAnimator?.pause()
        }
    }

    public override fun onPageExit() {
        sizeAnimator?.apply {
            // Listeners are removed before cancel because ValueAnimator.cancel also calls
            // onAnimationEnd. Without this, the end handling would still run after leaving the
            // page.
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
    }

    /**
     * Also reached from the permission-denial paths, which is how a denying non-channel user is
     * returned to the home screen.
     */
    override fun onBackPressed() {
        if (!isCleanDone) {
            PhoneManagerProAnalytics.reportInEventImpl(ReflectHelper.decodeString(""), null)
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            if (OperateSource.NOTIFICATION == operateSource) {
                PhoneManagerProAnalytics.reportInEventImpl(ReflectHelper.decodeString(""), null)
            } else {
                PhoneManagerProAnalytics.reportInEventImpl(ReflectHelper.decodeString(""), buildActionParams(ActionType.JUNK_CLEAN))
            }
            ToastUtils.showToast(com.telvatro.phoneclean.R.string.function_exit_toast, 80.0f)
        }
    }
}
