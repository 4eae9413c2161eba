package androidx.emoji2.text;

import android.content.Intent;

import com.telvatro.phoneclean.ui.app.permission.GuideGetPermissionPageActivity;
import com.telvatro.phoneclean.ui.app.permission.data.PermissionType;
import com.telvatro.phoneclean.ui.home.more.notify.GetNotifyPermissionPageActivity;

import app.strings.ReflectHelper;

/**
 * Shared delayed task that dispatches on the action id to the handler of its target.
 */
public final class DelayedActionRunnable implements Runnable {
    public final Object target;
    public final int actionId;

    public DelayedActionRunnable(Object target, int actionId) {
        this.target = target;
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 15: {
                // Shows the guide over the notification-access settings page
                GetNotifyPermissionPageActivity activity = (GetNotifyPermissionPageActivity) this.target;
                activity.startActivity(new Intent(activity, GuideGetPermissionPageActivity.class)
                        .putExtra(ReflectHelper.decodeString(""), PermissionType.NOTIFICATION));
                return;
            }
            default:
                return;
        }
    }
}
