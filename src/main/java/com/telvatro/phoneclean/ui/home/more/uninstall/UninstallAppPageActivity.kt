/*
 * Lists installed apps ordered by an estimated size and lets the user uninstall one by tapping its
 * row. initPage sets up the title bar and adapter, registers a result launcher and then loads the
 * list. A tapped row opens the system uninstall screen through that launcher, and when that screen
 * returns the list is built again. showList runs in the lifecycle scope, refills the adapter with
 * HeaderItem entries and always hides the loading indicator.
 */
package com.telvatro.phoneclean.ui.home.more.uninstall

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import analytics.event.ViewBindingActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import adapters.UninstallAppAdapter.UninstallAppListener
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.data.AppInfoGetter
import com.telvatro.phoneclean.databinding.ActivityUninstallBinding
import kotlinx.coroutines.launch
import comparators.SizeComparator
import adapters.UninstallAppAdapter
import models.HeaderItem
import java.io.File
import java.util.Collections

class UninstallAppPageActivity: ViewBindingActivity<ActivityUninstallBinding>() {
    private var adapter: UninstallAppAdapter? = null
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    @JvmField var query = ""
    @JvmField var hasLoaded = false

    override fun onPageExit() {

    }

    override fun initPage() {
        binding.viewTitle.tvTitle.text = getString(R.string.uninstall_apps)
        binding.viewTitle.imgBack.visibility = View.VISIBLE
        initRecyclerView()
        // Registered before the activity starts, as the result API requires; the callback ignores
        // the result code, so the list is rebuilt even when the uninstall was cancelled.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            showList()
        }
        showList()

        binding.viewTitle.imgBack.setOnClickListener {
            finish()
        }
    }

    private fun initRecyclerView() {
        adapter = UninstallAppAdapter()
        adapter?.listener = object : UninstallAppListener{
            override fun onItemClick(pkgName: String, index: Int?) {
                // The package: URI names which app ACTION_DELETE should remove.
                val uri = Uri.parse("package:$pkgName")
                val uninstall = Intent(Intent.ACTION_DELETE, uri)
                uninstall.putExtra("pkg_name", pkgName)
                uninstall.putExtra("index", index)
                resultLauncher.launch(uninstall)
            }

        }
        binding.rvApps.adapter = adapter
    }

    /**
     * Each run clears the adapter's items before refilling them, so a rerun after an uninstall
     * replaces the rows instead of adding to them.
     */
    private fun showList() = lifecycleScope.launch {
        val apps = AppInfoGetter.instance.getInstalledPackageNames(this@UninstallAppPageActivity, true)
        if (!apps.isNullOrEmpty()) {
            val adp = adapter
            if (adp != null) {
                adp.items.clear()
                for (pkgName in apps) {
                    val context = PhoneCleanFinderManagerPro.getAppContext()
                    var size = 0L
                    try {
                        val info = context.packageManager?.getApplicationInfo(pkgName, PackageManager.GET_META_DATA)
                        // The size is the File.length of the data directory plus the source APK; a
                        // missing info makes File(null) throw, which lands in the catch and leaves
                        // the size at 0.
                        size = File(info?.dataDir).length() + File(info?.sourceDir).length()
                    } catch (e: Exception) {
                        // size stays 0 when the package can't be read
                    }
                    adp.items.add(HeaderItem(pkgName, size))
                }
                Collections.sort(adp.items, SizeComparator)
                adp.notifyDataSetChanged()
            }
        } else {
            // On a null or empty result the old rows stay in the adapter and only the empty image
            // is shown.
            binding.imgEmpty.visibility = View.VISIBLE
        }
        binding.pbLoading.visibility = View.GONE
    }
}
