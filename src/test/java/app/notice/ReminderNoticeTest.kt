package app.notice

import android.content.Intent
import android.widget.RemoteViews
import app.monitor.receiver.MonitorReceiver
import com.telvatro.phoneclean.AppInstance
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.remote.monitor.func.FunMonitor
import com.telvatro.phoneclean.ui.home.main.junk.JunkPageActivity
import com.telvatro.phoneclean.ui.splash.UmpRouterActivity
import noticeconfig.Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A feature reminder's notification as PushAction posts it: its targets come from the monitor, its options from
 * the notice options. The reminder's own views name the app's package by a hidden string (they stop there), so
 * plain views of the same layouts stand in for them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReminderNoticeTest {
    @Test
    fun aReminderIsPostedWithItsTapTargetPriorityAndQuietChannel() {
        val app = AppInstance.attach()
        val monitor = FunMonitor.instance
        val open = monitor.buildPendingIntent(app, JunkPageActivity::class.java, ActionType.Recommend_Junk, false)
        assertTrue(shadowOf(open).isActivityIntent)
        assertEquals(UmpRouterActivity::class.java.name, shadowOf(open).savedIntent.component!!.className)
        // the close button and an empty target go back to the app as broadcasts (the monitors' receiver)
        assertTrue(shadowOf(monitor.getActivityPendingIntent(app, Intent(MonitorReceiver.ACTION_FUN_MONITOR))).isBroadcastIntent)
        assertTrue(shadowOf(monitor.buildPendingIntent(app)).isBroadcastIntent)

        val options = Data.Builder().apply {
            priority = 2
            channelId = "reminder"
            importance = 4
            contentIntent = open
        }
        NoticePoster.instance.postNotification(
            RemoteViews(app.packageName, R.layout.remote_func_monitor),
            RemoteViews(app.packageName, R.layout.remote_func_monitor_head), Data(options)
        )
        val manager = NoticePoster.instance.notificationStore.notificationManager
        val posted = shadowOf(manager).getNotification(2)
        assertSame(open, posted.contentIntent)
        assertEquals(2, posted.priority)
        val channel = manager.getNotificationChannel("reminder")
        assertEquals(4, channel.importance)
        assertFalse(channel.canShowBadge())
        assertNull(channel.sound)
    }
}
