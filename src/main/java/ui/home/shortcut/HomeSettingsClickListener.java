/*
 * Routes clicks on the home screen's settings-style shortcuts by an index fixed at construction.
 * Most handlers report an analytics event and then open a page through HomeActivity.openPage. The
 * compress handler instead simulates a click on the compress card in the activity's binding, so
 * that card's own listener does the work and no event is sent from here. The notification handler
 * chooses between two pages, depending on which packages currently hold notification listener
 * access.
 */
package ui.home.shortcut;

import android.view.View;

import app.strings.ReflectHelper;

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.databinding.ActivityHomeBinding;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.home.HomeActivity;
import com.telvatro.phoneclean.ui.home.more.notify.CleanNotifyPageActivity;
import com.telvatro.phoneclean.ui.home.more.notify.GetNotifyPermissionPageActivity;
import com.telvatro.phoneclean.ui.home.more.speaker.CleanerSpeakerPageActivity;
import com.telvatro.phoneclean.ui.home.more.uninstall.UninstallAppPageActivity;

import java.util.HashSet;
import java.util.Set;

import androidx.core.app.NotificationManagerCompat;

public final class HomeSettingsClickListener implements View.OnClickListener {

    public final int index;
    public final HomeActivity activity;

    public HomeSettingsClickListener(HomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 2 map to notify, compress and uninstall, and every other value opens the
        // speaker page.
        switch (this.index) {
            case 0:
                HomeSettingsClickListener.clickNotify(this.activity);
                return;
            case 1:
                HomeSettingsClickListener.clickCompress(this.activity);
                return;
            case 2:
                HomeSettingsClickListener.clickUninstall(this.activity);
                return;
            default:
                HomeSettingsClickListener.clickSpeaker(this.activity);
        }
    }

    /**
     * Opens the notification cleaner when the stored set contains the expected entry,
     * otherwise the page asking for the notification permission.
     */
    private static void clickNotify(HomeActivity activity) {
        String eventName = ReflectHelper.decodeString("");
        PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, eventName, null);
        // Reads the packages that the system lists as enabled notification listeners at click
        // time, so granting or revoking access takes effect on the next click.
        Set<String> set = NotificationManagerCompat.getEnabledListenerPackages(PhoneCleanFinderManagerPro.helper.getContext());
        boolean mContain = false;
        // A null or empty set leaves mContain false, which sends the user to the permission page.
        if (set != null && !((HashSet) set).isEmpty()) {
            String target = ReflectHelper.decodeString("");
            mContain = ((HashSet) set).contains(target);
        }
        // Only a set containing the target entry leads to the cleaner page.
        if (mContain) {
            activity.openPage(CleanNotifyPageActivity.class);
        } else {
            activity.openPage(GetNotifyPermissionPageActivity.class);
        }
    }

    /**
     * Forwards the click to the compress card of the home screen.
     */
    private static void clickCompress(HomeActivity activity) {
        ((ActivityHomeBinding) activity.getBinding()).layoutMoreTool.cardCompress.performClick();
    }

    private static void clickUninstall(HomeActivity activity) {
        String eventName = ReflectHelper.decodeString("");
        PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, eventName, null);
        activity.openPage(UninstallAppPageActivity.class);
    }

    private static void clickSpeaker(HomeActivity activity) {
        String eventName = ReflectHelper.decodeString("");
        PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, eventName, null);
        activity.openPage(CleanerSpeakerPageActivity.class);
    }
}
