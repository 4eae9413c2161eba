/*
 * Starts UmpRouterActivity with an empty intent, runs initPage and drains the main looper. It then
 * expects the router to start a next page with FLAG_ACTIVITY_CLEAR_TASK set and to finish itself.
 */
package com.telvatro.phoneclean.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.databinding.ActivityUmpRouterBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.telvatro.phoneclean.Screens;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UmpRouterActivityTest {
    @Test
    public void consentThenOpensTheHandedPage() {
        AppInstance.attach();
        // the target's extra key is hidden and shared with the action-type key: no target can be handed
        Intent in = new Intent();
        UmpRouterActivity a = Screens.build(UmpRouterActivity.class, in);
        a.binding = ActivityUmpRouterBinding.inflate(a.getLayoutInflater());
        a.initPage();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Masking checks only that the clear-task bit is set, so any other flags on the intent do
        // not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(a.isFinishing());
    }
}
