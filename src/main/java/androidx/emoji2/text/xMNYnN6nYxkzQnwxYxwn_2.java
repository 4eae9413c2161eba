package androidx.emoji2.text;

import android.content.Intent;

import com.telvatro.phoneclean.ui.app.permission.GuideGetPermissionPageActivity;
import com.telvatro.phoneclean.ui.app.permission.data.PermissionType;
import com.telvatro.phoneclean.ui.home.more.notify.GetNotifyPermissionPageActivity;

import app.strings.ReflectHelper;

/**
 * Shared delayed task that dispatches on the action id to the handler of its target.
 */
public final class xMNYnN6nYxkzQnwxYxwn_2 implements Runnable {
    public final Object xMNYnN6nYxkzQnwxYxwn;
    public final int hxzjHMn;

    public xMNYnN6nYxkzQnwxYxwn_2(Object obj, int i) {
        this.xMNYnN6nYxkzQnwxYxwn = obj;
        this.hxzjHMn = i;
    }

    @Override
    public final void run() {
        switch (this.hxzjHMn) {
            case 15: {
                // Shows the guide over the notification-access settings page
                GetNotifyPermissionPageActivity activity = (GetNotifyPermissionPageActivity) this.xMNYnN6nYxkzQnwxYxwn;
                activity.startActivity(new Intent(activity, GuideGetPermissionPageActivity.class)
                        .putExtra(ReflectHelper.decodeString(""), PermissionType.NOTIFICATION));
                return;
            }
            default:
                return;
        }
    }
}
