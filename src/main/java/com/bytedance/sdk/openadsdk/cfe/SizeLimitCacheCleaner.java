/*
 * Deletes cache files by count. When the list holds at most maxCount files nothing happens;
 * otherwise files are deleted one at a time until the remaining count is at most minCount or the
 * list ends. cfe(List) picks the order, either list order or oldest lastModified first, and both
 * paths stop on the two overridden cfe predicates. Oldest-first is used on at most one call, since
 * trimOnNextRun is set only by a constructor and cleared after that run.
 */
package com.bytedance.sdk.openadsdk.cfe;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import strings.StringDecoder;

/**
 * 按数量控制缓存文件
 */
public class SizeLimitCacheCleaner extends cfe {

    private int maxCount = 15;
    private int minCount = 3;
    /**
     * 是否按照时间顺序删除文件
     */
    private volatile boolean trimOnNextRun;

    public SizeLimitCacheCleaner(int maxCount, int minCount) {
        // Only maxCount is checked. With a minCount of 0 or less, every file becomes a deletion
        // candidate once the limit is exceeded.
        if (maxCount <= 0) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
        this.maxCount = maxCount;
        this.minCount = minCount;
    }

    public SizeLimitCacheCleaner(int maxCount, int minCount, boolean trimFirst) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
        this.maxCount = maxCount;
        this.minCount = minCount;
        this.trimOnNextRun = trimFirst;
    }

    private void trimInOrder(List<File> files) {
        long totalSize = rMN(files);
        int count = files.size();
        boolean isCountLimited = cfe(totalSize, count);
        if (isCountLimited) return;
        for (File file : files) {
            long size = file.length();
            if (file.delete()) {
                totalSize -= size;
                --count;
            }
            // Checked after each file, and a failed delete leaves count unchanged. With maxCount
            // 15, minCount 3 and 20 files, 17 deletions occur if all succeed.
            boolean isLimited = cfe(file, totalSize, count);
            if (isLimited) break;
        }
    }

    /**
     * 优先删除旧文件
     *
     * @param files 文件列表
     */
    private void trimOldestFirst(List<File> files) {
        try {
            // Unlike trimInOrder, a null or empty list returns early and any Throwable below is
            // swallowed.
            if (files == null || files.size() == 0) return;
            long totalSize = rMN(files);
            int count = files.size();
            boolean isCountLimited = cfe(totalSize, count);
            if (isCountLimited) return;
            TreeMap<Long, File> treeMap = new TreeMap<>();
            for (File file : files) {
                treeMap.put(file.lastModified(), file);
            }
            for (Map.Entry<Long, File> entry : treeMap.entrySet()) {
                if (entry == null) continue;
                long time = entry.getKey();
                File file = entry.getValue();
                long size = file.length();
                if (file.delete()) {
                    totalSize -= size;
                    --count;
                }
                boolean isLimited = cfe(file, totalSize, count);
                if (isLimited) break;
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void cfe(List<File> files) {
        if (trimOnNextRun) {
            trimOldestFirst(files);
            // Cleared even if trimOldestFirst swallowed an exception.
            trimOnNextRun = false;
        } else {
            trimInOrder(files);
        }
    }

    @Override
    public boolean cfe(long cacheSize, int count) {
        return count <= maxCount;
    }

    @Override
    public boolean cfe(File file, long totalSize, int count) {
        return count <= minCount;
    }
}
