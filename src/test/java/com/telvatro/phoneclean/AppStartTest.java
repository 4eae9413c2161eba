package com.telvatro.phoneclean;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.telvatro.phoneclean.event.db.AnalyticsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppStartTest {
    @Test
    public void startBuildsAnalyticsDbThenStopsAtNotifyDbHiddenName() {
        PhoneCleanFinderManagerPro app = AppInstance.attach();
        AnalyticsManager.Companion.getInstance().setDb(null);
        // NotifyInfoManager.DB_NAME is a hidden string: Room refuses the empty name
        assertThrows(IllegalArgumentException.class, app::onCreate);
        assertNotNull(AnalyticsManager.Companion.getInstance().getDb());
    }
}
