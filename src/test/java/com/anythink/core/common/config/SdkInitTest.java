package com.anythink.core.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.anythink.core.api.ATSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkInitTest {

    @Test
    public void initFromTheAppStartsTheSdkCore() {
        Application app = ApplicationProvider.getApplicationContext();

        ATSDK.init(app, "app-id", "app-key");
        ShadowLooper.idleMainLooper();

        SdkCore core = SdkCore.getInstance();
        assertTrue(core.sdkInitialized);
        assertEquals("app-id", core.getAppId());
        assertEquals(app, core.getAppContext());
    }
}
