/*
 * Holds mutable fetch settings as public fields with defaults, for example cacheTtl 900 and
 * cacheSize 120. toString builds a one-line summary: both flags, the two map sizes, the numeric
 * fields from connectTimeout to cacheSize, and then source. version and updatedAt are not
 * included.
 */
package com.bytedance.sdk.component.config;

import app.logging.LogUtils;
import strings.StringDecoder;
import text.KeyBuilder;

import java.util.Map;

public class FetchSettings {
    public boolean enabled = false;
    public boolean retryEnabled = true;
    public Map<String, Integer> errorCodes = null;
    public Map<String, String> extras = null;
    public int connectTimeout = 10;
    public int maxRetries = 1;
    public int retryDelay = 1;
    public int readTimeout = 10;
    public int minInterval = 1;
    public int maxInterval = 1;
    public int cacheTtl = 15 * 60;
    public int cacheSize = 6 * 20;
    public String source = null;
    public int version = 0;
    public long updatedAt = 0;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeString(""));
        LogUtils.appendBoolean(sb, enabled, "");
        LogUtils.appendBoolean(sb, retryEnabled, "");
        // A null map is reported as size 0, so toString works before the maps are assigned.
        KeyBuilder.appendIntWithText(sb, errorCodes != null ? errorCodes.size() : 0, "");
        KeyBuilder.appendIntWithText(sb, extras != null ? extras.size() : 0, "");
        KeyBuilder.appendIntWithText(sb, connectTimeout, "");
        KeyBuilder.appendIntWithText(sb, maxRetries, "");
        KeyBuilder.appendIntWithText(sb, retryDelay, "");
        KeyBuilder.appendIntWithText(sb, readTimeout, "");
        KeyBuilder.appendIntWithText(sb, minInterval, "");
        KeyBuilder.appendIntWithText(sb, maxInterval, "");
        KeyBuilder.appendIntWithText(sb, cacheTtl, "");
        KeyBuilder.appendIntWithText(sb, cacheSize, "");
        // A null source is appended as the text "null".
        sb.append(source);
        return sb.toString();
    }
}
