package com.anythink.core.common.sysinfo;

import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

public final class SystemStatus {

    /**
     * 物理内存总量（单位：MB）。
     */
    public int totalMemory;

    /**
     * 可用物理内存大小（单位：MB）。
     * <p>
     * 通过 {@link MemorySampler#getAvailableMemoryMb()} 获取。
     * </p>
     */
    public int availableMemory;

    /**
     * 当前进程 Java 堆已分配的内存（单位：MB）。
     * <p>
     * 通过 {@link Runtime#totalMemory()} 获取。
     * </p>
     */
    public int javaHeapUsed;

    /**
     * 应用内存类配置（单位：MB）。
     * <p>
     * 通过 {@link android.app.ActivityManager#getMemoryClass()} 获取，
     * 开启 largeHeap 时取 {@link android.app.ActivityManager#getLargeMemoryClass()}。
     * </p>
     */
    public int memoryClass;

    /**
     * CPU 核心数。
     * <p>
     * 通过 {@link Runtime#availableProcessors()} 获取。
     * </p>
     */
    public int cpuCores;

    /**
     * 总存储空间（单位：MB）。
     * <p>
     * 通过 {@link android.os.StatFs} 读取 {@link android.os.Environment#getDataDirectory()} 路径下的总容量。
     * </p>
     */
    public long totalStorage;

    /**
     * 可用存储空间（单位：MB）。
     * <p>
     * 通过 {@link android.os.StatFs} 读取 {@link android.os.Environment#getDataDirectory()} 路径下的剩余空间。
     * </p>
     */
    public long availableStorage;

    /**
     * 当前进程的 CPU 使用率（百分比）。
     * <p>
     * 由 {@link CpuSampler#sample()} 采样获得。
     * </p>
     */
    public int cpuUsage;

    private void setTotalMemory(int totalMemory) {
        this.totalMemory = totalMemory;
    }

    private void setTotalStorage(long totalStorage) {
        this.totalStorage = totalStorage;
    }

    private void setAvailableMemory(int availableMemory) {
        this.availableMemory = availableMemory;
    }

    private void setAvailableStorage(long availableStorage) {
        this.availableStorage = availableStorage;
    }

    private void setJavaHeapUsed(int javaHeapUsed) {
        this.javaHeapUsed = javaHeapUsed;
    }

    private void setMemoryClass(int memoryClass) {
        this.memoryClass = memoryClass;
    }

    private void setCpuCores(int cpuCores) {
        this.cpuCores = cpuCores;
    }

    private void setCpuUsage(int cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public final int getTotalMemory() {
        return totalMemory;
    }

    public final int getAvailableMemory() {
        return availableMemory;
    }

    public final int getJavaHeapUsed() {
        return javaHeapUsed;
    }

    public final int getMemoryClass() {
        return memoryClass;
    }

    public final int getCpuCores() {
        return cpuCores;
    }

    public final long getTotalStorage() {
        return totalStorage;
    }

    public final long getAvailableStorage() {
        return availableStorage;
    }

    public final int getCpuUsage() {
        return cpuUsage;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
        CommonUtils.appendIntWithText(sb, totalMemory, "");
        CommonUtils.appendIntWithText(sb, availableMemory, "");
        CommonUtils.appendIntWithText(sb, javaHeapUsed, "");
        CommonUtils.appendIntWithText(sb, memoryClass, "");
        CommonUtils.appendIntWithText(sb, cpuCores, "");
        LogUtils.appendLong(sb, totalStorage, "");
        LogUtils.appendLong(sb, availableStorage, "");
        return CommonUtils.appendIntChar(sb, cpuUsage, '}');
    }
}
