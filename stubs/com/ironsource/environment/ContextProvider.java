// Stand-in for the IronSource SDK's context provider: keeps the application context and the resumed activity.
package com.ironsource.environment;

import android.app.Activity;
import android.content.Context;

public final class ContextProvider {
    private static final ContextProvider instance = new ContextProvider();
    private Context applicationContext;
    private Activity currentActiveActivity;

    public static ContextProvider getInstance() {
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public Activity getCurrentActiveActivity() {
        return currentActiveActivity;
    }

    public void updateActivity(Activity activity) {
        if (activity != null) {
            currentActiveActivity = activity;
            applicationContext = activity.getApplicationContext();
        }
    }

    public void onPause(Activity activity) {
        if (activity == currentActiveActivity) {
            currentActiveActivity = null;
        }
    }

    public void onResume(Activity activity) {
        updateActivity(activity);
    }
}
