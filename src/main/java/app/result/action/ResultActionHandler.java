/*
 * Reacts to choices made on the result screen by starting the matching next screen. onPathChosen
 * launches a system intent for one package through the activity's launcher and records the package
 * in pendingPath, which blocks further launches while it is set. onActionSelected logs an
 * analytics event, maps the action type to an activity, tags the intent with the result-page
 * source and closes the result screen.
 */
package app.result.action;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import app.strings.ReflectHelper;

import app.util.ToastUtils;

import text.StringUtils;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.data.enums.OperateSource;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.home.ex.result.AllResultPageActivity;
import com.telvatro.phoneclean.ui.home.main.appprocess.AppProcessListPageActivity;
import com.telvatro.phoneclean.ui.home.main.batteryinfo.BatteryResultPageActivity;
import com.telvatro.phoneclean.ui.home.main.virus.ScanVirusPageActivity;
import com.telvatro.phoneclean.ui.home.main.wifi.TestSpeedPageActivity;
import com.telvatro.phoneclean.ui.home.more.compress.permission.GetPermissionPageActivity;
import com.telvatro.phoneclean.ui.home.more.speaker.CleanerSpeakerPageActivity;
import com.telvatro.phoneclean.utils.JunkRouter;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import action.ResultActionListener;

public final class ResultActionHandler implements ResultActionListener {

    public final AllResultPageActivity activity;

    public ResultActionHandler(AllResultPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPathChosen(String packageName) {
        // A non-empty pending path means a launch is already outstanding, so the call is ignored,
        // and the path is stored before launching so a second call before it is cleared is dropped
        // too.
        if (!StringUtils.isNullOrEmpty(this.activity.pendingPath)) {
            return;
        }
        Intent intent = new Intent(ReflectHelper.decode(""));
        intent.putExtra(ReflectHelper.decode(""), true);
        // The package name becomes the scheme-specific part of the data URI, with no fragment.
        intent.setData(Uri.fromParts(ReflectHelper.decode(""), packageName, null));
        this.activity.pendingPath = packageName;
        this.activity.getActivityLauncher().launch(intent);
    }

    @Override
    public final void onActionSelected(ActionType actionType) {
        Intent intent;
        // The event carries the action's analyticsName, so every choice is logged before any
        // navigation, including when no screen opens.
        PhoneManagerProAnalytics.logEvent(PhoneManagerProAnalytics.instance, ReflectHelper.decode(""), MapsKt.mapOf(new Pair(ReflectHelper.decode(""), actionType.analyticsName)));
        // Every other action opens the Wi-Fi speed test.
        switch (actionType) {
            case JUNK_CLEAN:
                // The junk-clean target activity is chosen at run time by JunkRouter rather than
                // fixed here.
                intent = new Intent(this.activity, JunkRouter.Companion.getTargetActivity());
                break;
            case APP_PROCESS:
                intent = new Intent(this.activity, AppProcessListPageActivity.class);
                break;
            case BATTERY_INFO:
                intent = new Intent(this.activity, BatteryResultPageActivity.class);
                break;
            default:
                ConnectivityManager connectivityManager = (ConnectivityManager) this.activity.getSystemService(ReflectHelper.decode(""));
                // A missing ConnectivityManager and the absence of an active network both count as
                // no connection.
                NetworkInfo activeNetworkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
                // Without Wi-Fi a toast is shown and intent stays null, so nothing is started and
                // the result screen stays open.
                if (activeNetworkInfo == null || ConnectivityManager.TYPE_WIFI != activeNetworkInfo.getType()) {
                    ToastUtils.showToast(R.string.no_wifi_tip, 80.0f);
                    intent = null;
                    break;
                } else {
                    intent = new Intent(this.activity, TestSpeedPageActivity.class);
                    break;
                }
            case VIRUS_SCAN:
                intent = new Intent(this.activity, ScanVirusPageActivity.class);
                break;
            case SPEAKER:
                intent = new Intent(this.activity, CleanerSpeakerPageActivity.class);
                break;
            case COMPRESS:
                intent = new Intent(this.activity, GetPermissionPageActivity.class);
                // The compress permission screen is told which action it serves through an
                // ActionType extra.
                intent.putExtra(ReflectHelper.decode(""), ActionType.COMPRESS);
                break;
        }
        // Every started screen gets the same boolean flag and the RESULT_PAGE source, then the
        // result activity finishes so it is removed from the back stack.
        if (intent != null) {
            AllResultPageActivity allResultPageActivity = this.activity;
            intent.putExtra(ReflectHelper.decode(""), true);
            intent.putExtra(ReflectHelper.decode(""), OperateSource.RESULT_PAGE);
            allResultPageActivity.startActivity(intent);
            allResultPageActivity.finish();
        }
    }
}
