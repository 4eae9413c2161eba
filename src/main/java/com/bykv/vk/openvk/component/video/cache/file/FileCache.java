/*
 * Keeps an index of the files in one cache directory, ordered from least to most recently used,
 * and deletes the oldest unused ones when their total length exceeds a size limit. The constructor
 * checks the directory and then indexes the files already in it on a pool thread. New keys from
 * getFile, that first indexing and setMaxSize each schedule a debounced trim, which runs
 * evictToSize. A single write lock guards the index, and a reference counter keeps files that
 * callers have marked in use from being evicted. Listeners are told about added keys and evicted
 * keys.
 */
package com.bykv.vk.openvk.component.video.cache.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.cache.db.CacheStore;
import com.bykv.vk.openvk.component.video.cache.core.AppContext;
import com.bykv.vk.openvk.component.video.cache.core.CacheManager;
import com.bytedance.sdk.component.thread.PriorityRunnable;
import com.bytedance.sdk.component.thread.ThreadPools;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.strings.ReflectHelper;

public class FileCache extends CacheBase {

    // 所在目录
    public final File directory;

    /**
     * Access-ordered LinkedHashMap keyed by file name. Iteration runs from least to most recently
     * accessed, so eviction walks the oldest entries first. In this mode get() also reorders
     * entries, which is why lookups take the write lock too.
     */
    private final LinkedHashMap<String, File> fileIndex =
            new LinkedHashMap<String, File>(0, 0.75f, true);

    /**
     * Only the write lock of this pair is taken anywhere in the class.
     */
    private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();

    /**
     * A concurrent set, so listeners can be added while evictToSize or getFile is iterating over
     * it.
     */
    private final Set<CacheListener> listeners = Collections.newSetFromMap(
            new ConcurrentHashMap<CacheListener, Boolean>());

    // 最大可存储的文件大小
    private volatile long maxSize = 100 * 1024 * 1024; // 100MB 字节单位
    // 当超过空间，删除文件时所占空间所达 最大容量 的比例，例如：当最大容量为100m,比例为0.5。则这次删除会删除到50m那一刻.
    private volatile float trimRatio = 0.5f;

    // 正在被使用的文件
    private final UsageCounter inUse = new UsageCounter();

    /**
     * Posted on the main-thread handler by scheduleTrim. When it fires, it hands the trim to a
     * pool thread at priority 1, so the file lengths are read off the main thread.
     */
    private final Runnable trimTask = new Runnable() {
        @Override
        public void run() {
            ThreadPools.execute(new PriorityRunnable(ReflectHelper.decodeString(""), 1) {
                @Override
                public void run() {
                    trimTo(FileCache.this, getMaxSize(FileCache.this));
                }
            });
        }
    };

    /**
     * Main-looper handler used only as a delay timer for trimTask.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Throws IOException unless the directory is non-null, exists, is a directory, and is readable
     * and writable. When the directory is non-null, the message carries those four flag values.
     */
    public FileCache(File directory) throws IOException {
        if (directory == null || !directory.exists()
                || !directory.isDirectory() || !directory.canRead() || !directory.canWrite()) {
            String msg = directory == null ? ReflectHelper.decodeString("") : new StringBuilder(ReflectHelper.decodeString(""))
                    .append(directory.exists()).append(ReflectHelper.decodeString(""))
                    .append(directory.isDirectory()).append(ReflectHelper.decodeString(""))
                    .append(directory.canRead()).append(ReflectHelper.decodeString(""))
                    .append(directory.canWrite()).toString();
            throw new IOException(ReflectHelper.decodeString("").concat(String.valueOf(msg)));
        }

        // After the field is set, existing files are indexed asynchronously at priority 5, so
        // getFile calls made right after construction may run before the older files are in the
        // index.
        this.directory = directory;

        // 加载目录中已有文件
        ThreadPools.execute(new PriorityRunnable(ReflectHelper.decodeString(""), 5) {
            @Override
            public void run() {
                loadFiles(FileCache.this);
            }
        });
    }

    /**
     * Static accessor used by trimTask. maxSize is volatile, so a value set by setMaxSize on
     * another thread is seen here.
     */
    public static long getMaxSize(FileCache instance) {
        return instance.maxSize;
    }

    /**
     * 获取文件唯一名字
     *
     * @param file 文件
     * @return 唯一name
     */
    private String getFileName(File file) {
        return file.getName();
    }

    /**
     * 删除文件，当总体大小超过max时候
     */
    public static void trimTo(FileCache instance, long size) {
        // Evicts down to size times trimRatio, and only when the indexed total exceeds size.
        instance.evictToSize(size);
    }

    /**
     * Debounce: each call cancels any pending trimTask and reposts it 10 seconds out. A burst of
     * getFile calls therefore gives one trim, 10 seconds after the last call.
     */
    private void scheduleTrim() {
        handler.removeCallbacks(trimTask);
        handler.postDelayed(trimTask, 10 * 1000);
    }

    /**
     * 添加已有的文件, 按最后修改时间排序后加入索引.
     */
    private void indexExistingFiles() {
        writeLock.lock();
        try {
            // listFiles can return null. In that case nothing is indexed, but a trim is still
            // scheduled below.
            File[] files = directory.listFiles();
            if (files != null && files.length > 0) {

                // 先用临时索引缓存记录每个文件的最后修改时间，排序的时候需要用到
                final Map<File, Long> lastModified = new HashMap<>(files.length);

                final ArrayList<File> sorted = new ArrayList<>(files.length);

                // Each modification time is read once into the map, so the comparator works on
                // fixed values instead of querying the file system on every comparison.
                for (File file : files) {
                    // Subdirectories are skipped; only regular files enter the index.
                    if (file.isFile()) {
                        sorted.add(file);
                        lastModified.put(file, file.lastModified());
                    }
                }

                // Sorts oldest first by the sign of the long difference, without narrowing it to
                // int. For times 5000 and 3000 the difference is 2000 > 0, so the 3000 file sorts
                // first.
                Collections.sort(sorted, new Comparator<File>() {
                    @Override
                    public int compare(File lhs, File rhs) {
                        long lm = lastModified.get(lhs) - lastModified.get(rhs);
                        if (lm < 0) {
                            return -1;
                        } else if (lm > 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });

                // Inserting oldest first makes these files the first ones evictToSize visits,
                // until getFile touches them.
                for (File file : sorted) {
                    fileIndex.put(getFileName(file), file);
                }
            }
        } finally {
            writeLock.unlock();
        }
        // The trim is scheduled after the unlock, so a directory that is already over the limit at
        // startup gets trimmed.
        scheduleTrim();
    }

    /**
     * 将此缓存尺寸修改为不比{@code maxSize}还要大. 先移除最近最少使用的
     */
    private void evictToSize(long maxSize) {
        // Stays null when the total is within the limit. That path returns before any listener is
        // notified or any deletion is queued.
        HashSet<String> keysToDelete = null;

        // 先把keysToDelete里面文件重命名后，添加到一个set里，然后根据set反查出文件遍历删除
        final HashSet<File> filesToDelete = new HashSet<>();

        writeLock.lock();
        try {
            // The total is the sum of the current on-disk lengths of all indexed files.
            long total = 0;
            Iterator<Map.Entry<String, File>> iter = fileIndex.entrySet().iterator();
            while (iter.hasNext()) {
                total += iter.next().getValue().length();
            }

            if (total <= maxSize) {
                return;
            }

            // Once the total is over the limit, the target drops to the limit times trimRatio.
            // Example: limit 100 MB, trimRatio 0.5, total 120 MB gives a target of 50 MB, so
            // entries are removed oldest first until at most 50 MB remains.
            maxSize *= trimRatio;

            // 集合，用于record，哪些文件是要删除的
            keysToDelete = new HashSet<>();
            for (Map.Entry<String, File> entry : fileIndex.entrySet()) {
                final File file = entry.getValue();

                // Entries whose file is null or gone are dropped from the index without changing
                // the total.
                if (file == null || !file.exists()) {
                    keysToDelete.add(entry.getKey());
                    continue;
                }

                // 被占用的，不删除
                if (inUse.isInUse(getFileName(file))) {
                    // Files with a nonzero use count stay on disk and in the index, so the target
                    // is not reached when too much is in use.
                    continue;
                }

                final long size = file.length();
                // The file is renamed under the write lock, which frees its original path at once
                // while the actual delete runs later off the lock. If the rename fails, the entry
                // is kept and its size still counts.
                File toDelete = new File(file.getAbsolutePath() + ReflectHelper.decodeString(""));
                boolean renamed = file.renameTo(toDelete);
                if (!renamed) {
                    continue;
                }
                filesToDelete.add(toDelete);
                total -= size;

                keysToDelete.add(entry.getKey());

                // Stops as soon as the remaining total is at or below the target, leaving newer
                // entries untouched.
                if (total <= maxSize) {
                    break;
                }
            }

            //本地索引更新
            for (String key : keysToDelete) {
                // Keys are removed after the loop, because removing them during the for-each over
                // entrySet would throw ConcurrentModificationException.
                fileIndex.remove(key);
            }

        } catch (Throwable ignored) {
        } finally {
            writeLock.unlock();
        }

        // 通知监听者
        for (CacheListener listener : listeners) {
            // Listeners are called outside the lock with both the evicted keys and the
            // missing-file keys.
            listener.onFilesEvicted(keysToDelete);
        }

        // 线程池中删除这些文件，不让其阻塞
        ThreadPools.execute(new PriorityRunnable(ReflectHelper.decodeString(""), 1) {
            @Override
            public void run() {
                // Renamed files are deleted on a pool thread at priority 1, and any failure is
                // ignored.
                for (File file : filesToDelete) {
                    try {
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                }
            }
        });
    }

    /**
     * 加载目录下所有文件到本地索引
     */
    public static void loadFiles(FileCache cache) {
        cache.indexExistingFiles();
    }

    /**
     * Clears CacheManager and, when an app context exists, deletes CacheStore rows of type 0. It
     * then cancels any pending trim and trims to 0 on a pool thread. With a limit of 0, any
     * non-empty total triggers eviction with a target of 0, so every file not in use is removed.
     */
    public void clear() {
        CacheManager.getInstance().clear();
        Context ctx = AppContext.getContext();
        if (ctx != null) {
            CacheStore.getInstance(ctx).deleteByType(0);
        }

        handler.removeCallbacks(trimTask);
        ThreadPools.execute(new PriorityRunnable(ReflectHelper.decodeString(""), 1) {
            @Override
            public void run() {
                trimTo(FileCache.this, 0);
            }
        });
    }

    /**
     * 设置缓存目录的空间，当超过时候，会自动删除一定量文件
     */
    public void setMaxSize(long maxSize) {
        // The new limit takes effect at the scheduled trim 10 seconds later, not immediately.
        this.maxSize = maxSize;
        scheduleTrim();
    }

    /**
     * 添加文件监听
     */
    public void addListener(CacheListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * 标注文件正被使用，避免其他人删除该文件
     */
    @Override
    public void markInUse(String key) {
        if (!TextUtils.isEmpty(key)) {
            // Each call adds one to the key's count. It must be balanced by releaseFile, or the
            // file is never evicted.
            inUse.acquire(key);
        }
    }

    /**
     * 获取File. 即使该key(name)对应的文件不存在,也会返回一个对象File,(并不会立即生成物理文件),
     * 并将其记录到索引中
     *
     * @param key : 对应文件的name
     */
    @Override
    public File getFile(String key) {
        // The lookup takes the write lock because it reorders the access-ordered map, marking the
        // entry as most recently used.
        writeLock.lock();
        File file = fileIndex.get(key);
        writeLock.unlock();

        if (file != null) {

            return file;
        }

        // An unknown key gets a File under the directory without anything being created on disk.
        // Listeners are told and a trim is scheduled.
        file = new File(directory, key);

        writeLock.lock();
        fileIndex.put(key, file);
        writeLock.unlock();

        for (CacheListener listener : listeners) {
            listener.onFileAdded(key);
        }

        scheduleTrim();

        return file;
    }

    /**
     * 获取File.
     * 尝试获取锁，但是没有获取到返回Null。
     *
     * @param key : 对应文件的name
     */
    @Override
    public File getFileIfPresent(String key) {

        // tryLock does not wait, so null means either that there is no entry or that the lock was
        // busy. A successful lookup also refreshes the entry's recency.
        if (writeLock.tryLock()) {

            final File file = fileIndex.get(key);
            writeLock.unlock();
            return file;
        }
        return null;
    }

    /**
     * 清除被标记引用
     */
    @Override
    public void releaseFile(String key) {
        if (!TextUtils.isEmpty(key)) {
            // Removes one count; see UsageCounter.release.
            inUse.release(key);
        }
    }

    /**
     * 文件被删除监听.
     */
    public interface CacheListener {

        void onFileAdded(String filePath);

        /**
         * 文件即将被删除
         *
         * @param removedKeys 即将被删除文件
         */
        void onFilesEvicted(Set<String> removedKeys);
    }

    /**
     * Per-key reference count with every method synchronized on the instance; a key is in use
     * while it has any count. The private constructor means only FileCache can create one.
     */
    public static final class UsageCounter {

        private final Map<String, Integer> counts = new HashMap<String, Integer>();

        private UsageCounter() {
        }

        /**
         * 添加数
         */
        public synchronized void acquire(String key) {
            if (!TextUtils.isEmpty(key)) {
                // Example: two acquires and one release leave a count of 1, so the key is still in
                // use. A second release removes the key.
                Integer count = counts.get(key);
                if (count == null) {
                    counts.put(key, 1);
                } else {
                    counts.put(key, count + 1);
                }
            }
        }

        /**
         * 存在性
         */
        public synchronized boolean isInUse(String key) {
            if (!TextUtils.isEmpty(key)) {
                return counts.containsKey(key);
            }
            return false;
        }

        /**
         * 减去数
         */
        public synchronized void release(String key) {
            if (!TextUtils.isEmpty(key)) {
                Integer count = counts.get(key);
                // Releasing a key that has no count is ignored, so extra releases never push a
                // count below zero.
                if (count == null) {
                    return;
                }
                if (count == 1) { // 删除
                    counts.remove(key);
                } else { // 减去数量
                    counts.put(key, count - 1);
                }
            }
        }
    }
}
