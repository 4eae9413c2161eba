/*
 * Caps how many shows a unit gets inside a sliding time window. Each unit's CacheSettings is
 * cached in memory and also saved in SharedPreferences as a string keyed by unitId. maxAge holds
 * the window start in milliseconds and maxCount holds the shows since then. recordShow opens a new
 * window once getAdInterval has passed and counts the show, and isCapped is true only while the
 * count has reached getRetryCount and the window is still open.
 */
package com.anythink.core.cap;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.common.cache2.CacheSettings;
import com.anythink.core.common.util.SharedPrefs;
import com.anythink.core.config.PlacementConfig;

import java.util.concurrent.ConcurrentHashMap;

import app.strings.ReflectHelper;

public class WindowCounter {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile WindowCounter instance;
    public ConcurrentHashMap<String, CacheSettings> entries;
    public final String prefix;

    public WindowCounter() {
        this.prefix = "";
        this.entries = new ConcurrentHashMap<>();
    }

    public static WindowCounter getInstance() {
        if (instance == null) {
            synchronized (WindowCounter.class) {
                if (instance == null) {
                    instance = new WindowCounter();
                }
            }
        }
        return instance;
    }

    /**
     * A threshold of 0 or below disables the cap. Example: retryCount 3, adInterval 60000 and
     * maxCount 3 with the window opened 20000 ms ago give true, but at 70000 ms they give false,
     * because only recordShow resets the count.
     */
    public final boolean isCapped(Context context, String unitId, PlacementConfig config) {
        int capThreshold = config.getRetryCount();
        if (capThreshold <= 0) {
            return false;
        }

        CacheSettings settings = this.entries.get(unitId);
        if (settings == null) {
            // A missing preference returns "", which leaves a fresh CacheSettings with its default
            // values.
            String json = SharedPrefs.getStringPref(context, ReflectHelper.decodeString(""),
                    unitId, "");
            settings = new CacheSettings();
            if (!TextUtils.isEmpty(json)) {
                settings.fromJson(json);
            }
            this.entries.put(unitId, settings);
        }

        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        settings.toString();

        boolean countReached = settings.maxCount >= capThreshold;
        boolean stillInWindow = (System.currentTimeMillis() - settings.maxAge) <= config.getAdInterval();

        return countReached && stillInWindow;
    }

    public final void recordShow(Context context, String unitId, PlacementConfig config) {
        CacheSettings settings = this.entries.get(unitId);
        if (settings == null) {
            String json = SharedPrefs.getStringPref(context, ReflectHelper.decodeString(""),
                    unitId, "");
            settings = new CacheSettings();
            if (!TextUtils.isEmpty(json)) {
                settings.fromJson(json);
            }
            this.entries.put(unitId, settings);
        }

        // Start a new window once the previous one has expired
        long windowAge = System.currentTimeMillis() - settings.maxAge;
        // Example: if the window opened 70000 ms ago and adInterval is 60000, maxAge becomes now
        // and the count restarts at 0, then becomes 1 below.
        if (windowAge > config.getAdInterval()) {
            settings.maxAge = System.currentTimeMillis();
            settings.maxCount = 0;
        }

        settings.maxCount++;

        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        settings.toString();

        // The string from toString is what isCapped and recordShow later read back with fromJson.
        // It is saved after every show so that counts survive a process restart.
        String jsonOut = settings.toString();
        SharedPrefs.putStringPref(context, ReflectHelper.decodeString(""),
                unitId, jsonOut);
    }
}
