/*
 * Singleton that drives background ad loading for the placements of the current load config.
 * updateConfig stores the config and, after an initial delay measured from the first config, posts
 * scheduleQueue. scheduleQueue fills a waiting queue, drainQueue starts the first batch, and each
 * finished queued load pulls the next item, so at most a batch-size number of queued loads run at
 * once. Every load goes through startLoad, which cancels the placement's timeout, registers an
 * AdRequest2 in pendingRequests and dispatches it. Result callbacks are posted back to one lazily
 * created handler and, on failure or a cache below the placement's count or price floor, schedule
 * a TimeoutTask that reloads later.
 */
package com.anythink.core.common;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATSharedPlacementConfig;
import com.anythink.core.api.AdError;
import com.anythink.core.basead.adx.api.ATAdxSetting;
import com.anythink.core.common.cache2.AdCacheEntry;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.load.AdRequest2;
import com.anythink.core.common.load.LoadCallback;
import com.anythink.core.common.load.LoadConfig;
import com.anythink.core.common.load.PlacementItem;
import com.anythink.core.common.load.RequestParams;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.core.config.PlacementConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.strings.ReflectHelper;

/**
 * AdLoadManager2 - placement load lifecycle manager.
 * Handles batch prefetch, timeout scheduling, and cache-hit detection.
 */
public class AdLoadManager2 {
    public static final String EMPTY = "";

    /**
     * Volatile so the double-checked locking in getInstance sees a fully constructed instance.
     */
    private static volatile AdLoadManager2 INSTANCE;

    // Enabled when the current config has placements
    private final AtomicBoolean ready = new AtomicBoolean(false);

    // In-flight requests keyed by request id
    private Map<String, AdRequest2> pendingRequests;

    // Number of queued loads currently in flight
    private int loadingCount;

    // Shared placement sub-config pushed from app side
    private ATSharedPlacementConfig sharedConfig;

    // Current prefetch state flag (IDLE -> QUEUED -> DRAINING -> FINISHED)
    private final int STATE_IDLE = 0;
    /**
     * STATE_QUEUED means scheduleQueue has filled the waiting queue and the delayed drain is
     * pending; drainQueue sets STATE_DRAINING, and STATE_FINISHED is set once the queue and
     * in-flight count are exhausted or a debugger config is found.
     */
    private final int STATE_QUEUED = 1;
    private final int STATE_DRAINING = 2;
    private final int STATE_FINISHED = 3;
    /**
     * Only scheduleQueue, drainQueue and onLoadFinished change it, and it never returns to
     * STATE_IDLE, so the first-scheduling branch of scheduleQueue runs at most once.
     */
    private int state = STATE_IDLE;

    // Waiting queue used during prefetch
    private List<PlacementItem> waitingQueue;

    // Next scheduled request timestamp (from LoadConfig#timeout)
    private long nextRequestTime = -1;

    // Effective load configuration
    private LoadConfig config;

    // Placements of the current configuration
    private List<PlacementItem> placements;

    // Background worker handler (lazy initialized)
    private volatile Handler handler;

    // Minimum delay of a placement timeout (ms)
    private final int DEFAULT_TIMEOUT = 30000;

    // Global app context
    private Context context;

    // Current placement map (unitKey -> PlacementItem)
    private final Map<String, PlacementItem> placementMap;

    // Placements whose load attempts have finished (success, failure, or cancel)
    private final Set<String> finishedSet;

    // Active timeout tasks per placement id
    private Map<String, TimeoutTask> timeoutTasks;

    // Placements currently being loaded in the background
    private Set<String> loadingSet;

    // Private constructor for singleton
    private AdLoadManager2() {
        // The app context is read once here; canLoadPlacement and onLoadSuccess pass it to the ad
        // source lookups.
        this.context = SdkCore.getInstance().getAppContext();
        // placementMap is concurrent and the two sets are synchronized because handler tasks,
        // callbacks and public callers all read them; timeoutTasks, pendingRequests and
        // waitingQueue are created on first use instead.
        this.placementMap = new ConcurrentHashMap<>(5);
        this.finishedSet = Collections.synchronizedSet(new HashSet<String>());
        this.loadingSet = Collections.synchronizedSet(new HashSet<String>());
    }

    /** Singleton accessor (double-checked locking). */
    public static AdLoadManager2 getInstance() {
        // The unsynchronized check avoids the class lock after the first call; the second check
        // stops two threads that both saw null from creating two instances.
        if (INSTANCE == null) {
            synchronized (AdLoadManager2.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AdLoadManager2();
                }
            }
        }
        return INSTANCE;
    }

    /** Applies a new load config and schedules the prefetch queue. */
    public final synchronized void updateConfig(LoadConfig config) {
        // While a debugger config is present the manager is disabled and the new config is not
        // stored, so isPlacementAvailable rejects every placement.
        if (SdkCore.getInstance().hasDebuggerConfig()) {
            ready.set(false);
            return;
        }
        // Enabled only when the config has at least one unit; an empty config is still stored by
        // applyConfig.
        ready.set(config.getUnits().size() != 0);
        applyConfig(config);
        // The initial delay is fixed once, from the first config seen while idle: timeout 5000 at
        // elapsed time 100000 gives nextRequestTime 105000, which scheduleQueue later turns into a
        // post delay; later configs do not move it.
        if (this.state == STATE_IDLE) {
            // Prefetch has not started yet
            if (nextRequestTime == -1) {
                nextRequestTime = SystemClock.elapsedRealtime() + config.getTimeout();
                ReflectHelper.decode("");
                config.getTimeout();
                ReflectHelper.decode("");
            }
            // While idle, an empty config stops here; once scheduling has started this check is
            // skipped, so scheduleQueue still runs and reconciles placements that left the config.
            if (!ready.get()) {
                return;
            }
        }
        // A cache count of 2 only stores the config; any other value posts scheduleQueue to the
        // handler so it runs off the caller's thread.
        if (config.getCacheCount() != 2) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    scheduleQueue();
                }
            });
        }
    }

    /** Apply shared placement config from app side. */
    public final synchronized void setSharedConfig(ATSharedPlacementConfig config) {
        // A null config is ignored and the previous shared config stays in effect.
        if (config == null) {
            if (ATSDK.isNetworkLogDebug()) {
                ReflectHelper.decode("");
                ReflectHelper.decode("");
            }
            return;
        }
        if (ATSDK.isNetworkLogDebug()) {
            ReflectHelper.decode("");
            ReflectHelper.decode("");
            config.toString();
        }
        // Local extras are re-applied for every placement of the current config so the new values
        // reach the cache manager without waiting for the next load.
        this.sharedConfig = config;
        if (placements != null) {
            for (PlacementItem item : placements) {
                applyLocalExtra(item.unitKey, String.valueOf(item.unitId));
            }
        }
    }

    /** Stores the load config and its placements. */
    private synchronized void applyConfig(LoadConfig config) {
        // Contents of the final placementMap are replaced rather than the map itself; placements
        // keeps the config's own list, which scheduleQueue iterates.
        this.config = config;
        synchronized (placementMap) {
            placementMap.clear();
            placementMap.putAll(config.getUnitMap());
        }
        placements = config.getUnits();
    }

    /** Allow preloading one placement. */
    public final synchronized void preload(LoadConfig config, String unitKey) {
        // Only a first call applies the passed config; afterwards the stored config wins and the
        // argument is ignored.
        if (this.config == null) {
            applyConfig(config);
        }

        PlacementItem item = placementMap.get(unitKey);
        if (item == null) {
            return;
        }

        // Marking the key as loading before posting makes a second preload for the same placement
        // return here; scheduleQueue removes the mark only when the placement drops out of a later
        // config.
        if (loadingSet.contains(unitKey)) {
            // Placement is already loading, skip
            ReflectHelper.decode("");
            ReflectHelper.decode("");
            return;
        }
        loadingSet.add(unitKey);
        // The posted task resets the placement's loading flag, applies its local extra and starts
        // a retry-level load (12), which also adds the key to loadingSet.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                synchronized (AdLoadManager2.this) {
                    ReflectHelper.decode("");
                    prepareLoad(item.unitKey, String.valueOf(item.unitId));
                    loadRetry(item);
                }
            }
        });
    }

    /** Manually load a placement. */
    public final synchronized void loadPlacement(final String unitKey) {
        // Availability is checked on the handler when the task runs, not at call time, so a config
        // change in between is honored; level 6 touches neither loadingSet nor loadingCount.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                synchronized (AdLoadManager2.this) {
                    if (isPlacementAvailable(unitKey)) {
                        PlacementItem item = placementMap.get(unitKey);
                        loadNow(item);
                    }
                }
            }
        });
    }

    /** Check if a placement can load right now. */
    public final boolean isReadyForLoad(PlacementConfig placementConfig) {
        if (placementConfig == null) {
            return false;
        }
        // Placements in ADX network mode are reported as not ready regardless of the config.
        if (ATAdxSetting.getInstance().isAdxNetworkMode(placementConfig.getPlacementId())) {
            ReflectHelper.decode("");
            placementConfig.getPlacementId();
            return false;
        }
        return isPlacementAvailable(placementConfig.getPlacementId());
    }

    /** Whether the manager is enabled. */
    public final boolean isEnabled() {
        return ready.get();
    }

    /** Schedules a timed reload for a finished placement that has no pending timeout. */
    public final synchronized void loadIfMissing(final String unitKey) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                synchronized (AdLoadManager2.this) {
                    if (TextUtils.isEmpty(unitKey)) {
                        return;
                    }
                    // Only placements whose load has already finished are rescheduled; one still
                    // in flight may get a timeout from its own result callback.
                    if (!finishedSet.contains(unitKey)) {
                        ReflectHelper.decode("");
                        ReflectHelper.decode("");
                        return;
                    }
                    // A placement that already has a timeout task is left alone so two reloads are
                    // not queued; startLoad removes the task entry, which lets a later call
                    // schedule again.
                    if (timeoutTasks == null || timeoutTasks.get(unitKey) == null) {
                        startTimeout(unitKey);
                    }
                }
            }
        });
    }

    /** Resolve the concrete AdSourceLoader for the given placement id. */
    public static AdSourceLoader getAdSource(String unitId, String unitString) {
        return CacheManager.getInstance().getLoader(unitId, unitString);
    }

    /** Check if the placement is present in the parsed config. */
    public final boolean isPlacementAvailable(String unitKey) {
        // Any exception thrown by these checks is swallowed and reported as unavailable.
        try {
            if (!this.ready.get()) {
                return false;
            }
            if (SdkCore.getInstance().hasDebuggerConfig()) {
                return false;
            }
            if (TextUtils.isEmpty(unitKey)) {
                return false;
            }
            return placementMap.containsKey(unitKey);
        } catch (Throwable e) {
            // ignore
        }
        return false;
    }

    /** Returns the placement's AdSourceLoader only when the placement is available. */
    private AdSourceLoader getAdSourceIfReady(String unitKey, String unitId) {
        if (isPlacementAvailable(unitKey)) {
            return getAdSource(unitKey, unitId);
        }
        return null;
    }

    /** Whether the cache falls short of the placement's required ad count or price. */
    private boolean canLoadPlacement(PlacementItem item) {
        ReflectHelper.decode("");
        item.toString();
        String unitKey = item.unitKey;
        String unitId = String.valueOf(item.unitId);
        AdSourceLoader adSource = getAdSourceIfReady(unitKey, unitId);
        if (adSource == null) {
            ReflectHelper.decode("");
            item.toString();
            return false;
        }

        boolean needLoad;

        // Two independent triggers: too few cached ads for a positive priority, or a cached ad
        // priced below a positive floor. Priority 3 with 2 cached ads returns true; priority 0 and
        // price 1.5 with a cached entry of priority 0.8 also returns true.
        int floorOrder = item.priority;
        double floorPrice = item.price;

        if (floorOrder > 0) {
            List<ATAdInfo> adsList = adSource.getAdsList(this.context, null);
            // A null ads list counts as enough, so this branch requests no load.
            if (adsList != null && adsList.size() < floorOrder) {
                ReflectHelper.decode("");
                adsList.size();
                item.toString();
                needLoad = true;
            } else {
                needLoad = false;
            }
        } else {
            needLoad = false;
        }

        if (needLoad) {
            return true;
        }

        // A non-positive price disables the price check, and a null cache entry also means no
        // load.
        if (floorPrice > 0.0d) {
            Map<String, Object> extras = new HashMap<>();
            com.anythink.core.common.cache2.AdInfoHolder holder = new com.anythink.core.common.cache2.AdInfoHolder();
            holder.setExtras(extras);
            AdCacheEntry cacheHolder = adSource.getCachedAd(this.context, false, false, holder);
            if (cacheHolder != null && cacheHolder.getPriority() < floorPrice) {
                ReflectHelper.decode("");
                cacheHolder.getPriority();
                item.toString();
                return true;
            }
        }

        return false;
    }

    /** Start timeout for a placement. */
    private void startTimeout(String unitKey) {
        // Unavailable placements, or keys missing from the current map, never get a timeout
        // scheduled.
        if (!isPlacementAvailable(unitKey)) {
            ReflectHelper.decode("");
            ReflectHelper.decode("");
            return;
        }
        PlacementItem item = placementMap.get(unitKey);
        if (item == null) {
            ReflectHelper.decode("");
            return;
        }
        if (timeoutTasks == null) {
            timeoutTasks = new ConcurrentHashMap<>(5);
        }
        int weight = item.weight;

        int adTimeoutMs = weight; // per-placement timeout override
        // The placement's weight is used as the delay but never below DEFAULT_TIMEOUT: weight 5000
        // gives 30000 ms, weight 45000 gives 45000 ms.
        if (adTimeoutMs < DEFAULT_TIMEOUT) {
            adTimeoutMs = DEFAULT_TIMEOUT;
        }

        ReflectHelper.decode("");
        ReflectHelper.decode("");
        ReflectHelper.decode("");

        // The task is stored by key before posting so cancelTimeout can look it up and remove its
        // callback from the handler.
        TimeoutTask task = new TimeoutTask(unitKey);
        timeoutTasks.put(unitKey, task);
        getHandler().postDelayed(task, adTimeoutMs);
    }

    /** Cancel timeout scheduled for a placement. */
    private void cancelTimeout(String unitKey) {
        if (TextUtils.isEmpty(unitKey)) {
            return;
        }
        if (timeoutTasks == null) {
            ReflectHelper.decode("");
            ReflectHelper.decode("");
            return;
        }
        // Removing from both the map and the handler keeps loadIfMissing's check for a pending
        // task in step with what is actually posted.
        TimeoutTask task = timeoutTasks.remove(unitKey);
        if (task != null) {
            ReflectHelper.decode("");
            ReflectHelper.decode("");
            getHandler().removeCallbacks(task);
        } else {
            ReflectHelper.decode("");
            ReflectHelper.decode("");
        }
    }

    /** Prefetch queue scheduling. */
    private synchronized void scheduleQueue() {
        // The first call queues every placement not already loading, resetting each one's loading
        // flag and local extra, then posts the drain after whatever remains of the initial delay.
        if (this.state == STATE_IDLE) {
            // First scheduling
            this.state = STATE_QUEUED;
            this.waitingQueue = Collections.synchronizedList(new ArrayList<PlacementItem>());
            this.placements.forEach(item -> {
                if (this.loadingSet.contains(item.unitKey)) {
                    ReflectHelper.decode("");
                } else {
                    this.waitingQueue.add(item);
                    prepareLoad(item.unitKey, String.valueOf(item.unitId));
                }
            });

            long delay = 0L;
            long now = SystemClock.elapsedRealtime();
            // With nextRequestTime 105000 and now 102000 the delay is 3000 ms; if that time has
            // passed the drain is posted with no delay.
            if (now < this.nextRequestTime) {
                delay = (this.nextRequestTime - SystemClock.elapsedRealtime());
            }
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // At drain time a debugger config disables the manager, and an empty queue
                    // ends prefetch at once.
                    if (SdkCore.getInstance().hasDebuggerConfig()) {
                        ready.set(false);
                        state = STATE_FINISHED;
                    } else if (waitingQueue == null || waitingQueue.size() == 0) {
                        state = STATE_FINISHED;
                    } else {
                        drainQueue();
                    }
                }
            }, delay);
        } else {
            // Subsequent scheduling
            List<String> added = new ArrayList<>();
            List<String> removed = new ArrayList<>();
            placements.forEach(item -> added.add(item.unitKey));
            if (loadingSet != null) {
                removed.addAll(loadingSet);
            }

            if (removed.size() > 0) {
                removed.removeAll(added);
            }

            if (loadingSet != null) {
                added.removeAll(loadingSet);
            }

            if (added.size() > 0) {
                // New placements start loading directly once prefetch has finished; otherwise they
                // go into a fresh waiting queue that replaces the previous one.
                this.waitingQueue = Collections.synchronizedList(new ArrayList<PlacementItem>());

                for (String key : added) {
                    PlacementItem item = placementMap.get(key);
                    prepareLoad(item.unitKey, String.valueOf(item.unitId));
                    if (state == STATE_FINISHED) {
                        ReflectHelper.decode("");
                        ReflectHelper.decode("");
                        loadFromQueue(item);
                    } else {
                        ReflectHelper.decode("");
                        item.toString();
                        waitingQueue.add(item);
                    }
                }
            }

            // Dropped placements lose their pending timeout and their loading mark, so a preload
            // can start them again if they return.
            if (removed.size() > 0) {
                for (String key : removed) {
                    cancelTimeout(key);
                    loadingSet.remove(key);
                }
            }
        }
    }

    /** Prefetch queue draining. */
    private synchronized void drainQueue() {
        // Only the first batch is started here; onLoadFinished feeds the rest of the queue one
        // item at a time.
        this.state = STATE_DRAINING;
        List<PlacementItem> queue = waitingQueue;
        List<PlacementItem> batch = takeBatch(queue);
        for (PlacementItem item : batch) {
            loadFromQueue(item);
        }
    }

    /** Pull a batch of placements from prefetch queue. */
    private List<PlacementItem> takeBatch(List<PlacementItem> queue) {
        List<PlacementItem> batch = new ArrayList<>(3);
        // Up to batchSize items are taken from the head: batch size 3 with 5 queued starts 3 and
        // leaves 2, and removeAll drops the taken items from the shared queue.
        int size = Math.min(PlacementItem.batchSize(), queue.size());
        for (int i = 0; i < size; i++) {
            batch.add(queue.get(i));
            ReflectHelper.decode("");
            queue.get(i).toString();
        }
        queue.removeAll(batch);
        return batch;
    }

    // Queue loading
    private void loadFromQueue(PlacementItem item) {
        startLoad(item, 10);
    }

    // Immediate reload (retry)
    private void loadRetry(PlacementItem item) {
        startLoad(item, 12);
    }

    // Immediate load
    private void loadNow(PlacementItem item) {
        startLoad(item, 6);
    }

    // Reload after a timeout
    private void loadDeferred(PlacementItem item) {
        startLoad(item, 11);
    }

    // Load with mode 6
    private void cancelLoad(PlacementItem item) {
        startLoad(item, 6);
    }

    /** Core load entry point. */
    private void startLoad(final PlacementItem item, final int level) {
        // A null item returns before any timeout, loading mark or request is touched.
        if (item == null) {
            ReflectHelper.decode("");
            return;
        }

        ReflectHelper.decode("");
        ReflectHelper.decode("");
        item.toString();

        // Cancel pending timeout tasks
        cancelTimeout(item.unitKey);

        // Only queued (10) and retry (12) loads mark the placement as loading, and only queued
        // loads raise loadingCount, which onLoadFinished lowers again; manual (6) and deferred
        // (11) loads are tracked only in pendingRequests.
        if (level == 10 || level == 12) {
            if (level == 10) {
                this.loadingCount++;
                ReflectHelper.decode("");
                ReflectHelper.decode("");
                ReflectHelper.decode("");
                item.toString();
            }
            loadingSet.add(item.unitKey);
        }

        // Create new AdRequest2
        final AdRequest2 request = new AdRequest2(item.unitKey);
        // The request is registered before dispatch so a callback that arrives quickly still finds
        // it by id.
        if (this.pendingRequests == null) {
            this.pendingRequests = new ConcurrentHashMap<>();
        }
        pendingRequests.put(request.getRequestId(), request);

        // Dispatch load via executor
        ThreadDispatcher.getInstance().postOnOrRun(new Runnable() {
            @Override
            public void run() {
                // Built on the dispatched thread; only queued loads call prepare and receive the
                // config's cache timeout.
                RequestParams params = new RequestParams(item, level);
                if (level == 10) {
                    params.prepare();
                    params.setCacheTimeout(config.getCacheTimeout());
                }
                params.setCallback(new LoadCallback() {
                    @Override
                    public void onResumed(final String sessionId, final PlacementItem item) {
                        // Each callback re-posts to the manager's handler, so result handling runs
                        // on that thread under the instance lock whatever thread the request
                        // reports from.
                        synchronized (AdLoadManager2.this) {
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    resumeTask(sessionId, item);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadSuccess(final String sessionId, final PlacementItem item) {
                        synchronized (AdLoadManager2.this) {
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    AdLoadManager2.this.onLoadSuccess(sessionId, item);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadFailed(final String sessionId, final PlacementItem item,
                                             final AdError errorCode) {
                        synchronized (AdLoadManager2.this) {
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    AdLoadManager2.this.onLoadFailed(sessionId, item, errorCode);
                                }
                            });
                        }
                    }
                });
                // Parameters, including the callback, are attached before the load starts.
                request.applyParams(params);
                request.load();
            }
        }, 2, true);
    }

    /** Handle success callback on worker thread. */
    private synchronized void onLoadSuccess(String requestId, PlacementItem item) {
        ReflectHelper.decode("");
        item.toString();
        // Removing the entry makes handling once-only: a repeated or unknown id returns here.
        AdRequest2 entry = pendingRequests.remove(requestId);
        if (entry == null) {
            return;
        }

        ReflectHelper.decode("");
        item.toString();

        String unitKey = item.unitKey;
        String unitId = String.valueOf(item.unitId);
        AdSourceLoader adSource = getAdSourceIfReady(unitKey, unitId);

        // Repeats canLoadPlacement's count and price checks against the cache after the load to
        // decide whether a later reload is still needed; an unavailable placement gets none.
        boolean needResetTimeout;

        if (adSource == null) {
            ReflectHelper.decode("");
            item.toString();
            needResetTimeout = false;
        } else {
            int floorOrder = item.priority;
            double floorPrice = item.price;

            boolean needLoadRenew;
            if (floorOrder <= 0) {
                needLoadRenew = false;
            } else {
                List<ATAdInfo> adsList = adSource.getAdsList(this.context, null);
                if (adsList == null || adsList.size() >= floorOrder) {
                    needLoadRenew = false;
                } else {
                    ReflectHelper.decode("");
                    adsList.size();
                    item.toString();
                    needLoadRenew = true;
                }
            }

            if (needLoadRenew) {
                needResetTimeout = true;
            } else if (floorPrice <= 0.0d) {
                needResetTimeout = needLoadRenew;
            } else {
                Map<String, Object> map = new HashMap<>();
                com.anythink.core.common.cache2.AdInfoHolder holder = new com.anythink.core.common.cache2.AdInfoHolder();
                holder.setExtras(map);
                AdCacheEntry cacheHolder = adSource.getCachedAd(this.context, false, false, holder);
                if (cacheHolder != null && cacheHolder.getPriority() < floorPrice) {
                    ReflectHelper.decode("");
                    cacheHolder.getPriority();
                    item.toString();
                    needResetTimeout = true;
                } else {
                    needResetTimeout = false;
                }
            }
        }

        // The timeout is keyed by the request's ad key, and onLoadFinished runs whether or not one
        // is scheduled.
        if (needResetTimeout) {
            startTimeout(entry.getAdKey());
        }
        onLoadFinished(entry);
    }

    /** Handle failure callback on worker thread. */
    private synchronized void onLoadFailed(String sessionId, PlacementItem item, AdError errorCode) {
        ReflectHelper.decode("");
        item.toString();
        ReflectHelper.decode("");
        errorCode.getFullErrorInfo();
        AdRequest2 entry = pendingRequests.remove(sessionId);
        if (entry == null) {
            return;
        }
        // Every failure schedules a timed reload, which TimeoutTask later performs as a deferred
        // load.
        startTimeout(entry.getAdKey());
        onLoadFinished(entry);
    }

    // Resume callback
    private synchronized void resumeTask(String sessionId, PlacementItem item) {
        ReflectHelper.decode("");
        item.toString();
        // Uses get, not remove, so the request stays in pendingRequests and a later success or
        // failure callback for the same id is still handled.
        AdRequest2 request = pendingRequests.get(sessionId);
        if (request == null) {
            return;
        }
        onLoadFinished(request);
    }

    // After a load finishes, decide whether to request more placements
    private void onLoadFinished(AdRequest2 entry) {
        // Every finished request marks its placement finished, which loadIfMissing requires; only
        // requests whose format is 10, the level loadFromQueue uses, and that report isWaiting go
        // on to batch accounting.
        finishedSet.add(entry.getAdKey());
        if (entry.getFormat() != 10) {
            return;
        }
        if (!entry.isWaiting()) {
            return;
        }
        loadingCount--;
        ReflectHelper.decode("");
        int nextBatchSize = PlacementItem.batchSize();
        // Keeps at most batchSize queued loads in flight: with batch size 3, a count falling from
        // 3 to 2 starts the next waiting item, which raises it back to 3; an empty queue with
        // count 0 finishes prefetch.
        if (loadingCount >= nextBatchSize) {
            ReflectHelper.decode("");
            ReflectHelper.decode("");
        } else if (waitingQueue.size() > 0) {
            PlacementItem size = waitingQueue.remove(0);
            ReflectHelper.decode("");
            size.toString();
            loadFromQueue(size);
        } else if (loadingCount == 0) {
            state = STATE_FINISHED;
        }
    }

    /** Resets the loading flag and applies local extras. */
    private void prepareLoad(String unitKey, String unitId) {
        ReflectHelper.decode("");
        ReflectHelper.decode("");

        // The cache manager's loading flag for the placement is cleared before the local extra is
        // pushed.
        CacheManager.getInstance().setLoading(unitKey, false);

        applyLocalExtra(unitKey, unitId);
    }

    /** Passes the shared config's local extra for the placement's format to the cache manager. */
    private void applyLocalExtra(String unitKey, String unitId) {
        // Without a shared config nothing is sent, so extras already held by the cache manager
        // stay as they are.
        if (sharedConfig == null) {
            return;
        }

        Map<String, Object> localExtra = null;

        int format = -1;
        // The hash picks a candidate case and the equals check confirms it; a unitId matching no
        // case leaves format at -1.
        switch (unitId.hashCode()) {
            case 48:
                if (unitId.equals(ReflectHelper.decode(""))) {
                    format = 4;
                }
                break;
            case 49:
                if (unitId.equals(ReflectHelper.decode(""))) {
                    format = 0;
                }
                break;
            case 50:
                if (unitId.equals(ReflectHelper.decode(""))) {
                    format = 3;
                }
                break;
            case 51:
                if (unitId.equals(ReflectHelper.decode(""))) {
                    format = 1;
                }
                break;
            case 52:
                if (unitId.equals(ReflectHelper.decode(""))) {
                    format = 2;
                }
                break;
            default:
                break;
        }

        // The format selects which per-format local extra of the shared config applies; format -1
        // leaves it null.
        switch (format) {
            case 0:
                localExtra = sharedConfig.getRewardVideoLocalExtra();
                break;
            case 1:
                localExtra = sharedConfig.getInterstitialLocalExtra();
                break;
            case 2:
                localExtra = sharedConfig.getSplashLocalExtra();
                break;
            case 3:
                localExtra = sharedConfig.getBannerLocalExtra();
                break;
            case 4:
                localExtra = sharedConfig.getNativeLocalExtra();
                break;
            default:
                break;
        }

        ReflectHelper.decode("");
        ReflectHelper.decode("");

        if (localExtra != null) {
            localExtra.toString();
        } else {
            ReflectHelper.decode("");
        }

        // A null extra is still passed on, for units whose id matched no format.
        CacheManager.getInstance().setLocalExtra(unitKey, localExtra);
    }

    private Handler getHandler() {
        // Fetched once from ThreadDispatcher; the volatile field and the second check under the
        // class lock keep two threads from storing different handlers.
        if (this.handler == null) {
            synchronized (AdLoadManager2.class) {
                if (this.handler == null) {
                    this.handler = ThreadDispatcher.getInstance().getHandler(15);
                }
            }
        }
        return this.handler;
    }

    /** Reloads a placement when its timeout elapses. */
    public final class TimeoutTask implements Runnable {
        public String unitKey;

        public TimeoutTask(String unitKey) {
            this.unitKey = unitKey;
        }

        @Override
        public final void run() {
            // Availability is rechecked when the task fires since the placement may have left the
            // config; the deferred load (11) then removes this task's map entry through
            // startLoad's cancelTimeout.
            synchronized (AdLoadManager2.this) {
                if (isPlacementAvailable(unitKey)) {
                    PlacementItem item = placementMap.get(unitKey);
                    loadDeferred(item);
                }
            }
        }
    }
}
