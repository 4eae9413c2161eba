/*
 * Loads bitmaps through one shared instance that pairs an in-memory LRU cache with on-disk cache
 * files and a download task manager. Downloads are keyed by task id. The first request for an id
 * builds a FileDownloader with a DownloadListener and runs it. A later request for an id already
 * in the pending map only adds its callback to that id's list. Results reach callbacks on the main
 * thread through BitmapDeliveryTask or FileDeliveryTask. Local lookups check memory first, then
 * the hashed cache file, and keep any decoded bitmap in memory.
 */
package com.anythink.expressad.foundation.download;

import android.content.Context;
import android.graphics.Bitmap;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.expressad.foundation.tools.cache.Cache;
import com.anythink.expressad.foundation.tools.cache.LruMemoryCache;
import com.anythink.expressad.foundation.task.TaskManager;
import com.anythink.expressad.foundation.util.CacheFileUtils;
import com.anythink.expressad.foundation.util.CommonUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import strings.StringDecoder;

public final class BitmapCache {
    private static final String TAG_A = StringDecoder.decodeString("");
    private static final String TAG_D = StringDecoder.decodeString("");
    private static final String TAG_E = StringDecoder.decodeString("");
    private static final int SOURCE_LOCAL = 2;
    private static final int SOURCE_NETWORK = 1;
    private static final String TAG_F = StringDecoder.decodeString("");
    private static BitmapCache instance;
    /**
     * Maps a task id to the callbacks waiting on it. Both enqueue paths read and change it only
     * while holding the map's own lock.
     */
    private final LinkedHashMap<String, List<BitmapCallback>> pendingCallbacks = new LinkedHashMap<>();
    private TaskManager downloader;
    private Cache<String, Bitmap> memoryCache;

    private BitmapCache(Context context) {
        downloader = new TaskManager(context);
        // The cast applies to maxMemory before dividing, so the size given to LruMemoryCache is
        // one fifth of the heap limit: 268435456 gives 53687091.
        int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 5;
        memoryCache = new LruMemoryCache(memoryCacheSize);
    }

    /**
     * The context is used only on the first call, to build the downloader; later calls return the
     * same instance and ignore the argument.
     */
    public static BitmapCache getInstance(Context context) {
        if (instance == null) {
            instance = new BitmapCache(context);
        }
        return instance;
    }

    /**
     * The boolean goes to setForce, and the listener is bound to this cache and the url.
     */
    private FileDownloader createDownloadTask(String url, String taskId, String destPath, boolean useHttps) {
        DownloadListener listener = new DownloadListener(this, url);
        FileDownloader task = new FileDownloader(url, taskId, destPath);
        task.setForce(useHttps);
        task.setListener(listener);
        return task;
    }

    /**
     * Hands the live pending map to outside code; anyone changing it should lock on the map as
     * loadAsync and enqueue do.
     */
    public static LinkedHashMap getPendingMap(BitmapCache cache) {
        return cache.pendingCallbacks;
    }

    /**
     * Reads the static instance directly, so getInstance must already have run.
     * BitmapUtils.decodeFile calls this after running out of memory.
     */
    public static void clearMemory() {
        if (instance.memoryCache != null) instance.memoryCache.clear();
    }

    /**
     * Delivery is posted to the main thread, with the task id sent along so the callback can tell
     * which request finished.
     */
    public static void deliverBitmap(BitmapCache cache, String taskId, Bitmap bitmap, BitmapCallback callback) {
        SdkCore.getInstance().runOnMain(new BitmapDeliveryTask(cache, callback, bitmap, taskId));
    }

    private static void deliverFile(BitmapCache cache, String taskId, String filePath, BitmapCallback callback) {
        SdkCore.getInstance().runOnMain(new FileDeliveryTask(cache, callback, filePath, taskId));
    }

    /**
     * Static form of enqueue with the same rules. A new id starts a download even when the
     * callback is null, but then no map entry is recorded, so a repeat call with that id starts
     * another download. A known id only gains the callback if that exact object is not already in
     * its list.
     */
    public static void loadAsync(BitmapCache cache, String url, String taskId, String destPath, boolean useHttps, BitmapCallback callback) {
        synchronized (cache.pendingCallbacks) {
            if (!cache.pendingCallbacks.containsKey(taskId)) {
                if (callback != null) {
                    LinkedList<BitmapCallback> list = new LinkedList<>();
                    list.add(callback);
                    cache.pendingCallbacks.put(taskId, list);
                }

                DownloadListener listener = new DownloadListener(cache, url);
                FileDownloader task = new FileDownloader(url, taskId, destPath);
                task.setForce(useHttps);
                task.setListener(listener);
                cache.downloader.execute(task);
            } else {
                LinkedList<BitmapCallback> pendingList = (LinkedList<BitmapCallback>) cache.pendingCallbacks.get(taskId);
                if (pendingList != null && callback != null) {
                    if (!pendingList.contains(callback)) {
                        pendingList.add(callback);
                    }
                }
            }
        }
    }

    private void deliverBitmapTo(String taskId, Bitmap bitmap, BitmapCallback callback) {
        SdkCore.getInstance().runOnMain(new BitmapDeliveryTask(this, callback, bitmap, taskId));
    }

    private void deliverFileTo(String taskId, String filePath, BitmapCallback callback) {
        SdkCore.getInstance().runOnMain(new FileDeliveryTask(this, callback, filePath, taskId));
    }

    /**
     * Returns without doing anything if any of the three strings is empty. Otherwise the work
     * moves to a background thread through BitmapLoadTask, with taskId in the argument slot that
     * loadBitmap fills with the hashed path.
     */
    private void fetchAsync(String urlOrFile, String filePath,
                            String taskId, BitmapCallback callback) {
        if (CommonUtils.isStringEmpty(urlOrFile)
                || CommonUtils.isStringEmpty(filePath)
                || CommonUtils.isStringEmpty(taskId)) {
            return;
        }

        ThreadDispatcher.getInstance().post(new BitmapLoadTask(
                this,
                taskId,
                filePath,
                urlOrFile,
                callback
        ));
    }

    /**
     * Instance form of loadAsync. It starts the download while still holding the map lock, so a
     * second caller with the same id sees the entry and does not start another download.
     */
    private void enqueue(String url, String taskId, String destPath, boolean useHttps, BitmapCallback callback) {
        synchronized (pendingCallbacks) {
            if (!pendingCallbacks.containsKey(taskId)) {
                if (callback != null) {
                    LinkedList<BitmapCallback> list = new LinkedList<>();
                    list.add(callback);
                    pendingCallbacks.put(taskId, list);
                }
                DownloadListener listener = new DownloadListener(this, url);
                FileDownloader task = new FileDownloader(url, taskId, destPath);
                task.setForce(useHttps);
                task.setListener(listener);
                downloader.execute(task);
            } else {
                LinkedList<BitmapCallback> pendingList = (LinkedList<BitmapCallback>) pendingCallbacks.get(taskId);
                if (pendingList != null && callback != null) {
                    if (!pendingList.contains(callback)) {
                        pendingList.add(callback);
                    }
                }
            }
        }
    }

    /**
     * Drops every cached bitmap and every pending callback list.
     */
    private void clearAll() {
        memoryCache.clear();
        if (pendingCallbacks != null) pendingCallbacks.clear();
    }

    private void clearMemoryCache() {
        if (memoryCache != null) memoryCache.clear();
    }

    /**
     * Lookup order is memory by key, then the cache file derived from the key. A file that decodes
     * is stored in memory, so the next call returns from memory. Returns null for an empty key, a
     * missing file or a failed decode.
     */
    private Bitmap decodeLocal(String localKey) {
        if (CommonUtils.isStringEmpty(localKey)) {
            return null;
        }

        String hashedFile = CacheFileUtils.cacheFilePath(localKey);
        File cachedFile = new File(hashedFile);

        Bitmap cachedBitmap = getBitmap(localKey);
        if (cachedBitmap != null) {
            return cachedBitmap;
        } else if (cachedFile.exists()) {
            Bitmap decoded = BitmapUtils.decodeFile(hashedFile);
            if (decoded != null) {
                putBitmap(localKey, decoded);
                return decoded;
            }
            return null;
        }
        return null;
    }

    public final Bitmap getBitmap(String key) {
        return memoryCache.get(key);
    }

    /**
     * The first bitmap stored under a key stays: a later put for that key is ignored, and a null
     * bitmap is never stored.
     */
    public final void putBitmap(String key, Bitmap bitmap) {
        Bitmap cached = getBitmap(key);
        if (cached == null && bitmap != null) {
            memoryCache.put(key, bitmap);
        }
    }

    /**
     * The source string is both the url and the file argument, and its hashed cache path is the
     * key. Nothing is posted when the source or its path is empty.
     */
    public final void loadBitmap(String source, BitmapCallback callback) {
        String hashedPath = CacheFileUtils.cacheFilePath(source);
        if (CommonUtils.isStringEmpty(source)
                || CommonUtils.isStringEmpty(source)
                || CommonUtils.isStringEmpty(hashedPath)) {
            return;
        }
        ThreadDispatcher.getInstance().post(new BitmapLoadTask(this, hashedPath, source, source, callback));
    }

    /**
     * True when the bitmap is in memory or its cache file exists. The file is not decoded, so a
     * file that exists but does not decode still counts.
     */
    public final boolean hasBitmap(String key) {
        if (CommonUtils.isStringEmpty(key)) return false;
        String hashedFile = CacheFileUtils.cacheFilePath(key);
        File cachedFile = new File(hashedFile);
        return getBitmap(key) != null || cachedFile.exists();
    }

    /**
     * Clears only the memory entry; the cache file on disk stays. Any error from the cache is
     * caught and ignored.
     */
    public final void removeBitmap(String key) {
        try {
            if (memoryCache != null && memoryCache.keys().contains(key)) {
                memoryCache.remove(key);
            }
        } catch (Throwable error) {
            error.getMessage();
        }
    }
}
