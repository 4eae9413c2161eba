package com.telvatro.phoneclean.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.Screens;
import com.telvatro.phoneclean.databinding.ActivityHomeBinding;
import com.telvatro.phoneclean.ui.app.permission.ManagePermissionPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeActivityTest {
    @Test
    public void permissionCardOpensItsPage() {
        AppInstance.attach();
        HomeActivity a = Screens.build(HomeActivity.class);
        a.binding = ActivityHomeBinding.inflate(a.getLayoutInflater());
        a.setContentView(a.binding.getRoot());
        a.initPage();
        a.binding.viewTitle.imgPermission.performClick();
        assertEquals(ManagePermissionPageActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
