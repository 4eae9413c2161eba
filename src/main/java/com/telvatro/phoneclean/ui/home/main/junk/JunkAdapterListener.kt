package com.telvatro.phoneclean.ui.home.main.junk

import android.content.Intent
import android.net.Uri
import app.strings.ReflectHelper
import adapter.JunkListener
import ui.junk.permission.JunkPermissionDialog

internal class JunkAdapterListener(private val activity: JunkPageActivity) : JunkListener {
    override fun onSizeChanged(size: Long) {
        activity.setSizeText(
            size,
            JunkPageActivity.getBinding(activity).header.tvJunkSize,
            16f
        )
        JunkPageActivity.getBinding(activity).layoutJunkList.btnJunk.isEnabled = size != 0L
    }

    override fun onPermissionClick() {
        JunkPermissionDialog(activity) {
            activity.storagePermissionLauncher?.launch(
                Intent(ReflectHelper.decodeString("")).apply {
                    data = Uri.fromParts(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), null)
                }
            )
        }.show()
    }

    override fun onSizeUpdated(size: Long) {
        activity.setSizeText(
            size,
            JunkPageActivity.getBinding(activity).header.tvJunkSize,
            16f
        )
    }
}
