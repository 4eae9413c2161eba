/*
 * Handles an uninstall request from the uninstall page. While the activity's hasLoaded flag is
 * set, a request only shows a toast. Otherwise the listener builds an intent for the package's
 * URI, records the package and sets the flag on the activity, then launches the intent through the
 * activity's result launcher.
 */
package app.uninstall;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import app.listener.AppUninstallInteractionListener;
import app.strings.ReflectHelper;
import app.util.ToastUtils;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.home.more.uninstall.UninstallAppPageActivity;

public final class UninstallAppListener implements AppUninstallInteractionListener {
    public final UninstallAppPageActivity activity;

    public UninstallAppListener(UninstallAppPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUninstallRequested(String packageName) {
        // hasLoaded is set below on the first request, so later requests only toast while it stays
        // true.
        if (activity.hasLoaded) {
            ToastUtils.showToast(R.string.uninstall_toast, 124.0F);
            return;
        }

        Intent intent = new Intent(ReflectHelper.decodeString(""));
        intent.putExtra(ReflectHelper.decodeString(""), true);
        intent.setData(Uri.fromParts(ReflectHelper.decodeString(""), packageName, null));

        // The package and the flag are recorded even when the launcher is null and nothing is
        // launched.
        activity.query = packageName;
        activity.hasLoaded = true;

        ActivityResultLauncher<Intent> launcher = activity.resultLauncher;
        if (launcher != null) {
            launcher.launch(intent);
        }
    }
}
