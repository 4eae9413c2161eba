/*
 * Collects device and process resource figures into one shared SystemStatus. applyConfig sets the
 * enabled switch, and on its first call only it fills the fixed totals: memory class, total
 * memory, CPU cores and total storage. These totals are cached in fields and saved to SharedPrefs
 * so later runs reuse them. getSystemStatus returns null until enabled, then refreshes CPU use,
 * available memory, available storage and heap size at most once per sampleIntervalMs, returning
 * the same mutable object each time. The total getters read only the caches or prefs, so they
 * report 0 until some run has stored a positive value.
 */
package com.anythink.core.common.sysinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import app.strings.ReflectHelper;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.SharedPrefs;
import com.anythink.core.config.AdConfig;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 系统资源监控器
 * <p>
 * 采集当前系统状态信息（CPU、内存、存储），带缓存机制以减少系统调用频率。
 * </p>
 */
public class SystemMonitor {

    /**
     * 上次采样的系统状态
     * 用于缓存读取结果，避免频繁系统调用
     */
    private SystemStatus status;

    private Context context;

    private ActivityManager activityManager;

    /**
     * SystemStatus 最小查询间隔（毫秒）。
     */
    public final long sampleIntervalMs = 5000;

    /**
     * 总存储空间缓存（单位：MB）。
     */
    private volatile Long cachedTotalStorage;

    /**
     * CPU 核心数缓存。
     */
    private volatile Integer cachedCpuCores;

    /**
     * 物理内存总量缓存（单位：MB）。
     */
    private volatile Integer cachedTotalMemory;

    public AtomicInteger activeCount = new AtomicInteger();

    private boolean enabled = false;

    // 目前只记录初始化时一次的固定内存、磁盘、CPU核心数，其他自动实时获取
    private boolean initialized;

    public long lastQueryTime;

    private final File dataDir = Environment.getDataDirectory();

    private SystemMonitor() {
        // SdkCore must already hold the application context; a null context makes the next line
        // throw, and the singleton is not created.
        context = SdkCore.getInstance().getAppContext();
        activityManager = (ActivityManager) context.getSystemService(ReflectHelper.decodeString(""));
        status = new SystemStatus();
    }

    private static SystemMonitor instance;

    /**
     * Double-checked creation: only the first caller that finds instance null under the class lock
     * constructs it.
     */
    public static SystemMonitor getInstance() {
        if (instance == null) {
            synchronized (SystemMonitor.class) {
                if (instance == null) {
                    instance = new SystemMonitor();
                }
            }
        }
        return instance;
    }

    private void initMemory() {
        int memoryClass = activityManager.getMemoryClass();
        // The memory class is set even when the tag check below returns early, which leaves
        // totalMemory at 0.
        status.memoryClass = (context.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) == ApplicationInfo.FLAG_LARGE_HEAP
                ? activityManager.getLargeMemoryClass() : memoryClass;
        if (SdkCore.getInstance().isTagEnabled(
                ReflectHelper.decodeString(""))) {
            return;
        }
        // A null cache is loaded from prefs with -1 as the default. Any value of 0 or less,
        // whether missing or from a failed earlier read, triggers a fresh read that is saved back,
        // so a 0 result is retried on the next run.
        if (cachedTotalMemory == null) {
            cachedTotalMemory = SharedPrefs.getIntPref(this.context,
                    ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), -1);
        }
        if (cachedTotalMemory <= 0) {
            cachedTotalMemory = MemorySampler.getTotalMemoryMb();
            SharedPrefs.putIntPref(this.context, ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""), cachedTotalMemory);
        }
        status.totalMemory = cachedTotalMemory;
    }

    private void initCpuCores() {
        if (SdkCore.getInstance().isTagEnabled(
                ReflectHelper.decodeString("")))
        {
            return;
        }
        // Follows the same order as initMemory: cache, then prefs, then the Runtime fallback. When
        // the tag check returns early, cpuCores stays 0.
        if (cachedCpuCores == null) {
            cachedCpuCores = SharedPrefs.getIntPref(context,
                    ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), -1);
        }
        if (cachedCpuCores <= 0) {
            cachedCpuCores = Runtime.getRuntime().availableProcessors();
            SharedPrefs.putIntPref(context, ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""), cachedCpuCores);
        }
        status.cpuCores = cachedCpuCores;
    }

    private void initStorage() {
        if (SdkCore.getInstance().isTagEnabled(
                ReflectHelper.decodeString("")))
        {
            return;
        }
        if (cachedTotalStorage == null) {
            cachedTotalStorage = SharedPrefs.getLongPref(context,
                    ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), -1L);
        }
        if (cachedTotalStorage <= 0) {
            try {
                // Total MB = block count × block size / 1,048,576, so 16,000,000 blocks of 4096
                // bytes give 62,500.
                StatFs statFs = new StatFs(dataDir.getPath());
                long blockSize = statFs.getBlockSize();
                cachedTotalStorage = statFs.getBlockCountLong() * blockSize / (1024 * 1024);
            } catch (Throwable e) {
                // no-op
            }
            // If StatFs failed, the cache still holds the non-positive value from prefs, and that
            // value is written back, so the next run tries again.
            SharedPrefs.putLongPref(this.context, ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""), cachedTotalStorage);
        }
        status.totalStorage = cachedTotalStorage;
    }

    private long getAvailableStorageMb() {
        try {
            StatFs statFs = new StatFs(dataDir.getPath());
            long blockSize = statFs.getBlockSize();
            // Uses the same formula as the total but with available blocks, read fresh on every
            // refresh; a failure gives 0.
            return statFs.getAvailableBlocksLong() * blockSize / (1024 * 1024);
        } catch (Throwable e) {
            return 0;
        }
    }

    public final void applyConfig(AdConfig config) {
        // enabled is updated on every call, outside the lock; only the fixed totals are filled
        // just once per instance.
        enabled = config.isOpenMode();
        // 仅首次真正触发采样，其他情况下仅更新enabled配置所控制的开关
        synchronized (this) {
            if (!initialized) {
                initMemory();
                initCpuCores();
                initStorage();

                initialized = true;
            }
        }
    }

    public final SystemStatus getSystemStatus() {
        if (!enabled) {
            return null;
        }
        // Prevent over-frequent sampling; reuse last snapshot within the interval.
        if (SystemClock.elapsedRealtime() - lastQueryTime > sampleIntervalMs) {
            lastQueryTime = SystemClock.elapsedRealtime();
            status.cpuUsage = CpuSampler.sample();
            status.availableMemory = MemorySampler.getAvailableMemoryMb();
            status.availableStorage = getAvailableStorageMb();
            status.javaHeapUsed = MemorySampler.getJavaHeapUsedMb(activityManager);
        }
        return status;
    }

    /**
     * The count has no lower bound; a release without a matching acquire takes it below zero.
     */
    public final synchronized void acquire() {
        activeCount.incrementAndGet();
    }

    public final synchronized void release() {
        activeCount.decrementAndGet();
    }

    /**
     * 获取当前活跃状态数量。
     *
     * @return 活跃状态数量
     */
    public final synchronized int getActiveCount() {
        return activeCount.get();
    }

    /**
     * 获取物理内存总量
     *
     * @return 物理内存总量（单位：MB）
     */
    public final int getTotalMemory() {
        // Returns 0 when the tag is enabled. Otherwise it does not sample; it only reads the field
        // or the prefs filled by initMemory in this or an earlier run.
        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(
                ""))) {
            return 0;
        }
        if (cachedTotalMemory == null) {
            cachedTotalMemory = SharedPrefs.getIntPref(context,
                    ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), -1);
        }
        if (cachedTotalMemory > 0) {
            return cachedTotalMemory;
        }
        return 0;
    }

    /**
     * Mirrors getTotalMemory for the core count, returning 0 for a missing or non-positive cached
     * value.
     */
    public final int getCpuCores() {
        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(
                ""))) {
            return 0;
        }
        if (cachedCpuCores == null) {
            cachedCpuCores = SharedPrefs.getIntPref(context,
                    ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), -1);
        }
        if (cachedCpuCores > 0) {
            return cachedCpuCores;
        }
        return 0;
    }

    /**
     * Mirrors getTotalMemory for total storage in MB, using a long prefs value that defaults to
     * -1.
     */
    public final long getTotalStorage() {
        if (SdkCore.getInstance().isTagEnabled(
                ReflectHelper.decodeString("")))
        {
            return 0;
        }
        if (cachedTotalStorage == null) {
            cachedTotalStorage = SharedPrefs.getLongPref(context,
                    ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), -1L);
        }
        if (cachedTotalStorage > 0) {
            return cachedTotalStorage;
        }
        return 0;
    }
}
