/*
 * Holds remotely supplied SDK settings, read on the host handler's thread through SdkSettings,
 * with every key and default coming from ReflectHelper.decode. getInstance creates a single shared
 * instance, and its constructor only posts a ConfigLoader, so the getters return Java defaults
 * (null arrays, false flags, a timeout of 0) until that loader has run. The loader splits each
 * setting string into parts, turns them into a flag through matchesFlagValue and into an int list
 * through splitToIntArray or parseIntArray, and stores both in fields. Other classes such as
 * StatsReporter read the results through the getters.
 */
package com.bytedance.sdk.openadsdk.settings;

import app.strings.ReflectHelper;
import com.bytedance.sdk.openadsdk.bootstrap.SdkSettings;
import com.bytedance.sdk.openadsdk.core.CoreLock;
import com.bytedance.sdk.openadsdk.core.Host;

public class RemoteConfig {
    /**
     * Volatile so the double-checked locking in getInstance does not hand out a partly built
     * instance.
     */
    private static volatile RemoteConfig instance;
    /**
     * Each int array stays null until ConfigLoader assigns it, and stays null if the loader
     * returns early or fails before reaching it.
     */
    private int[] bucketSizes;
    private int[] sampleRates;
    private int[] thresholds;
    /**
     * Stays 0 until the loader reads it, so a delay taken from it before then is zero.
     */
    private int timeoutMs;
    private boolean pollEnabled = false;
    private boolean statsEnabled = false;
    private boolean debugEnabled = false;
    private int[] levels;
    private boolean loggingEnabled = false;
    private int[] reportCodes;
    private int[] eventCodes;
    private boolean cacheEnabled = false;
    private boolean remoteEnabled = false;
    private boolean initDone = false;
    private boolean fetchDone = false;

    /**
     * Only posts the loader, so the object is returned before any setting has been read.
     */
    private RemoteConfig() {
        fetchRemoteConfig();
    }

    /**
     * Runs on the host handler and fills every field from SdkSettings, reading remoteEnabled first
     * because the remaining settings are only read when it is true.
     */
    public class ConfigLoader implements Runnable {
        public ConfigLoader() {
        }

        @Override
        public void run() {
            boolean cacheFlag = false;
            // When this is false the loader stops here, so every other field keeps its previous or
            // default value.
            RemoteConfig.this.remoteEnabled = SdkSettings.getBoolean(ReflectHelper.decode(""), false);
            if (!RemoteConfig.this.remoteEnabled) {
                return;
            }
            // Any Throwable below is swallowed, so fields assigned before the failure keep their
            // new values and later ones keep their old ones.
            try {
                RemoteConfig.this.timeoutMs = SdkSettings.getInt(ReflectHelper.decode(""), 10000);
                RemoteConfig.this.debugEnabled = SdkSettings.getBoolean(ReflectHelper.decode(""), true);
                // Each spec is split into parts. matchesFlagValue reads the flag from these parts,
                // and splitToIntArray reads the number list from the first part.
                String[] pollSpec = SdkSettings.getString(ReflectHelper.decode(""), ReflectHelper.decode("")).split(ReflectHelper.decode(""));
                String[] statsSpec = SdkSettings.getString(ReflectHelper.decode(""), ReflectHelper.decode("")).split(ReflectHelper.decode(""));
                String[] cacheSpec = SdkSettings.getString(ReflectHelper.decode(""), ReflectHelper.decode("")).split(ReflectHelper.decode(""));
                String[] reportSpec = SdkSettings.getString(ReflectHelper.decode(""), ReflectHelper.decode("")).split(ReflectHelper.decode(""));
                RemoteConfig.this.pollEnabled = RemoteConfig.this.matchesFlagValue(pollSpec);
                RemoteConfig.this.statsEnabled = RemoteConfig.this.matchesFlagValue(statsSpec);
                if (RemoteConfig.this.matchesFlagValue(cacheSpec)) {
                    cacheFlag = true;
                }
                RemoteConfig.this.cacheEnabled = cacheFlag;
                RemoteConfig.this.thresholds = RemoteConfig.this.splitToIntArray(pollSpec);
                RemoteConfig.this.levels = RemoteConfig.this.splitToIntArray(statsSpec);
                RemoteConfig.this.sampleRates = RemoteConfig.this.splitToIntArray(cacheSpec);
                // Unlike the other lists, the report codes come from every part of the spec rather
                // than from the first part split again.
                RemoteConfig.this.reportCodes = RemoteConfig.this.parseIntArray(reportSpec);
                String[] loggingSpec = SdkSettings.getString(ReflectHelper.decode(""), ReflectHelper.decode("")).split(ReflectHelper.decode(""));
                String[] initSpec = SdkSettings.getString(ReflectHelper.decode(""), ReflectHelper.decode("")).split(ReflectHelper.decode(""));
                RemoteConfig.this.loggingEnabled = RemoteConfig.this.matchesFlagValue(loggingSpec);
                RemoteConfig.this.initDone = RemoteConfig.this.matchesFlagValue(initSpec);
                RemoteConfig.this.eventCodes = RemoteConfig.this.splitToIntArray(loggingSpec);
                RemoteConfig.this.bucketSizes = RemoteConfig.this.splitToIntArray(initSpec);
                RemoteConfig.this.fetchDone = SdkSettings.getBoolean(ReflectHelper.decode(""), true);
            } catch (Throwable ignored) {
            }
        }
    }

    // The flag is the second part when two parts are given, otherwise the only part.
    private boolean matchesFlagValue(String[] parts) {
        // Any other number of parts, including more than two, gives false.
        if (parts.length == 2) {
            return ReflectHelper.decode("").equals(parts[1]);
        }
        if (parts.length == 1) {
            return ReflectHelper.decode("").equals(parts[0]);
        }
        return false;
    }

    // Keeps only the values that parse to a positive integer.
    private int[] parseIntArray(String[] values) {
        // Parses in place and advances i only on a positive value, so a rejected entry is
        // overwritten by the next one. For example, ["3","-1","x","7"] leaves 3 at index 0, writes
        // -1 at index 1 without advancing, skips "x" on its exception, then overwrites index 1
        // with 7, so i ends at 2.
        int length = values.length;
        int[] parsed = new int[length];
        int i = 0;
        for (String value : values) {
            try {
                parsed[i] = Integer.parseInt(value);
                if (parsed[i] > 0) {
                    i++;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        // Copies out the first i entries only when something was rejected. In the example above
        // this returns [3, 7], and an input with no rejected value returns the parsed array
        // itself.
        if (i != length) {
            int[] trimmed = new int[i];
            System.arraycopy(parsed, 0, trimmed, 0, i);
            return trimmed;
        }
        return parsed;
    }

    private int[] splitToIntArray(String[] parts) {
        // Only the first part is split again and parsed, so a spec of "4,5/true" style yields
        // numbers from the text before the separator. No parts at all gives an empty array rather
        // than null.
        return parts.length > 0 ? parseIntArray(parts[0].split(ReflectHelper.decode(""))) : new int[0];
    }

    /**
     * Double-checked locking on CoreLock.class, which StatsReporter also locks for its own
     * singleton.
     */
    public static RemoteConfig getInstance() {
        if (instance == null) {
            synchronized (CoreLock.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    /**
     * These getters return the stored arrays themselves, so a caller that changes an element
     * changes the shared setting.
     */
    public int[] getBucketSizes() {
        return this.bucketSizes;
    }

    public boolean getCacheEnabled() {
        return this.cacheEnabled;
    }

    public boolean getDebugEnabled() {
        return this.debugEnabled;
    }

    public int[] getEventCodes() {
        return this.eventCodes;
    }

    public boolean getFetchDone() {
        return this.fetchDone;
    }

    public boolean getInitDone() {
        return this.initDone;
    }

    public int[] getLevels() {
        return this.levels;
    }

    public boolean getLoggingEnabled() {
        return this.loggingEnabled;
    }

    public boolean getPollEnabled() {
        return this.pollEnabled;
    }

    public int[] getReportCodes() {
        return this.reportCodes;
    }

    public int[] getSampleRates() {
        return this.sampleRates;
    }

    public boolean getStatsEnabled() {
        return this.statsEnabled;
    }

    /**
     * StatsReporter uses this as the delay between its periodic reports.
     */
    public int getTimeoutMs() {
        return this.timeoutMs;
    }

    public int[] getThresholds() {
        return this.thresholds;
    }

    public boolean getRemoteEnabled() {
        return this.remoteEnabled;
    }

    /**
     * Each call posts a fresh ConfigLoader, so calling it again re-reads all settings and
     * overwrites the fields when that loader runs.
     */
    public void fetchRemoteConfig() {
        Host.getHandler().post(new ConfigLoader());
    }
}
