/*
 * Checks, each time it is invoked, whether NoticePoster reports notifications enabled for one
 * fixed channel, using the stored context.
 */
package com.telvatro.phoneclean.remote.monitor.func

import android.content.Context
import app.notice.NoticePoster
import app.strings.ReflectHelper

class IsOpenChannelCheck(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return NoticePoster.instance.areNotificationsEnabled(
            this.context,
            ReflectHelper.decodeString("")
        )
    }
}
