/*
 * Runnable that, when run, opens the permission guide screen from the junk page, passing the
 * storage permission type and the caller's source tag as intent extras.
 */
package app.junk.action;

import android.content.Context;
import android.content.Intent;

import com.telvatro.phoneclean.ui.app.permission.GuideGetPermissionPageActivity;
import com.telvatro.phoneclean.ui.app.permission.data.PermissionType;
import com.telvatro.phoneclean.ui.home.main.junk.JunkPageActivity;

import app.strings.ReflectHelper;

public final class PermissionGuideLauncher implements Runnable {

    public final JunkPageActivity activity;
    public final String sourceTag;

    public PermissionGuideLauncher(JunkPageActivity activity, String sourceTag) {
        this.activity = activity;
        this.sourceTag = sourceTag;
    }

    @Override public final void run() {
        // Starting from the activity itself, rather than an application context, lets the intent
        // launch without a new-task flag.
        Context context = activity;
        context.startActivity(new Intent(context, GuideGetPermissionPageActivity.class)
                .putExtra(ReflectHelper.decodeString(""), PermissionType.STORAGE)
                .putExtra(ReflectHelper.decodeString(""), sourceTag));
    }
}
