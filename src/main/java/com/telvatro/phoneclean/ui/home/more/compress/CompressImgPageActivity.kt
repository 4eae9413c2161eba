/*
 * Runs a photo-compression page. initPage wires the title bar, a tabbed ViewPager2 of photo lists
 * and a result launcher for the preview page, then starts a scan coroutine while a scan animation
 * plays. Taps on scanned files or stored compressed images pass through one cached
 * FileActionListener to openPreview, which uses previewLauncher, so initPage must run before any
 * tap can open a preview. While the scan layout is visible, back presses only show a toast; once
 * it is gone, the page leaves for HomeActivity, behind an ad when enabled, and finishToHome makes
 * the ad callbacks go home too.
 */
package com.telvatro.phoneclean.ui.home.more.compress

import analytics.event.ViewBindingActivity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import callback.CompressPageCallback
import coroutine.runSafely
import app.diff.ScanFileComparator
import app.diff.ScanFileDiffCallback
import listener.FileActionListener
import page.PhotoListFragment
import pager.CompressPagerAdapter
import sort.SortOption
import app.util.ToastUtils
import com.applovin.impl.mediation.debugger.ui.testmode.HhNEnHBkMQxkvhrYHMMMcEY_2
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.core.ad.impl.AdLoadManager
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig
import com.telvatro.phoneclean.core.firebase.TimeoutConfig
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.data.enums.AdScene
import com.telvatro.phoneclean.data.enums.OperateSource
import com.telvatro.phoneclean.databinding.ActivityCompressBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.general.ex.loadLottieWithStatus
import com.telvatro.phoneclean.ui.home.HomeActivity
import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage
import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImageDatabase
import com.telvatro.phoneclean.utils.scanfiles.FileScanTask
import com.telvatro.phoneclean.utils.scanfiles.FileType
import com.telvatro.phoneclean.utils.scanfiles.ScanFile
import com.google.android.material.tabs.TabLayoutMediator
import app.strings.ReflectHelper
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.Collections
import java.util.concurrent.TimeUnit

class CompressImgPageActivity : ViewBindingActivity<ActivityCompressBinding>(){

    /**
     * The adapter is set on viewPager2 before TabLayoutMediator attaches, because the mediator
     * reads the pager's adapter. The launcher is registered during setup because the Activity
     * Result API needs registration before the activity is started.
     */
    override fun initPage() {
        binding.viewTitle.tvTitle.text = getString(R.string.photo_compression)
        binding.viewTitle.imgBack.visibility = View.VISIBLE
        binding.viewTitle.imgBack.setOnClickListener { onBackPressed() }
        binding.viewTitle.imgSort.setOnClickListener(HhNEnHBkMQxkvhrYHMMMcEY_2(this, 10))
        pagerAdapter = CompressPagerAdapter(this, getFileActionListener())
        binding.layoutPhoto.apply {
            viewPager2.offscreenPageLimit = 1
            viewPager2.adapter = pagerAdapter
            TabLayoutMediator(tabLayout, viewPager2, CompressPageCallback(this@CompressImgPageActivity)).attach()
        }

        previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CompressPageCallback(this))

        // The scan runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            runScanTasks(this)
        }

        binding.layoutFileScan.imgAnim.loadLottieWithStatus(
            R.raw.compression_scan,
            playScanAnim(this@CompressImgPageActivity)
        )
    }

    /**
     * Read once when the activity is constructed, converting seconds to milliseconds, so a
     * requestTimeout of 10 gives 10000.
     */
    val timeoutMillis = TimeUnit.SECONDS.toMillis(TimeoutConfig.instance.requestTimeout)
    /**
     * Set by onBackPressed when the user leaves after the scan. The ad callbacks in showAd check
     * it, so any ad outcome ends on the home page.
     */
    var finishToHome = false
    var fileListener: FileActionListener? = null
    /**
     * Second key for ad slot lookup, used when the slot keyed by toString() is missing or already
     * shown. It is also reset in onPageExit.
     */
    var adPlacement: String? = null
    var pagerAdapter: CompressPagerAdapter? = null
    var previewLauncher: ActivityResultLauncher<Intent>? = null



    /**
     * Builds the listener on first call and caches it in fileListener, so the pager adapter and
     * later callers share one instance. A null file or image shows an open-failed toast and opens
     * nothing.
     */
    fun getFileActionListener(): FileActionListener {
        if (fileListener == null) {
            fileListener = object : FileActionListener {
                override fun onFileClick(file: ScanFile?) {
                    if (file == null) {
                        ToastUtils.showToast(R.string.toast_open_failed, 80f)
                        return
                    }
                    openPreview(this@CompressImgPageActivity, file)
                }

                override fun onImageClick(image: CompressImage?) {
                    if (image == null) {
                        ToastUtils.showToast(R.string.toast_open_failed, 80f)
                        return
                    }
                    openPreview(this@CompressImgPageActivity, image)
                    // After the preview opens, the image is deselected and its row in the current
                    // page is redrawn.
                    image.selected = false
                    pagerAdapter?.currentPage()?.updateItem(image)
                }
            }
        }
        return fileListener as FileActionListener
    }

    override fun onBackPressed() {
        // Scan finished: leave to the home page, behind an ad when enabled
        if (View.GONE == binding.layoutFileScan.root.visibility) {
            finishToHome = true
            // Wrapped in a lambda so the same step can run at once or after the ad.
            val action = {
                navigateHome(this@CompressImgPageActivity)
            }
            if (PhoneManagerProConfig.instance.isEnabled()) {
                showAd(action)
            } else {
                action()
            }
        } else {
            // The scan is still running, so the activity stays open and only the toast and an
            // analytics event result.
            ToastUtils.showToast(R.string.wifi_exit_toast, 80f)
            PhoneManagerProAnalytics.instance.logEvent(ReflectHelper.decode(""), eventParams(ActionType.CLICK))
        }
    }

    override fun onPageExit() {
        // Clears both keys that showAd may read from. When adPlacement is null, the second call
        // gets null.
        AdLoadManager.instance.resetSlot(toString())
        AdLoadManager.instance.resetSlot(adPlacement)
    }

    fun showAd(adAction: () -> Unit) {
        // Falls back to the placement slot when the page slot is missing or its ad was already shown
        val adSlot = AdLoadManager.instance.getSlot(toString(), 0)?.takeUnless { it.adShown } ?: AdLoadManager.instance.getSlot(adPlacement, 0)
        if (null != adSlot) {
            // If the chosen slot's ad was already shown, or the page is paused, the action runs at
            // once and no ad is shown.
            if (adSlot.adShown || paused) {
                adAction()
                return
            }
            adSlot.listener = object : AdLoadManager.RequestCallback() {
                // When finishToHome is set, this goes home whatever the result is. Otherwise the
                // action runs only when result is true.
                override fun onResult(result: Boolean) {
                    if (finishToHome) {
                        navigateHome(this@CompressImgPageActivity)
                    } else {
                        if (result) {
                            adAction()
                        }
                    }
                    ReflectHelper.decode("")
                    ReflectHelper.decode("")
                }
                override fun onRequest() {
                    PhoneManagerProAnalytics.instance.logEvent(
                        ReflectHelper.decode(""),
                        adEventParams(ActionType.CLICK, adSlot.scene)
                    )
                    // The analytics event is logged first, then the home navigation or the action
                    // runs inside runSafely.
                    if (finishToHome) {
                        runSafely { navigateHome(this@CompressImgPageActivity) }
                        return
                    }
                    runSafely { adAction() }
                }

                override fun onError() {

                }

            }
            adSlot.queue.show(this, 0)
        } else {
            // Neither key has a slot, so the action runs immediately.
            adAction()
        }
    }

    override fun isNotResultPage() = false

    companion object {
        @JvmField
        val defaultPosition = 0

        @JvmStatic
        suspend fun scanFiles(activity: CompressImgPageActivity): ArrayList<ScanFile> {
            val list = ArrayList<ScanFile>()
            FileScanTask.shared.scan(activity, FileType.PICTURES, onResult = { _, files -> list.addAll(files) })
            return list
        }

        // Handles a sort choice from the menu: stores it and re-sorts the visible photo list
        @JvmStatic
        fun applySort(activity: CompressImgPageActivity, option: SortOption) {
            // A choice equal to the stored sort does nothing. Otherwise the new value is saved
            // before the list is re-sorted, so the re-read below sees it.
            val photoSortBy = ConfigGetter.getConfig().photoSortBy
            if (option.sortBy != photoSortBy) {
                ConfigGetter.update { it.photoSortBy = option.sortBy }
                activity.pagerAdapter?.let { adapter ->
                    val fragment = adapter.fragmentManager.findFragmentByTag(ReflectHelper.decode("")) as PhotoListFragment?
                    if (fragment != null) {
                        val listAdapter = fragment.listAdapter
                        val items = listAdapter.items
                        val currentSortBy = ConfigGetter.getConfig().photoSortBy
                        // A stored value of 0 is passed to the comparator as 1, so 0 sorts like 1,
                        // while 3 stays 3.
                        val sortBy = if (currentSortBy == 0) 1 else currentSortBy
                        // A copy is sorted, so DiffUtil can compare the old order with the new one
                        // and send moves to the adapter before the backing list is replaced.
                        val sorted = ArrayList(items)
                        Collections.sort(sorted, ScanFileComparator(sortBy))
                        DiffUtil.calculateDiff(ScanFileDiffCallback(items, sorted)).dispatchUpdatesTo(listAdapter)
                        items.clear()
                        items.addAll(sorted)
                    }
                }
                // Runs whenever the sort changed, even if no tagged fragment was found.
                activity.pagerAdapter?.currentPage()?.listAdapter?.refreshList()
            }
        }

        @JvmStatic
        fun navigateHome(activity: CompressImgPageActivity) {
            PhoneManagerProAnalytics.instance.logEvent(
                ReflectHelper.decode(""),
                activity.eventParams(ActionType.CLICK)
            )
            // finish() follows the start, so pressing back on the home page does not return here.
            activity.startActivity(Intent(activity, HomeActivity::class.java))
            activity.finish()
        }

        @JvmStatic
        suspend fun getCompressPhotos(activity: CompressImgPageActivity): MutableList<CompressImage> {
            val dao = CompressImageDatabase.INSTANCE.imageDao()
            // Loads every stored row from the DAO and casts the result to MutableList.
            return dao.getAllImages() as MutableList<CompressImage>
        }

        @JvmStatic
        fun openPreview(activity: CompressImgPageActivity, serializable: Serializable) {
            // Accepts any Serializable, so both ScanFile and CompressImage items use this path.
            // The item, extraFlag and operateSource travel together as extras.
            val intent = Intent(activity, CompressImgPreviewPageActivity::class.java)
                .putExtra(ReflectHelper.decode(""), serializable)
                .putExtra(ReflectHelper.decode(""), activity.extraFlag)
                .putExtra(ReflectHelper.decode(""), activity.operateSource())
            // With no registered launcher, nothing opens and no error is raised.
            activity.previewLauncher?.launch(intent)
        }

        @JvmStatic
        fun currentAdScene(activity: CompressImgPageActivity): AdScene {
            // Only an EXTERNAL operate source maps to EXTERNAL_COMPRESS. Every other source maps
            // to COMPRESS.
            return if (OperateSource.EXTERNAL == activity.operateSource()) AdScene.EXTERNAL_COMPRESS
            else AdScene.COMPRESS
        }
    }
}
