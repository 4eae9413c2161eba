/*
 * Runnable that opens the permission guide page for storage access. It passes the permission type
 * and the caller-supplied tag as intent extras, and it uses the scan activity as the launching
 * context.
 */
package largefile.scan;

import android.content.Intent;

import com.telvatro.phoneclean.ui.app.permission.GuideGetPermissionPageActivity;
import com.telvatro.phoneclean.ui.app.permission.data.PermissionType;
import com.telvatro.phoneclean.ui.home.more.largefile.ScanLargeFilesPageActivity;

import app.strings.ReflectHelper;

public final class StartPermissionGuideTask implements Runnable {
    public final ScanLargeFilesPageActivity activity;
    public final String permissionTag;

    public StartPermissionGuideTask(ScanLargeFilesPageActivity scanLargeFilesPageActivity, String permissionTag) {
        this.activity = scanLargeFilesPageActivity;
        this.permissionTag = permissionTag;
    }

    @Override
    public void run() {
        // Both extra keys come from ReflectHelper.decodeString, so the guide page must read the
        // same keys to get the type and the tag.
        activity.startActivity(new Intent(activity, GuideGetPermissionPageActivity.class)
                .putExtra(ReflectHelper.decodeString(""), PermissionType.STORAGE)
                .putExtra(ReflectHelper.decodeString(""), permissionTag));
    }
}
