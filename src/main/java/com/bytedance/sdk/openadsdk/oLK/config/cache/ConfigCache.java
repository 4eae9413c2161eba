/*
 * Singleton string value kept both in memory and in shared preferences under one fixed key, and
 * the same key also names the settings switch that gates reading it.
 */
package com.bytedance.sdk.openadsdk.oLK.config.cache;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.PrefsHelper;

import strings.StringDecoder;

public class ConfigCache {

    private String value = "";
    private volatile static ConfigCache instance;

    private ConfigCache() {
    }

    public static ConfigCache getInstance() {
        if (instance == null) {
            synchronized (ConfigCache.class) {
                if (instance == null) {
                    instance = new ConfigCache();
                }
            }
        }
        return instance;
    }

    /**
     * Writes to preferences only and ignores empty values; it does not refresh the in-memory copy,
     * so getValue keeps returning an earlier cached value until setValue replaces it.
     */
    public static void putCachedValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            PrefsHelper.getInstance(AppContextHolder.getContext()).putString(StringDecoder.decodeString("4LS/1A=="), value);
        }
    }

    public String getValue() {
        // When the switch is off, the result is always empty, whatever is stored.
        if (AppContextHolder.getSettings().isEnabled(StringDecoder.decodeString("4LS/1A=="))) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
            // Falls back to preferences whenever the memory copy is null or empty, and caches the
            // result, which may itself be empty.
            return value = PrefsHelper.getInstance(AppContextHolder.getContext()).getString(StringDecoder.decodeString("4LS/1A=="), "");
        }
        return "";
    }

    /**
     * Changes only the in-memory copy; passing null or an empty string makes the next getValue
     * reload from preferences.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
