/*
 * Routes clicks on the home screen's feature shortcuts to their pages. Each listener holds an
 * index fixed at construction, and onClick uses it to pick one static handler. Every handler first
 * reports an analytics event through the shared PhoneManagerProAnalytics instance with no extra
 * parameters. It then asks the HomeActivity to open a page class.
 */
package ui.home.shortcut;

import android.view.View;

import app.strings.ReflectHelper;

import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.home.HomeActivity;
import com.telvatro.phoneclean.ui.home.about.AboutFunPageActivity;
import com.telvatro.phoneclean.ui.home.main.batteryinfo.BatteryResultPageActivity;
import com.telvatro.phoneclean.ui.home.more.largefile.ScanLargeFilesPageActivity;
import com.telvatro.phoneclean.utils.JunkRouter;

public final class HomeFeatureClickListener implements View.OnClickListener {
    /**
     * Chooses the handler in onClick and stays the same for the whole life of the listener.
     */
    public final int index;
    public final HomeActivity activity;

    public HomeFeatureClickListener(HomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 2 map to large files, junk and about. Any other value, including negatives
        // or 3, falls through to the battery page.
        switch (this.index) {
            case 0:
                HomeFeatureClickListener.clickLargeFiles(this.activity);
                return;
            case 1:
                HomeFeatureClickListener.clickTrash(this.activity);
                return;
            case 2:
                HomeFeatureClickListener.clickAbout(this.activity);
                return;
            default:
                HomeFeatureClickListener.clickBattery(this.activity);
        }
    }

    private static void clickLargeFiles(HomeActivity activity) {
        String eventName = ReflectHelper.decodeString("");
        // The event is reported before the page opens, so it is sent even if opening the page
        // fails.
        PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, eventName, null);
        activity.openPage(ScanLargeFilesPageActivity.class);
    }

    /**
     * Opens the junk cleaning page chosen by {@link JunkRouter}.
     */
    private static void clickTrash(HomeActivity activity) {
        String eventName = ReflectHelper.decodeString("");
        PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, eventName, null);
        // The target class is looked up on each click and is not cached here.
        activity.openPage(JunkRouter.Companion.getJunkPage());
    }

    private static void clickAbout(HomeActivity activity) {
        String eventName = ReflectHelper.decodeString("");
        PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, eventName, null);
        activity.openPage(AboutFunPageActivity.class);
    }

    private static void clickBattery(HomeActivity activity) {
        String eventName = ReflectHelper.decodeString("");
        PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, eventName, null);
        activity.openPage(BatteryResultPageActivity.class);
    }
}
