/*
 * Process-wide front end for placement configs: it answers lookups from an OfferCache keyed by the
 * SDK app id and refreshes configs over the network through CacheLoader. requestOffer decides on a
 * dispatcher thread whether to hand back the current config, request a new one, or both. It wraps
 * the caller's listener in a OnceLoadListener so that success or error reaches the caller once.
 * handleLoadResult parses a finished response, saves it under the config's ad state and may chain
 * a follow-up preload. It then reports either a fresh result or, if a cached copy was already
 * delivered, an onCached notice.
 */
package com.anythink.core.config;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.cache.OfferTracker;
import com.anythink.core.common.OfferJsonStore;
import com.anythink.core.common.UnitRetryManager;
import com.anythink.core.common.cache2.RequestParams;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.schedule.DelayedTask;
import com.anythink.core.common.schedule.Scheduler;
import com.anythink.core.common.schedule.TaskScheduler;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class CacheManager {
    public static final String EMPTY = "";
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built manager.
     */
    private static volatile CacheManager instance;
    private Context context;
    private final OfferCache offerCache;
    private final CacheLoader loader;

    /**
     * Fallback source for takeOffer when no session (type 1) entry exists.
     */
    private final ConfigLoader2 memoryCache;

    private CacheManager(Context context) {
        this.context = context;
        this.offerCache = new OfferCache(this.context);
        this.memoryCache = new ConfigLoader2();
        this.loader = new CacheLoader(this);
    }

    public static Context getContext(CacheManager manager) {
        return manager.context;
    }

    /**
     * The context from the first call is kept; later calls return the same manager whatever
     * context they pass.
     */
    public static CacheManager getInstance(final Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(context);
                }
            }
        }
        return instance;
    }

    public static CacheLoader getLoader(CacheManager manager) {
        return manager.loader;
    }

    public static OfferCache getOfferCache(CacheManager manager) {
        return manager.offerCache;
    }

    /**
     * Forwards only the first onSuccess or onError to the wrapped listener and drops every later
     * one. onCached is not guarded and is forwarded whenever a listener is set.
     */
    public static final class OnceLoadListener implements LoadListener {
        private final String unitId;
        private LoadListener listener;
        /**
         * One flag covers both paths, so a success that arrives after an error is also dropped.
         */
        private volatile boolean called = false;

        public OnceLoadListener(String unitId, LoadListener listener) {
            this.unitId = unitId;
            this.listener = listener;
        }

        @Override
        public final void onSuccess(PlacementConfig offer) {
            if (listener != null && !called) {
                // Before forwarding, the delivered config's ad state is recorded as the unit's
                // ready type, which OfferCache.getReadyOffer later uses when getOffer picks a
                // cache map.
                int adState = offer.getAdState();
                CacheManager.getInstance(SdkCore.getInstance().getAppContext()).setOfferType(unitId, adState);
                called = true;
                listener.onSuccess(offer);
            }
        }

        @Override
        public final void onError(AdError adError) {
            if (listener != null && !called) {
                called = true;
                listener.onError(adError);
            }
        }

        @Override
        public final void onCached(PlacementConfig offer) {
            if (listener != null) {
                listener.onCached(offer);
            }
        }

        /**
         * Setting the delegate to null silences all three callbacks. requestOffer does this after
         * an early delivery, so a later refresh reaches no one.
         */
        public static LoadListener setListener(OnceLoadListener onceLoadListener, LoadListener loadListener) {
            onceLoadListener.listener = loadListener;
            return loadListener;
        }
    }

    /**
     * Reads the entry type last recorded by setOfferType for this placement, defaulting to type 0.
     */
    public final PlacementConfig getOffer(final String placementId) {
        final String appId = SdkCore.getInstance().getAppId();
        return this.offerCache.getReadyOffer(appId, placementId);
    }

    public final PlacementConfig getPlacementConfig(String placementId) {
        return getOffer(placementId);
    }

    public final PlacementConfig getOfferOfType(String placementId, int type) {
        String appId = SdkCore.getInstance().getAppId();
        return this.offerCache.getOfferOfType(appId, placementId, type);
    }

    /**
     * Clears the whole named preference file asynchronously through apply, in private mode. The
     * in-memory maps in OfferCache are not touched, so cached configs stay readable from memory.
     */
    public final void clearCache() {
        Context context = this.context;
        String prefsName = ReflectHelper.decodeString("");
        if (context != null) {
            try {
                context.getSharedPreferences(prefsName, 0).edit().clear().apply();
            } catch (Exception unused) {
            } catch (Error unused2) {
            }
        }
    }

    /**
     * Same as requestOffer with forceRefresh false.
     */
    private void loadOffer(final PlacementConfig placementConfig, final String appId, final String appKey, final String placementId, final Map<String, Object> map, final LoadListener loadListener, int statusCode) {
        requestOffer(placementConfig, appId, appKey, placementId, map, loadListener, statusCode, false);
    }

    /**
     * The decision runs on ThreadDispatcher with argument 2. With no current config, a plain
     * request is sent. A config-marked config is returned without any request, and forceRefresh
     * always requests. A shown config is returned at once and then refreshed. Otherwise the temp
     * (type 0) entry decides whether the current config is enough, or whether the request races a
     * delayed fallback delivery.
     */
    public final void requestOffer(final PlacementConfig currentOffer, final String appId, final String appKey, final String placementId, final Map<String, Object> map, final LoadListener loadListener, final int statusCode, final boolean forceRefresh) {
        ThreadDispatcher.getInstance().postOn(new Runnable() {
            @Override
            public final void run() {
                final OnceLoadListener onceLoadListener = new OnceLoadListener(placementId, loadListener);

                // Extra info from the current config is carried into the request; it stays empty
                // when there is no current config.
                String extraInfo = "";
                PlacementConfig placementConfig = currentOffer;
                if (placementConfig != null) {
                    extraInfo = placementConfig.getExtraInfo();
                }
                // userInfo is compared with the temp entry's extra map below, so a change in user
                // info since that entry was saved forces a refresh.
                Map<String, Object> userInfo = SdkCore.getInstance().getUserInfo(placementId);
                JSONObject offerJson = OfferJsonStore.getInstance().getOfferJson(placementId);

                final RequestParams requestParams = new RequestParams(appId, appKey, placementId, extraInfo, userInfo, map, offerJson);

                requestParams.setStatusCode(statusCode);
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                if (currentOffer != null) {
                    currentOffer.getAdState();
                }
                // Nothing is cached, so the result reaches the caller only through the request
                // callback.
                if (currentOffer == null) {
                    CacheManager.getLoader(CacheManager.this);
                    CacheLoader.requestLoad(CacheManager.getContext(CacheManager.this), requestParams, new ActivityStartHelper(CacheManager.this, requestParams, onceLoadListener, null));
                } else if (currentOffer.isConfigMarked()) {
                    onceLoadListener.onSuccess(currentOffer);
                } else {
                    // The current config's frequency map goes out as headers; the shown and temp
                    // branches below may replace or drop it.
                    requestParams.setHeaders(currentOffer.getFrequencyMap());

                    if (forceRefresh) {
                        CacheManager.getLoader(CacheManager.this);
                        CacheLoader.requestLoad(CacheManager.getContext(CacheManager.this), requestParams, new ActivityStartHelper(CacheManager.this, requestParams, onceLoadListener, currentOffer));
                    } else {
                        // The caller gets the shown config immediately. The refresh that follows
                        // cannot call onSuccess or onError again because the once-guard is already
                        // spent, but onCached still passes through.
                        if (currentOffer.isAdStateShown()) {
                            onceLoadListener.onSuccess(currentOffer);
                            requestParams.setHeaders(null);
                            CacheManager.getLoader(CacheManager.this);
                            CacheLoader.requestLoad(CacheManager.getContext(CacheManager.this), requestParams, new ActivityStartHelper(CacheManager.this, requestParams, onceLoadListener, currentOffer));
                        } else {
                            int i;
                            // A loaded config is delivered and the listener is then detached, so
                            // nothing the temp-entry logic below does reaches the caller.
                            if (currentOffer.isAdStateLoaded()) {
                                onceLoadListener.onSuccess(currentOffer);
                                OnceLoadListener.setListener(onceLoadListener, null);
                            }

                            // The temp entry (type 0, possibly restored from preferences) decides
                            // whether a refresh is needed.
                            final PlacementConfig tempOffer = CacheManager.this.getTempOffer(placementId);
                            if (tempOffer == null) {
                                requestParams.setHeaders(null);
                                CacheManager.getLoader(CacheManager.this);
                                CacheLoader.requestLoad(CacheManager.getContext(CacheManager.this), requestParams, new ActivityStartHelper(CacheManager.this, requestParams, onceLoadListener, currentOffer));
                            } else {
                                requestParams.setHeaders(tempOffer.getFrequencyMap());

                                // A refresh is needed if the user info differs from the temp
                                // entry's, if the temp entry's frequency or show time has expired,
                                // or if UnitRetryManager has disabled the unit.
                                boolean userInfoChanged = !userInfo.equals(tempOffer.getExtraMap());
                                boolean needUpdate = tempOffer.isFrequencyExpired() || UnitRetryManager.getInstance().isUnitDisabled(CacheManager.getContext(CacheManager.this), placementId) || tempOffer.isShowExpired();

                                if (userInfoChanged || needUpdate) {
                                    i = 1;
                                } else {
                                    i = 0;
                                }
                                if (i == 0) {
                                    // Nothing has changed, so the current config is delivered and
                                    // no request is sent.
                                    onceLoadListener.onSuccess(currentOffer);
                                } else {
                                    // Single-element flag shared by the delayed task and the
                                    // request callback; true means the cached config has already
                                    // reached the caller.
                                    final boolean[] delivered = new boolean[1];
                                    long delay;
                                    // The fallback delay comes from getSizeMax when user info
                                    // changed and from getAutoCloseMillis otherwise.
                                    if (userInfoChanged) {
                                        delay = tempOffer.getSizeMax();
                                    } else {
                                        delay = tempOffer.getAutoCloseMillis();
                                    }

                                    // the cached config is handed out if the request has not finished within the delay
                                    final Scheduler scheduler = TaskScheduler.getInstance();
                                    DelayedTask task;
                                    // With a zero delay the cached config is delivered at once and
                                    // marked delivered. When the response is later handled with
                                    // this array, handleLoadResult sends onCached instead of
                                    // onSuccess.
                                    if (delay == 0L) {
                                        delivered[0] = true;
                                        onceLoadListener.onSuccess(currentOffer);
                                        task = null;
                                    } else {
                                        DelayedTask delayedTask = new DelayedTask() {
                                            @Override
                                            public final void run() {
                                                String empty = CacheManager.EMPTY;
                                                delivered[0] = true;
                                                onceLoadListener.onSuccess(currentOffer);
                                            }
                                        };
                                        task = delayedTask;
                                        // The scheduler and task are handed to the request
                                        // callback along with the flag, so the callback can see
                                        // whether the fallback already fired.
                                        scheduler.schedule(delayedTask, delay, false);
                                    }

                                    OfferTracker.getInstance().clearTracking(placementId);
                                    CacheManager.getLoader(CacheManager.this);
                                    CacheLoader.requestLoad(CacheManager.getContext(CacheManager.this), requestParams, new ActivityStartHelper(CacheManager.this, requestParams, onceLoadListener, currentOffer, scheduler, task, delivered));
                                }
                            }
                        }
                    }
                }
            }
        }, 2);
    }

    /**
     * For a JSON result with non-null params, the response is stamped, parsed and saved, and may
     * start one follow-up preload. loadListener then gets onSuccess or onError when delivered is
     * null, empty or false, and onCached when a cached copy already went out. For any other
     * result, or null params, it falls back to placementConfig: onSuccess with that config, or
     * onError when it is null.
     */
    public final void handleLoadResult(final Object result, final RequestParams requestParams, final LoadListener loadListener, final boolean[] delivered, final PlacementConfig placementConfig) {
        if (result instanceof JSONObject && requestParams != null) {
            JSONObject jsonObject = (JSONObject) result;
            try {
                // Stamped with the local receive time before parsing, as in CacheLoader.preload.
                jsonObject.put(ReflectHelper.decodeString(""), System.currentTimeMillis());
                int optInt = jsonObject.optInt(ReflectHelper.decodeString(""), 0);
                // The response's type field (default 0) picks the cached entry that also receives
                // the raw JSON. Failures here are swallowed, so parsing still proceeds.
                ResponseHandler handler = getOfferOfType(requestParams.getAdSourceId(), optInt);
                if (handler != null) {
                    handler.handle(jsonObject, requestParams.getAdSourceId());
                }
            } catch (Throwable t) {
                ReflectHelper.decodeString("");
                t.getMessage();
            }

            final PlacementConfig offer = PlacementConfig.create(requestParams.getAdSourceId(), jsonObject);

            final String adSourceId = requestParams.getAdSourceId();
            if (offer != null) {
                // Saved under the parsed config's own ad state. The raw JSON is kept for the
                // preference store only when getMaxShowCount is 1; otherwise null is passed.
                saveOffer(adSourceId, offer, offer.getMaxShowCount() == 1 ? jsonObject : null, offer.getAdState());

                int statusCode = requestParams.getStatusCode();
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                offer.getAdState();
                // Status 3 with a loaded result triggers one more preload as status 2 with no
                // headers. That preload's callback does not chain further, so at most one extra
                // request follows from this branch.
                if (statusCode == 3 && offer.isAdStateLoaded()) {
                    requestParams.setStatusCode(2);
                    requestParams.setHeaders(null);
                    this.loader.preload(this.context, requestParams);
                } else if (offer.isAdStateIdle()) {
                    ThreadDispatcher.getInstance().post(new Runnable() {
                        @Override
                        public final void run() {
                            if (offer.getMaxCount() == 1) {
                                UnitRetryManager.getInstance().clearUnit(CacheManager.getContext(CacheManager.this), adSourceId);
                            }

                            if (offer.isSkippable()) {
                                requestParams.setStatusCode(1);
                                PlacementConfig persistentOffer = CacheManager.this.getPersistentOffer(adSourceId);
                                if (persistentOffer != null) {
                                    requestParams.setHeaders(persistentOffer.getFrequencyMap());
                                } else {
                                    requestParams.setHeaders(null);
                                }

                                CacheManager.getLoader(CacheManager.this).preload(CacheManager.getContext(CacheManager.this), requestParams);
                            } else {
                                CacheManager.getOfferCache(CacheManager.this).removeOffer(requestParams.getAppId(), adSourceId, 2);
                            }
                        }
                    });
                }
            }

            // No early delivery happened, so the caller gets the fresh result or an error. For
            // example, with delivered = {true} the caller only sees onCached, and a null offer
            // then produces no callback at all.
            if (delivered == null || delivered.length <= 0 || !delivered[0]) {
                if (loadListener != null) {
                    if (offer != null) {
                        loadListener.onSuccess(offer);
                    } else {
                        loadListener.onError(ErrorCode.getErrorCode(ReflectHelper.decodeString(""), "", ReflectHelper.decodeString("")));
                    }
                }
            } else if (loadListener != null && offer != null) {
                loadListener.onCached(offer);
            }
            return;
        }

        // Non-JSON result or missing params: fall back to the config this request was made for.
        if (loadListener != null) {
            if (placementConfig == null) {
                loadListener.onError(ErrorCode.getErrorCode(ReflectHelper.decodeString(""), "", ReflectHelper.decodeString("")));
            } else {
                loadListener.onSuccess(placementConfig);
            }
        }
    }

    /**
     * Always keys by the SDK app id; the type selects the OfferCache map and whether preferences
     * are involved.
     */
    public final void saveOffer(final String placementId, final PlacementConfig placementConfig, final JSONObject jsonObject, int type) {
        final String appId = SdkCore.getInstance().getAppId();
        this.offerCache.saveOffer(appId, placementId, placementConfig, jsonObject, type);
    }

    /**
     * The entry to remove is chosen by the given config's ad state; a null config removes nothing.
     */
    public final void removeOffer(final String appId, final String placementId, final PlacementConfig placementConfig) {
        if (placementConfig == null) {
            return;
        }
        int adState = placementConfig.getAdState();
        this.offerCache.removeOffer(appId, placementId, adState);
    }

    public final PlacementConfig peekOffer(final String placementId) {
        return getOffer(placementId);
    }

    public final void setOfferType(final String placementId, final int type) {
        this.offerCache.setOfferType(placementId, type);
    }

    /**
     * Unlike getOffer, this prefers the persistent entry unless a load failure was recorded for
     * the placement.
     */
    public final PlacementConfig getReadyOffer(final String placementId) {
        final String appId = SdkCore.getInstance().getAppId();
        return this.offerCache.getOffer(appId, placementId);
    }

    public final PlacementConfig getPersistentOffer(final String placementId) {
        final String appId = SdkCore.getInstance().getAppId();
        return this.offerCache.getOfferOfType(appId, placementId, 2);
    }

    public final PlacementConfig getTempOffer(final String placementId) {
        final String appId = SdkCore.getInstance().getAppId();
        return this.offerCache.getOfferOfType(appId, placementId, 0);
    }

    /**
     * A session (type 1) lookup that a temp entry can veto: if a temp (type 0) entry exists, the
     * session entry is discarded and null is returned. Otherwise the session entry, or failing
     * that memoryCache.loadConfig, is returned and stored back as session type, which stays in
     * memory only.
     */
    public final PlacementConfig takeOffer(final String placementId) {
        final String appId = SdkCore.getInstance().getAppId();
        if (this.offerCache.getOfferOfType(SdkCore.getInstance().getAppId(), placementId, 0) != null) {
            this.offerCache.removeOffer(appId, placementId, 1);
            return null;
        }
        PlacementConfig placementConfig = this.offerCache.getOfferOfType(appId, placementId, 1);
        if (placementConfig == null) {
            placementConfig = this.memoryCache.loadConfig(placementId);
        }
        if (placementConfig != null) {
            this.saveOffer(placementId, placementConfig, null, 1);
        }
        return placementConfig;
    }

    /**
     * Any recorded failure makes isLoadable false and makes getReadyOffer prefer the temp entry.
     */
    public final void recordFailure(final String placementId) {
        final String appId = SdkCore.getInstance().getAppId();
        this.offerCache.incrementFailCount(appId, placementId);
    }

    public final boolean isLoadable(final String placementId) {
        return this.offerCache.isLoadable(SdkCore.getInstance().getAppId(), placementId);
    }

    public final void clearMemoryOffer(final String placementId) {
        this.memoryCache.setAssetDir(placementId);
    }

    /**
     * Adds a JSON value under a decoded key to jsonObject: jsonObject2 when given, otherwise the
     * extra-load object of this placement's current config. It returns with no change when
     * jsonObject is null or there is nothing to add, and a failing put is swallowed.
     */
    private void putExtras(final JSONObject jsonObject, final JSONObject jsonObject2, final String placementId) {
        if (jsonObject == null) {
            return;
        }
        if (jsonObject2 == null && TextUtils.isEmpty(placementId)) {
            return;
        }
        try {
            if (jsonObject2 != null) {
                jsonObject.put(ReflectHelper.decodeString(""), jsonObject2);
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                return;
            }

            PlacementConfig offer = getOffer(placementId);
            if (offer == null) {
                return;
            }

            JSONObject extraLoad = offer.getExtraLoad();
            if (extraLoad == null) {
                return;
            }
            jsonObject.put(ReflectHelper.decodeString(""), extraLoad);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns false for null and for a state 0 or state 2 config whose isShowExpired is true.
     * State 1 and any other state are always usable. For example, state 2 with an expired show
     * time gives false, while state 1 with an expired show time gives true.
     */
    public static boolean isOfferUsable(PlacementConfig config) {
        if (config == null) {
            return false;
        }
        int state = config.getAdState();
        if (state == 0) {
            if (config.isShowExpired()) {
                config.getPlacementId();
                return false;
            }
            config.getPlacementId();
            return true;
        }

        if (state == 1) {
            config.getPlacementId();
            return true;
        }

        if (state != 2) {
            config.getPlacementId();
            return true;
        }

        if (config.isShowExpired()) {
            config.getPlacementId();
            return false;
        }
        config.getPlacementId();
        return true;
    }

    /**
     * onSuccess and onError report the outcome of a request; onCached reports a fresh config that
     * arrives after a cached one was already delivered.
     */
    public interface LoadListener {
        void onError(AdError adError);

        void onSuccess(PlacementConfig offer);

        void onCached(PlacementConfig offer);
    }

    public void load() {
    }
}
