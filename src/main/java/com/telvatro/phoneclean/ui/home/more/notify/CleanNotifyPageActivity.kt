/*
 * Shows saved notification records in a list and lets the user clear them all behind a Lottie
 * animation, then opens the shared result page. initPage registers a broadcast receiver for newly
 * posted notifications. It then loads stored records in a coroutine, hides those whose app is no
 * longer installed, and fills the adapter; the receiver later puts new arrivals at the top. The
 * load, the receiver and the clean step all share notifyInfos, and the clean step deletes every
 * entry in it from the store.
 */
package com.telvatro.phoneclean.ui.home.more.notify

import notify.adapter.NotifyMessageAdapter
import analytics.event.ViewBindingActivity
import decoration.ListDividerDecoration
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.core.ad.impl.AdLoadManager
import com.telvatro.phoneclean.data.AppInfoGetter
import com.telvatro.phoneclean.data.LottieStatus
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.data.enums.AdScene
import com.telvatro.phoneclean.databinding.ActivityNotifyCleanerBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.general.ex.loadLottieWithStatus
import com.telvatro.phoneclean.ui.home.ex.result.AllResultPageActivity
import com.telvatro.phoneclean.ui.home.more.notify.notification.db.NotifyInfo
import com.telvatro.phoneclean.ui.home.more.notify.notification.db.NotifyInfoManager
import kotlinx.coroutines.launch
import app.strings.ReflectHelper
import app.util.ToastUtils
import notify.tracking.NotifyAdTracker
import notify.tracking.NotifyWideAdTracker
import util.ColorUtil

class CleanNotifyPageActivity : ViewBindingActivity<ActivityNotifyCleanerBinding>() {

    /**
     * Created in initPage; the query coroutine and the receiver both change its dataList directly.
     */
    private var adapter: NotifyMessageAdapter? = null
    /**
     * Every record this page has seen, kept apart from the adapter's dataList; it decides whether
     * cleaning may start and which rows get deleted.
     */
    private val notifyInfos = ArrayList<NotifyInfo>()
    /**
     * Kept so onPageExit can unregister the same instance that initPage registered.
     */
    private var notifyReceiver: NotifyReceiver? = null

    override fun onPageExit() {
        // Does nothing if initPage never created the receiver.
        notifyReceiver?.let { unregisterReceiver(it) }
    }

    override fun initPage() {
        binding.viewTitle.tvTitle.text = getString(R.string.notification_cleaner)
        binding.viewTitle.imgBack.isVisible = true
        binding.viewTitle.imgSettings.apply {
            isVisible = true
            setImageResource(R.drawable.nav_settings_white)
        }

        adapter = NotifyMessageAdapter()
        binding.rvNotify.apply {
            addItemDecoration(ListDividerDecoration())
            adapter = this@CleanNotifyPageActivity.adapter
        }

        notifyReceiver = NotifyReceiver()
        // Only broadcasts whose action equals notifyActionName reach the receiver.
        ColorUtil.registerReceiverCompat(this, notifyReceiver!!, android.content.IntentFilter(notifyActionName))

        lifecycleScope.launch {
            NotifyInfoManager.instance.queryAll().also {
                // Copied before the filter below runs, so notifyInfos also keeps records of
                // uninstalled apps, and the clean step deletes those rows too.
                notifyInfos.addAll(it)

                // 移除已经被卸载的应用消息
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // For example, three stored records with one from a removed package leave two
                    // rows in the list.
                    if (!AppInfoGetter.instance.isInstalled(this@CleanNotifyPageActivity, item.packageName)) {
                        iterator.remove()
                    }
                }

                binding.pbLoading.isVisible = false

                // After filtering, an empty result shows the empty layout and keeps the clean
                // button hidden.
                if (it.isNullOrEmpty()) {
                    binding.layoutEmpty.isVisible = true
                    binding.tvTip.isVisible = true
                } else {
                    adapter?.apply {
                        // Replaces the adapter's contents with the filtered list rather than
                        // appending to it.
                        dataList.clear()
                        dataList.addAll(it)
                        notifyItemRangeChanged(0, dataList.size)
                    }

                    binding.tvTip.isVisible = false
                    binding.btnCleanAll.isVisible = true
                }
            }
        }

        binding.viewTitle.imgBack.setOnClickListener {
            finish()
        }

        binding.viewTitle.imgSettings.setOnClickListener {
            ColorUtil.enterNLSSetting(this)
        }

        binding.btnCleanAll.setOnClickListener {
            // With nothing collected, the button does nothing.
            if (notifyInfos.isNotEmpty()) {
                playOptimizeAnim()
            }
        }
    }

    private fun playOptimizeAnim() {
        // Loads two ad scenes before the animation starts, each reported first: NOTIFY_PAGE_1 with
        // argument 1 and NotifyAdTracker, NOTIFY_PAGE_2 with argument 0 and NotifyWideAdTracker.
        PhoneManagerProAnalytics.instance.reportInEvent(
            ReflectHelper.decodeString(""),
            buildAdEventParams(ActionType.CLEAN_NOTIFY, AdScene.NOTIFY_PAGE_1)
        )
        AdLoadManager.instance.loadAd(
            this,
            AdScene.NOTIFY_PAGE_1,
            1,
            NotifyAdTracker(this)
        )

        PhoneManagerProAnalytics.instance.reportInEvent(
            ReflectHelper.decodeString(""),
            buildAdEventParams(ActionType.CLEAN_NOTIFY, AdScene.NOTIFY_PAGE_2)
        )
        AdLoadManager.instance.loadAd(
            this,
            AdScene.NOTIFY_PAGE_2,
            0,
            NotifyWideAdTracker(this)
        )

        binding.imgAnim.loadLottieWithStatus(R.raw.junk) {
            when (it) {
                LottieStatus.PLAY_START -> {
                    PhoneManagerProAnalytics.instance.reportInEvent(
                        ReflectHelper.decodeString(""),
                        buildEventParams(ActionType.CLEAN_NOTIFY)
                    )
                    binding.tvCleanTip.isVisible = true
                }

                // Hands the action type, operateSource and this activity's toString to the result
                // page, then finishes, so going back from the result does not return here.
                LottieStatus.PLAY_COMPLETE -> {
                    binding.tvTip.isVisible = false
                    val bundle = Bundle().apply {
                        putSerializable(ReflectHelper.decodeString(""), ActionType.CLEAN_NOTIFY)
                        putSerializable(ReflectHelper.decodeString(""), operateSource)
                        putString(ReflectHelper.decodeString(""), this@CleanNotifyPageActivity.toString())
                    }
                    startActivity(Intent(this, AllResultPageActivity::class.java).putExtras(bundle))
                    finish()
                }

                // The animation view becoming visible is what onBackPressed checks to block
                // leaving.
                LottieStatus.PLAY_RUNNING -> binding.imgAnim.isVisible = true
                else -> {}
            }
        }

        // 清理已经处理的数据
        lifecycleScope.launch {
            // Runs alongside the animation, deleting each record by package name, text and post
            // time.
            for (item in notifyInfos) {
                NotifyInfoManager.instance.delete(item.packageName, item.text, item.postTime)
            }
        }
    }

    override fun onBackPressed() {
        // While the animation is showing, back shows a toast and reports an event instead of
        // leaving.
        if (binding.imgAnim.isVisible) {
            ToastUtils.showToast(R.string.notification_exit_toast, 80f)
            PhoneManagerProAnalytics.instance.reportInEvent(
                ReflectHelper.decodeString(""),
                buildEventParams(ActionType.CLEAN_NOTIFY)
            )
            return
        }

        super.onBackPressed()
    }

    companion object {
        /**
         * JvmField exposes this as a static field; initPage uses it as the receiver's IntentFilter
         * action.
         */
        @JvmField
        val notifyActionName = ReflectHelper.decodeString("")

        // "Clean all": removes the listed notifications behind the clean animation
        @JvmStatic
        fun handleClick(activity: CleanNotifyPageActivity) {
            // Applies the same non-empty guard as the clean button before starting the animation.
            if (activity.notifyInfos.isNotEmpty()) {
                activity.playOptimizeAnim()
            }
        }

        init {
            ReflectHelper.decodeString("")
        }
    }

    private inner class NotifyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Checks the action again inside the receiver before it reads any extra.
            if (ReflectHelper.decodeString("") == intent?.action) {
                // The record arrives as a Serializable extra; a missing extra gives null and the
                // broadcast is ignored.
                val info = intent?.getSerializableExtra(ReflectHelper.decodeString("")) as NotifyInfo?

                info?.also {
                    notifyInfos.add(it)
                    adapter?.apply {
                        // New records go to index 0, and the list scrolls to the top so the newest
                        // one is shown.
                        dataList.add(0, it)
                        notifyItemChanged(0)
                        notifyItemRangeChanged(0, dataList.size)
                    }

                    binding.rvNotify.scrollToPosition(0)
                    // The first arrival on an empty page shows the clean button and hides the
                    // empty state.
                    binding.btnCleanAll.isVisible = true

                    binding.layoutEmpty.isVisible = false
                    binding.tvTip.isVisible = false
                }
            }
        }
    }
}
