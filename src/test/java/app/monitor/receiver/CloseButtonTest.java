/*
 * Checks the notification NoticePoster posts with id 2 and how MonitorReceiver removes it. setUp
 * attaches the application and takes its NotificationManager. post() asks for a "push" channel at
 * high importance and posts the app monitor's two layouts. One test registers the receiver for the
 * three monitor actions, posts, and sends the app monitor's close PendingIntent; once the main
 * looper delivers the broadcast, notification 2 must be gone. The other test posts twice and
 * expects one notification and the channel's high importance.
 */
package app.monitor.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.RemoteViews;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.remote.monitor.app.AppMonitor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.notice.NoticePoster;
import noticeconfig.Data;
import receiver.ReceiverRegistrar;

/** A push (id 2) and its close button's broadcast to the receiver the app registers at start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloseButtonTest {
    PhoneCleanFinderManagerPro app;
    NotificationManager manager;

    @Before
    public void setUp() {
        app = AppInstance.attach();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Each call builds fresh Data and RemoteViews. Two calls therefore post two separate
     * notifications that must end up under the same id.
     */
    void post() {
        Data.Builder builder = new Data.Builder();
        builder.channelId = "push";
        builder.importance = NotificationManager.IMPORTANCE_HIGH;
        NoticePoster.instance.postNotification(new RemoteViews(app.getPackageName(), R.layout.remote_app_monitor),
                new RemoteViews(app.getPackageName(), R.layout.remote_app_monitor_head), new Data(builder));
    }

    @Test
    public void closeButtonBroadcastCancelsThePush() throws Exception {
        IntentFilter filter = new IntentFilter();
        filter.addAction(MonitorReceiver.ACTION_FUN_MONITOR);
        filter.addAction(MonitorReceiver.ACTION_CHARGE_MONITOR);
        filter.addAction(MonitorReceiver.ACTION_APP_MONITOR);
        ReceiverRegistrar.register(app, MonitorReceiver.INSTANCE, filter);
        post();
        assertNotNull(shadowOf(manager).getNotification(2));

        PendingIntent close = AppMonitor.INSTANCE.getActivityPendingIntent(app,
                new Intent(MonitorReceiver.ACTION_APP_MONITOR));
        close.send();
        // send() only queues the broadcast; idling the main looper delivers it to MonitorReceiver
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(2));
    }

    @Test
    public void pushCreatesItsChannelAndReplacesThePreviousPush() {
        post();
        post();
        // A count of one after two posts means the second post replaced the first under id 2
        // rather than adding a notification.
        assertEquals(1, shadowOf(manager).size());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("push").getImportance());
    }
}
