/*
 * Tracks activity start and stop events for the whole app by registering itself as the
 * Application's lifecycle callback. Only started and stopped events reach the shared
 * ActivityStateTracker; the other callbacks do nothing. getStats exposes that tracker's report.
 */
package com.bytedance.sdk.openadsdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.strings.ReflectHelper;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static volatile ActivityLifecycleTracker instance;

    /**
     * Double-checked locking on the volatile field creates and registers the tracker once per
     * process. An application passed on any later call is ignored, so callbacks stay tied to the
     * first one.
     */
    public static ActivityLifecycleTracker getInstance(Application application) {
        if (instance == null) {
            synchronized (ActivityLifecycleTracker.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleTracker(application);
                    application.registerActivityLifecycleCallbacks(instance);
                }
            }
        }
        return instance;
    }

    private final ActivityStateTracker recorder;

    private ActivityLifecycleTracker(Application applicationContext) {
        recorder = ActivityStateTracker.getInstance(applicationContext);
    }

    /**
     * Passes the arguments straight to buildReport. That method also resets its timing state, so
     * each call covers only the interval since the previous call.
     */
    public String getStats(String sn, long timestamp, int segment) {
        if (recorder != null) {
            return recorder.buildReport(sn, timestamp, segment);
        }
        return ReflectHelper.decodeString("");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (recorder != null) {
            recorder.recordStart(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (recorder != null) {
            recorder.recordStop(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPostResumed(Activity activity) {

    }
}
