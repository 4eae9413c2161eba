/*
 * Holds static state for crash uploads: a JSON array of cached crash data and a map of per-scene
 * timestamps kept in a properties file. markTimestamp records times in memory and saveCache writes
 * both the array and the map. loadCache reads the array back into CrashController, and isExpired
 * loads the map lazily and compares each entry with its per-scene interval. loadAndCheckExpired
 * and checkExpiredAsync join these steps and call CrashUploadScheduler.scheduleRetry when the data
 * is expired.
 */
package com.ralnevan.insight.upload;

import androidx.annotation.NonNull;

import com.ralnevan.insight.AppHolder;
import com.ralnevan.insight.entity.CommonInfo;
import com.ralnevan.insight.filestore.CrashFileUtils;
import com.ralnevan.insight.filestore.DebugLogUtils;
import com.ralnevan.insight.filestore.PathUtils;
import com.ralnevan.insight.runtime.CrashController;
import com.ralnevan.insight.runtime.RuntimeConfig;
import com.ralnevan.insight.runtime.Scheduler;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import app.strings.StringDecoder;

public class UploadCacheManager {

    private static String FILE_NAME = StringDecoder.decodeString("");
    private static String FILE_SUFFIX = StringDecoder.decodeString("");
    /**
     * The timestamp properties file, resolved once by getCacheFile.
     */
    private static File cacheFile;
    /**
     * Set only after crash data has been parsed, so a missing or unreadable file lets loadCache
     * try again later.
     */
    private static boolean loaded = false;
    private static boolean initialized = false;

    /**
     * Scene name mapped to epoch milliseconds as a decimal string; null until markTimestamp or
     * isExpired fills it.
     */
    private static Map<String, String> timeStampMap = null;

    /**
     * If this runs before isExpired has read the file, the map becomes non-null and isExpired
     * never reads the stored timestamps.
     */
    public static void markTimestamp(String scene) {
        if (timeStampMap == null) {
            timeStampMap = new HashMap<String, String>();
        }
        timeStampMap.put(scene, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * The two writes are in separate try blocks, so a failed data write still lets the timestamps
     * be saved; any Throwable from the second write is discarded.
     */
    public static void saveCache(boolean forceSaveAll, JSONArray data) {
        try {
            if (false) {
                throw (IOException) null;
            }
            File cacheFileNew = new File(PathUtils.getFilesDirPath(AppHolder.getContext()),
                    StringDecoder.decodeString(""));
            CrashFileUtils.writeJsonArray(cacheFileNew, data, false);
        } catch (IOException e) {
        }
        try {
            CrashFileUtils.writeProperties(getCacheFile(), timeStampMap);
        } catch (Throwable e) {
        }
    }

    public static boolean isLoaded() {
        return loaded;
    }

    /**
     * Returns true when no map can be read, when it has fewer entries than expected, when any
     * entry is older than its scene's interval, or when anything unexpected is thrown.
     */
    public static boolean isExpired(boolean crashOccur) {
        File file = getCacheFile();
        try {
            if (timeStampMap == null) {
                timeStampMap = CrashFileUtils.readProperties(file);
            }
            if (timeStampMap == null) {
                timeStampMap = new HashMap<>();
                return true;
            }
            // With 3 entries expected and 2 stored, the cache counts as expired even if both are
            // recent.
            if (timeStampMap.size() < CommonInfo.getExpectedEntryCount()) {
                return true;
            }

            boolean expired = false;
            long now = System.currentTimeMillis();
            for (Map.Entry<String, String> entry : timeStampMap.entrySet()) {
                try {
                    // With now = 10000, a stored 4000 and an interval of 5000, the age of 6000
                    // exceeds 5000, so the cache is expired.
                    if (now - Long.decode(entry.getValue()) > RuntimeConfig.getExpireInterval(entry.getKey())) {
                        // 命中任意一个缓存
                        expired = true;
                    }
                } catch (Throwable e) {
                    // An entry whose value cannot be parsed is logged and skipped, so it never
                    // makes the result expired.
                    DebugLogUtils.debugError(e);
                }
            }
            DebugLogUtils.debugValue(StringDecoder.decodeString(
                    expired ? "" : ""));
            return expired;
        } catch (Throwable ex) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
        }
        return true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns at once once data has loaded; a failed parse stores null crash data and leaves
     * loaded false.
     */
    public static void loadCache() {
        if (loaded) {
            return;
        }
        // Set even when the file is missing, so isInitialized only means that a load was
        // attempted.
        initialized = true;
        // This local shadows the static cacheFile, so the timestamp file from getCacheFile is left
        // untouched.
        File cacheFile = new File(PathUtils.getFilesDirPath(AppHolder.getContext()),
                StringDecoder.decodeString(""));
        if (!cacheFile.exists()) {
            return;
        }
        try {
            JSONArray oldCrashData = new JSONArray(CrashFileUtils.readFileText(cacheFile));
            CrashController.setCachedCrashData(oldCrashData, false);
            loaded = true;
        } catch (Throwable e) {
            CrashController.setCachedCrashData(null, false);
        }
    }

    /**
     * Runs on the caller's thread; checkExpiredAsync runs the same check on the Scheduler's thread
     * without reloading crash data.
     */
    public static void loadAndCheckExpired() {
        loadCache();
        if (isExpired(false)) {
            CrashUploadScheduler.scheduleRetry();
        }
    }

    public static void checkExpiredAsync() {
        Scheduler.getDefault().post(new Runnable() {
            @Override
            public void run() {
                if (isExpired(false)) {
                    CrashUploadScheduler.scheduleRetry();
                }
            }
        });
    }

    @NonNull
    private static File getCacheFile() {
        if (cacheFile == null) {
            cacheFile = new File(PathUtils.getFilesDirPath(AppHolder.getContext()),
                    StringDecoder.decodeString(""));
        }
        return cacheFile;
    }


}
