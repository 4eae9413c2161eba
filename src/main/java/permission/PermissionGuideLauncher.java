/*
 * Deferred action that opens the permission guide page from the manage-permission page. It passes
 * the permission name and the MANAGE permission type as intent extras. The stored activity serves
 * both as the intent's context and as the caller of startActivity.
 */
package permission;

import android.content.Context;
import android.content.Intent;

import com.telvatro.phoneclean.ui.app.permission.GuideGetPermissionPageActivity;
import com.telvatro.phoneclean.ui.app.permission.ManagePermissionPageActivity;
import com.telvatro.phoneclean.ui.app.permission.data.PermissionType;

import app.strings.ReflectHelper;

public final class PermissionGuideLauncher implements Runnable {
    public final ManagePermissionPageActivity activity;
    public final String permission;

    public PermissionGuideLauncher(ManagePermissionPageActivity activity, String permission) {
        this.activity = activity;
        this.permission = permission;
    }

    @Override
    public void run() {
        // Both extras go on one intent, so the guide page receives the permission and its type
        // together. The enum extra is stored by Intent as a Serializable.
        activity.startActivity(new Intent(activity, GuideGetPermissionPageActivity.class)
                .putExtra(ReflectHelper.decodeString(""), permission)
                .putExtra(ReflectHelper.decodeString(""), PermissionType.MANAGE));
    }
}
