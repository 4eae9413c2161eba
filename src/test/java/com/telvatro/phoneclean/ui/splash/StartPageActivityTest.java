/*
 * Covers the first run of StartPageActivity and a later run by a channel user. Start does nothing
 * until the privacy box is ticked, then saves the agreement, hides the controls and shows the
 * progress bar. The splash progress runs for 1000 ms, or 2000 ms once an install source is stored,
 * and the test idles the main looper a little past that to see the next page. The hidden helper
 * treats a view as hidden if it or any view above it is not visible.
 */
package com.telvatro.phoneclean.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.Screens;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.data.ShadowConfigGetter;
import com.telvatro.phoneclean.databinding.ActivitySplashBinding;
import com.telvatro.phoneclean.ui.home.HomeActivity;
import com.telvatro.phoneclean.ui.splash.ex.OpenScanPageActivity;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowConfigGetter.class,
        instrumentedPackages = "com.telvatro.phoneclean.data")
public class StartPageActivityTest {
    // First run: Start needs the privacy box ticked, saves the agreement, asks for consent and loads the splash ad
    // behind the progress; the load fails (no ad configured), so the progress is sped up to its end (1 s, 2 s for a
    // channel user) and Home opens, or the open-scan page for a channel user
    @Test
    public void agreementThenSplashLoadOpensTheNextPage() {
        AppInstance.attach();
        StartPageActivity a = start();
        assertEquals(View.VISIBLE, a.binding.layoutPrivacy.getVisibility());
        a.binding.btnStart.performClick();
        // Without the tick, Start shows a toast and stores no agreement.
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(ConfigGetter.get().getPrivacyStatus());
        a.binding.cbSelectPrivacy.setChecked(true);
        a.binding.btnStart.performClick();
        assertTrue(ConfigGetter.get().getPrivacyStatus());
        assertEquals(View.GONE, a.binding.layoutPrivacy.getVisibility());
        assertTrue(hidden(a.binding.btnStart) && hidden(a.binding.cbSelectPrivacy));
        assertEquals(View.VISIBLE, a.binding.pbSplash.getVisibility());
        // The test idles 500 ms beyond the 1000 ms duration so the animator can finish and start
        // Home.
        assertEquals(1000L, a.progressAnimator.getDuration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        ConfigGetter.put(config -> {
            config.setSrc("ads");
            return Unit.INSTANCE;
        });
        // The second page is never ticked or started. With the agreement already stored and the
        // source set to "ads", it runs a 2000 ms progress and opens the open-scan page.
        StartPageActivity again = start();
        assertEquals(2000L, again.progressAnimator.getDuration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(OpenScanPageActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    // hidden itself or inside a hidden view
    static boolean hidden(View v) {
        // The walk climbs through View parents and stops at a parent that is not a View. The first
        // view found with a visibility other than VISIBLE makes the result true.
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) return true;
        }
        return false;
    }

    /**
     * Each call builds a new page with its own binding and runs initPage on it.
     */
    static StartPageActivity start() {
        StartPageActivity a = Screens.build(StartPageActivity.class);
        a.binding = ActivitySplashBinding.inflate(a.getLayoutInflater());
        a.setContentView(a.binding.getRoot());
        a.initPage();
        return a;
    }
}
