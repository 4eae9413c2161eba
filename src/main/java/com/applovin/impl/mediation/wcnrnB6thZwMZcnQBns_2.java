package com.applovin.impl.mediation;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telvatro.phoneclean.ui.home.more.notify.CleanNotifyPageActivity;
import com.telvatro.phoneclean.ui.home.more.notify.GetNotifyPermissionPageActivity;

/**
 * Shared callback that dispatches on the action id to the handler of its target.
 */
public final class wcnrnB6thZwMZcnQBns_2 implements ActivityResultCallback<ActivityResult> {
    public final int hxzjHMn;
    public final Object xMNYnN6nYxkzQnwxYxwn;

    public wcnrnB6thZwMZcnQBns_2(Object obj, int i) {
        this.hxzjHMn = i;
        this.xMNYnN6nYxkzQnwxYxwn = obj;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.hxzjHMn) {
            case 3: {
                // Back from the notification-access settings: go on to the cleaner once access is on
                GetNotifyPermissionPageActivity activity = (GetNotifyPermissionPageActivity) this.xMNYnN6nYxkzQnwxYxwn;
                if (GetNotifyPermissionPageActivity.checker.isListenerEnabled()) {
                    activity.startActivity(new Intent(activity, CleanNotifyPageActivity.class));
                    activity.finish();
                }
                return;
            }
            default:
                return;
        }
    }
}
