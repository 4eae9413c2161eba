/*
 * Runnable that opens the permission guide screen from the process list activity, passing
 * PermissionType.PROCESS_LIST as an intent extra. Being a Runnable, it can be posted to run later.
 */
package app.processlist;

import android.content.Intent;

import com.telvatro.phoneclean.ui.app.permission.GuideGetPermissionPageActivity;
import com.telvatro.phoneclean.ui.app.permission.data.PermissionType;
import com.telvatro.phoneclean.ui.home.main.appprocess.AppProcessListPageActivity;

import app.strings.ReflectHelper;

public final class OpenPermissionGuideTask implements Runnable {
    public final AppProcessListPageActivity activity;

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, GuideGetPermissionPageActivity.class).putExtra(ReflectHelper.decodeString(""), PermissionType.PROCESS_LIST));
    }

    public OpenPermissionGuideTask(AppProcessListPageActivity activity) {
        this.activity = activity;
    }
}
