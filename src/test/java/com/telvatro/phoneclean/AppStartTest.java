/*
 * Runs the app object's onCreate under Robolectric and checks that the three database managers
 * hold a database afterwards, even though onCreate stops partway through.
 */
package com.telvatro.phoneclean;

import static com.telvatro.phoneclean.remote.monitor.MonitorJobsTest.assertStopsAtTheSettingsStore;
import static org.junit.Assert.assertNotNull;

import com.telvatro.phoneclean.core.ad.impl.limit.request.db.RequestLimitManager;
import com.telvatro.phoneclean.event.db.AnalyticsManager;
import com.telvatro.phoneclean.ui.home.more.notify.notification.db.NotifyInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppStartTest {
    @Test
    public void startBuildsTheDatabasesThenStopsAtTheSettingsStore() {
        PhoneCleanFinderManagerPro app = AppInstance.attach();
        // Clearing this database first means the later not-null check proves that onCreate built
        // it, rather than an earlier test.
        NotifyInfoManager.Companion.getInstance().setDb(null);
        // past the databases and the remote-config defaults, the event setup reads the settings store
        assertStopsAtTheSettingsStore(app::onCreate);
        assertNotNull(AnalyticsManager.Companion.getInstance().getDb());
        assertNotNull(NotifyInfoManager.Companion.getInstance().getDb());
        assertNotNull(RequestLimitManager.instance.getDb());
    }
}
