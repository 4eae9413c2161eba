/*
 * Times the app's foreground sessions from activity pause and resume events and reports each
 * finished session as a timed event. The pause and resume callbacks only post work to one
 * dispatcher handler, so saveRecord, refresh and the delayed refreshTask run one after another on
 * its thread and share nextRefreshTime, state and pendingRecord without locking. A pause snapshots
 * the session into pendingRecord and into preferences. The delayed task or a late resume then
 * reports that snapshot and lets the next resume begin a new session, while an early resume
 * cancels the task and continues the current session.
 */
package com.anythink.core.common.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import lookup.ConfigLookup;
import strings.StringDecoder;
import app.log.TextBuilders;

import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.util.SharedPrefs;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.core.config.AdLoadingConfig;
import com.anythink.core.config.ConfigLoader;

import org.json.JSONObject;

public class ActivityLifecycleTimer implements Application.ActivityLifecycleCallbacks {
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_IDLE = 0;
    public static final String KEY_TIMESTAMP_START = StringDecoder.decodeString("");
    public static final String KEY_SAVE_TIME = StringDecoder.decodeString("");
    public static final String KEY_TAG = StringDecoder.decodeString("");
    public static final String KEY_STATE = StringDecoder.decodeString("");
    /**
     * Set to 1 only in refresh, when a session begins. It is saved in each snapshot and becomes
     * event type 3 when reported, or 1 for any other saved value.
     */
    public int state = 0;
    /**
     * Start time of the current session, written into snapshots as the start timestamp. A value of
     * 0 means no session is running, which makes the next refresh obtain a new start from
     * refreshSession.
     */
    public long nextRefreshTime = 0;
    /**
     * Snapshot from the latest pause that has not been reported or dropped yet. Both refresh and
     * reportPendingRecord clear it, so neither path reports the same snapshot twice.
     */
    public JSONObject pendingRecord = null;
    /**
     * Posted with a delay by saveRecord and cancelled by refresh, so it reports only when no
     * resume arrives within the configured delay.
     */
    public Runnable refreshTask = new Runnable() {
        @Override // java.lang.Runnable
        public final void run() {
            ActivityLifecycleTimer.reportPendingRecord(ActivityLifecycleTimer.this);
        }
    };
    /**
     * All lifecycle work runs on this one dispatcher handler, which keeps access to the fields
     * above sequential.
     */
    private final Handler handler = ThreadDispatcher.getInstance().getHandler(14);
    private final String tag = "";

    public ActivityLifecycleTimer(long startTime) {
        this.nextRefreshTime = startTime;
    }

    /**
     * Runs on the handler after a pause. It builds the snapshot, keeps it in memory and writes its
     * JSON to preferences under the app id plus a suffix; if building fails, the assignment is
     * skipped. When the app's loading config has a cache limit of 1, refreshTask is scheduled
     * after the retry limit in milliseconds; otherwise the snapshot waits for the next resume.
     */
    public static void saveRecord(final ActivityLifecycleTimer activityLifecycleTimer, long eventTime) {
        String appId = SdkCore.getInstance().getAppId();
        try {
            JSONObject record = new JSONObject();
            record.put(KEY_TAG, SdkCore.getInstance().getSessionId());
            record.put(KEY_TIMESTAMP_START, activityLifecycleTimer.nextRefreshTime);
            record.put(KEY_SAVE_TIME, System.currentTimeMillis());
            record.put(KEY_STATE, activityLifecycleTimer.state);
            activityLifecycleTimer.pendingRecord = record;
            SharedPrefs.putStringPref(SdkCore.getInstance().getAppContext(), StringDecoder.decodeString(""), appId + StringDecoder.decodeString(""), record.toString());
            StringDecoder.decodeString("");
            record.toString();
        } catch (Exception unused) {
        }
        AdLoadingConfig adLoadingConfig = ConfigLoader.getInstance(SdkCore.getInstance().getAppContext()).getAdLoadingConfig(appId);
        if (adLoadingConfig.getCacheLimit() == 1) {
            activityLifecycleTimer.handler.postDelayed(activityLifecycleTimer.refreshTask, adLoadingConfig.getRetryLimit());
        }
        StringDecoder.decodeString("");
        System.currentTimeMillis();
    }

    /**
     * Runs on the handler after a resume. It first cancels any scheduled refreshTask, then decides
     * whether the pause lasted long enough to end the session; the snapshot is dropped either way.
     */
    public static void refresh(ActivityLifecycleTimer activityLifecycleTimer, long eventTime) {
        activityLifecycleTimer.handler.removeCallbacks(activityLifecycleTimer.refreshTask);
        AdLoadingConfig adLoadingConfig = ConfigLookup.loadConfig(ConfigLoader.getInstance(SdkCore.getInstance().getAppContext()));
        JSONObject record = activityLifecycleTimer.pendingRecord;
        if (record != null) {
            long startTime = record.optLong(KEY_TIMESTAMP_START);
            long saveTime = record.optLong(KEY_SAVE_TIME);
            String sessionTag = record.optString(KEY_TAG);
            int savedState = record.optInt(KEY_STATE);
            // Example: saved at 10000 ms and resumed at 45000 ms with a retry limit of 30000 ms
            // gives 35000 > 30000, so the session is reported and closed. Resumed at 25000 ms, it
            // continues and nothing is reported.
            if (System.currentTimeMillis() - saveTime > adLoadingConfig.getRetryLimit()) {
                StringDecoder.decodeString("");
                long elapsedSeconds = (saveTime - startTime) / 1000;
                SharedPrefs.putStringPref(SdkCore.getInstance().getAppContext(), StringDecoder.decodeString(""), SdkCore.getInstance().getAppId() + StringDecoder.decodeString(""), "");
                EventReporter.reportTimed(savedState == 1 ? 3 : 1, startTime, saveTime, sessionTag);
                activityLifecycleTimer.nextRefreshTime = 0L;
            }
        }
        activityLifecycleTimer.pendingRecord = null;
        // A zero start, left by construction, the report above or an earlier timeout, means a new
        // session begins and is marked active. Otherwise the persisted snapshot is cleared because
        // the session goes on.
        if (activityLifecycleTimer.nextRefreshTime == 0) {
            activityLifecycleTimer.state = 1;
            try {
                // If refreshSession throws, nextRefreshTime stays 0 and is replaced by the current
                // time below.
                activityLifecycleTimer.nextRefreshTime = SdkCore.getInstance().refreshSession(SdkCore.getInstance().getAppContext(), SdkCore.getInstance().getAppId(), 1);
            } catch (Exception unused) {
            }
        } else {
            String appId = SdkCore.getInstance().getAppId();
            SharedPrefs.putStringPref(SdkCore.getInstance().getAppContext(), StringDecoder.decodeString(""), TextBuilders.builderOf(appId).append(StringDecoder.decodeString("")).toString(), "");
        }
        // Ensures a non-zero start for the next snapshot, also when refreshSession returned 0.
        if (activityLifecycleTimer.nextRefreshTime == 0) {
            activityLifecycleTimer.nextRefreshTime = System.currentTimeMillis();
        }
        StringDecoder.decodeString("");
        System.currentTimeMillis();
    }

    /**
     * Body of refreshTask, used when no resume came within the delay. It clears the snapshot from
     * preferences, reports it with its saved times and zeroes nextRefreshTime so the next resume
     * starts fresh. A null snapshot, for example after refresh already ran, does nothing.
     */
    public static void reportPendingRecord(ActivityLifecycleTimer activityLifecycleTimer) {
        JSONObject record = activityLifecycleTimer.pendingRecord;
        if (record != null) {
            SharedPrefs.putStringPref(SdkCore.getInstance().getAppContext(), StringDecoder.decodeString(""), SdkCore.getInstance().getAppId() + StringDecoder.decodeString(""), "");
            activityLifecycleTimer.nextRefreshTime = 0L;
            long startTime = record.optLong(KEY_TIMESTAMP_START);
            long saveTime = record.optLong(KEY_SAVE_TIME);
            String sessionTag = record.optString(KEY_TAG);
            int savedState = record.optInt(KEY_STATE);
            activityLifecycleTimer.pendingRecord = null;
            // The reported end is the save time of the pause, not the moment the task runs, so the
            // waiting delay is not counted as session time.
            EventReporter.reportTimed(savedState == 1 ? 3 : 1, startTime, saveTime, sessionTag);
            StringDecoder.decodeString("");
            long elapsedSeconds = (saveTime - startTime) / 1000;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        // The timestamp is taken on the calling thread, while the work is handed to the handler so
        // the callback returns at once.
        final long currentTimeMillis = System.currentTimeMillis();
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ActivityLifecycleTimer.saveRecord(ActivityLifecycleTimer.this, currentTimeMillis);
            }
        });
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        // Goes through the same handler as a pause, so a resume is handled only after any pause
        // work posted before it.
        final long currentTimeMillis = System.currentTimeMillis();
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ActivityLifecycleTimer.refresh(ActivityLifecycleTimer.this, currentTimeMillis);
            }
        });
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Instance form of the static saveRecord, with the same steps and effects; the posted
     * runnables call the static form.
     */
    private void saveRecord(long eventTime) {
        String appId = SdkCore.getInstance().getAppId();
        try {
            JSONObject record = new JSONObject();
            record.put(KEY_TAG, SdkCore.getInstance().getSessionId());
            record.put(KEY_TIMESTAMP_START, this.nextRefreshTime);
            record.put(KEY_SAVE_TIME, System.currentTimeMillis());
            record.put(KEY_STATE, this.state);
            this.pendingRecord = record;
            SharedPrefs.putStringPref(SdkCore.getInstance().getAppContext(), StringDecoder.decodeString(""), appId + StringDecoder.decodeString(""), record.toString());
            StringDecoder.decodeString("");
            record.toString();
        } catch (Exception unused) {
        }
        AdLoadingConfig adLoadingConfig = ConfigLoader.getInstance(SdkCore.getInstance().getAppContext()).getAdLoadingConfig(appId);
        if (adLoadingConfig.getCacheLimit() == 1) {
            this.handler.postDelayed(this.refreshTask, adLoadingConfig.getRetryLimit());
        }
        StringDecoder.decodeString("");
        System.currentTimeMillis();
    }

    /**
     * Instance form of the static refresh. It cancels the delayed report, closes the session if
     * the pause outlasted the retry limit, then starts or continues a session.
     */
    private void refresh(long eventTime) {
        this.handler.removeCallbacks(this.refreshTask);
        AdLoadingConfig adLoadingConfig = ConfigLookup.loadConfig(ConfigLoader.getInstance(SdkCore.getInstance().getAppContext()));
        JSONObject record = this.pendingRecord;
        if (record != null) {
            long startTime = record.optLong(KEY_TIMESTAMP_START);
            long saveTime = record.optLong(KEY_SAVE_TIME);
            String sessionTag = record.optString(KEY_TAG);
            int savedState = record.optInt(KEY_STATE);
            if (System.currentTimeMillis() - saveTime > adLoadingConfig.getRetryLimit()) {
                StringDecoder.decodeString("");
                long elapsedSeconds = (saveTime - startTime) / 1000;
                SharedPrefs.putStringPref(SdkCore.getInstance().getAppContext(), StringDecoder.decodeString(""), SdkCore.getInstance().getAppId() + StringDecoder.decodeString(""), "");
                EventReporter.reportTimed(savedState == 1 ? 3 : 1, startTime, saveTime, sessionTag);
                this.nextRefreshTime = 0L;
            }
        }
        this.pendingRecord = null;
        if (this.nextRefreshTime == 0) {
            this.state = 1;
            try {
                this.nextRefreshTime = SdkCore.getInstance().refreshSession(SdkCore.getInstance().getAppContext(), SdkCore.getInstance().getAppId(), 1);
            } catch (Exception unused) {
            }
        } else {
            String appId = SdkCore.getInstance().getAppId();
            SharedPrefs.putStringPref(SdkCore.getInstance().getAppContext(), StringDecoder.decodeString(""), TextBuilders.builderOf(appId).append(StringDecoder.decodeString("")).toString(), "");
        }
        if (this.nextRefreshTime == 0) {
            this.nextRefreshTime = System.currentTimeMillis();
        }
        StringDecoder.decodeString("");
        System.currentTimeMillis();
    }

    /**
     * Instance form of the static reportPendingRecord. It clears the persisted snapshot, closes
     * the session and reports it as event 3 or 1 according to the saved state.
     */
    private void reportPendingRecord() {
        JSONObject record = this.pendingRecord;
        if (record != null) {
            SharedPrefs.putStringPref(SdkCore.getInstance().getAppContext(), StringDecoder.decodeString(""), SdkCore.getInstance().getAppId() + StringDecoder.decodeString(""), "");
            this.nextRefreshTime = 0L;
            long startTime = record.optLong(KEY_TIMESTAMP_START);
            long saveTime = record.optLong(KEY_SAVE_TIME);
            String sessionTag = record.optString(KEY_TAG);
            int savedState = record.optInt(KEY_STATE);
            this.pendingRecord = null;
            EventReporter.reportTimed(savedState == 1 ? 3 : 1, startTime, saveTime, sessionTag);
            StringDecoder.decodeString("");
            long elapsedSeconds = (saveTime - startTime) / 1000;
        }
    }
}
