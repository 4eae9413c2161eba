/*
 * Holds the resident notification's channel id and turns it into posting options. prepare
 * registers a low-importance, silent channel that shows no badge and is named after the app.
 * content builds a Data with that channel, the app name as its text, low importance and ongoing
 * set. On Android 8 and later, prepare has to run before anything is posted on this channel.
 */
package notice

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro
import com.telvatro.phoneclean.R
import foreground.ForegroundKeeper
import noticeconfig.Data

/** The resident notification's channel and options. */
class NoticeManager {
    val channelId = "resident"

    /** Creates the resident notification's channel (quiet, no badge). */
    fun prepare() {
        val context = PhoneCleanFinderManagerPro.helper.application
        val channel = NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_LOW)
            .setName(context.getString(R.string.app_name))
            .setShowBadge(false)
            .setSound(null, null)
            .build()
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }

    fun content(): Data {
        val builder = Data.Builder()
        // Replaces the builder's default id 2 with the foreground keeper's id.
        builder.notificationId = ForegroundKeeper.instance.notificationId
        builder.channelId = channelId
        builder.text = PhoneCleanFinderManagerPro.helper.application.getString(R.string.app_name)
        builder.importance = NotificationManagerCompat.IMPORTANCE_LOW
        builder.ongoing = true
        return Data(builder)
    }

    companion object {
        @JvmField
        val instance = NoticeManager()
    }
}
