/*
 * Checks the resident notification through the shared ForegroundKeeper. Setup attaches the app,
 * prepares the notice manager and gives the keeper a provider that builds the notification from
 * the resident layouts. One test starts the keeper and runs its foreground service, matching the
 * shown notification, id, channel and importance to the keeper's values. The other sends the torch
 * receiver's broadcast and expects a different notification object posted under the same id.
 */
package foreground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RemoteViews;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.remote.notify.receiver.FlashLightReception;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.notice.NoticeBuilder;
import app.strings.ReflectHelper;
import notice.NoticeManager;

/**
 * The resident notification as the app's start builds and keeps it. Its views are plain RemoteViews of the
 * resident layouts: ResidentRemoteViews names the app's package by a hidden string and stops there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResidentNotificationTest {
    PhoneCleanFinderManagerPro app;
    /**
     * One shared instance; setUp replaces its provider and attached notification before every
     * test.
     */
    ForegroundKeeper keeper = ForegroundKeeper.instance;

    @Before
    public void setUp() {
        app = AppInstance.attach();
        // Prepared before the provider is first invoked, because the provider reads the notice
        // manager's content each time it builds.
        NoticeManager.instance.prepare();
        keeper.setNotificationProvider(() -> new NoticeBuilder(
                new RemoteViews(app.getPackageName(), R.layout.remote_resident),
                new RemoteViews(app.getPackageName(), R.layout.remote_resident_head),
                NoticeManager.instance.content()).build());
        // Invoking the provider once here means the keeper already holds a built notification
        // before any test calls start.
        keeper.attach(app, keeper.getNotificationProvider().invoke());
    }

    @Test
    public void startRunsTheResidentNotificationInAForegroundService() {
        keeper.start(app);
        // start only asks for the service; Robolectric records the intent without creating the
        // service, so the test builds it from that same intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ForegroundKeeperService.class.getName(), started.getComponent().getClassName());

        // create followed by startCommand, with flags 0 and start id 1, drives the service far
        // enough for it to have shown its foreground notification.
        ForegroundKeeperService service = Robolectric.buildService(ForegroundKeeperService.class, started)
                .create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // assertSame requires the very object the keeper holds, not just an equal one.
        assertSame(keeper.getNotification(), shown);
        assertEquals(keeper.getNotificationId(), shadowOf(service).getLastForegroundNotificationId());
        assertEquals(NoticeManager.instance.getChannelId(), shown.getChannelId());
        // FLAG_ONGOING_EVENT is one bit among the flags, so it is masked out rather than compared.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The importance comes from the channel registered under the notice manager's channel id.
        assertEquals(NotificationManager.IMPORTANCE_LOW,
                manager.getNotificationChannel(NoticeManager.instance.getChannelId()).getImportance());
    }

    @Test
    public void torchButtonBroadcastPostsTheRebuiltNotification() {
        keeper.start(app);
        Notification before = keeper.getNotification();
        // The intent names the torch receiver by class, so it reaches that receiver whatever its
        // action; the action comes from ReflectHelper.
        app.sendBroadcast(new Intent(app, FlashLightReception.class).setAction(ReflectHelper.decodeString("")));
        // The receiver runs on the main looper, so idling it delivers the broadcast and lets the
        // rebuilt notification be posted.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The manager's shadow returns the notification last posted under the keeper's id, or null
        // if none was posted.
        Notification posted = shadowOf(manager).getNotification(keeper.getNotificationId());
        assertNotNull(posted);
        assertSame(keeper.getNotification(), posted);
        // A different object from the one held before start shows that the broadcast rebuilt the
        // notification rather than reposting the old one.
        assertTrue(posted != before);
    }
}
