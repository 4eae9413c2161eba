/*
 * Permission management screen. If PermissionRequester already reports access, it shows the
 * enabled marker. Otherwise it creates a requester, registers its launchers with a callback that
 * rechecks the grant, and turns on the enable button. Tapping the button asks for storage
 * permission, and half a second later a PermissionGuideLauncher runs on the main thread with the
 * requester's guide flag.
 */
package com.telvatro.phoneclean.ui.app.permission

import android.os.Handler
import android.os.Looper
import android.view.View
import analytics.event.ViewBindingActivity
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.databinding.ActivityPermissionManageBinding
import permission.PermissionGuideLauncher

class ManagePermissionPageActivity : ViewBindingActivity<ActivityPermissionManageBinding>() {

    @JvmField
    var permissionHelper: PermissionRequester? = null

    override fun initPage() {
        binding.viewTitle.tvTitle.setText(R.string.permission_manage)
        binding.viewTitle.imgBack.visibility = View.VISIBLE

        if (PermissionRequester.isGranted(this)) {
            showEnabledState()
        } else {
            val requester = PermissionRequester()
            requester.registerLaunchers(this) {
                // The callback rechecks the grant instead of trusting the result, so the enabled
                // state appears only when isGranted agrees.
                if (PermissionRequester.isGranted(this@ManagePermissionPageActivity)) {
                    showEnabledState()
                }
            }
            // permissionHelper stays null when access was already granted, so requestPermission
            // does nothing in that case.
            permissionHelper = requester

            binding.tvEnable.isEnabled = true
            binding.tvEnable.text = getString(R.string.enable)
        }

        binding.viewTitle.imgBack.setOnClickListener {
            finish()
        }

        // This listener is set in both branches, but after showEnabledState the button is disabled
        // and gone, so it cannot fire.
        binding.tvEnable.setOnClickListener {
            requestPermission(this)
        }
    }

    override fun onPageExit() {
    }

    fun showEnabledState() {
        binding.tvEnable.run {
            isEnabled = false
            visibility = View.GONE
        }
        binding.imgEnabled.visibility = View.VISIBLE
    }

    companion object {

        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun requestPermission(activity: ManagePermissionPageActivity) {
            // The safe call skips both the request and the guide when permissionHelper is null.
            // The guide is posted 500 ms later on the main looper whichever way shouldShowGuide
            // comes back, and the launcher receives that flag.
            activity.permissionHelper?.requestStoragePermission(activity) { shouldShowGuide ->
                Handler(Looper.getMainLooper()).postDelayed(
                    PermissionGuideLauncher(
                        activity,
                        shouldShowGuide
                    ), 500
                )
            }
        }
    }
}
