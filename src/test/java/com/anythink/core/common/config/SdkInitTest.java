package com.anythink.core.common.config;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.anythink.core.api.ATSDK;
import com.anythink.core.common.util.thread.PrioritizedTask;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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

    // Two I/O tasks (the media downloads' thread type) run side by side: the first waits for the second.
    @Test
    public void ioTasksRunSideBySide() throws Exception {
        final CountDownLatch second = new CountDownLatch(1);
        final CountDownLatch firstSawSecond = new CountDownLatch(1);
        ThreadDispatcher.getInstance().execute(new PrioritizedTask() {
            @Override
            public void runTask() {
                try {
                    if (second.await(3, TimeUnit.SECONDS)) firstSawSecond.countDown();
                } catch (InterruptedException ignored) {
                }
            }
        }, ThreadDispatcher.THREAD_TYPE_4);
        ThreadDispatcher.getInstance().execute(new PrioritizedTask() {
            @Override
            public void runTask() {
                second.countDown();
            }
        }, ThreadDispatcher.THREAD_TYPE_4);
        assertTrue(firstSawSecond.await(5, TimeUnit.SECONDS));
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
