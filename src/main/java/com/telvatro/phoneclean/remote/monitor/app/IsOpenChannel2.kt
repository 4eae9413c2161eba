/*
 * A channel check for other users: push goes ahead only when NoticePoster reports that
 * notifications are enabled for this context and channel id.
 */
package com.telvatro.phoneclean.remote.monitor.app

import android.content.Context
import app.notice.NoticePoster
import app.strings.ReflectHelper

class IsOpenChannel2(val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return NoticePoster.instance.areNotificationsEnabled(
            context, ReflectHelper.decodeString("")
        )
    }
}
