/*
 * Loads and shows ads per scene, and parses the remote ad layout into AdConfig.current.pools,
 * which AdCache.pickAd then draws from. Each load first counts recent request records against a
 * configured limit; hitting the limit stores a pause end time in ConfigGetter, and while that
 * pause runs a load only reports an analytics event and reports success. Otherwise a config is
 * picked from AdCache, and an unexpired cached task for its slot is reused or the cache is asked
 * to fetch one. Results reach the caller's LoadCallback through AdInnerCallback and
 * PangleNativeAdHandler. One shared instance is created in Holder and exposed through several
 * static aliases.
 */
package com.telvatro.phoneclean.core.ad.impl;

import android.app.Activity;

import adcache.AdCache;

import adconfig.AdConfig;

import ads.base.AdLoadTask;

import app.io.Checks;

import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.core.ad.impl.limit.request.RequestLimitParser;
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.data.enums.AdScene;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.utils.ChannelUtils;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import limits.RequestRecord;


import app.strings.ReflectHelper;

import text.BuilderHelper;

public final class AdLoadManager {

    /**
     * Holds no members; it takes part in none of the loading logic.
     */
    public static final Companion Companion = new Companion();

    /**
     * MANAGER, instance, lock, INSTANCE and getInstance() all return the same Holder.MANAGER
     * object, created once when Holder is first initialised.
     */
    public static final AdLoadManager MANAGER;

    public static final AdLoadManager instance;

    public static final AdLoadManager lock = Holder.MANAGER;

    public static final AdLoadManager INSTANCE = Holder.MANAGER;

    public static AdLoadManager getInstance() {
        return Holder.MANAGER;
    }

    /**
     * Maps keys of the form scene key, underscore, index to AdSlot entries; getSlot and resetSlot
     * read it, but nothing in this class writes to it.
     */
    public final LinkedHashMap slots;

    /**
     * Scope on the Default dispatcher; loadAd uses it to run the request-limit coroutine off the
     * calling thread.
     */
    public final CoroutineScope adService;

    static {
        MANAGER = AdLoadManager.Holder.MANAGER;
        instance = MANAGER;
    }

    public AdLoadManager() {
        this.slots = new LinkedHashMap();
        this.adService = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }

    // Reads the remote ad config: per scene, the weights of its groups and the slots of each group
    public final void setPrimaryJson(String json) {
        // Any JSON error aborts the rest of the parse, while scenes already stored in the pools
        // map stay in place.
        try {
            org.json.JSONObject root = new org.json.JSONObject(json);
            for (Iterator<String> keys = root.keys(); keys.hasNext(); ) {
                String scene = keys.next();
                org.json.JSONObject poolJson = root.getJSONObject(scene);
                adpool.AdPool pool = new adpool.AdPool();
                // "weights" is optional, so a missing array leaves the pool's weights empty;
                // "groups" is read with getJSONArray and must be present.
                org.json.JSONArray weights = poolJson.optJSONArray("weights");
                for (int i = 0; weights != null && i < weights.length(); i++) {
                    pool.weights.add(weights.getInt(i));
                }
                org.json.JSONArray groups = poolJson.getJSONArray("groups");
                for (int i = 0; i < groups.length(); i++) {
                    org.json.JSONArray slots = groups.getJSONArray(i);
                    java.util.ArrayList<AdConfig> group = new java.util.ArrayList<>();
                    for (int j = 0; j < slots.length(); j++) {
                        org.json.JSONObject slot = slots.getJSONObject(j);
                        AdConfig config = new AdConfig();
                        config.scene = scene;
                        // placement falls back to the scene key and platform falls back to
                        // network, so a slot such as {"network":"x","slot":3} still gets a
                        // placement and a platform type.
                        config.placement = slot.optString("placement", scene);
                        config.network = slot.optString("network");
                        config.platformType = slot.optString("platform", config.network);
                        config.adType = slot.optString("type");
                        config.placementId = slot.optString("placementId");
                        config.unitId = slot.optString("unitId");
                        config.slotId = slot.optInt("slot");
                        config.chancePercent = slot.optInt("chance");
                        // When "expire" is absent the AdConfig's own default expiry is kept; it is
                        // later used in minutes to age out cached tasks.
                        config.expireMinutes = slot.optLong("expire", config.expireMinutes);
                        config.channelOnly = slot.optBoolean("channelOnly");
                        group.add(config);
                    }
                    pool.groups.add(group);
                }
                // put replaces any earlier pool for the same scene, so a later call overrides only
                // the scenes it names.
                AdConfig.current.pools.put(scene, pool);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same parser, so a secondary layout merges into the same pools map and wins for any
     * scene key present in both.
     */
    public final void setSecondaryJson(String json) {
        setPrimaryJson(json);
    }

    /**
     * Checks only indexes 0 and 1, and acts on a slot only if its ad was shown, clearing its
     * listener before calling performShow on its queue.
     */
    public final void resetSlot(String key) {
        AdSlot primary = getSlot(key, 0);
        if (primary != null && primary.adShown) {
            primary.listener = null;
            primary.queue.performShow();
        }
        AdSlot secondary = getSlot(key, 1);
        if (secondary != null && secondary.adShown) {
            secondary.listener = null;
            secondary.queue.performShow();
        }
    }

    public final AdSlot getSlot(String key, int index) {
        // Builds the map key, e.g. key "home" with index 1 gives "home_1"; an unknown key returns
        // null.
        StringBuilder sb = new StringBuilder();
        String keyGlue = "_";
        sb.append(key);
        sb.append(keyGlue);
        sb.append(index);
        return (AdSlot) this.slots.get(sb.toString());
    }

    /**
     * Pairs a scene with its AdLoadTask, plus a shown flag and an optional request listener that
     * resetSlot clears.
     */
    public static final class AdSlot {
        public final AdScene scene;

        public final AdLoadTask queue;

        public boolean adShown;

        public RequestCallback listener;

        public AdSlot(AdScene scene, AdLoadTask adQueue) {
            this.scene = scene;
            this.queue = adQueue;
            this.adShown = false;
            this.listener = null;
        }

        /**
         * The scene is compared by reference, while queue and listener go through Checks.areEqual,
         * so a null listener equals only another null listener.
         */
        @Override
        public final boolean equals(Object other) {

            if (this == other) {
                return true;
            } else if (!(other instanceof AdLoadManager.AdSlot)) {
                return false;
            } else {
                AdLoadManager.AdSlot slot = (AdLoadManager.AdSlot) other;
                if (this.scene != slot.scene) {
                    return false;
                } else if (!Checks.areEqual(this.queue, slot.queue)) {
                    return false;
                } else if (this.adShown != slot.adShown) {
                    return false;
                } else if (!Checks.areEqual(this.listener, slot.listener)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public final int hashCode() {
            // Folds fields in order with 31: ((scene*31 + queue)*31 + shownBit)*31 + listenerHash,
            // where a null listener counts as 0.
            int result = this.scene.hashCode() * 31;
            int combined = this.queue.hashCode() + result;
            result = combined * 31;
            combined = ((result + (this.adShown ? 1 : 0)) * 31);
            AdLoadManager.RequestCallback current = this.listener;
            return combined + (current == null ? 0 : current.hashCode());
        }

        @Override
        public final String toString() {
            // Appends scene, queue, the shown flag and the listener between the decoded labels,
            // ending with ')'.
            StringBuilder builder = new StringBuilder();
            String tag = ReflectHelper.decodeString("");
            builder.append(tag);
            builder.append(this.scene);
            tag = ReflectHelper.decodeString("");
            builder.append(tag);
            builder.append(this.queue);
            tag = ReflectHelper.decodeString("");
            builder.append(tag);
            BuilderHelper.appendBoolean(builder, this.adShown, "");
            builder.append(this.listener);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Adapts the Kotlin lambda to a LoadCallback, so onSuccess invokes it with true and onFailure
     * with false.
     */
    public static void loadAd(Activity activity, AdScene scene, int index, Function1<? super Boolean, Unit> onResult) {
        instance.loadAd(activity, scene, index, new LoadCallback() {
            @Override
            public void onSuccess() {
                onResult.invoke(true);
            }

            @Override
            public void onFailure() {
                onResult.invoke(false);
            }
        });
    }

    public final void loadAd(Activity activity, AdScene scene, int index, LoadCallback callback) {
        AdLoadTask cachedTask = null;
        PhoneManagerProConfig config = PhoneManagerProConfig.instance;
        // Limit window in minutes, maximum requests in that window and pause length in minutes,
        // all read from the remote config.
        long limitMinutes = config.getLong(ReflectHelper.decodeString(""));
        long maxRequests = config.getLong(ReflectHelper.decodeString(""));
        long pauseMinutes = config.getLong(ReflectHelper.decodeString(""));
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");

        long now = System.currentTimeMillis();
        // checkLimit
        RequestLimitParser parser = RequestLimitParser.instance;
        // 单位为毫秒
        long stampLimit = TimeUnit.MINUTES.toMillis(limitMinutes);

        // getRequestCount
        int requestCount = 0;
        // Counts records no older than the window; for example, with a 10 minute window (600000
        // ms), a record from 9 minutes ago counts and one from 11 minutes ago does not.
        Iterator recordIterator = parser.getRequestLimits().iterator();
        while (true) {
            if (!recordIterator.hasNext()) {
                break;
            }
            RequestRecord record = (RequestRecord) recordIterator.next();
            long diff = now - record.timestamp;
            if (diff <= stampLimit) ++requestCount;
        }
        // A maximum of 0 turns the limit off; otherwise reaching it, e.g. 5 records with a maximum
        // of 5, starts a pause.
        if (requestCount >= maxRequests && maxRequests != 0L) {
            // getCalendar
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(now);
            // The pause ends pauseMinutes after now; the cast to int applies because Calendar.add
            // takes an int amount.
            calendar.add(Calendar.MINUTE, (int) pauseMinutes);
            ConfigGetter.put(new SetNoRequestTimeStamp(calendar));

            // reset
            // 单位为毫秒
            stampLimit = TimeUnit.MINUTES.toMillis(limitMinutes);
            // Deletes the records inside the window that were just counted, so the next count
            // after the pause starts from the older records only.
            Iterator resetIterator = parser.getRequestLimits().iterator();

            while (true) {
                if (!resetIterator.hasNext()) {
                    break;
                }
                RequestRecord record = (RequestRecord) resetIterator.next();
                long diff = now - record.timestamp;
                if (diff <= stampLimit) resetIterator.remove();
            }

            // checkLimit runs asynchronously on adService, so loadAd does not wait for it before
            // going on.
            BuildersKt.launch(adService, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> GlobalAdManagerCheckLimitKt.checkLimit(now, limitMinutes, cont));
        }

        // Also catches a pause stored by an earlier call; while the pause lasts the scene key is
        // reported and the caller gets onSuccess with no ad loaded.
        if (System.currentTimeMillis() <= ConfigGetter.get().getNoRequestTime()) {
            // report
            PhoneManagerProAnalytics analytics = PhoneManagerProAnalytics.instance;
            String eventName = ReflectHelper.decodeString("");
            Pair[] params = new Pair[1];
            String paramKey = ReflectHelper.decodeString("");
            String paramValue = scene.key;
            params[0] = new Pair(paramKey, paramValue);
            PhoneManagerProAnalytics.reportInEventImpl(analytics, eventName, kotlin.collections.MapsKt.mapOf(params));
            callback.onSuccess();
            return;
        }


        AdCache cache = AdCache.instance;
        String sceneKey = scene.key;
        // Every later outcome, whether error, load or show, is routed through this handler, which
        // holds the caller's callback.
        PangleNativeAdHandler handler = new PangleNativeAdHandler(this, activity, index, scene, callback);


        String errorString;
        AdInnerCallback innerCallback;
        if (activity != null) {
            // The false flag and the scene key choose a config from the parsed pools; a null
            // result goes to the handler as an error.
            AdConfig adConfig = cache.pickAd(false, sceneKey);
            if (adConfig != null) {
                innerCallback = new AdInnerCallback(activity, handler);
                // A channel-only config for a user outside the channel is turned into a show error
                // on the inner callback, which first gets the config set as its adSlot.
                try {
                    boolean channelUser = ChannelUtils.INSTANCE.isChannelUser();
                    if (adConfig.channelOnly && !channelUser) {
                        errorString = ReflectHelper.decodeString("");
                        throw new CustomThrowable(errorString);
                    }
                } catch (Throwable e) {
                    innerCallback.adSlot = adConfig;
                    innerCallback.onShowError(e);
                    return;
                }
                int slotId = adConfig.slotId;

                // A slotId of 0, the optInt default when "slot" is missing, skips the cached queue
                // and always goes to cache.showAd.
                if (slotId != 0) {
                    List adQueue = (List) cache.slotQueues.get(slotId);
                    if (adQueue != null) {
                        // drop expired cached tasks until a usable one is found
                        while (!adQueue.isEmpty()) {
                            AdLoadTask task = (AdLoadTask) kotlin.collections.CollectionsKt.first(adQueue);
                            long currentTime = System.currentTimeMillis();
                            long timestamp = task.loadTime;
                            long timeDiff = currentTime - timestamp;

                            // Tasks are checked from the head of the queue; with expire 30 the
                            // limit is 1800000 ms, so a task loaded 31 minutes ago is removed and
                            // the next one is tried.
                            long retainTime = TimeUnit.MINUTES.toMillis(adConfig.expireMinutes);
                            boolean expired = timeDiff > retainTime;
                            if (expired) {
                                adQueue.remove(task);
                                continue;
                            }
                            // The usable task is marked loaded but stays in the queue; only
                            // expired tasks are removed.
                            task.loaded = true;
                            cachedTask = task;
                            break;
                        }
                    }

                }

                if (cachedTask == null) {
                    try {
                        // Exceptions thrown while starting the fetch are reported as load errors
                        // on the same inner callback.
                        cache.showAd(activity, adConfig, innerCallback);
                    } catch (Throwable e) {
                        innerCallback.onLoadError(e);
                    }
                } else {
                    // Binding the inner callback and the task's config lets a cached task follow
                    // the same onAdLoaded path as a freshly loaded one.
                    cachedTask.callback = innerCallback;
                    innerCallback.adSlot = cachedTask.getConfig();
                    AdInnerCallback taskCallback = cachedTask.callback;
                    if (taskCallback != null) {
                        taskCallback.onAdLoaded(cachedTask);
                    }
                }
            } else {
                errorString = ReflectHelper.decodeString("");
                handler.onAdError(new CustomThrowable(errorString));
            }
        } else {
            // A null activity fails right away through the handler, before any config is picked.
            errorString = ReflectHelper.decodeString("");
            handler.onAdError(new CustomThrowable(errorString));
        }

    }

    public static final class Companion {
    }

    /**
     * Class initialisation creates MANAGER once, and every static accessor of AdLoadManager reads
     * that one object.
     */
    public static final class Holder {
        public static final AdLoadManager.Holder INSTANCE = new AdLoadManager.Holder();

        public static final AdLoadManager MANAGER = new AdLoadManager();
    }

    /**
     * Callback handed to loadAd; PangleNativeAdHandler receives it and the static loadAd maps it
     * to a boolean.
     */
    public static abstract class LoadCallback {
        public abstract void onSuccess();

        public abstract void onFailure();
    }

    /**
     * Type of AdSlot.listener, which resetSlot sets to null before calling performShow.
     */
    public static abstract class RequestCallback {
        public abstract void onRequest();

        public abstract void onResult(boolean z);

        public abstract void onError();
    }
}
