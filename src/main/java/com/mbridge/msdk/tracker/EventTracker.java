/*
 * Polls every Tracker instance on a main-thread timer and, whenever an app's last-activity
 * timestamp has moved since the previous pass, records a realtime event through the single Tracker
 * obtained in init. init stores the config and interval, fetches that Tracker and starts the timer
 * chain once through ensureScheduled. Each handler message 1 runs reportChanges and then posts the
 * next message after intervalMs. The lastValues map, keyed by app id, keeps the value seen on the
 * last pass so that an unchanged timestamp produces no event.
 */
package com.mbridge.msdk.tracker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class EventTracker {

    /**
     * Poll interval used until init supplies another: 30_000 ms, so one pass every thirty seconds.
     */
    private static final int DEFAULT_INTERVAL_MS = 30_000;

    private  int intervalMs = DEFAULT_INTERVAL_MS;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile EventTracker instance;

    /**
     * Set once by ensureScheduled and not reset anywhere in this class, so at most one tick chain
     * is started.
     */
    private volatile boolean scheduled = false;

    /**
     * App id to the string form of the last activity timestamp reported for it, read and updated
     * in reportChanges.
     */
    private final HashMap<String, String> lastValues = new HashMap<>();

    private Tracker tracker;

    private TrackerConfig config;

    /**
     * Bound to the main looper, so reportChanges and each rescheduling run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                EventTracker.this.reportChanges();
                // Removing any queued message 1 before posting the next keeps a single tick
                // pending, so an extra tick posted elsewhere cannot double the polling rate.
                EventTracker.this.handler.removeMessages(1);
                EventTracker.tick(EventTracker.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };
    public static void tick(EventTracker tracker) {
        tracker.scheduleTick();
    }

    private void scheduleTick() {
        try {
            // Uses the interval last stored by init; with 0 the next tick is queued with no delay.
            handler.sendEmptyMessageDelayed(1, intervalMs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    /**
     * The config and interval are stored before ensureScheduled, so the first tick already uses
     * the new interval; a second init replaces the tracker and interval but does not start another
     * chain.
     */
    public final void init(Context context, TrackerConfig config, int intervalMs, JSONObject extraInfo)  {
        this.config = config;
        this.intervalMs = intervalMs;
        this.tracker = Tracker.getInstance(ReflectHelper.decodeString(""), context, config);
        if (tracker != null) {
            tracker.setExtraInfo(extraInfo);
            // The returned value is not used here.
            tracker.getSessionId();
        }
        ensureScheduled();
    }

    /**
     * Synchronized together with the flag so concurrent callers start at most one tick chain.
     */
    public final synchronized void ensureScheduled() {
        if (scheduled) {
            return;
        }
        scheduled = true;
              this.scheduleTick();
    }

    public final void reportChanges()  {
        // Every Tracker instance is checked, including the one this class sends through.
        Tracker[] instances = Tracker.getAllInstances();
        if (instances.length == 0) {
            return;
        }

        try {
            for (Tracker tracker : instances) {
                String appId = tracker.getAppId();
                // Trackers whose app id equals this fixed decoded id are skipped.
                if (ReflectHelper.decodeString("").equals(appId)) {
                    continue;
                }

                String sessionId = tracker.getCurrentSessionId();
                // As read here, slot 1 is the current session start and slot 0 the last app
                // activity; a session start of 0 means nothing is reported for that app on this
                // pass.
                long[] timestamps = tracker.getTimestamps();
                long currentSessionStart = timestamps[1];
                if (currentSessionStart == 0) {
                    continue;
                }
                long lastAppActivity = timestamps[0];

                // Compared as a string: with 1000 stored, a pass that still reads 1000 is skipped,
                // while a reading of 1500 sends an event and stores "1500".
                String lastValue = "" + lastAppActivity;
                if (lastValues.containsKey(appId)) {
                    String   savedLastData = lastValues.get(appId);
                    if (lastValue.equals(savedLastData)) {
                        continue;
                    }
                }
                // The value is stored before sending, so if track fails, the same timestamp is not
                // sent again on later passes.
                lastValues.put(appId, lastValue);
                if (this.tracker != null) {
                    try {
                        EventPayload event = new EventPayload(ReflectHelper.decodeString(""));
                        // Priority 1 is the case SchedulerHandler treats as realtime, flushing on
                        // arrival instead of waiting for a full batch.
                        event.setPriority(1);
                        JSONObject extraInfo = new JSONObject();
                        extraInfo.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                        extraInfo.put(ReflectHelper.decodeString(""), appId);
                        extraInfo.put(ReflectHelper.decodeString(""), currentSessionStart);
                        extraInfo.put(ReflectHelper.decodeString(""), sessionId);
                        extraInfo.put(ReflectHelper.decodeString(""), lastAppActivity);
                        event.setExtraInfo(extraInfo);
                        this.tracker.track(event);
                    } catch (Exception e) {
                        // Caught per event so one failure does not stop the loop over the
                        // remaining trackers.
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
