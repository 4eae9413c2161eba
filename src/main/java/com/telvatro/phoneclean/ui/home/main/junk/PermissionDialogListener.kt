/*
 * Handles the storage-permission popup's two buttons. Confirm asks permissionHelper for storage
 * access, with LauncherResultHandler as the callback. Cancel records grantJunkPermission, then
 * scans for channel users or leaves the page.
 */
package com.telvatro.phoneclean.ui.home.main.junk

import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.utils.ChannelUtils
import popup.GeneralPopup

/**
 * Callback handling for storage permission dialog statement
 */
internal class PermissionDialogListener(
    private val activity: JunkPageActivity,
    private val dialog: GeneralPopup
) : GeneralPopup.Listener {

    override fun onConfirm() {
        // Nothing is requested when permissionHelper is null, and this path leaves the popup open.
        activity.permissionHelper?.requestStoragePermission(
            activity,
            LauncherResultHandler(activity)
        )
    }

    override fun onCancel() {
        ConfigGetter.put { grantJunkPermission() }
        if (ChannelUtils.isChannelUser()) {
            JunkPageActivity.startScan(activity, true)
        } else {
            activity.onBackPressed()
        }
        // The popup is closed only after the scan or back navigation has been started.
        dialog.dismiss()
    }
}
