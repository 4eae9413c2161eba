/*
 * Registers a receiver and returns what registerReceiver gives back: the current sticky broadcast
 * matching the filter, or null if there is none.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/** Registers the app's runtime receivers; from Android 13 on, as not exported. */
object ReceiverRegistrar {
    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? {
        return if (Build.VERSION.SDK_INT >= 33) {
            // The overload that takes export flags exists only from SDK level 33, so older levels
            // fall back to the two-argument call.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }
}
