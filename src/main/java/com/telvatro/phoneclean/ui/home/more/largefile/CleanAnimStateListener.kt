/*
 * Reacts to the status changes of the large-file clean animation. When it starts, it reports an
 * analytics event, sets the activity's exitPending flag and dismisses the popup. When it ends, it
 * opens the result page with the action type, source, totalSize and the activity's text, then
 * closes this screen. When it is finished, it shows the clean layout.
 */
package com.telvatro.phoneclean.ui.home.more.largefile

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.strings.ReflectHelper
import com.telvatro.phoneclean.data.LottieStatus
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.ui.home.ex.result.AllResultPageActivity
import popup.GeneralPopup

/**
 * Implements the function type directly, so an instance can be passed wherever a (LottieStatus) ->
 * Unit callback is expected.
 */
internal class CleanAnimStateListener(
    private val activity: ScanLargeFilesPageActivity,
    private val dialog: GeneralPopup
) : (LottieStatus) -> Unit {
    override fun invoke(status: LottieStatus) {
        when (status) {
            LottieStatus.START -> {
                PhoneManagerProAnalytics.instance.reportInEvent(ReflectHelper.decodeString(""), activity.buildActionParams(ActionType.LARGE_FILE))
                // While exitPending is true, onBackPressed shows a toast instead of leaving, so
                // the user cannot back out mid-clean.
                activity.exitPending = true
                dialog.dismiss()
            }

            LottieStatus.END -> {
                activity.viewBinding().tvCleanTip.visibility = View.GONE

                val bundle = Bundle()
                bundle.putSerializable(ReflectHelper.decodeString(""),ActionType.LARGE_FILE)
                bundle.putSerializable(ReflectHelper.decodeString(""),activity.operateSource)
                bundle.putLong(ReflectHelper.decodeString(""),activity.totalSize)
                bundle.putString(ReflectHelper.decodeString(""),activity.toString())
                activity.startActivity(Intent(activity,AllResultPageActivity::class.java).putExtras(bundle))
                // Finishing here means back from the result page does not return to this screen.
                activity.finish()
            }

            LottieStatus.FINISHED -> {
                activity.viewBinding().layoutClean.visibility = View.VISIBLE
            }

            else -> {}
        }
    }
}
