/*
 * Feeds junk-list events back into JunkPageActivity by rewriting the header's size text at 16f on
 * every size event. A permission tap shows JunkPermissionDialog, whose action launches an intent
 * through the activity's storagePermissionLauncher. buildAlertDialog reaches that same permission
 * path for the neutral button when usage access is missing.
 */
package com.telvatro.phoneclean.ui.home.main.junk

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.strings.ReflectHelper
import adapter.JunkListener
import com.telvatro.phoneclean.utils.UsagePermissionUtils
import ui.junk.permission.JunkPermissionDialog

internal class JunkAdapterListener(private val activity: JunkPageActivity) : JunkListener {
    override fun onSizeChanged(size: Long) {
        activity.setSizeText(
            size,
            JunkPageActivity.getBinding(activity).header.tvJunkSize,
            16f
        )
        // A size of 0 disables the button, so a clean cannot start at zero bytes.
        JunkPageActivity.getBinding(activity).layoutJunkList.btnJunk.isEnabled = size != 0L
    }

    override fun onPermissionClick() {
        JunkPermissionDialog(activity) {
            // If the launcher is null, the dialog's action launches nothing.
            activity.storagePermissionLauncher?.launch(
                Intent(ReflectHelper.decodeString("")).apply {
                    data = Uri.fromParts(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), null)
                }
            )
        }.show()
    }

    /**
     * Unlike onSizeChanged, this leaves the button's enabled state as it is.
     */
    override fun onSizeUpdated(size: Long) {
        activity.setSizeText(
            size,
            JunkPageActivity.getBinding(activity).header.tvJunkSize,
            16f
        )
    }
}

/** A tap on a junk group: without usage access the group can't be read, so the access is asked for. */
internal fun buildAlertDialog(activity: JunkPageActivity, which: Int) {
    if (which == DialogInterface.BUTTON_NEUTRAL && !UsagePermissionUtils.hasUsagePermission(activity)) {
        JunkAdapterListener(activity).onPermissionClick()
    }
}
