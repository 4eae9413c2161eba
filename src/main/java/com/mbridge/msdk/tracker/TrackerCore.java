/*
 * Holds one tracker's state and lazily builds its collaborators: config, storage, dispatcher, task
 * executor, report scheduler and sender. Each lazily built component except the store is created
 * under a lock on TrackerCore.class, so all cores share one lock. getDispatcher calls getStorage,
 * getLifecycle and getTaskExecutor while holding it, which works because Java monitors are
 * reentrant. The session id and reporter are static, so every core in the process shares one
 * session id. startSession clears the idle flag that Tracker checks before tracking.
 */
package com.mbridge.msdk.tracker;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import app.strings.ReflectHelper;

class TrackerCore {
    private static SessionReporter reporter = null;
    /**
     * Empty means no session yet; startSession and getSessionId both create a random UUID on
     * demand.
     */
    private static volatile String sessionId = "";
    private final String appId;
    private List<String> blacklist;
    private TrackerConfig config;
    private Context context;
    private JSONObject extraInfo;
    private volatile EventDispatcher dispatcher;
    private volatile Store filter;
    private volatile ReportScheduler lifecycle;
    private final Tracker owner;
    private volatile EventSender sender;
    private volatile TrackerExecutor taskExecutor;
    private volatile TrackerDatabaseDao storage;
    private List<String> whitelist;
    /**
     * Starts true and is cleared only by a successful startSession. stopped is a separate flag set
     * by markStopped.
     */
    private volatile boolean idle = true;
    private volatile boolean stopped;

    public TrackerCore(String appId, Tracker owner) {
        this.appId = appId;
        this.owner = owner;
    }

    public final String startSession() {
        // Without context or config no session starts, the core stays idle and callers get an
        // empty string.
        if (TrackerUtils.isNull(context) || TrackerUtils.isNull(config)) {
            return "";
        }
        try {
            // The scheduler starts before idle is cleared; if anything here throws, the catch sets
            // idle back to true and returns an empty string.
            getLifecycle().start();
            idle = false;
            stopped = false;
            // An existing id is kept, so a later start in the same process, even from another app
            // id's core, reuses it.
            if (TextUtils.isEmpty(sessionId)) {
                sessionId = UUID.randomUUID().toString();
            }
            if (!TrackerUtils.isNull(reporter)) {
                // Reporting failures are swallowed and the session id is still returned.
                try {
                    reporter.report(getSessionId(), appId, owner);
                    EventTracker.getInstance().ensureScheduled();
                } catch (Exception ex) {
                    if (DebugConfig.enabled) {
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                    }
                }
            }
            return sessionId;
        } catch (Exception ex) {
            if (DebugConfig.enabled) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
            idle = true;
            return "";
        }
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setConfig(TrackerConfig config) {
        this.config = config;
    }

    public final void setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final boolean isEventAllowed(EventPayload event) {
        if (TrackerUtils.isNull(event)) {
            return false;
        }
        // A configured policy decides first; otherwise the name lists apply
        Policy policy = getConfig().policy;
        if (TrackerUtils.isNotNull(policy)) {
            // If the policy throws, the decision falls through to the name checks below instead of
            // rejecting the event.
            try {
                return policy.allows(event);
            } catch (Exception ex) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                }
            }
        }
        String eventName = event.getEventName();
        if (TextUtils.isEmpty(eventName)) {
            return false;
        }
        // The whitelist is checked first; the blacklist is reached only when no whitelist is set
        // or checking it threw. With neither list set, every named event passes here.
        List<String> whitelist = this.whitelist;
        if (whitelist != null) {
            try {
                boolean contains = whitelist.contains(eventName);
                return !contains;
            } catch (Exception ex) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                }
            }
        }
        List<String> blacklist = this.blacklist;
        if (blacklist != null) {
            try {
                return blacklist.contains(eventName);
            } catch (Exception ex) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                }
                return true;
            }
        }
        return true;
    }

    public final String getSessionId() {
        String id;
        // Creates the id on demand, so a session id is returned even while the core is idle.
        if (TextUtils.isEmpty(sessionId)) {
            id = UUID.randomUUID().toString();
            sessionId = id;
        } else {
            id = sessionId;
        }
        return id;
    }

    public final String getAppId() {
        return appId;
    }

    public final TrackerConfig getConfig() {
        TrackerConfig currentConfig = config;
        // A missing config is replaced by a default one from the builder and cached, so this never
        // returns null.
        if (currentConfig == null) {
            currentConfig = new TrackerConfig.Builder().build();
            config = currentConfig;
        }
        return currentConfig;
    }

    public final Context getContext() {
        return context;
    }

    public final JSONObject getExtraInfo() {
        JSONObject info = extraInfo;
        // Created empty and cached on first read; callers get the live object, so changes they
        // make are kept.
        if (info == null) {
            info = new JSONObject();
            extraInfo = info;
        }
        return info;
    }

    public final TrackerDatabaseDao getStorage() {
        // Double-checked: the volatile field is read without the lock and checked again under it,
        // so only one DAO is built per core.
        if (TrackerUtils.isNull(storage)) {
            synchronized (TrackerCore.class) {
                if (TrackerUtils.isNull(storage)) {
                    String tableName = ReflectHelper.decodeString("");
                    // The database name is formatted from the app id, or from a fixed argument
                    // when the app id is empty; the same table name goes to both the helper and
                    // the DAO.
                    storage = new TrackerDatabaseDao(new TrackerDatabaseHelper(context, TextUtils.isEmpty(appId) ? String.format(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")) : String.format(ReflectHelper.decodeString(""), appId), tableName), tableName);
                }
            }
        }
        return storage;
    }

    public final EventDispatcher getDispatcher() {
        if (TrackerUtils.isNull(dispatcher)) {
            synchronized (TrackerCore.class) {
                if (TrackerUtils.isNull(dispatcher)) {
                    // The guard wrapper makes a failed enrichment or processing step swallow its
                    // exception instead of reaching the task executor.
                    dispatcher = new GuardedStore(new QueuedDispatcher(getStorage(), getLifecycle(), getTaskExecutor()));
                }
            }
        }
        return dispatcher;
    }

    public final TrackerExecutor getTaskExecutor() {
        if (TrackerUtils.isNull(taskExecutor)) {
            synchronized (TrackerCore.class) {
                if (TrackerUtils.isNull(taskExecutor)) {
                    taskExecutor = new TrackerExecutor();
                }
            }
        }
        return taskExecutor;
    }

    public final Store getFilter() {
        // Not locked: the store is copied from the config on each call while it is still null, so
        // a null store is read again every time.
        if (TrackerUtils.isNull(filter)) {
            filter = getConfig().store;
        }
        return filter;
    }

    public final Tracker getOwner() {
        return owner;
    }

    public final int getBatchSize() {
        // Negative sizes fall back to 50, e.g. -1 gives 50, while 0 stays 0.
        return getConfig().maxSize < 0 ? 50 : getConfig().maxSize;
    }

    public final int getFlushInterval() {
        // Negative timeouts become 0, e.g. -5 gives 0.
        return Math.max(getConfig().timeout, 0);
    }

    public final int getMaxRetries() {
        return Math.max(getConfig().maxRecords, 0);
    }

    public final ReportScheduler getLifecycle() {
        if (TrackerUtils.isNull(lifecycle)) {
            synchronized (TrackerCore.class) {
                if (TrackerUtils.isNull(lifecycle)) {
                    lifecycle = new ReportScheduler(this);
                }
            }
        }
        return lifecycle;
    }

    public final boolean checkConfig() throws IllegalStateException {
        // Checks run in order and the first missing piece throws, so one call reports one problem.
        // The reporter needs a user agent and a non-empty URL because EventSender uses both.
        if (TrackerUtils.isNull(getConfig())) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
        if (TrackerUtils.isNull(getFilter())) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
        if (TrackerUtils.isNull(getConfig().uploader)) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
        if (TrackerUtils.isNull(getConfig().reporter) || TrackerUtils.isNull(getConfig().reporter.getUserAgent())) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
        if (TextUtils.isEmpty(getConfig().reporter.getUrl())) {
            throw new IllegalStateException(ReflectHelper.decodeString(""));
        }
        return true;
    }

    public final EventSender getSender() {
        if (TrackerUtils.isNull(sender)) {
            synchronized (TrackerCore.class) {
                if (TrackerUtils.isNull(sender)) {
                    // The thread count comes from retryCount with a fallback: 0 or a negative
                    // value gives 2 threads, while 3 gives 3.
                    sender = new EventSender(getConfig().retryCount <= 0 ? 2 : getConfig().retryCount, getConfig().reporter, getConfig().uploader, getConfig().priority);
                }
            }
        }
        return sender;
    }

    public final boolean isIdle() {
        return idle;
    }

    public final void markStopped() {
        stopped = true;
    }

    /**
     * Reflects only the stopped flag; idleness is tracked separately through isIdle.
     */
    public final boolean isActive() {
        return !stopped;
    }
}
