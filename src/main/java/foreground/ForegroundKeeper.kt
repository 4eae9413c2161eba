package foreground

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat

/**
 * Keeps the resident notification up: [start] runs [ForegroundKeeperService] in the foreground with it,
 * the app's pages and state changes re-post it through [refresh].
 */
class ForegroundKeeper {
    val notificationId = 1
    lateinit var notification: Notification
    lateinit var notificationProvider: () -> Notification
    var context: Context? = null
    var isStarted = false
    var notifyDisabled = false

    fun attach(context: Context, notification: Notification) {
        this.context = context.applicationContext
        this.notification = notification
    }

    fun start(context: Context) {
        notifyDisabled = !NotificationManagerCompat.from(context).areNotificationsEnabled()
        val intent = Intent(context, ForegroundKeeperService::class.java)
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            isStarted = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Rebuilds the resident notification and posts it again while the service runs. */
    fun refresh(context: Context) {
        if (!::notificationProvider.isInitialized) return
        notification = notificationProvider()
        if (isStarted && !notifyDisabled) {
            try {
                NotificationManagerCompat.from(context).notify(notificationId, notification)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmField
        val instance = ForegroundKeeper()
    }
}
