/*
 * Caches preloaded ad videos on disk and serves them back to a WebView by intercepting its
 * resource requests. preloadVideo downloads a video URL to a temporary file and passes it to a
 * cache folder named after the URL's MD5, then indexes that folder. initCache rebuilds the same
 * index from disk on a background task. Two shared maps feed isCached and interceptRequest:
 * cachedFilePaths maps a key to the folder holding the marker file, and jsonCache maps it to a
 * parsed manifest. Both methods answer "not cached" until initCache has set initialized. Results
 * and timings go to CacheReporter.
 */
package com.bytedance.sdk.openadsdk.core.video.cache;

import format.StringArgs;
import app.strings.ReflectHelper;
import text.CommonUtils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.cache.HttpResponse;
import com.bytedance.sdk.component.cache.callback.DownloadCallback;
import com.bytedance.sdk.component.cache.download.BaseRequest;
import com.bytedance.sdk.component.cache.download.CacheDownloader;
import com.bytedance.sdk.component.crypto.CipherUtil;
import com.bytedance.sdk.component.thread.PriorityRunnable;
import com.bytedance.sdk.component.utils.FileCopyUtils;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.Md5Utils;
import com.bytedance.sdk.component.utils.MimeUtils;
import com.bytedance.sdk.component.utils.TextCodec;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CoreServices;
import com.bytedance.sdk.openadsdk.core.KeyProvider;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.net.DownloaderFactory;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class VideoCacheManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null instance also sees it fully built.
     */
    private static volatile VideoCacheManager instance;
    /**
     * Filled lazily by getBaseDirPath; stays null if reading the app cache directory throws.
     */
    private String cacheDirPath;
    /**
     * An entry is added when a preload starts and removed on a cache hit, on a download failure,
     * or when the download callback arrives.
     */
    private final Map<AdModel, TimeRecord> timeRecords = CommonUtils.newSyncMap();
    /**
     * Keyed by the name of the folder that holds the manifest file. Values map relative file paths
     * to expected MD5 digests and are read by isFileValid.
     */
    private final Map<String, JSONObject> jsonCache = CommonUtils.newSyncMap();
    /**
     * Set only at the end of initCache's background task, whether or not the scan threw.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * URLs with a download in flight. A second preloadVideo for a listed URL returns at once.
     */
    private final Set<String> downloadingUrls = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Maps a top-level cache folder name (the MD5 of the video URL) to the absolute path of the
     * folder that findCacheDir located inside it.
     */
    private final Map<String, String> cachedFilePaths = CommonUtils.newSyncMap();

    /**
     * startTime and endTime span the preload up to the download callback, while the download start
     * and end fields bracket the copy step. For example, start 1000 and end 4000 give getTotalTime
     * 3000.
     */
    public static class TimeRecord {
        public long startTime;
        public long downloadStartTime;
        public long downloadEndTime;
        public long endTime;

        private TimeRecord() {
        }

        public long getTotalTime() {
            return endTime - startTime;
        }

        public long getDownloadTime() {
            return downloadEndTime - downloadStartTime;
        }

        public TimeRecord setStartTime(long time) {
            this.startTime = time;
            return this;
        }

        public TimeRecord setEndTime(long time) {
            this.endTime = time;
            return this;
        }

        public TimeRecord setDownloadStartTime(long time) {
            this.downloadStartTime = time;
            return this;
        }

        public TimeRecord setDownloadEndTime(long time) {
            this.downloadEndTime = time;
            return this;
        }
    }

    public interface CacheCallback {
    }

    private VideoCacheManager() {
    }

    public static VideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (VideoCacheManager.class) {
                if (instance == null) {
                    instance = new VideoCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Scans every entry under the cache directory, records where its marker folder is, and loads
     * its manifest into jsonCache. The check only skips the scan once a previous scan has
     * finished, so a second call before then queues another scan.
     */
    public void initCache() {
        if (!initialized.get()) {
            ThreadUtils.execute(new PriorityRunnable(ReflectHelper.decodeString("")) {
                @Override
                public void run() {
                    try {
                        String baseDir = getCacheDirPath();
                        if (!TextUtils.isEmpty(baseDir)) {
                            File baseDirFile = new File(baseDir);
                            if (baseDirFile.exists() && baseDirFile.isDirectory()) {
                                File[] files = baseDirFile.listFiles();
                                if (files != null) {
                                    for (File f : files) {
                                        if (f != null) {
                                            try {
                                                File realCacheDir = findCacheDir(f);
                                                if (realCacheDir != null && realCacheDir.exists()) {
                                                    // The key is the top-level folder name, which
                                                    // matches the MD5 key computed in preloadVideo and
                                                    // interceptRequest.
                                                    cachedFilePaths.put(f.getName(), realCacheDir.getAbsolutePath());
                                                }
                                                File jsonFile = resolveCacheFile(realCacheDir);
                                                readCacheJson(jsonFile, true);
                                            } catch (Throwable ig) {
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    // Set even after an exception, so isCached and interceptRequest stop answering
                    // false as soon as one scan has ended.
                    initialized.set(true);
                }
            });
        }
    }

    @SuppressLint("[ByDesign4.2]BadDomainNameVerifier")
    public void preloadVideo(final AdModel ad, final CacheCallback callback) {
        // Code -701 marks a missing video URL; reportError itself ignores a null ad.
        if (ad == null || ad.getVideoInfo() == null || TextUtils.isEmpty(ad.getVideoInfo().getVideoUrl())) {
            CacheReporter.reportError(ad, -701, null);
            notifyCallback(callback, false);
            return;
        }

        final String videoUrl = ad.getVideoInfo().getVideoUrl();

        if (downloadingUrls.contains(videoUrl)) {
            return;
        }

        // The timing record must exist before the download starts, because the success callback
        // removes it and fills in the end time.
        timeRecords.put(ad, new TimeRecord().setStartTime(System.currentTimeMillis()));
        CacheReporter.reportCache(ad);

        // The MD5 of the URL names the cache folder. isCached and interceptRequest derive the same
        // key, so all three agree on the location.
        String md5File = Md5Utils.md5(videoUrl);
        String cacheKey = md5File;
        File cacheDir = new File(getCacheDirPath(), cacheKey);

        File realCacheDirCheck = null;
        // The in-memory index is checked first, and the disk is searched only on a miss. A folder
        // found on disk is indexed so later lookups skip the search.
        String existingPath = cachedFilePaths.get(cacheKey);
        if (!TextUtils.isEmpty(existingPath)) {
            realCacheDirCheck = new File(existingPath);
        } else {
            realCacheDirCheck = findCacheDir(cacheDir);
            if (realCacheDirCheck != null && realCacheDirCheck.exists()) {
                cachedFilePaths.put(cacheKey, realCacheDirCheck.getAbsolutePath());
            }
        }

        // Code -702 reports an existing cache. The top folder's modification time is refreshed and
        // timing is dropped, since nothing is downloaded.
        if (realCacheDirCheck != null && realCacheDirCheck.exists()) {
            CacheReporter.reportError(ad, -702, null);
            touchFile(cacheDir);
            timeRecords.remove(ad);
            notifyCallback(callback, true);
            return;
        }

        try {
            // Removes leftovers that lack a marker file, so the new content starts from an empty
            // folder.
            FileUtils.deleteRecursively(cacheDir);
        } catch (Throwable ignored) {
        }

        // Added only after the cache-hit check, so a hit never blocks later preloads of the same
        // URL.
        downloadingUrls.add(videoUrl);

        // The download target sits in the base directory rather than inside the cache folder, and
        // is deleted after the copy step.
        File tempFile = new File(getBaseDirPath(), CommonUtils.concat("", StringArgs.of(cacheKey)));
        CacheDownloader downloader = DownloaderFactory.getInstance().getDownloadManager().newDownloader();
        downloader.setUrl(videoUrl);
        downloader.setPaths(tempFile.getParent(), tempFile.getName());
        downloader.setTimeout(7);
        downloader.setUserAgent(ReflectHelper.decodeString(""));
        downloader.applyHeaders(new DownloadCallback() {
            @Override
            public void onSuccess(BaseRequest baseRequest, HttpResponse response) {
                // Removed first, so the URL can be preloaded again whatever happens next.
                downloadingUrls.remove(videoUrl);
                final TimeRecord timeRecord = timeRecords.remove(ad);
                if (timeRecord != null) {
                    timeRecord.setEndTime(System.currentTimeMillis());
                }
                if (!response.isSuccess() || response.getFile() == null || !response.getFile().exists()) {
                    // Uses the HTTP status when there is one and falls back to -700 when it is 0.
                    int code = response.getStatusCode() != 0 ? response.getStatusCode() : -700;
                    CacheReporter.reportError(ad, code, null);
                    notifyCallback(callback, false);
                    return;
                }
                // Copying and re-indexing run as a separate task, and the callback is notified
                // only from inside it.
                ThreadUtils.submit(new PriorityRunnable(ReflectHelper.decodeString("")) {
                    @Override
                    public void run() {
                        boolean success = true;
                        try {
                            if (timeRecord != null) {
                                // These two stamps bracket the copy, so getDownloadTime measures
                                // the copy. For example, stamps 5000 and 5200 report 200.
                                timeRecord.setDownloadStartTime(System.currentTimeMillis());
                            }
                            FileCopyUtils.copyFile(response.getFile().getAbsolutePath(), cacheDir.getAbsolutePath());
                            if (timeRecord != null) {
                                timeRecord.setDownloadEndTime(System.currentTimeMillis());
                            }
                            long totalTime = timeRecord != null ? timeRecord.getTotalTime() : 0;
                            long downloadTime = timeRecord != null ? timeRecord.getDownloadTime() : 0;
                            CacheReporter.reportTimes(ad, totalTime, downloadTime);

                            removeCacheFile(cacheDir);
                        } catch (Throwable e) {
                            Logger2.e(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
                            // Code -704 marks a failed copy or report step, and the exception
                            // message is sent as the description.
                            CacheReporter.reportError(ad, -704, e.getMessage());
                            success = false;
                        }
                        if (success) {
                            try {
                                // Re-indexing here lets isCached report true without another
                                // initCache scan.
                                File realCacheDir = findCacheDir(cacheDir);
                                if (realCacheDir != null && realCacheDir.exists()) {
                                    cachedFilePaths.put(cacheDir.getName(), realCacheDir.getAbsolutePath());
                                }
                                File jsonFile = resolveCacheFile(realCacheDir);
                                readCacheJson(jsonFile, true);
                            } catch (Throwable ignored) {
                            }
                        }
                        try {
                            // The temporary download is deleted whether the copy succeeded or
                            // failed.
                            response.getFile().delete();
                        } catch (Throwable ignored) {
                        }
                        notifyCallback(callback, success);
                    }
                });
            }

            @Override
            public void onFailure(BaseRequest baseRequest, IOException e) {
                downloadingUrls.remove(videoUrl);
                timeRecords.remove(ad);
                String msg = e.getMessage();
                // Network failures share code -700 with a successful response that has a zero
                // status, and carry the exception message.
                CacheReporter.reportError(ad, -700, msg);
                notifyCallback(callback, false);
            }
        });
    }

    public boolean getCacheState(AdModel ad) {
        return isCached(ad);
    }

    /**
     * Consults only the in-memory index, never the disk. It returns false before initCache
     * completes, even for folders already on disk.
     */
    public boolean isCached(AdModel ad) {
        if (!initialized.get()) {
            return false;
        }
        if (ad != null && ad.getVideoInfo() != null && ad.getVideoInfo().getVideoUrl() != null) {
            try {
                String key = Md5Utils.md5(ad.getVideoInfo().getVideoUrl());
                if (!TextUtils.isEmpty(cachedFilePaths.get(key))) {
                    return true;
                }
            } catch (Throwable ignored) {
            }
            return false;
        }
        return false;
    }

    /**
     * originVideoUrl selects the cache folder by MD5. lastUrl, after stripSuffix, is removed from
     * url to get a path relative to that folder. A response is built only for an existing file
     * that passes the manifest check and whose canonical path lies inside the folder. Returning
     * null lets the WebView load the request normally.
     */
    public WebResourceResponse interceptRequest(String originVideoUrl, String lastUrl, String url) {
        try {
            if (!initialized.get()) {
                return null;
            }
            if (TextUtils.isEmpty(originVideoUrl) || TextUtils.isEmpty(lastUrl) || TextUtils.isEmpty(url)) {
                return null;
            }
            try {
                // For URLs with either of two prefixes that contain a separator, only the part
                // before the first separator is kept, with one trailing character dropped if it
                // matches.
                if ((url.startsWith(ReflectHelper.decodeString("")) || url.startsWith(ReflectHelper.decodeString(""))) && url.contains(ReflectHelper.decodeString(""))) {
                    url = url.split(ReflectHelper.decodeString(""))[0];
                    if (url.endsWith(ReflectHelper.decodeString(""))) {
                        url = url.substring(0, url.length() - 1);
                    }
                }
            } catch (Throwable ignored) {
            }
            // The MIME type is derived from the trimmed URL. A request whose type is unknown is
            // never served from the cache.
            String mime = MimeUtils.getMimeType(AppContextHolder.getContext(), url);
            if (TextUtils.isEmpty(mime)) {
                return null;
            }
            String fileName = Md5Utils.md5(originVideoUrl);
            String cacheKey = fileName;
            if (TextUtils.isEmpty(fileName)) {
                return null;
            }
            File rootDir = null;
            String cachedPath = cachedFilePaths.get(cacheKey);
            if (!TextUtils.isEmpty(cachedPath)) {
                rootDir = new File(cachedPath);
            } else {
                File dir = new File(getCacheDirPath(), cacheKey);
                rootDir = findCacheDir(dir);
                if (rootDir != null && rootDir.exists()) {
                    cachedFilePaths.put(cacheKey, rootDir.getAbsolutePath());
                }
            }
            if (rootDir != null && rootDir.exists()) {
                String cleanLast = stripSuffix(lastUrl);
                if (TextUtils.isEmpty(cleanLast)) {
                    return null;
                }
                String relative = url.replace(cleanLast, "");
                if (!TextUtils.isEmpty(relative) && !relative.startsWith(ReflectHelper.decodeString("")) && !relative.startsWith(ReflectHelper.decodeString(""))) {
                    File target = new File(rootDir, relative);
                    // isFileValid accepts any file when the folder has no manifest in jsonCache.
                    if (target.exists() && isFileValid(cacheKey, relative, target)) {
                        // Only serve files that really lie inside the cache directory
                        if (target.getCanonicalPath().startsWith(rootDir.getCanonicalPath() + File.separator)) {
                            // The FileInputStream is handed to the WebResourceResponse and is not
                            // closed here.
                            return new WebResourceResponse(mime, ReflectHelper.decodeString(""), new FileInputStream(target));
                        }
                    }
                    return null;
                }
                return null;
            }
            return null;
        } catch (Throwable t) {
            Logger2.e(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), t);
            return null;
        }
    }

    /**
     * Creates a subfolder of the app cache directory once and keeps its path. On failure it
     * returns null and tries again on the next call.
     */
    private String getBaseDirPath() {
        if (TextUtils.isEmpty(cacheDirPath)) {
            try {
                File cacheDir = AppContextHolder.getContext().getCacheDir();
                File appRoot = new File(cacheDir, ReflectHelper.decodeString(""));
                if (!appRoot.exists()) {
                    appRoot.mkdirs();
                }
                cacheDirPath = appRoot.getAbsolutePath();
            } catch (Throwable t) {
                Logger2.e(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + t);
            }
        }
        return cacheDirPath;
    }

    private String getCacheDirPath() {
        // Rebuilt and created if missing on every call, so a deleted folder is recreated before
        // use.
        File base = new File(getBaseDirPath(), ReflectHelper.decodeString(""));
        if (!base.exists()) {
            base.mkdirs();
        }
        return base.getAbsolutePath();
    }

    // Depth-first search for the first directory that directly holds the marker file
    private File findCacheDir(File currentDir) {
        if (currentDir != null && currentDir.isDirectory()) {
            File[] files = currentDir.listFiles();
            if (files != null && files.length != 0) {
                for (File f : files) {
                    if (f != null && f.isFile() && ReflectHelper.decodeString("").equals(f.getName())) {
                        return currentDir;
                    }
                }
                // Only the first subdirectory in listFiles order is searched. Its result is
                // returned even when null, so later siblings are never examined.
                for (File f : files) {
                    if (f != null && f.isDirectory()) {
                        return findCacheDir(f);
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Prefers the first manifest name if that file is readable. Otherwise it returns the second
     * name without checking it, and readCacheJson then rejects it if unreadable.
     */
    private File resolveCacheFile(File dir) {
        File app = new File(dir, ReflectHelper.decodeString(""));
        if (isReadableFile(app)) {
            return app;
        }
        return new File(dir, ReflectHelper.decodeString(""));
    }

    private boolean isReadableFile(File file) {
        return file != null && file.exists() && file.isFile() && file.canRead();
    }

    /**
     * Splits on a separator and, when there are exactly two parts, may cut the string down to a
     * prefix. Finally it removes every occurrence of a further string. Empty input gives null,
     * which makes interceptRequest return null.
     */
    private String stripSuffix(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return null;
        }
        String[] parts = urlStr.split(ReflectHelper.decodeString(""));
        if (parts != null && parts.length == 2) {
            if (parts[0] != null && parts[0].endsWith(ReflectHelper.decodeString(""))) {
                urlStr = urlStr.substring(0, parts.length - 1);
            }
            if (parts[0] != null && parts[0].endsWith(ReflectHelper.decodeString(""))) {
                urlStr = parts[0];
            }
        }
        return urlStr.replace(ReflectHelper.decodeString(""), "");
    }

    /**
     * The file name picks the decoding: one manifest name goes through TextCodec, and any other is
     * AES-decrypted with the key from KeyProvider. Any read, decode or parse failure returns null.
     */
    private JSONObject readCacheJson(File file, boolean cache) {
        try {
            if (isReadableFile(file)) {
                byte[] data = FileUtils.readFileBytes(file);
                if (data != null && data.length > 0) {
                    String text;
                    if (TextUtils.equals(file.getName(), ReflectHelper.decodeString(""))) {
                        text = TextCodec.decodeText(new String(data));
                    } else {
                        text = CipherUtil.decryptAes(new String(data), KeyProvider.getKey());
                    }
                    if (!TextUtils.isEmpty(text)) {
                        JSONObject obj = new JSONObject(text);
                        // Empty objects are not cached, so such a folder is treated as having no
                        // manifest and all its files pass isFileValid.
                        if (cache && obj.length() > 0) {
                            jsonCache.put(file.getParentFile().getName(), obj);
                        }
                        return obj;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * When a manifest exists, the file's MD5 is compared case-insensitively with the manifest
     * entry for its relative path.
     */
    private boolean isFileValid(String cacheKey, String relative, File target) {
        if (target == null || !target.exists()) {
            return false;
        }
        JSONObject map = jsonCache.get(cacheKey);
        if (map == null) {
            return true;
        }
        String expected = map.optString(relative);
        return expected != null && expected.equalsIgnoreCase(Md5Utils.md5(target));
    }

    /**
     * Sets the file's modification time to now, and ignores any exception.
     */
    private void touchFile(File file) {
        try {
            if (file.exists() && !file.setLastModified(System.currentTimeMillis())) {
                file.renameTo(file);
                file.lastModified();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The modification time is refreshed before the file is passed to the file cleaner from
     * CoreServices, and errors there are ignored.
     */
    private void removeCacheFile(File file) {
        touchFile(file);
        try {
            CoreServices.getInstance().getFileCleaner().deleteFile(file);
        } catch (Throwable ignored) {
        }
    }

    private void notifyCallback(final CacheCallback callback, boolean success) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
