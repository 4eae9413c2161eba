/*
 * Sets up the notification cleaner permission screen. initPage shows the back arrow, sets the
 * title, and attaches click handlers to the back arrow and the enable button. A launcher
 * registered at construction receives the results of activities started for a result. The nested
 * checker uses the app-wide context to answer whether a package is among the enabled notification
 * listener packages.
 */
package com.telvatro.phoneclean.ui.home.more.notify;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;

import com.applovin.impl.mediation.debugger.ui.testmode.sYMYNjZsjrNBYEcTsvs6_2;
import com.applovin.impl.mediation.wcnrnB6thZwMZcnQBns_2;
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.databinding.ActivityNotifyPermissionBinding;

import java.util.Set;


import analytics.event.ViewBindingActivity;
import app.click.SwitchClickListener;
import app.strings.ReflectHelper;

public final class GetNotifyPermissionPageActivity extends ViewBindingActivity<ActivityNotifyPermissionBinding> {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final PermissionChecker checker = new PermissionChecker();
    @Override
    public final void onPageExit(){

    }

    @Override
    public final void initPage(){
        getBinding().viewTitle.imgBack.setVisibility(View.VISIBLE);
        getBinding().viewTitle.tvTitle.setText(getString(R.string.notification_cleaner));
        getBinding().viewTitle.imgBack.setOnClickListener(new sYMYNjZsjrNBYEcTsvs6_2(GetNotifyPermissionPageActivity.this, 14));
        getBinding().btnEnable.setOnClickListener(new SwitchClickListener(GetNotifyPermissionPageActivity.this, 13));
    }

    /**
     * Registered in a field initializer so it exists before the activity starts, as AndroidX
     * requires of registerForActivityResult.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new wcnrnB6thZwMZcnQBns_2(this, 3));

    public static final class PermissionChecker {
        // Looks for the decoded package name among the enabled notification listener packages.
        public final boolean isListenerEnabled() {
            Set set = NotificationManagerCompat.getEnabledListenerPackages(PhoneCleanFinderManagerPro.helper.getContext());
            // A null or empty set means no listener is enabled, so the method returns false
            // without doing the lookup.
            if (set != null && !set.isEmpty()) {
                return set.contains(ReflectHelper.decodeString(""));
            }
            return false;
        }
    }
}
