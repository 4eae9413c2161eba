/*
 * Shows installed apps with switches and keeps the names of apps switched on as a saved list. On
 * start it shows a loading indicator and then, in a coroutine, loads installed package names and
 * reads the saved JSON list from ConfigGetter into blockedApps. It hands both to the adapter and
 * then reveals the list. Each toggle edits blockedApps, rewrites the whole list and asks
 * NotifyMessageManager to reload it.
 */
package com.telvatro.phoneclean.ui.home.more.notify.block

import androidx.lifecycle.lifecycleScope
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
import com.google.gson.Gson
import kotlinx.coroutines.launch
import com.google.gson.reflect.TypeToken
import decoration.ListDividerDecoration

class NotifyPageActivity : ViewBindingActivity<ActivityNotifyBlockBinding>() {

    /**
     * Null until initPage creates it; the loader coroutine reaches it through a safe call.
     */
    var adapter: NotifyBlockAdapter? = null
    /**
     * In-memory copy of the saved list; switch callbacks and the loader both change it, and renew
     * receives this same instance.
     */
    val blockedApps = ArrayList<String>()

    override fun initPage() {
        binding.viewTitle.tvTitle.text = this.getString(R.string.block_list)
        binding.viewTitle.imgBack.visibility = View.VISIBLE
        binding.pbLoading.visibility = View.VISIBLE

        adapter = NotifyBlockAdapter()
        adapter!!.clickListener = object : SwitchListener {
            override fun onSwitchChanged(name: String, isChecked: Boolean) {
                // Checking appends the name, while unchecking removes one matching entry.
                if (isChecked) {
                    blockedApps.add(name)
                } else {
                    blockedApps.remove(name)
                }
                // Persist the current list as JSON and let the notification manager reload it
                ConfigGetter.put {
                    setNotBlockAppList(
                        Gson().toJson(
                            blockedApps.toList()
                        )
                    )
                }
                NotifyMessageManager.instance.loadBlockedApps()
            }
        }
        binding.rvNotificationApp.addItemDecoration(ListDividerDecoration())
        // Change animations are turned off right after this so a toggled row redraws without a
        // fade.
        binding.rvNotificationApp.adapter = adapter
        (binding.rvNotificationApp.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
            false
        binding.viewTitle.imgBack.setOnClickListener {
            onBackPressed()
        }
        lifecycleScope.launch {
            val packageNames = AppInfoGetter.instance.getInstalledPackageNames(this@NotifyPageActivity, true)
            // If the saved string parses to null, nothing is added and the list starts empty.
            Gson().fromJson<List<String>>(
                ConfigGetter.get().notBlockAppList,
                object : TypeToken<List<String>>() {}.type
            )?.let {
                blockedApps.addAll(it)
            }
            // The list view stays hidden until both package names and the saved list are ready.
            adapter?.renew(blockedApps, packageNames)
            binding.pbLoading.visibility = View.GONE
            binding.tvTip.visibility = View.VISIBLE
            binding.rvNotificationApp.visibility = View.VISIBLE
        }
    }

    /**
     * Back, from the title button or the system, opens CleanNotifyPageActivity and then finishes
     * this page.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, CleanNotifyPageActivity::class.java))
        this@NotifyPageActivity.finish()
    }

    override fun onPageExit() {}
}
