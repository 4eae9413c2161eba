/*
 * Posts the reminder as a notification when invoked. It builds two FunRemoteViews from identical
 * arguments that differ only in the last flag, false for remoteView and true for expandedView.
 * Both views go to NoticePoster with a parameter object on a fixed channel.
 */
package com.telvatro.phoneclean.remote.monitor.func

import android.content.Context
import android.content.Intent
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.general.factory.PendingIntentType
import com.telvatro.phoneclean.remote.monitor.func.ui.FunRemoteViews
import app.notice.NoticePoster
import noticeconfig.Data as NotificationParams
import pendingintent.PendingIntentFactory
import app.strings.ReflectHelper

class PushAction(
    private val context: Context,
    private val funType: ActionType,
    private val longTimeProtectDays: Long,
    private val appCount: Int,
    private val notificationCanCancel: Boolean
) : () -> Unit {

    override fun invoke() {
        val remoteView = FunRemoteViews(
            context,
            funType,
            longTimeProtectDays,
            appCount,
            notificationCanCancel,
            false
        )
        val expandedView = FunRemoteViews(
            context,
            funType,
            longTimeProtectDays,
            appCount,
            notificationCanCancel,
            true
        )
        val builder = NotificationParams.Builder().apply {
            priority = 2
            channelId = ReflectHelper.decodeString("")
            importance = 4
            // Fall back to an empty intent when the view has no root pending intent.
            contentIntent = remoteView.rootPendingIntent ?: PendingIntentFactory.instance.build(
                context,
                PendingIntentType.DEFAULT,
                Intent()
            )
        }
        // The order of the arguments matters: remoteView comes first and expandedView second,
        // followed by the params built from the builder above.
        NoticePoster.instance.postNotification(
            remoteView,
            expandedView, NotificationParams(builder)
        )
    }
}
