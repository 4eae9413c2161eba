/*
 * Enforces minimum gaps since the last show, using epoch-millisecond timestamps saved in
 * SharedPreferences through SharedPrefs. isAdRecentlyShown and saveTimestampAsync work per unit
 * and ad, with the gap taken from the candidate's getLoadTime. isRecentlyShown and saveTimestamp
 * work per unit, with the gap taken from the config's getCloseTime. A limit of -1 disables either
 * check.
 */
package com.anythink.core.cap;

import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.SharedPrefs;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.core.config.PlacementConfig;

import app.strings.ReflectHelper;

public final class ShowTimeCache {
    private static ShowTimeCache instance;
    private final String prefix = ReflectHelper.decodeString("");

    public ShowTimeCache() {
    }

    public static ShowTimeCache getInstance() {
        if (instance == null) {
            instance = new ShowTimeCache();
        }
        return instance;
    }

    /**
     * The write runs through ThreadDispatcher, and any exception is swallowed, so a failed write
     * leaves the previous timestamp in place.
     */
    public final void saveTimestampAsync(final String unitId, final String adKey) {
        ThreadDispatcher.getInstance().postOnOrRun(new Runnable() {
            @Override
            public void run() {
                try {
                    long now = System.currentTimeMillis();
                    String key = ReflectHelper.decodeString("") + unitId + ReflectHelper.decodeString("") + adKey;
                    SharedPrefs.putLongPref(SdkCore.getInstance().getAppContext(),
                            ReflectHelper.decodeString(""), key, now);
                } catch (Exception e) {
                }
            }
        }, 2, true);
    }

    /**
     * A null candidate counts as recently shown, which blocks it. When nothing was saved, lastShow
     * defaults to 0, so the elapsed time is huge and the answer is false. Example: loadTime 30000
     * with a show 10000 ms ago gives true.
     */
    public final boolean isAdRecentlyShown(String unitId, AdCandidate candidate) {
        if (candidate == null) {
            return true;
        }

        if (candidate.getLoadTime() == -1L) {
            return false;
        }

        String key = prefix + unitId + ReflectHelper.decodeString("") + candidate.getUnitKey();
        long lastShow = SharedPrefs.getLongPref(SdkCore.getInstance().getAppContext(),
                ReflectHelper.decodeString(""), key, 0L);

        // A stored time in the future means the clock went backwards
        if (System.currentTimeMillis() - lastShow < 0L) {
            saveTimestampAsync(unitId, candidate.getUnitKey());
            return false;
        }

        return (System.currentTimeMillis() - lastShow) < candidate.getLoadTime();
    }

    /**
     * Works like isAdRecentlyShown but with a key for the whole unit and the config's getCloseTime
     * as the gap.
     */
    public static boolean isRecentlyShown(String unitId, PlacementConfig config) {
        if (config == null) {
            return true;
        }

        if (config.getCloseTime() == -1L) {
            return false;
        }

        String key = ReflectHelper.decodeString("") + String.valueOf(unitId);
        long lastShow = SharedPrefs.getLongPref(SdkCore.getInstance().getAppContext(),
                ReflectHelper.decodeString(""), key, 0L);

        // Check if clock went backwards
        if (System.currentTimeMillis() - lastShow < 0L) {
            saveTimestamp(unitId);
            return false;
        }

        return (System.currentTimeMillis() - lastShow) < config.getCloseTime();
    }

    /**
     * Writes synchronously, unlike saveTimestampAsync. The parameter receives the unit id from
     * isRecentlyShown.
     */
    public static void saveTimestamp(String scene) {
        try {
            long now = System.currentTimeMillis();
            String key = ReflectHelper.decodeString("") + scene;
            SharedPrefs.putLongPref(SdkCore.getInstance().getAppContext(),
                    ReflectHelper.decodeString(""), key, now);
        } catch (Exception e) {
        }
    }
}
