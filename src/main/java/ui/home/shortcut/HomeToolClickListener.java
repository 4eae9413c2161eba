/*
 * Routes clicks on the home screen's tool shortcuts by an index fixed at construction. Two
 * handlers forward to existing views in the activity's binding through performClick, so those
 * views' own behaviour runs unchanged and no event is sent from here. The other two report an
 * analytics event first. The permission and process list pages open through HomeActivity.openPage,
 * while the compress handler builds its own Intent.
 */
package ui.home.shortcut;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.strings.ReflectHelper;

import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.data.enums.OperateSource;
import com.telvatro.phoneclean.databinding.ActivityHomeBinding;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.app.permission.ManagePermissionPageActivity;
import com.telvatro.phoneclean.ui.home.HomeActivity;
import com.telvatro.phoneclean.ui.home.main.appprocess.AppProcessListPageActivity;
import com.telvatro.phoneclean.ui.home.more.compress.permission.GetPermissionPageActivity;

public final class HomeToolClickListener implements View.OnClickListener {
    public final int index;
    public final HomeActivity activity;

    public HomeToolClickListener(HomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 2 map to the animated image, permission and process list handlers, and any
        // other value goes to compress.
        switch (this.index) {
            case 0:
                HomeToolClickListener.clickAnimatedImage(this.activity);
                return;
            case 1:
                HomeToolClickListener.clickPermission(this.activity);
                return;
            case 2:
                HomeToolClickListener.clickCpu(this.activity);
                return;
            default:
                HomeToolClickListener.clickCompress(this.activity);
        }
    }

    /**
     * Forwards the click to the animated image of the home screen.
     */
    private static void clickAnimatedImage(HomeActivity activity) {
        ((ActivityHomeBinding) activity.getBinding()).imgAnim.performClick();
    }

    private static void clickPermission(HomeActivity activity) {
        String eventName = ReflectHelper.decodeString("");
        PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, eventName, null);
        activity.openPage(ManagePermissionPageActivity.class);
    }

    private static void clickCpu(HomeActivity activity) {
        String eventName = ReflectHelper.decodeString("");
        PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, eventName, null);
        activity.openPage(AppProcessListPageActivity.class);
    }

    /**
     * Opens the permission page of the compress tool.
     */
    private static void clickCompress(Activity activity) {
        String eventName = ReflectHelper.decodeString("");
        PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, eventName, null);
        // Both enums are Serializable, so they travel in the Intent through the Serializable
        // putExtra overload, together with a boolean false, for the permission page to read back.
        ActionType actionType = ActionType.COMPRESS;
        OperateSource operateSource = OperateSource.HOME;
        // With a null activity the event is still reported but no page starts. onClick passes the
        // listener's stored activity.
        if (activity != null) {
            // Uses startActivity directly rather than openPage, which lets the three extras ride
            // on the Intent.
            activity.startActivity(new Intent(activity, GetPermissionPageActivity.class)
                    .putExtra(ReflectHelper.decodeString(""), actionType)
                    .putExtra(ReflectHelper.decodeString(""), operateSource)
                    .putExtra(ReflectHelper.decodeString(""), false));
        }
    }
}
