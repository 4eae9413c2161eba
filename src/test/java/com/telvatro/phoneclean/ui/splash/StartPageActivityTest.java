package com.telvatro.phoneclean.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.Screens;
import com.telvatro.phoneclean.databinding.ActivitySplashBinding;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StartPageActivityTest {
    @Test
    public void startRunsConsentAndSplashLoadUntilTheSettingsStoreStops() {
        AppInstance.attach();
        StartPageActivity a = Screens.build(StartPageActivity.class);
        a.binding = ActivitySplashBinding.inflate(a.getLayoutInflater());
        a.setContentView(a.binding.getRoot());
        // the privacy flag is read from the settings store, whose protobuf info is hidden
        assertHiddenConfig(assertThrows(RuntimeException.class, a::initPage));
        // Start without the box ticked only asks for it; ticked, saving the agreement stops at the store
        StartPageActivity.agreePrivacy(a);
        assertNotNull(ShadowToast.getLatestToast());
        a.binding.cbSelectPrivacy.setChecked(true);
        assertHiddenConfig(assertThrows(RuntimeException.class, () -> StartPageActivity.agreePrivacy(a)));
        // what Start runs once the agreement is saved: consent, then the progress and the splash ad load,
        // which stops where AdLoadManager reads the no-request time from the store
        assertHiddenConfig(assertThrows(RuntimeException.class, a::requestConsent));
        assertEquals(View.GONE, a.binding.layoutPrivacy.getVisibility());
        assertTrue(hidden(a.binding.btnStart) && hidden(a.binding.cbSelectPrivacy));
        assertEquals(View.VISIBLE, a.binding.pbSplash.getVisibility());
        assertTrue(a.progressAnimator.isRunning());
        // the progress ends and the next page is chosen by Config.src: stops at the store again
        assertHiddenConfig(assertThrows(RuntimeException.class,
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // hidden itself or inside a hidden view
    static boolean hidden(View v) {
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) return true;
        }
        return false;
    }

    static void assertHiddenConfig(RuntimeException e) {
        assertEquals("Unable to get message info for com.telvatro.phoneclean.Config", e.getMessage());
    }
}
