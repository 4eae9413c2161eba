package permission;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telvatro.phoneclean.ui.app.permission.PermissionRequester;

import app.task2.BaseActivity;

import kotlin.jvm.functions.Function1;

// Result of the all-files access settings page (Android 11+): tells the caller whether storage access is granted now
public final class RecordQueryWorker implements ActivityResultCallback<ActivityResult> {
    public final Function1 callback;
    public final BaseActivity activity;

    public RecordQueryWorker(Function1 callback, BaseActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        callback.invoke(PermissionRequester.checker.hasStoragePermission(activity));
    }
}
