/*
 * Scans storage for cache, obsolete APK, temp and log junk, shows what it finds in a grouped list,
 * then plays a cleaning animation and hands over to a result screen. initPage picks the route. A
 * recent clean jumps straight to results, and a size passed in the intent plays the animation at
 * once. Otherwise storage access is requested, and once it is granted initJunkList builds the
 * adapter and starts the scan task, whose callbacks fill each group. The scanning flag is set by
 * the scan callbacks and by the size animation, and onBackPressed reads it to block leaving while
 * it is true.
 */
package com.telvatro.phoneclean.ui.home.main.newjunk

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import anim.SizeEvaluator
import analytics.event.ViewBindingActivity
import com.telvatro.phoneclean.R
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
import com.telvatro.phoneclean.ui.home.main.newjunk.adapter.data.JunkHeaderID
import com.telvatro.phoneclean.ui.home.main.newjunk.task.NewJunkFileSearchTask
import com.telvatro.phoneclean.utils.FileCompat
import com.telvatro.phoneclean.utils.UsagePermissionUtils
import app.util2.FormatUtils as SizeFormatter
import app.mireria.ui.AnimationUpdater
import app.model.loader.MultiCallbackHandler
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.applovin.impl.mediation.debugger.ui.testmode.HhNEnHBkMQxkvhrYHMMMcEY_2
import app.mireria.ui.MireRiaAdTracker
import app.mireria.ui.MireRiaAnalyticsAd
import app.mireria.ui.PermissionGuideLauncher
import ui.junk.permission.JunkPermissionDialog
import junk.selection.ScanState as JunkGroup
import junk.selection.JunkItem
import junk.list.JunkAdapter
import junk.list.JunkAdapterListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popup.GeneralPopup
import strings.StringDecoder
import app.text2.StyledText
import app.util.ToastUtils
import java.util.concurrent.TimeUnit

class NewJunkCleanerAct : ViewBindingActivity<ActivityJunkCleanerBinding>() {

    /**
     * Stays null until initJunkList runs, which needs storage access, so every use goes through a
     * safe call and does nothing before then.
     */
    @JvmField var junkAdapter: JunkAdapter? = null
    private var permissionDialog: GeneralPopup? = null
    /**
     * True from onScanStart until onResult, and set again when the size animation starts; while
     * true, back presses only show a toast.
     */
    private var scanning = false
    private var sizeAnimator: ValueAnimator? = null
    /**
     * 15 minutes, which is 900,000 ms; initPage compares the stored last-use time against this
     * window.
     */
    private val junkUseInterval = TimeUnit.MINUTES.toMillis(15)

    /**
     * Registered in initPage only when usage access is missing, so onPermissionClick launches
     * nothing if access was already held.
     */
    @JvmField var usageAccessLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Registered only on Android 11 and later, with a callback that ignores the result.
     */
    private var manageStorageLauncher: ActivityResultLauncher<Intent>? = null
    private var permissionRequester: PermissionRequester? = null
    /**
     * Created inside the coroutine started by initJunkList, so it stays null until that coroutine
     * runs.
     */
    private var searchTask: NewJunkFileSearchTask? = null

    /**
     * The formatted size is split on spaces and its second piece becomes the styled keyword, so
     * for a span such as "12.5 MB" the keyword is "MB". The given size is converted with toPx
     * before it is applied, and a null view just drops the result.
     */
    fun setJunkSizeText(size: Long, textView: AppCompatTextView?, textSize: Float) {
        val sizeSpan = SizeFormatter.getSizeSpan(size)
        // The unit after the space is styled with its own text size
        val parts = sizeSpan.split(" ")
        val builder = StyledText.Builder(sizeSpan)
        builder.keyword = parts[1]
        builder.setTextSize(SizeFormatter.toPx(textSize))
        textView?.text = builder.result
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so the bounds are set first or
     * the icon would not appear. Hiding removes only the icon and keeps the text, which
     * measureSize overwrites with scan paths.
     */
    private fun showCleanTip(show: Boolean) {
        if (show) {
            val drawable = ContextCompat.getDrawable(this, R.drawable.clean_icon_notice)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
            binding.header.tvMireRiaTip.setCompoundDrawables(drawable, null, null, null)
            binding.header.tvMireRiaTip.text =
                getString(R.string.junk_clean_tip, getString(R.string.app_name))
        } else {
            binding.header.tvMireRiaTip.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * The four groups are created in the order cache, APK, temp, log. Each is keyed by its
     * JunkHeaderID id, the same key the scan callbacks pass to updateGroup.
     */
    private fun initJunkList() {
        JunkAdapter(
            listOf(
                JunkGroup(
                    JunkHeaderID.CACHE.id,
                    R.string.junk_files,
                    R.drawable.clean_cache
                ), JunkGroup(
                    JunkHeaderID.APK.id, R.string.obsolete_apk_files, R.drawable.clean_apk
                ), JunkGroup(
                    JunkHeaderID.TEMP.id, R.string.temp_files, R.drawable.clean_temp
                ), JunkGroup(
                    JunkHeaderID.LOG.id, R.string.log_files, R.drawable.clean_log
                )
            ), object : JunkAdapterListener {
                // Shows the group total in the header as sizes come in.
                override fun onSizeChanged(size: Long) {
                    setJunkSizeText(size, binding.header.tvJunkSize, 16F)
                }

                // The header shows the selected size rather than the total, and the clean button
                // is enabled only while something is selected.
                override fun updateSelection(
                    selectedSize: Long, hasSelection: Boolean
                ) {
                    setJunkSizeText(selectedSize, binding.header.tvJunkSize, 16F)
                    binding.layoutJunkList.btnJunk.isEnabled = hasSelection
                }

                // The dialog's action launches an intent built from decoded strings through
                // usageAccessLauncher. Its result goes to the MultiCallbackHandler registered in
                // initPage.
                override fun onPermissionClick() {
                    JunkPermissionDialog(this@NewJunkCleanerAct) {
                        usageAccessLauncher?.launch(
                            Intent(StringDecoder.decode(""))
                                .setData(
                                    Uri.fromParts(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        null
                                    )
                                )
                        )
                    }.show()
                }
            }).also { junkAdapter = it }

        // The adapter is attached before the scan starts, so the first group updates already have
        // a list to draw into.
        binding.layoutJunkList.rvJunkList.adapter = junkAdapter

        // The scan runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            searchTask = object : NewJunkFileSearchTask() {
                override suspend fun measureSize(path: String) {
                    // Switches to the main thread before touching the view, so the task may call
                    // this from any dispatcher.
                    withContext(Dispatchers.Main) {
                        binding.header.tvMireRiaTip.text = getString(R.string.junk_scan_path, path)
                    }
                }

                // Each found-callback replaces the content of the one group whose id it passes,
                // together with that group's size.
                override fun onTempFound(size: Long, list: List<JunkItem>) {
                    junkAdapter?.updateGroup(JunkHeaderID.TEMP.id, size, list)
                }

                override fun onLogFound(size: Long, list: List<JunkItem>) {
                    junkAdapter?.updateGroup(JunkHeaderID.LOG.id, size, list)
                }

                override fun onApkFound(size: Long, list: List<JunkItem>) {
                    junkAdapter?.updateGroup(JunkHeaderID.APK.id, size, list)
                }

                override fun onCacheFound(size: Long, list: List<JunkItem>) {
                    junkAdapter?.updateGroup(JunkHeaderID.CACHE.id, size, list)
                }

                // Before changing the flags it marks the scan as running, then redraws the whole
                // item range so every row rebinds. The clean button stays disabled until onResult.
                override fun onScanStart() {
                    scanning = true
                    junkAdapter?.let { adapter ->
                        adapter.showCheckboxes = true
                        for (entry in adapter.groupsByKey) {
                            entry.value.visible = true
                        }
                        adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    }
                    binding.layoutJunkList.btnJunk.isEnabled = false
                    binding.layoutJunkList.btnJunk.setText(R.string.clean)
                    binding.header.tvStatus.text = getString(R.string.junk_scanning)
                    showCleanTip(false)
                }

                // Every found item is added to the selection, so all results start selected. With
                // usage access and an empty list the page skips straight to results with size 0.
                // Without usage access the button is enabled even for an empty list.
                override fun onResult(list: List<JunkItem>) {
                    scanning = false
                    junkAdapter?.let { adapter ->
                        adapter.showCheckboxes = false
                        for (entry in adapter.groupsByKey) {
                            entry.value.visible = false
                        }
                        adapter.selectedChildren.addAll(list)
                        adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    }
                    binding.header.tvStatus.text = getString(R.string.junk_selected)
                    showCleanTip(true)
                    if (UsagePermissionUtils.hasUsagePermission(this@NewJunkCleanerAct)) {
                        if (list.isEmpty()) {
                            openResultPage(0L)
                        } else {
                            binding.layoutJunkList.btnJunk.isEnabled = true
                        }
                    } else {
                        binding.layoutJunkList.btnJunk.isEnabled = true
                    }
                }
            }
            searchTask?.scan(this@NewJunkCleanerAct)
        }
    }

    /**
     * Order matters here. The recent-clean check and the intent size both return early, so
     * permission launchers are registered only on the path that scans.
     */
    override fun initPage() {
        binding.viewTitle.apply {
            root.setBackgroundColor(Color.TRANSPARENT)
            tvTitle.setText(R.string.junk_cleaner)
            imgBack.visibility = View.VISIBLE
            imgBack.setOnClickListener {
                onBackPressed()
            }
        }
        // Cleaned a short while ago: go straight to the result page
        if (!SizeFormatter.isExpired(ConfigGetter.get().junkLastUseTime, junkUseInterval)) {
            binding.tvCleanSize.visibility = View.GONE
            openResultPage(0L)
            return
        }

        // -1 is the default, meaning no size was passed; any other value skips scanning and
        // animates that size.
        intent.extras?.getLong(StringDecoder.decode(""), -1L)?.takeIf { it != -1L }?.let {
            playCleanAnim(it)
            return
        }
        // The grant callback reports the outcome, builds the list and scans if access was granted,
        // or leaves the screen if not. In both cases it dismisses the explanation popup.
        PermissionRequester().also {
            it.registerLaunchers(this) { granted ->
                PhoneManagerProAnalytics.instance.reportInEventImpl(
                    StringDecoder.decode(""),
                    hashMapOf(
                        StringDecoder.decode("") to
                            (StringDecoder.decode("").takeIf { granted } ?: StringDecoder.decode(""))
                    )
                )
                // The grant flag is stored whatever the outcome, just as a denial from the popup
                // stores it.
                ConfigGetter.put { grantJunkPermission() }
                if (granted) {
                    PhoneManagerProAnalytics.instance.reportInEventImpl(StringDecoder.decode(""), null)
                    initJunkList()
                } else {
                    onBackPressed()
                }
                permissionDialog?.dismiss()
            }
        }.let { permissionRequester = it }

        if (!UsagePermissionUtils.hasUsagePermission(this)) {
            usageAccessLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiCallbackHandler(this, 0) as ActivityResultCallback<ActivityResult>)
        }

        // The storage-access result is ignored here; the grant is handled through
        // permissionRequester.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            manageStorageLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        }
        // On Android 11 and later the user first sees an explanation popup with the
        // all-files-access phrase in bold and in the main color. Older versions go straight to the
        // request.
        if (!PermissionRequester.checker.hasAllFilesAccess(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val manage = getString(R.string.all_files_access)
                GeneralPopup(this).also {
                    it.setTitleRes(R.string.permission_request)
                    it.message = StyledText.Builder(
                        getString(R.string.permission_tip, getString(R.string.app_name), manage)
                    ).apply {
                        keyword = manage
                        setBold()
                        setColor(ContextCompat.getColor(this@NewJunkCleanerAct, R.color.color_main))
                    }.result
                    it.showAnim = true
                    it.setButtons(R.string.deny, R.string.allow, object : GeneralPopup.Listener {
                        // The popup stays open after confirming and is dismissed by the
                        // requester's callback once the outcome is known.
                        override fun onConfirm() {
                            permissionRequester?.requestStoragePermission(this@NewJunkCleanerAct, openPermissionGuide)
                        }

                        // Denying stores the grant flag, leaves through onBackPressed, then closes
                        // the popup.
                        override fun onCancel() {
                            ConfigGetter.put { grantJunkPermission() }
                            onBackPressed()
                            it.dismiss()
                        }
                    })
                }.also { it.show() }.let { permissionDialog = it }
            } else {
                permissionRequester?.requestStoragePermission(this, openPermissionGuide)
            }
        } else {
            initJunkList()
        }

        binding.layoutJunkList.btnJunk.setOnClickListener(HhNEnHBkMQxkvhrYHMMMcEY_2(this, 9))
    }

    /**
     * Requests two ad loads, one for resultAdScene and one for adScene, before the animation
     * starts. It then plays the Lottie animation and counts the displayed size down to zero, and
     * opens the result page when the count ends.
     */
    @Suppress("SetTextI18n")
    fun playCleanAnim(size: Long) {
        // Ads are loaded unless the flag is set and the remote config has them switched off
        if (!extraFlag || PhoneManagerProConfig.instance.isOn()) {
            PhoneManagerProAnalytics.instance.reportInEventImpl(
                StringDecoder.decode(""),
                buildEventParams(ActionType.CLICK, resultAdScene)
            )
            AdLoadManager.instance.let { manager ->
                manager.loadAd(
                    this,
                    resultAdScene,
                    1,
                    MireRiaAdTracker(this@NewJunkCleanerAct)
                )
                // The entry scene is reported with no parameters; every other scene is reported
                // with click parameters for that scene.
                when (adScene) {
                    AdScene.ENTRY -> PhoneManagerProAnalytics.instance.reportInEventImpl(
                        StringDecoder.decode(""), null
                    )

                    else -> PhoneManagerProAnalytics.instance.reportInEventImpl(
                        StringDecoder.decode(""),
                        buildEventParams(ActionType.CLICK, adScene)
                    )
                }
                manager.loadAd(
                    this,
                    adScene,
                    0,
                    MireRiaAnalyticsAd(this@NewJunkCleanerAct)
                )
            }
        }
        val lottie = binding.imgAnim
        binding.layoutAnim.visibility = View.VISIBLE
        lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Home launches report without parameters, and other sources report click
                // parameters, matching the split in onBackPressed.
                if (OperateSource.HOME == operateSource) {
                    PhoneManagerProAnalytics.instance.reportInEventImpl(StringDecoder.decode(""), null)
                } else {
                    PhoneManagerProAnalytics.instance.reportInEventImpl(
                        StringDecoder.decode(""), buildActionParams(ActionType.CLICK)
                    )
                }

            }
        })
        lottie.playAnimation()

        // -1 means the size must be derived. While tvCleanSize is visible it takes the adapter
        // total, or the monitor's estimate if the adapter was never built; otherwise it uses 0.
        // For example, passing 5,000,000 animates 5,000,000 down to 0.
        val finalSize = if (size == -1L) {
            if (binding.tvCleanSize.visibility == View.VISIBLE) {
                junkAdapter?.totalJunkSize ?: MemoryUsageMonitor.instance.estimatedJunkSize
            } else 0L
        } else size
        // Runs from finalSize down to 0 over 8 seconds and slows toward the end, with updates
        // handed to AnimationUpdater.
        sizeAnimator = ValueAnimator.ofObject(SizeEvaluator(), finalSize, 0L).apply {
            duration = 8000L
            interpolator = DecelerateInterpolator()
            addUpdateListener(AnimationUpdater(this@NewJunkCleanerAct, 0))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Blocks back navigation for the whole count-down, since onBackPressed checks
                    // this flag.
                    scanning = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.tvCleanSize.visibility = View.GONE
                    // launchWhenResumed holds the navigation until the activity is resumed, so a
                    // screen left in the background opens the results on return.
                    lifecycleScope.launchWhenResumed {
                        openResultPage(finalSize)
                    }
                }
            })
        }.also { it.start() }
    }

    /**
     * When idle, this reports the event, opens the home screen and finishes. During a scan or the
     * animation it reports by source and shows a toast instead, so the activity stays open.
     */
    override fun onBackPressed() {
        if (!scanning) {
            PhoneManagerProAnalytics.instance.reportInEventImpl(StringDecoder.decode(""), null)
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
            return
        }
        if (OperateSource.HOME == operateSource) {
            PhoneManagerProAnalytics.instance.reportInEventImpl(StringDecoder.decode(""), null)
        } else {
            PhoneManagerProAnalytics.instance.reportInEventImpl(
                StringDecoder.decode(""), buildActionParams(ActionType.CLICK)
            )
        }
        ToastUtils.showToast(R.string.function_exit_toast, 80F)
    }

    /**
     * Listeners are removed before cancel because cancelling a ValueAnimator also fires
     * onAnimationEnd, which would otherwise open the result page.
     */
    override fun onPageExit() {
        sizeAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
    }

    /**
     * Deletes every selected item in order. isActive is checked before each file, so once the
     * scope is cancelled the loop stops at the next item.
     */
    fun executeDeleteTask() {
        lifecycleScope.launch {
            junkAdapter?.selectedChildren?.forEach {
                if (isActive) {
                    FileCompat(it.file.path).delete()
                } else {
                    return@launch
                }
            }
        }
    }

    /**
     * Starts the result screen with the action, a cache flag, the size, the source and this
     * activity's toString, then finishes this activity. The cache flag is true when the adapter
     * was never built. Otherwise it is true only if the cache group has items and at least one
     * selected item belongs to it.
     */
    fun openResultPage(size: Long) {
        val bundle = Bundle()
        bundle.putSerializable(StringDecoder.decode(""), ActionType.CLICK)
        bundle.putBoolean(
            StringDecoder.decode(""),
            junkAdapter?.let { adapter ->
                !adapter.childrenByGroup[JunkHeaderID.CACHE.id].isNullOrEmpty() &&
                    adapter.selectedChildren.any { it.headerId == JunkHeaderID.CACHE.id }
            } ?: true
        )
        bundle.putLong(StringDecoder.decode(""), size)
        bundle.putSerializable(StringDecoder.decode(""), operateSource)
        bundle.putString(StringDecoder.decode(""), toString())
        startActivity(Intent(this, AllResultPageActivity::class.java).also { it.putExtras(bundle) })
        finish()
    }

    /**
     * Each call creates a main-looper Handler and starts the permission guide 500 ms later with
     * the result it was given.
     */
    private val openPermissionGuide: (String) -> Unit
        get() = { result ->
            Handler(Looper.getMainLooper()).apply {
                postDelayed(PermissionGuideLauncher(this@NewJunkCleanerAct, result), 500)
            }
        }

    /**
     * Notification and full-charge sources use the other result scene; all remaining sources use
     * the default one.
     */
    val resultAdScene: AdScene
        get() = when (operateSource) {
            OperateSource.NOTIFICATION -> AdScene.RESULT_OTHER
            OperateSource.BATTER_FULL_CHARGE -> AdScene.RESULT_OTHER
            else -> AdScene.RESULT_DEFAULT
        }

    /**
     * Home maps to the entry scene and notification to the result scene; every other source maps
     * to the non-result scene.
     */
    val adScene: AdScene
        get() = when (operateSource) {
            OperateSource.HOME -> AdScene.ENTRY
            OperateSource.NOTIFICATION -> AdScene.RESULT
            else -> AdScene.NOT_RESULT
        }
}
