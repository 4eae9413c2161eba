/*
 * Clears only appPushCount and keeps appLastPushTime, so push repeats this reset on each call
 * until saveConfig stamps a time from today.
 */
package com.telvatro.phoneclean.remote.monitor.app

import com.telvatro.phoneclean.Config

object ResetAppPushCount : (Config.Builder) -> Unit {
    override fun invoke(builder: Config.Builder) {
        builder.apply {
            appPushCount = 0
        }
    }
}
