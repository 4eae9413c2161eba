/*
 * Service that, each time it is started, puts itself in the foreground with ForegroundKeeper's
 * notification id and notification, declaring the data-sync type from API 29. If startForeground
 * throws, the keeper's isStarted is cleared so refresh stops posting, and START_STICKY asks the
 * system to recreate the service after it is killed.
 */
package foreground

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

/** The foreground service that carries the resident notification. */
class ForegroundKeeperService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val keeper = ForegroundKeeper.instance
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                // If attach has not set the notification yet, reading it throws inside this try
                // and is handled like any other failure.
                startForeground(keeper.notificationId, keeper.notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                startForeground(keeper.notificationId, keeper.notification)
            }
        } catch (e: Exception) {
            keeper.isStarted = false
            e.printStackTrace()
        }
        return START_STICKY
    }
}
