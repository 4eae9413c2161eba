/*
 * Base class for monitors. It wraps the shared PendingIntent factory for service and activity
 * targets. It also offers two branching helpers driven by remote configuration: one picks a
 * callback by whether a remotely read long is zero, the other chooses between running a callback
 * and starting an activity directly.
 */
package com.telvatro.phoneclean.ui.abs

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.strings.ReflectHelper
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig
import com.telvatro.phoneclean.core.firebase.RemoteConfig
import com.telvatro.phoneclean.general.factory.PendingIntentType
import pendingintent.PendingIntentHelper

abstract class AbsMonitor {

    fun getServicePendingIntent(context: Context, intent: Intent): PendingIntent {
        return PendingIntentHelper.factory.build(context, PendingIntentType.SERVICE, intent)
    }

    fun getActivityPendingIntent(context: Context, intent: Intent): PendingIntent {
        return PendingIntentHelper.factory.build(context, PendingIntentType.ACTIVITY, intent)
    }

    fun buildPendingIntent(context: Context): PendingIntent {
        // The pending intent is built around an empty Intent with no target set.
        val intent = Intent()
        return PendingIntentHelper.factory.build(context, PendingIntentType.ACTIVITY, intent)
    }

    fun conditionToggle(whenOff: () -> Unit, whenOn: () -> Unit) {
        // Only exactly 0 takes the off branch; any other value, negatives included, runs whenOn.
        if (PhoneManagerProConfig.instance.getLong(ReflectHelper.decode("")) == 0L) {
            whenOff()
        } else {
            whenOn()
        }
    }

    fun pushIntent(context: Context, intent: Intent, flag: Boolean, action: () -> Unit) {
        // A true flag consults the interstitial limit, a false flag the banner limit.
        val suitable = if (flag) RemoteConfig.instance.interstitialLimit.suitable
        else RemoteConfig.instance.bannerLimit.suitable

        if (suitable) {
            // When the limit is suitable, Android 10 (Q) and later run action, while older
            // versions start the intent directly and never call action. When it is not suitable,
            // action runs on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                action()
            } else {
                context.startActivity(intent)
            }
        } else {
            action()
        }
    }
}
