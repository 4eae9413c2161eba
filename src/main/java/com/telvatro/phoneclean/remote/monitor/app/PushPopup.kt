/*
 * Posts the app-monitor notification, built from two RemoteViews for the same type and sent
 * through NoticePoster with options from a builder. showPopup is passed on unchanged to both
 * views, and the content intent comes from the views when they carry one.
 */
package com.telvatro.phoneclean.remote.monitor.app

import android.content.Context
import android.content.Intent
import com.telvatro.phoneclean.general.factory.PendingIntentType
import com.telvatro.phoneclean.remote.monitor.app.data.AppMonitorType
import com.telvatro.phoneclean.remote.monitor.app.ui.AppMonitorRemoteViews
import pendingintent.PendingIntentFactory
import app.notice.NoticePoster
import noticeconfig.Data as NoticeOptions
import app.strings.ReflectHelper

class PushPopup(
    val context: Context, val type: AppMonitorType, val showPopup: Boolean
) : () -> Unit {
    override fun invoke() {
        val views = AppMonitorRemoteViews(context, type, showPopup, false)
        // The only difference between the two views is the last flag, which is false for views and
        // true for expandedViews.
        val expandedViews = AppMonitorRemoteViews(context, type, showPopup, true)
        with(NoticePoster.instance) {
            val options = NoticeOptions.Builder().apply {
                priority = 2
                channelId = ReflectHelper.decodeString("")
                importance = 4
                // Fall back to an empty intent when the views carry none
                contentIntent = views.pendingIntent
                    ?: PendingIntentFactory.instance.create(context, PendingIntentType.FALLBACK, Intent())
            }
            // The builder is wrapped into NoticeOptions only after every field is set, so the
            // contentIntent fallback is already in place.
            post(views, expandedViews, NoticeOptions(options))
        }
    }
}
