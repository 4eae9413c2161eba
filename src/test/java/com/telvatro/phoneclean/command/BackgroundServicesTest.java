/*
 * Checks the installed manifest through the package manager. The Firebase messaging action,
 * limited to the app's own package, must resolve to FCMService, and GoldSdk must be declared with
 * the job-service bind permission.
 */
package com.telvatro.phoneclean.command;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.core.firebase.FCMService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The push service and the keep-alive job as the manifest declares them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackgroundServicesTest {

    @Test
    public void manifestDeclaresThePushServiceAndTheJobService() throws Exception {
        PhoneCleanFinderManagerPro app = AppInstance.attach();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // resolveService returns null when nothing matches, so a missing declaration fails here
        // with a NullPointerException instead of an assertion message.
        assertEquals(FCMService.class.getName(), app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        assertEquals("android.permission.BIND_JOB_SERVICE",
                app.getPackageManager().getServiceInfo(new ComponentName(app, GoldSdk.class), 0).permission);
    }
}
