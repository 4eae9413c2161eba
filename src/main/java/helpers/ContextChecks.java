package helpers;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/** Whether the user has restricted the app's background work (the monitors then stay quiet). */
public final class ContextChecks {

    public static boolean isRestricted(Context context) {
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isBackgroundRestricted();
    }
}
