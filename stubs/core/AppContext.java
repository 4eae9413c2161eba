// Stand-in for the Facebook SDK's core (not in this source): its application id and state; the SDK is never
// initialised here, so it has no application id or context and is not active.
package core;

import android.content.Context;

public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    public static final AppContext instance = INSTANCE;
    public static final Object shared = new Object();
    public static final String PREFERENCES_NAME = "app_context";
    public static final String PATH_FORMAT = "%s";
    public static boolean featureEnabled;
    private static String applicationId;
    private static Context context;

    public static boolean isActive() {
        return applicationId != null;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static Context getContext() {
        return context;
    }

    public static Object getConfig() {
        return null;
    }

    public static boolean limitEventUsage(Context context) {
        return false;
    }
}
