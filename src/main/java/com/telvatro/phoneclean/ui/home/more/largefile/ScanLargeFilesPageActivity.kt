/*
 * Drives the large-file screen. It lays the files out in a three-column grid, then scans right
 * away if storage permission is held. Otherwise it first asks for permission, through a popup on
 * Android R and later or a direct request on older versions, and scans once access is granted. The
 * scan runs in lifecycleScope while a Lottie animation plays, and its result either fills the
 * adapter or shows the empty layout. Cleaning sets exitPending from CleanAnimStateListener, which
 * blocks back navigation. onPageExit stops the animator and the shared FileSearchTask, and
 * lifecycle events pause and resume the animator.
 */
package com.telvatro.phoneclean.ui.home.more.largefile

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import analytics.event.ViewBindingActivity
import app.click.SwitchClickListener
import app.strings.ReflectHelper
import app.text2.StyledText
import app.ui.decoration.SectionDividerDecoration
import app.util.ToastUtils
import com.applovin.impl.mediation.debugger.ui.testmode.HhNEnHBkMQxkvhrYHMMMcEY_2
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.databinding.ActivityLargeFileBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.ui.app.permission.PermissionRequester
import com.telvatro.phoneclean.ui.home.more.largefile.adapter.LargeFilesAdapter
import largefile.model.LargeFileItem
import com.telvatro.phoneclean.ui.home.more.largefile.task.FileSearch
import com.telvatro.phoneclean.ui.home.more.largefile.task.FileSearchTask
import util.ColorUtil
import largefile.scan.FileSelectionListener
import largefile.scan.ScanLayoutShowListener
import largefile.scan.SelectAllClickListener
import largefile.scan.StartPermissionGuideTask
import popup.GeneralPopup
import kotlinx.coroutines.launch

class ScanLargeFilesPageActivity : ViewBindingActivity<ActivityLargeFileBinding>() {

    companion object {

        const val defaultIndex = 0

        /**
         * Hands out the activity's binding as a static call, so helpers outside the class can
         * reach the views.
         */
        @JvmStatic
        fun bindingOf(activity: ScanLargeFilesPageActivity): ActivityLargeFileBinding = activity.binding
    }

    /**
     * Set in initPage before the layout manager is attached; the span lookup dereferences it with
     * !!, so it must never be null once the list lays out.
     */
    @JvmField var fileAdapter:LargeFilesAdapter ?=null
    var fileSearch: FileSearch? = null
    @JvmField var permissionRequester: PermissionRequester? = null
    @JvmField var scanAnimator: ValueAnimator? = null
    @JvmField var permissionDialog: GeneralPopup? = null
    /**
     * The items that startCleanTask passes one by one to FileSearchTask for deletion.
     */
    @JvmField val fileItems = ArrayList<LargeFileItem>()
    var exitPending = false
    /**
     * Carried to the result page by CleanAnimStateListener under the size key.
     */
    @JvmField var totalSize = 0L

    @SuppressLint("NotifyDataSetChanged")
    override fun initPage() {

        viewBinding().viewTitle.tvTitle.text = getString(R.string.large_file_cleaner)
        viewBinding().viewTitle.imgBack.visibility = View.VISIBLE
        fileAdapter = LargeFilesAdapter(viewBinding().rvLargeFiles).apply {
            listener = FileSelectionListener(this,this@ScanLargeFilesPageActivity)
        }
        val layoutManager = GridLayoutManager(this, 3)
        // An item that is a LargeFileItem whose type ordinal is 0 or 1 takes one column, so three
        // fit per row. Every other entry, including non-LargeFileItem rows, gets all 3 spans and
        // fills a whole row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = fileAdapter!!.items[position]
                if (item is LargeFileItem && (item.type.ordinal == 0 || item.type.ordinal == 1)) {
                    return 1
                }
                return 3
            }
        }

        viewBinding().rvLargeFiles.layoutManager = layoutManager
        viewBinding().rvLargeFiles.addItemDecoration(SectionDividerDecoration())
        viewBinding().rvLargeFiles.adapter = fileAdapter
        // Turning off change animations makes item updates redraw in place instead of
        // cross-fading.
        val itemAnimator = viewBinding().rvLargeFiles.itemAnimator as SimpleItemAnimator?
        if (itemAnimator != null) {
            itemAnimator.supportsChangeAnimations = false
        }
        // With permission already held, the scan starts at once; the else branch repeats the same
        // scan flow inside the permission result callback.
        if (PermissionRequester.checker.hasStoragePermission(this)) {
            lifecycleScope.launch {
                val imgAnim = viewBinding().imgAnim
                imgAnim.addAnimatorListener(ScanLayoutShowListener(this@ScanLargeFilesPageActivity))
                imgAnim.playAnimation()
                fileSearch = FileSearch()
                // start suspends the coroutine until the search returns, so the animation keeps
                // playing for the whole scan.
                val list = fileSearch?.start(this@ScanLargeFilesPageActivity)
                imgAnim.cancelAnimation()
                imgAnim.visibility = View.GONE
                viewBinding().layoutScan.visibility = View.GONE
                // Both a null list and an empty list show the empty layout, and the select-all and
                // delete buttons stay hidden.
                if (list.isNullOrEmpty()) {
                    viewBinding().layoutEmpty.visibility = View.VISIBLE
                } else {
                    fileAdapter?.apply {
                        items.clear()
                        items.addAll(list)
                        notifyDataSetChanged()
                    }
                    viewBinding().viewTitle.tvSelectAll.visibility = View.VISIBLE
                    viewBinding().btnDelete.visibility = View.VISIBLE
                }
            }
        } else {
            // The result callback is registered before any request is made. It always dismisses
            // the popup first, then either scans or leaves the screen.
            permissionRequester = PermissionRequester().apply {
                registerLaunchers(this@ScanLargeFilesPageActivity) { isGranted ->
                    permissionDialog?.dismiss()
                    if (isGranted) {
                        lifecycleScope.launch {
                            val imgAnim = viewBinding().imgAnim
                            imgAnim.addAnimatorListener(ScanLayoutShowListener(this@ScanLargeFilesPageActivity))
                            imgAnim.playAnimation()
                            fileSearch = FileSearch()
                            val list = fileSearch?.start(this@ScanLargeFilesPageActivity)
                            imgAnim.cancelAnimation()
                            imgAnim.visibility = View.GONE
                            viewBinding().layoutScan.visibility = View.GONE
                            if (list.isNullOrEmpty()) {
                                viewBinding().layoutEmpty.visibility = View.VISIBLE
                            } else {
                                fileAdapter?.apply {
                                    items.clear()
                                    items.addAll(list)
                                    notifyDataSetChanged()
                                }
                                viewBinding().viewTitle.tvSelectAll.visibility = View.VISIBLE
                                viewBinding().btnDelete.visibility = View.VISIBLE
                            }
                        }

                    } else {
                        //未授权时直接退出界面
                        Handler(Looper.getMainLooper()).post(this@ScanLargeFilesPageActivity::onBackPressed)
                    }
                }
            }
            // On Android R and later, a popup first explains all-files access, with that keyword
            // shown bold in the main color; PermissionDialogListener handles the deny and allow
            // buttons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissionDialog = GeneralPopup(this).apply {
                    setTitleRes(R.string.permission_request)
                    val keyword = getString(R.string.all_files_access)
                    val txtString = getString(R.string.permission_tip, getString(R.string.app_name), keyword)
                    message = StyledText.Builder(txtString)
                        .apply { this.keyword = keyword }
                        .setBold()
                        .setColor(ColorUtil.getColor(this@ScanLargeFilesPageActivity, R.color.color_main))
                        .spannable
                    this.showAnim = true
                    val listener = PermissionDialogListener(this@ScanLargeFilesPageActivity,this)
                    setButtons(R.string.deny, R.string.allow, listener)
                    show()
                }
            } else {
                // On older versions, storage permission is requested directly, and the callback
                // schedules StartPermissionGuideTask with its argument after 500 ms on the main
                // looper.
                permissionRequester?.requestStoragePermission(this@ScanLargeFilesPageActivity) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        StartPermissionGuideTask(this@ScanLargeFilesPageActivity,it),
                        500
                    )
                }
            }
        }
        viewBinding().viewTitle.imgBack.setOnClickListener(HhNEnHBkMQxkvhrYHMMMcEY_2(this,12))
        viewBinding().viewTitle.tvSelectAll.setOnClickListener(SelectAllClickListener(this@ScanLargeFilesPageActivity))
        viewBinding().btnDelete.setOnClickListener(SwitchClickListener(this@ScanLargeFilesPageActivity,11))
    }


    /**
     * While exitPending is set, back presses only report an event and show a toast, and the
     * activity stays open.
     */
    override fun onBackPressed() {
        if (exitPending) {
            PhoneManagerProAnalytics.instance.reportInEvent(ReflectHelper.decodeString(""), buildActionParams(ActionType.LARGE_FILE))
            ToastUtils.showToast(R.string.notification_exit_toast, 80f)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 清理文件
     */
    fun startCleanTask() {
        // Deletes each selected item in order inside lifecycleScope, so the work is tied to this
        // activity's lifecycle.
        lifecycleScope.launch {
            fileItems.forEach { FileSearchTask.instance.delete(this@ScanLargeFilesPageActivity, it) }
        }
    }

    /**
     * Listeners are removed before cancel, so cancelling does not fire their cancel or end
     * callbacks.
     */
    override fun onPageExit() {
        scanAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        // The stop flag lives on the shared FileSearchTask instance and is set only if this screen
        // started a search.
        if (fileSearch != null) {
            FileSearchTask.instance.stopped = true
        }
        permissionDialog?.dismiss()
    }

    /**
     * Pausing on ON_PAUSE and resuming on ON_RESUME keeps the scan animator from running while the
     * screen is not in the foreground.
     */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        super.onLifecycleEvent(event)
        if (Lifecycle.Event.ON_PAUSE == event) {
            scanAnimator?.pause()
        } else if (Lifecycle.Event.ON_RESUME == event) {
            scanAnimator?.resume()
        }
    }
}
