package com.anythink.core.common.config;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.anythink.core.api.ATSDK;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkInitTest {

    // The app's TopOn platform init (adapter.topon.ToponInterstitialAdapter.init) makes this call with its app id and
    // key, which are hidden strings; here they are given. SdkCore.initSdkComponents registers the SDK's action receiver
    // and the foreground tracker, and posts the init tasks; the first of them registers the launch timer.
    @Test
    public void initRegistersTheReceiverAndRunsTheInitTasks() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();

        ATSDK.init(app, "app-id", "app-key");
        for (int i = 0; i < 250 && !callbackClasses(app).contains(ActivityLifecycleTimer.class); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<Class<?>> receivers = new ArrayList<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            receivers.add(wrapper.broadcastReceiver.getClass());
        }
        assertTrue(receivers.contains(SdkActionReceiver.class));
        assertTrue(callbackClasses(app).contains(ForegroundTracker.class));
        assertTrue(callbackClasses(app).contains(ActivityLifecycleTimer.class));
    }

    private static List<Class<?>> callbackClasses(Application app) {
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        List<Class<?>> classes = new ArrayList<>();
        synchronized (callbacks) {
            for (Object callback : callbacks) {
                classes.add(callback.getClass());
            }
        }
        return classes;
    }
}
