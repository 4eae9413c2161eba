package monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import observer.StateNotifier

/** A system event the resident notification shows (registered at start) re-posts it. */
class SystemEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        StateNotifier.instance.notifyChanged()
    }

    companion object {
        @JvmField
        val instance = SystemEventReceiver()
    }
}
