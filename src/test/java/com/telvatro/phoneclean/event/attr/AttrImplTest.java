/*
 * Without an in-memory settings store, each attribution step is expected to throw the store's
 * RuntimeException, and the referrer fetch must bind no service before it throws.
 */
package com.telvatro.phoneclean.event.attr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import channel.ChannelManager;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.event.http.HeaderDataManager;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AttrImplTest {
    /**
     * Asserts that the job throws a RuntimeException whose message names Config's message info; a
     * different failure, or no failure, fails the test.
     */
    static void stopsAtTheStore(ThrowingRunnable job) {
        assertEquals("Unable to get message info for com.telvatro.phoneclean.Config",
                assertThrows(RuntimeException.class, job).getMessage());
    }

    // The referrer connection, the device header and the channel marking each read the settings store first
    // (hidden protobuf info): no install-referrer connection is opened
    @Test
    public void attributionStopsAtTheSettingsStore() {
        AppInstance.attach();
        Application app = RuntimeEnvironment.getApplication();
        stopsAtTheStore(() -> AttrImpl.instance.fetchInstallReferrer(app));
        // Robolectric records each bindService call on the application, so an empty list shows
        // that the fetch bound nothing before it threw.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        stopsAtTheStore(() -> HeaderDataManager.instance.buildHeaders());
        stopsAtTheStore(() -> ChannelManager.instance.refresh());
    }
}
