/*
 * Keeps downloaded resource archives in a directory taken from ResourceStore, keyed by the MD5 of
 * each url's path. saveResource writes the bytes, checks them against the MD5 query parameter
 * unless the no-check parameter is present, unpacks them and removes the archive. getCachedUrl
 * later maps the same url to an unpacked file when that file exists and has content. clearCache
 * hands stale-file deletion to TaskRunner, and one shared instance is reached through getInstance.
 */
package com.anythink.expressad.videocommon.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.foundation.storage.PathKeys;
import com.anythink.expressad.foundation.storage.ResourceStore;
import com.anythink.expressad.foundation.task.Task2;
import com.anythink.expressad.foundation.util.FileMd5Utils;
import com.anythink.expressad.foundation.util.FileUtils;
import com.anythink.expressad.foundation.util.Md5Utils;
import com.anythink.expressad.foundation.util.UrlUtils;

import java.io.File;
import java.util.List;

import strings.StringDecoder;

public final class ResourceCache2 {
    public final static String URL_PARAM = StringDecoder.decodeString("");
    public final static String MD5_PARAM = StringDecoder.decodeString("");
    public final static String NO_CHECK_PARAM = StringDecoder.decodeString("");
    /**
     * Three days in milliseconds: 3 * 24 * 60 * 60 * 1000 = 259,200,000, which fits in an int.
     */
    public static final int CACHE_EXPIRE_TIME = 3 * 24 * 60 * 60 * 1000;
    private static String TAG = StringDecoder.decodeString("");
    /**
     * Read from ResourceStore at construction; every file path built below starts with this
     * prefix.
     */
    private String cacheDir = null;

    private ResourceCache2() {
        cacheDir = ResourceStore.getPath(PathKeys.RESOURCE_DIR);
    }

    public static ResourceCache2 getInstance() {
        return ResourceCache2.SingletonHolder.INSTANCE;
    }

    /**
     * Unpacks the archive at str2 into a folder named by the MD5 of the url path and returns
     * FileUtils.unzip's result; when that result is empty it returns what deleteRecursively gives
     * for the archive file instead.
     */
    private String resolveFileKey(String str, String str2, File file) {
        String cachePath = StringDecoder.decodeString("");
        String file2 = cacheDir + cachePath;
        String str3 = Md5Utils.md5Lower(UrlUtils.getPath2(str));
        // cachePath is reused: it first holds the subfolder segment, then the unzip result.
        return TextUtils.isEmpty(cachePath = FileUtils.unzip(str2, file2 + str3)) ?
                FileUtils.deleteRecursively(file) : cachePath;
    }

    private void resetCacheDir() {
        this.cacheDir = ResourceStore.getPath(PathKeys.RESOURCE_DIR);
    }

    /**
     * Returns the local url of an already unpacked resource for the given url, or null.
     */
    public final String getCachedUrl(String url) {
        try {
            String s2 = "";
            // Same MD5-of-path key that saveResource and resolveFileKey use, so the lookup lands
            // in the folder where the archive was unpacked.
            String lower = Md5Utils.md5Lower(UrlUtils.getPath2(url));
            String file = cacheDir + StringDecoder.decodeString("") + lower;
            List<String> file1 = Uri.parse(url).getQueryParameters(URL_PARAM);
            // Without a URL_PARAM value there is no file name to look for, so the method returns
            // null.
            if (file1 != null && file1.size() > 0) {
                String d = file1.get(0);
                if (!TextUtils.isEmpty(d)) {
                    // The first URL_PARAM value d appears twice in the candidate path, joined by
                    // decoded segments.
                    String ss = file + StringDecoder.decodeString("") + d
                            + StringDecoder.decodeString("") + d
                            + StringDecoder.decodeString("");
                    // Only a file that exists and has content counts as cached; otherwise control
                    // falls through to null.
                    if (FileUtils.isFileNotEmpty(ss)) {
                        String str;
                        try {
                            // Takes the text after the first occurrence of the decoded marker; if
                            // the marker is absent, indexOf gives -1 and substring(0) keeps the
                            // whole url, so the suffix is then never empty.
                            str = url.substring(url.indexOf(StringDecoder.decodeString("")) + 1);
                        } catch (Exception exception) {
                            str = "";
                        }
                        if (!TextUtils.isEmpty(str)) {
                            s2 = StringDecoder.decodeString("") + String.valueOf(str);
                        }
                        // Result is a decoded prefix, the local path, and the optional suffix
                        // taken from the original url.
                        return StringDecoder.decodeString("") + ss + s2;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Writes the downloaded bytes for the url to the cache and unpacks them;
     * returns the unpack result or the error message.
     */
    public final synchronized String saveResource(String str, byte[] bArr) {
        String fileKey;
        Uri parse;
        List<String> queryParameters;
        String file;
        // fileKey starts as a fixed decoded value and is replaced only by an unpack result or an
        // exception message; null or empty bytes return it unchanged.
        fileKey = StringDecoder.decodeString("");
        if (bArr != null) {
            try {
                if (bArr.length > 0) {
                    String file2 = cacheDir + StringDecoder.decodeString("");
                    // The archive file name is the MD5 of the url path plus a decoded suffix.
                    String str2 = Md5Utils.md5Lower(UrlUtils.getPath2(str)) + StringDecoder.decodeString("");
                    file = file2 + str2;
                    File file3 = new File(file);
                    // Nothing is checked or unpacked when the write fails.
                    if (FileUtils.writeBytes(bArr, file3)) {
                        parse = Uri.parse(str);
                        List<String> queryParameters2 = parse
                                .getQueryParameters(NO_CHECK_PARAM);
                        // Without the no-check parameter, the first MD5 parameter must equal the
                        // written file's MD5; a missing or different value leaves fileKey at its
                        // start value.
                        if (queryParameters2 == null || queryParameters2.size() == 0) {
                            queryParameters = parse
                                    .getQueryParameters(MD5_PARAM);
                            if (queryParameters != null && queryParameters.size() > 0) {
                                String str3 = queryParameters.get(0);
                                if (!TextUtils.isEmpty(str3) &&
                                        str3.equals(FileMd5Utils.getFileMd5(file3))) {
                                    fileKey = resolveFileKey(str, file, file3);
                                }
                            }
                        } else {
                            // With the no-check parameter present, the archive is unpacked without
                            // comparing checksums.
                            fileKey = resolveFileKey(str, file, file3);
                        }
                    }
                    // Once a non-empty key is set, the downloaded archive file is removed and only
                    // the unpacked content stays.
                    if (!TextUtils.isEmpty(fileKey)) {
                        FileUtils.deleteRecursively(file3);
                    }
                }
            } catch (Exception e) {
                if (ExpressConstants.enableFeature) {
                    e.printStackTrace();
                }
                // The caller receives the exception message in place of a result, and it can be
                // null.
                fileKey = e.getMessage();
            }
        }
        return fileKey;
    }

    public final void clearCache() {
        try {
            // An empty cache directory skips the cleanup entirely.
            if (!TextUtils.isEmpty(cacheDir)) {
                // Deletion is wrapped in a Task2 and submitted to TaskRunner's shared instance;
                // its cancel and pause hooks do nothing.
                Task2 av = new Task2() {
                    @Override
                    public final void runTask() {
                        FileUtils.deleteStaleFiles(cacheDir);
                    }

                    @Override
                    public final void cancelTask() {
                    }

                    @Override
                    public final void pauseTask() {
                    }
                };
                TaskRunner.SingletonHolder.INSTANCE.submit(av);
            }
        } catch (Exception e) {
            if (com.anythink.expressad.ExpressConstants.enableFeature) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the single instance, created when this holder class is first initialized, for example
     * on the first getInstance call.
     */
    public static final class SingletonHolder {
        public static ResourceCache2 INSTANCE = new ResourceCache2();

        private SingletonHolder() {
        }
    }

    public void init() {
    }
}
