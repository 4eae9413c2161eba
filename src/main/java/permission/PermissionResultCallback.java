/*
 * Activity result callback that ignores the returned result. Instead it reports to the Kotlin
 * callback whether the stored activity now holds one permission.
 */
package permission;

import androidx.activity.result.ActivityResultCallback;

import app.strings.ReflectHelper;
import app.task2.BaseActivity;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final Function1 callback;
    public final BaseActivity text;

    public PermissionResultCallback(Function1 callback, BaseActivity text) {
        this.callback = callback;
        this.text = text;
    }

    @Override
    public void onActivityResult(Object permissionResult) {
        String permission = ReflectHelper.decodeString("");
        // A null activity reports false. Otherwise, checkSelfPermission returning 0
        // (PackageManager.PERMISSION_GRANTED) reports true.
        callback.invoke(text != null
                && ContextCompat.checkSelfPermission(text, permission) == 0);
    }
}
