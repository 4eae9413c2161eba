/*
 * Supplies the figures shown on cleaning screens: a used-memory percentage, two junk-size
 * estimates and a battery reading. One object, reachable as shared or instance, caches each figure
 * in a field where -1 means not yet computed. getPercentText passes percent a flag derived from
 * the last boost time. percent halves real usage while that flag says the boost is recent, and
 * measures again after it expires. Junk sizes are random draws kept for the object's lifetime.
 */
package com.telvatro.phoneclean.data;

import static strings.StringDecoder.decodeString;
import static app.util2.FormatUtils.isExpired;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.telvatro.phoneclean.Config;
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.app.permission.PermissionRequester;

import java.util.concurrent.TimeUnit;

import kotlin.random.Random;

public final class MemoryUsageMonitor {
    public static final MemoryUsageMonitor shared;
    public static final MemoryUsageMonitor instance;
    public int counter;
    public long estimatedJunkSize;
    public int percent;
    public long estimatedLeftoverJunkSize;
    /**
     * True while percent holds a halved value, so the value is never halved twice and is
     * remeasured once the boost expires.
     */
    public boolean halved;

    static {
        shared = SingletonHolder.monitor;
        instance = shared;
    }

    public static final class SingletonHolder {
        public static final SingletonHolder INSTANCE = new SingletonHolder();
        public static final MemoryUsageMonitor monitor = new MemoryUsageMonitor();
    }

    public MemoryUsageMonitor() {
        this.estimatedLeftoverJunkSize = -1L;
        this.percent = -1;
        this.estimatedJunkSize = -1L;
    }

    public final void incrementCounter() {
        this.counter++;
    }

    public final String getPercentText() {
        Context app = PhoneCleanFinderManagerPro.Companion.getApp();
        Config config = ConfigGetter.get();
        Object[] formatArgs = {Integer.valueOf(percent(isExpired(config.getBoostLastUseTime(), TimeUnit.HOURS.toMillis(1L))))};
        return app.getString(R.string.percent, formatArgs);
    }

    // Within an hour of the last boost the shown memory usage is halved.
    private int percent(boolean isExpired) {
        // The first call measures (totalMem - availMem) / totalMem and truncates it, so 8 GB total
        // with 2 GB free gives 75, which is cached as 37 if the boost is recent.
        if (this.percent == -1) {
            long totalMem = PermissionRequester.Companion.getMemoryInfo(PhoneCleanFinderManagerPro.Companion.getApp()).totalMem;
            ActivityManager.MemoryInfo memoryInfo = PermissionRequester.Companion.getMemoryInfo(PhoneCleanFinderManagerPro.Companion.getApp());
            float usedMem = (float) (memoryInfo.totalMem - memoryInfo.availMem);
            this.percent = (int) (usedMem * 1.0f / totalMem * 100);
            if (!isExpired) {
                int halvedPercent = this.percent / 2;
                this.percent = halvedPercent;
                this.halved = true;
                return halvedPercent;
            }
            return this.percent;
        } else if (!isExpired && !this.halved) {
            int halvedPercent = this.percent / 2;
            this.percent = halvedPercent;
            this.halved = true;
            return halvedPercent;
        } else if (!isExpired || !this.halved) {
            return this.percent;
        } else {
            this.halved = false;
            long totalMem = PermissionRequester.Companion.getMemoryInfo(PhoneCleanFinderManagerPro.Companion.getApp()).totalMem;
            ActivityManager.MemoryInfo memoryInfo = PermissionRequester.Companion.getMemoryInfo(PhoneCleanFinderManagerPro.Companion.getApp());
            float usedMem = (float) (memoryInfo.totalMem - memoryInfo.availMem);
            int usedPercent = (int) (usedMem * 1.0f / totalMem * 100);
            this.percent = usedPercent;
            return usedPercent;
        }
    }

    public final long getEstimatedLeftoverJunkSize() {
        if (this.estimatedLeftoverJunkSize == -1) {
            // nextInt excludes its upper bound, hence 78 + 1; 20..78 plus a fraction below 1,
            // times 1,000,000, gives 20,000,000 to under 79,000,000, e.g. 35.5 gives 35,500,000.
            this.estimatedLeftoverJunkSize = (long) ((Random.Default.nextInt(20, 78 + 1) + Random.Default.nextFloat()) * 1000000);
        }
        return this.estimatedLeftoverJunkSize;
    }

    public final long getEstimatedJunkSize() {
        if (this.estimatedJunkSize == -1) {
            // Same scheme with 500..990, giving 500,000,000 to under 991,000,000, fixed after the
            // first call.
            this.estimatedJunkSize = (long) ((Random.Default.nextInt(500, 990 + 1) + Random.Default.nextFloat()) * 1000000);
        }
        return this.estimatedJunkSize;
    }

    public final int getBatteryLevel() {
        IntentFilter intentFilter = new IntentFilter(decodeString(""));
        Context app = PhoneCleanFinderManagerPro.Companion.getApp();

        // With a null receiver this only returns the current sticky intent matching the filter; if
        // there is none, or the extra is absent, the result is -1.
        Intent intent = app.registerReceiver(null, intentFilter);
        int level = -1;
        if (intent != null) {
            level = intent.getIntExtra(decodeString(""), -1);
        }
        return level;
    }

    public static final class Companion {
    }
}
