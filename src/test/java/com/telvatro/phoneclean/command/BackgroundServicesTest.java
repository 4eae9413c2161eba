package com.telvatro.phoneclean.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.core.firebase.FCMService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.strings.ReflectHelper;

/** The push service and the keep-alive job as the manifest declares them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackgroundServicesTest {

    @Test
    public void messagingEventReachesThePushService() throws Exception {
        PhoneCleanFinderManagerPro app = AppInstance.attach();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(FCMService.class.getName(), app.getPackageManager().resolveService(event, 0).serviceInfo.name);

        FCMService service = Robolectric.buildService(FCMService.class, new Intent(ReflectHelper.decodeString("")))
                .create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void reminderJobKeepsRunningUntilTheSdkNamesItsTarget() throws Exception {
        PhoneCleanFinderManagerPro app = AppInstance.attach();
        ServiceInfo info = app.getPackageManager().getServiceInfo(new ComponentName(app, GoldSdk.class), 0);
        assertEquals("android.permission.BIND_JOB_SERVICE", info.permission);

        assertTrue(Robolectric.buildService(GoldSdk.class).create().get().onStartJob(null));
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
    }
}
