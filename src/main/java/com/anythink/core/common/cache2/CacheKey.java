package com.anythink.core.common.cache2;

import app.text.CommonUtils;
import app.logging.LogUtils;
import app.strings.StringDecoder;

/**
 * Holds the parts from which a key string is built.
 */
public final class CacheKey {

    // Path component of the cache key.
    public String path;
    // Suffix component of the cache key.
    public String suffix;
    // Host component of the cache key.
    public String host;
    // Mode component of the cache key.
    public int mode;
    // Level component of the cache key.
    public int level;
    // Start time component of the cache key, typically a timestamp.
    public long startTime;
    // End time component of the cache key, typically a timestamp.
    public long endTime;

    /**
     * Constructs and returns the full cache key string from a prefix, path, level,
     * end time, start time and suffix.
     *
     * @return The constructed cache key string.
     */
    public final String buildKey() {
        StringBuilder sb = new StringBuilder(StringDecoder.decodeString(""));
        CommonUtils.appendPair(sb, path, "");
        CommonUtils.appendIntWithText(sb, level, "");
        LogUtils.appendLong(sb, endTime, "");
        LogUtils.appendLong(sb, startTime, "");
        sb.append(suffix);
        return sb.toString();
    }
}
