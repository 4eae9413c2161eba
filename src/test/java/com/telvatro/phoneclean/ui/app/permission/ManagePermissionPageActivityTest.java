/*
 * Checks that ManagePermissionPageActivity reflects the all-files access app-op and that the guide
 * page reveals its animation. show inflates a fresh binding, sets it as the content view and runs
 * initPage, so calling it again redraws the page from the current app-op mode. The guide test
 * polls the main looper until the animation layout becomes visible.
 */
package com.telvatro.phoneclean.ui.app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.os.Looper;
import android.view.View;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.Screens;
import com.telvatro.phoneclean.databinding.ActivityPermissionGuideBinding;
import com.telvatro.phoneclean.databinding.ActivityPermissionManageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ManagePermissionPageActivityTest {
    @Test
    public void showsTheStateThePermissionRequesterReports() {
        AppInstance.attach();
        // Registers an external storage directory so the page has a storage location to inspect.
        ShadowEnvironment.addExternalDir("sdcard");
        ManagePermissionPageActivity a = Screens.build(ManagePermissionPageActivity.class);
        // With the default app-op mode, the page shows the enabled image, hides the Enable button
        // and creates no permission helper.
        show(a);
        assertEquals(View.VISIBLE, a.binding.imgEnabled.getVisibility());
        assertEquals(View.GONE, a.binding.tvEnable.getVisibility());
        assertNull(a.permissionHelper);
        // MODE_ERRORED denies all-files access, so the next show displays the Enable button and
        // creates the helper.
        shadowOf(a.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                a.getApplicationInfo().uid, a.getPackageName(), AppOpsManager.MODE_ERRORED);
        show(a);
        assertEquals(View.GONE, a.binding.imgEnabled.getVisibility());
        assertTrue(a.binding.tvEnable.isEnabled());
        assertEquals(View.VISIBLE, a.binding.tvEnable.getVisibility());
        assertNotNull(a.permissionHelper);
    }

    @Test
    public void guideShowsItsAnimationOnceLoaded() throws InterruptedException {
        AppInstance.attach();
        GuideGetPermissionPageActivity a = Screens.build(GuideGetPermissionPageActivity.class);
        a.binding = ActivityPermissionGuideBinding.inflate(a.getLayoutInflater());
        a.initPage();
        // The animation layout starts hidden and turns visible later. The loop waits up to 250
        // rounds of 20 ms, running main-looper work each round.
        assertEquals(View.GONE, a.binding.layoutAnim.getVisibility());
        for (int i = 0; i < 250 && a.binding.layoutAnim.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, a.binding.layoutAnim.getVisibility());
        // the card is for a guide opened from another app's name only
        assertEquals(View.GONE, a.binding.viewCard.getVisibility());
    }

    /**
     * Rebuilding the binding discards views from an earlier show, so no state carries over between
     * calls.
     */
    static void show(ManagePermissionPageActivity a) {
        a.binding = ActivityPermissionManageBinding.inflate(a.getLayoutInflater());
        a.setContentView(a.binding.getRoot());
        a.initPage();
    }
}
