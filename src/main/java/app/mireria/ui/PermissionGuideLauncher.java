/*
 * When run, opens the permission guide screen for storage access from the junk cleaner activity
 * and passes the caller's value as a second extra. Being a Runnable, it can be handed to a handler
 * or view to launch later.
 */
package app.mireria.ui;

import android.content.Context;
import android.content.Intent;

import app.strings.ReflectHelper;

import com.telvatro.phoneclean.ui.app.permission.GuideGetPermissionPageActivity;
import com.telvatro.phoneclean.ui.app.permission.data.PermissionType;
import com.telvatro.phoneclean.ui.home.main.newjunk.NewJunkCleanerAct;

public final class PermissionGuideLauncher implements Runnable {
    public final NewJunkCleanerAct activity;
    public final String extraValue;

    public PermissionGuideLauncher(NewJunkCleanerAct act, String value) {
        this.activity = act;
        this.extraValue = value;
    }

    @Override
    public void run() {
        // Starting from an activity context means no new-task flag is needed.
        Context act = this.activity;
        Intent intent = new Intent(act, GuideGetPermissionPageActivity.class);
        
        // Both extra keys come from decodeString, and the guide screen must read them with the
        // same keys.
        intent.putExtra(ReflectHelper.decodeString(""), PermissionType.STORAGE);
        intent.putExtra(ReflectHelper.decodeString(""), extraValue);
        act.startActivity(intent);
    }
}
