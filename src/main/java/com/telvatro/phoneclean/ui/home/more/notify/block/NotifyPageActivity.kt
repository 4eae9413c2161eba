package com.telvatro.phoneclean.ui.home.more.notify.block

import Q6bMrMxEnn6GTt.cwkchcYMwnjGnZwBnn6n
import analytics.event.ViewBindingActivity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import listener.SwitchListener
import app.notifyblock.NotifyBlockAdapter
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.data.AppInfoGetter
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.databinding.ActivityNotifyBlockBinding
import com.telvatro.phoneclean.ui.home.more.notify.CleanNotifyPageActivity
import com.telvatro.phoneclean.ui.home.more.notify.notification.NotifyMessageManager
import jG6HNY6bYvx.bHNnsrMrYxwzcvhZkZ_2
import rb6nMtBBBcvbQYxMBN.HhNEnHBkMQxkvhrYHMMMcEY
import xBGBQjBYrx6sMEnhrQYTn.rZnThwbhzn
import decoration.ListDividerDecoration

class NotifyPageActivity : ViewBindingActivity<ActivityNotifyBlockBinding>() {

    var adapter: NotifyBlockAdapter? = null
    val blockedApps = ArrayList<String>()

    override fun initPage() {
        binding.viewTitle.tvTitle.text = this.getString(R.string.block_list)
        binding.viewTitle.imgBack.visibility = View.VISIBLE
        binding.pbLoading.visibility = View.VISIBLE

        adapter = NotifyBlockAdapter()
        adapter!!.clickListener = object : SwitchListener {
            override fun onSwitchChanged(name: String, isChecked: Boolean) {
                if (isChecked) {
                    blockedApps.add(name)
                } else {
                    blockedApps.remove(name)
                }
                // Persist the current list as JSON and let the notification manager reload it
                ConfigGetter.put {
                    setNotBlockAppList(
                        bHNnsrMrYxwzcvhZkZ_2().xxBTBnHvb(
                            kotlin.collections.rZnThwbhzn.xsnrtnYQY6YMYc(blockedApps)
                        )
                    )
                }
                NotifyMessageManager.instance.loadBlockedApps()
            }
        }
        binding.rvNotificationApp.bHNnsrMrYxwzcvhZkZ(ListDividerDecoration())
        binding.rvNotificationApp.adapter = adapter
        (binding.rvNotificationApp.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
            false
        binding.viewTitle.imgBack.setOnClickListener {
            onBackPressed()
        }
        cwkchcYMwnjGnZwBnn6n(this).HhNEnHBkMQxkvhrYHMMMcEY {
            val packageNames = AppInfoGetter.instance.getInstalledPackageNames(this@NotifyPageActivity, true)
            bHNnsrMrYxwzcvhZkZ_2().sYMYNjZsjrNBYEcTsvs6<List<String>>(
                ConfigGetter.get().notBlockAppList,
                object : rZnThwbhzn<List<String>>() {}.sYMYNjZsjrNBYEcTsvs6
            )?.let {
                blockedApps.addAll(it)
            }
            adapter?.renew(blockedApps, packageNames)
            binding.pbLoading.visibility = View.GONE
            binding.tvTip.visibility = View.VISIBLE
            binding.rvNotificationApp.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        startActivity(Intent(this, CleanNotifyPageActivity::class.java))
        this@NotifyPageActivity.finish()
    }

    override fun onPageExit() {}
}
