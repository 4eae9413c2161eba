/*
 * Drives the splash scan page and then its result page under Robolectric by moving the paused main
 * looper's clock forward by fixed amounts. After each step the test reads the next activity the
 * page started. Each page is built and given an inflated binding before initPage runs, so its
 * views exist when the timers fire. The result page is then checked for its timed move to Home and
 * for its Boost button.
 */
package com.telvatro.phoneclean.ui.splash.ex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.Screens;
import com.telvatro.phoneclean.data.ShadowConfigGetter;
import com.telvatro.phoneclean.databinding.ActivitySplashResultBinding;
import com.telvatro.phoneclean.databinding.ActivitySplashScanBinding;
import com.telvatro.phoneclean.ui.home.HomeActivity;
import com.telvatro.phoneclean.ui.home.main.junk.JunkPageActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowConfigGetter.class,
        instrumentedPackages = "com.telvatro.phoneclean.data")
public class OpenScanPagesTest {
    // The scan's progress runs to the end and, with no ad waiting, opens the result page; that page goes on to Home
    // after two seconds, and Boost opens the junk cleaner
    @Test
    public void scanOpensTheResultWhichGoesOnToHome() {
        AppInstance.attach();
        // The binding is assigned by hand before initPage, so the page and the asserts below read
        // the same inflated progress bar.
        OpenScanPageActivity scan = Screens.build(OpenScanPageActivity.class);
        scan.binding = ActivitySplashScanBinding.inflate(scan.getLayoutInflater());
        scan.initPage();
        // Robolectric's paused main looper runs no delayed work until it is idled, so five seconds
        // of looper time lets the timed progress reach 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(100, scan.binding.pbScan.progress);
        assertEquals(OpenScanResultPageActivity.class.getName(), next(scan));
        assertTrue(scan.isFinishing());

        OpenScanResultPageActivity result = Screens.build(OpenScanResultPageActivity.class);
        result.binding = ActivitySplashResultBinding.inflate(result.getLayoutInflater());
        result.initPage();
        // no install source is stored: no size tip
        assertEquals(View.GONE, result.binding.tvTipsSub.getVisibility());
        // Idling for exactly the two seconds fires the result page's delayed move; a shorter idle
        // would leave no started Home activity to read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), next(result));
        assertTrue(result.isFinishing());
        // Each next() call removes the intent it reads, so this reads the click's start and not
        // the earlier Home start.
        result.binding.btnBoost.performClick();
        assertEquals(JunkPageActivity.class.getName(), next(result));
    }

    /**
     * Takes the oldest activity intent the page started and returns its target class name; if the
     * page started none, getNextStartedActivity gives null and this throws NullPointerException.
     */
    static String next(Activity page) {
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }
}
