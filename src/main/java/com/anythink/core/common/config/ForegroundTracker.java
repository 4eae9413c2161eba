/*
 * Follows activity lifecycle callbacks to track whether an activity is in the foreground and to
 * trigger the startup reports in initSdkComponents. onActivityStarted and onActivityStopped keep a
 * count of started activities and a set of their names. The first start while not initialized, or
 * any pause then, runs initSdkComponents, and the flag is reset when the count falls back to zero.
 * handleLifecycleEvent keeps the hash of the foreground activity, reporting foreground when it
 * leaves 0 and background when that same activity stops, and does nothing when the debug handler
 * is missing or not ready.
 */
package com.anythink.core.common.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.report2.ReporterRegistry;

import java.util.concurrent.ConcurrentHashMap;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private static final int EVENT_START = 1;
    private static final int EVENT_RESUME = 2;
    private static final int EVENT_PAUSE = 3;
    private static final int EVENT_STOP = 4;
    /**
     * Set on the first stop of an activity not in startedActivities.
     */
    public boolean stopWithoutStartCompensated = false;
    /**
     * Reset when startedActivityCount reaches zero, so the next first start runs initSdkComponents
     * again.
     */
    public boolean sdkInitialized = false;

    public int startedActivityCount;
    /**
     * 0 means no foreground activity is known.
     */
    private int foregroundActivityHash;


    /**
     * Keys are activity.toString(); a stop removes only the key its own start added.
     */
    public ConcurrentHashMap<String, Boolean> startedActivities = new ConcurrentHashMap<>(3);

    /**
     * When true, startup reports run at once and a ready listener is told of the boot; the enabled
     * flag starts equal to the argument.
     */
    public ForegroundTracker(boolean withSessionInfo) {
        if (withSessionInfo) {
            sdkInitialized = true;
            initSdkComponents();
            AppStateListener listener = SdkManager.getInstance().getDebugHandler();
            if (listener != null && listener.isReady()) {
                listener.onApplicationBoot();
            }
        }
        SdkManager.getInstance().setEnabledFlag(withSessionInfo);
    }

    private static void initSdkComponents() {
        EventReporter.reportBasic();
        AdRequestInfo2 requestInfo = new AdRequestInfo2();
        ReporterRegistry.forContext(SdkManager.getInstance().getAppContext()).report(21, requestInfo);
    }

    /**
     * With no ready listener the hash is not updated either, so foreground state resumes from its
     * last value.
     */
    private void handleLifecycleEvent(int eventType, Activity activity) {
        AppStateListener appStateListener = SdkManager.getInstance().getDebugHandler();
        if (appStateListener == null || !appStateListener.isReady()) {
            return;
        }
        switch (eventType) {
            case EVENT_START:
            case EVENT_RESUME: {
                int previousActivityHash = foregroundActivityHash;
                // A null activity keeps the previous hash, so when it was 0 foreground is still
                // reported while the hash stays 0.
                foregroundActivityHash = activity == null ? previousActivityHash : activity.hashCode();
                if (previousActivityHash == 0) {
                    appStateListener.onAppForegroundStatusChanged(true);
                    SdkManager.getInstance().setEnabledFlag(true);
                }
                break;
            }
            case EVENT_PAUSE: {
                // A pause only records an activity when none is known and reports nothing.
                if (foregroundActivityHash == 0 && activity != null) {
                    foregroundActivityHash = activity.hashCode();
                }
                break;
            }
            case EVENT_STOP: {
                // A stop of any other activity changes nothing, e.g. A starts over B, then B stops
                // while A stays foreground.
                if (activity != null && activity.hashCode() == foregroundActivityHash) {
                    foregroundActivityHash = 0;
                    appStateListener.onAppForegroundStatusChanged(false);
                    SdkManager.getInstance().setEnabledFlag(false);
                }
                break;
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        handleLifecycleEvent(EVENT_PAUSE, activity);
        if (!sdkInitialized) {
            sdkInitialized = true;
            initSdkComponents();
        }

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        handleLifecycleEvent(EVENT_RESUME, activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        startedActivityCount++;
        startedActivities.put(activity.toString(), true);
        if (startedActivityCount == 1 && !sdkInitialized) {
            sdkInitialized = true;
            initSdkComponents();
        }
        handleLifecycleEvent(EVENT_START, activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        startedActivityCount--;
        boolean reported = startedActivities.containsKey(activity.toString());
        // The first stop of an activity whose start was not seen is compensated once.
        if (!stopWithoutStartCompensated) {
            if (!reported) {
                stopWithoutStartCompensated = true;
                // Cancels this stop's decrement, so a stop whose start was missed does not pull
                // the count below the activities really started.
                startedActivityCount++;
            }
        }
        if (reported) {
            try {
                startedActivities.remove(activity.toString());
            } catch (Throwable e2) {

            }
        }
        // Zero started activities means the next first start counts as a fresh launch.
        if (startedActivityCount == 0) {
            sdkInitialized = false;
        }
        handleLifecycleEvent(EVENT_STOP, activity);
    }
}
