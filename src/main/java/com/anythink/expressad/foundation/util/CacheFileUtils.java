/*
 * Maps URLs to cache file paths by hashing them, and checks whether a URL is an app-market link.
 * Cache paths come from ResourceStore under two keys. The file name is the decimal form of a hash
 * sum built from the whole URL and the text after the last occurrence of a decoded separator. The
 * nested helper parses URLs with Uri and matches their scheme or host against decoded constants.
 * It can also ask the PackageManager which activities can open the decoded market URL.
 */
package com.anythink.expressad.foundation.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import java.io.File;
import java.util.List;

import app.strings.StringDecoder;
import com.anythink.expressad.foundation.storage.PathKeys;
import com.anythink.expressad.foundation.storage.ResourceStore;

public final class CacheFileUtils extends DeviceInfo {
    public static LinearLayout layout;
    private static final String TAG = StringDecoder.decodeString("");
    public static boolean initialized = false;
    public static char[] emptyChars = {};

    public static void prepare() {
    }

    public static void cleanup() {
    }

    private static void releaseResources() {
    }

    private static String getCacheDirPath() {
        return ResourceStore.getPath(PathKeys.CACHE_DIR);
    }

    /**
     * Returns null for an empty or null url. Otherwise it returns an absolute path inside the URL
     * file directory, not the cache directory that getCacheDirPath reads.
     */
    public static String cacheFilePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File cacheRoot = ResourceStore.getFile(PathKeys.URL_FILE_DIR);
        String generatedName;
        if (TextUtils.isEmpty(url)) {
            generatedName = "";
        } else if (url.lastIndexOf(StringDecoder.decodeString("")) == -1) {
            generatedName = "" + url.hashCode();
        } else {
            // Int addition wraps on overflow, so the name can be negative. Hashes of 100 for the
            // whole url and 23 for its tail give "123", and the same url always yields the same
            // name.
            generatedName = "" + (url.hashCode()
                    + url.substring(url.lastIndexOf(StringDecoder.decodeString("")) + 1).hashCode());
        }
        return new File(cacheRoot, generatedName).getAbsolutePath();
    }

    /**
     * Applies the same naming rule as cacheFilePath but without the directory, so the two must
     * change together; empty input gives an empty name.
     */
    private static String hashFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.lastIndexOf(StringDecoder.decodeString("")) == -1) {
            return "" + url.hashCode();
        }
        return "" + (url.hashCode()
                + url.substring(url.lastIndexOf(StringDecoder.decodeString("")) + 1).hashCode());
    }

    public static final class DeepLinkHelper {
        public static final String action = StringDecoder.decodeString("");
        public static final String scheme = StringDecoder.decodeString("");
        public static final String host = StringDecoder.decodeString("");
        public static final String altHost = StringDecoder.decodeString("");
        public static final String extra = StringDecoder.decodeString("");
        public static final String prefix = StringDecoder.decodeString("");
        public static final String marker = StringDecoder.decodeString("");
        public static final String marketUrl = StringDecoder.decodeString("");

        private static Intent buildMarketIntent() {
            return new Intent(StringDecoder.decodeString(""), Uri.parse(marketUrl));
        }

        /**
         * Returns null instead of throwing when the package manager query fails; it passes no
         * query flags.
         */
        private static List<ResolveInfo> queryMarketActivities(Context context) {
            try {
                return context.getPackageManager().queryIntentActivities(
                        new Intent(StringDecoder.decodeString(""), Uri.parse(marketUrl)), 0);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public static boolean isMarketLink(String url) {
            return hasMarketScheme(url) || hasMarketHost(url);
        }

        /**
         * True only when the query succeeded and at least one activity can handle the market
         * intent.
         */
        private static boolean hasMarketApp(Context context) {
            List<ResolveInfo> result = queryMarketActivities(context);
            return result != null && result.size() > 0;
        }

        /**
         * A URL without a scheme makes getScheme return null, and the resulting exception is
         * caught, so the result is false.
         */
        private static boolean hasMarketScheme(String url) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    return uri.getScheme().equals(scheme);
                }
            } catch (Throwable throwable) {
                Log.getStackTraceString(throwable);
            }
            return false;
        }

        /**
         * Matches either of two decoded host names. As with the scheme check, empty input or a
         * missing host yields false.
         */
        private static boolean hasMarketHost(String url) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    return uri.getHost().equals(host) || uri.getHost().equals(altHost);
                }
            } catch (Throwable throwable) {
                Log.getStackTraceString(throwable);
            }
            return false;
        }

        /**
         * Scheme matches pass through unchanged. Host matches are rebuilt as prefix plus the text
         * from the first marker on, marker included, so the marker must occur in url. Anything
         * else gives null.
         */
        private static String normalizeMarketUrl(String url) {
            if (hasMarketScheme(url)) {
                return url;
            }
            if (hasMarketHost(url)) {
                String sub = url.substring(url.indexOf(marker));
                return prefix.concat(String.valueOf(sub));
            }
            return null;
        }
    }
}
