package com.telvatro.phoneclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvatro.phoneclean.data.LottieStatus;
import com.telvatro.phoneclean.data.enums.ActionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigStoreTest {

    @Test
    public void builderEditsACopyOfTheStoredSettings() {
        com.telvatro.phoneclean.Config stored = com.telvatro.phoneclean.Config.getDefaultInstance();
        com.telvatro.phoneclean.Config.Builder builder = stored.toBuilder();
        builder.setPrivacyStatus(true);
        builder.grantJunkPermission();
        builder.putLimitConfig("splash_SHOW", 2);
        assertTrue(builder.getPrivacyStatus());
        assertTrue(builder.getJunkPermissionStatus());
        assertFalse(stored.getPrivacyStatus());
        assertEquals(-2, stored.getEnvironmentCode());
    }

    @Test
    public void pagesNamesJoinTheLoaderStatesAndFeatures() {
        assertEquals(LottieStatus.FINISHED, LottieStatus.READY);
        assertEquals(LottieStatus.END, LottieStatus.PLAY_COMPLETE);
        assertEquals(ActionType.JUNK_CLEAN, ActionType.xMNYnN6nYxkzQnwxYxwn);
    }
}
