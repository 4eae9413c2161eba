/*
 * Public entry point that keeps one tracker per app id in a static map and forwards work to its
 * TrackerCore. Events given to track are checked against the core's allow rules, then enqueued,
 * stamped with the session id and two dispatcher timestamps, and processed, all on the core's
 * single-thread task executor. A session must be started through getSessionId first, because track
 * returns early while the core is idle. flush uses the same executor, so it runs after events
 * tracked before it.
 */
package com.mbridge.msdk.tracker;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class Tracker {
    private static final ConcurrentHashMap<String, Tracker> instances = new ConcurrentHashMap<>();
    private final TrackerCore core;

    private Tracker(String appId, Context context, TrackerConfig config) {
        core = new TrackerCore(appId, this);
        core.setContext(context);
        core.setConfig(config);
    }

    public static TrackerCore getCore(Tracker tracker) {
        return tracker.core;
    }

    /**
     * Returns null for a null or empty app id. A later call with a known app id returns the
     * existing tracker and ignores the new context and config.
     */
    public static Tracker getInstance(String appId, Context context, TrackerConfig config) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        ConcurrentHashMap<String, Tracker> map = instances;
        Tracker tracker = map.get(appId);
        if (TrackerUtils.isNull(tracker)) {
            tracker = new Tracker(appId, context, config);
            map.put(appId, tracker);
        }
        return tracker;
    }

    public static boolean dispatch(Tracker tracker, EventPayload eventPayload) {
        return tracker.sendEvent(eventPayload);
    }

    /**
     * Any exception from the allow check becomes false.
     */
    private boolean sendSafely(EventPayload eventPayload) {
        try {
            return sendEvent(eventPayload);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Null events and events with an empty name are rejected before the core's rules are
     * consulted.
     */
    private boolean sendEvent(EventPayload eventPayload) {
        if (!TrackerUtils.isNull(eventPayload) && !TextUtils.isEmpty(eventPayload.getEventName())) {
            return core.isEventAllowed(eventPayload);
        }
        return false;
    }

    public static Tracker[] getAllInstances() {
        ConcurrentHashMap<String, Tracker> map = instances;
        // The array is sized before iterating. If the map grows meanwhile, the extra entry
        // overflows the array, the exception is caught and the partly filled array is returned. If
        // it shrinks, the tail holds nulls.
        Tracker[] trackers = new Tracker[map.size()];
        try {
            int i = 0;
            Iterator<Map.Entry<String, Tracker>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                trackers[i] = iterator.next().getValue();
                i++;
            }
        } catch (Exception ex) {
            if (DebugConfig.enabled) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
        }
        return trackers;
    }

    /**
     * While active this returns the current id; otherwise it starts a session, which yields an
     * empty string when the core has no context or config.
     */
    public final String getSessionId() {
        if (isActive()) {
            if (DebugConfig.enabled) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
            return core.getSessionId();
        }
        return core.startSession();
    }

    public final void track(EventPayload event) {
        // Events tracked before a successful session start are dropped without notice.
        if (core.isIdle()) {
            if (DebugConfig.enabled) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                // false means the event failed the allow check, so it is neither enqueued nor
                // processed.
                if (!Tracker.dispatch(Tracker.this, event)) {
                    return;
                }
                Tracker.getCore(Tracker.this).getDispatcher().enqueue(event);
                event.setMaxAge(Tracker.getCore(Tracker.this).getConfig().maxAge);
                JSONObject json = event.toJson();
                // When toJson gives null the extra info is left as it was. A JSONException leaves
                // the JSON partly filled, but it is still attached.
                if (json != null) {
                    try {
                        json.put(ReflectHelper.decodeString(""), Tracker.this.getCurrentSessionId());
                        long[] ts = Tracker.this.getTimestamps();
                        json.put(ReflectHelper.decodeString(""), ts[0]);
                        json.put(ReflectHelper.decodeString(""), ts[1]);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    event.setExtraInfo(json);
                }
                Tracker.getCore(Tracker.this).getDispatcher().process(event);
            }
        };
        try {
            // Exceptions from submitting are swallowed, so a task that cannot be queued is lost.
            core.getTaskExecutor().execute(task);
        } catch (Exception ex) {
            if (DebugConfig.enabled) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
        }
    }

    public final void setExtraInfo(JSONObject json) {
        core.setExtraInfo(json);
    }

    /**
     * Runs only the allow check for a new payload with this name; nothing is queued or sent.
     */
    public final boolean trackEvent(String eventName) {
        return sendSafely(new EventPayload(eventName));
    }

    public final String getCurrentSessionId() {
        return core.getSessionId();
    }

    public final String getAppId() {
        return core.getAppId();
    }

    public final boolean isActive() {
        return !core.isIdle();
    }

    public final void flush() {
        // Reports pending changes, then stops the scheduler's timers, after every task queued
        // earlier on the same executor.
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                try {
                    EventTracker.getInstance().reportChanges();
                    Tracker.getCore(Tracker.this).getLifecycle().stopTimers();
                } catch (Exception ex) {
                    if (DebugConfig.enabled) {
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                    }
                }
            }
        };
        try {
            core.getTaskExecutor().execute(task);
        } catch (Exception ex) {
            if (DebugConfig.enabled) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
        }
    }

    public final JSONObject getExtraInfo() {
        return core.getExtraInfo();
    }

    /**
     * Returns the same object as getExtraInfo, which the core creates empty on first use.
     */
    public final JSONObject getCommonProperties() {
        return getExtraInfo();
    }

    public final long[] getTimestamps() {
        return core.getDispatcher().getTimestamps();
    }

    /**
     * Only sets the core's stopped flag; isActive and track read the idle flag, which this leaves
     * unchanged.
     */
    public final void stop() {
        core.markStopped();
    }
}
