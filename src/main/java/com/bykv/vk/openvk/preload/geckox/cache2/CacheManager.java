/*
 * Keeps one CacheItem per key under a single root path and reports their versions. The root is
 * cacheDir/channel when a cache directory is given, and otherwise a path under the app's files
 * directory ending in the channel. getItem creates items on demand, keyed by the part of an id
 * before a separator, and getVersions takes a snapshot of each item's name and version.
 */
package com.bykv.vk.openvk.preload.geckox.cache2;

import app.text.MiscUtils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.strings.ReflectHelper;

public final class CacheManager {
    public final Map<String, CacheItem> items = new HashMap();
    public String rootPath;
    public AtomicBoolean initialized = new AtomicBoolean(false);
    private String dirName;

    public CacheManager(Context context, String channel, File cacheDir) {
        // A null or empty channel throws, because the channel names the root directory.
        if (TextUtils.isEmpty(channel)) {
            throw new RuntimeException(ReflectHelper.decodeString(""));
        }
        this.dirName = channel;
        if (cacheDir == null) {
            this.rootPath = new File(context.getFilesDir(),
                    MiscUtils.concatTo(new StringBuilder(ReflectHelper.decodeString("")), File.separator, channel)).getAbsolutePath();
        } else {
            this.rootPath = new File(cacheDir, channel).getAbsolutePath();
        }
    }

    public final CacheItem getItem(String itemId) {
        // The key is everything before the first match of the separator, so ids with the same
        // leading part share one CacheItem. An id without the separator throws.
        int posSep = itemId.indexOf(ReflectHelper.decodeString(""));
        if (posSep == -1) {
            throw new RuntimeException(ReflectHelper.decodeString("") + itemId);
        }
        String str = itemId.substring(0, posSep);
        synchronized (this.items) {
            CacheItem item = this.items.get(str);
            if (item == null) {
                item = new CacheItem(this.rootPath, str);
                this.items.put(str, item);
            }
            return item;
        }
    }

    /**
     * Copies the entries while holding the items lock. A version is null if the item has never
     * been resolved, and -1 when no version was found.
     */
    public final Map<String, Long> getVersions() {
        Map<String, Long> map = new HashMap<>();
        synchronized (this.items) {
            Collection<CacheItem> values = this.items.values();
            if (values == null) {
                return map;
            }
            for (CacheItem next : values) {
                map.put(next.name, next.version);
            }
            return map;
        }
    }
}
