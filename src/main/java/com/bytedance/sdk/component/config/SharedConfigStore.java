/*
 * Keeps one fetch-settings object in memory for one slot and saves its JSON source in two places:
 * that slot's SharedPreferences file and a ValueStore entry of type 1. saveConfig takes a response
 * object, can merge matching shared-scope entries into its request object, parses the result with
 * parseConfig and writes the string to both stores. loadFromPrefs and restoreFromCache rebuild the
 * settings from one store or the other, and replace the held settings only when parsing succeeds.
 * When the instance is disabled, loadFromPrefs and saveConfig return at once, but restoreFromCache
 * still runs.
 */
package com.bytedance.sdk.component.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;
import com.bytedance.sdk.component.storage.ValueStore;

public class SharedConfigStore {

    /**
     * Static, so saves from every instance, whatever its slot, run their two store writes one at a
     * time.
     */
    private static final Object writeLock = new Object();

    private Context context;
    private boolean enabled;
    /**
     * Starts as defaults and is only ever replaced by a non-null object, so getConfig never
     * returns null.
     */
    private FetchSettings config;
    private int slotId;

    public SharedConfigStore(Context context, boolean enabled, int slotId) {
        this.context = context;
        this.enabled = enabled;
        this.slotId = slotId;
        this.config = new FetchSettings();
    }

    public void loadFromPrefs() {
        if (!enabled) return;
        // The file name comes from this slot's entry in ConfigRegistry, so each slot reads its own
        // preferences file.
        SharedPreferences sp = context.getSharedPreferences(ConfigRegistry.getInstance().getSlotConfig(slotId).getPrefsName(), Context.MODE_PRIVATE);
        String value = sp.getString(ReflectHelper.decode(""), null);
        // A missing or empty stored string leaves the current settings as they are.
        if (TextUtils.isEmpty(value)) return;

        try {
            JSONObject json = new JSONObject(value);
            FetchSettings configObj = parseConfig(json);
            // parseConfig returns null on any parse error, and the settings held before are then
            // kept.
            if (configObj != null) {
                this.config = configObj;
            }
            ReflectHelper.decode("");
            if (configObj != null) {
                configObj.toString();
            } else {
                ReflectHelper.decode("");
            }
        } catch (Throwable e) {
            ReflectHelper.decode("");
            e.getMessage();
        }
    }

    public void saveConfig(JSONObject value) {
        if (!enabled) return;
        SharedPreferences sp;
        // Runs before any parsing, so the slot is marked updated even when the response turns out
        // to be malformed.
        ConfigRegistry.getInstance().getSlotConfig(slotId).markConfigUpdated();

        String configStr;
        try {
            // The flag counts as on only for a positive integer; a missing key counts as 0.
            boolean enable = value.optInt(ReflectHelper.decode(""), 0) > 0;
            JSONArray settings = value.optJSONArray(ReflectHelper.decode(""));
            JSONObject shared = null;
            // Merging needs all three: the slot's shared-config switch, the response flag and a
            // present array.
            if (ConfigRegistry.getInstance().getSlotConfig(slotId).isSharedConfigEnabled() && enable && settings != null) {
                ArrayList<JSONObject> matches = new ArrayList<>();
                for (int i = 0; i < settings.length(); i++) {
                    // The cast and getJSONObject throw on a non-object item or a missing scope,
                    // which sends control to the outer catch.
                    JSONObject item = (JSONObject) settings.get(i);
                    JSONObject scope = item.getJSONObject(ReflectHelper.decode(""));
                    String type = scope.optString(ReflectHelper.decode(""), "");
                    if (type.equals(ReflectHelper.decode(""))) {
                        JSONObject sharedValue = scope.getJSONObject(ReflectHelper.decode(""));
                        matches.add(sharedValue);
                    }
                }
                if (!matches.isEmpty()) {
                    // Merge the values of all matching entries into one object
                    shared = new JSONObject();
                    for (JSONObject matchedConfig: matches) {
                        Iterator<String> keys = matchedConfig.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // When several entries hold the same key, the last one in array order
                            // wins.
                            shared.put(key, matchedConfig.getString(key));
                        }
                    }
                }
            }
            JSONObject req = value.optJSONObject(ReflectHelper.decode(""));
            // With no request object but some shared values, a new object holds only those values.
            // With neither, req stays null, parseConfig returns null and an empty string is
            // stored.
            if (req == null && shared != null) {
                req = new JSONObject();
                req.put(ReflectHelper.decode(""), shared);
            } else if (req != null && shared != null) {
                req.put(ReflectHelper.decode(""), shared);
            }
            FetchSettings configObj = parseConfig(req);
            if (configObj != null) {
                this.config = configObj;
                // The stored string includes the merged shared values, so a later reload parses
                // the same content that was applied now.
                configStr = req.toString();
            } else {
                configStr = "";
            }

            ReflectHelper.decode("");
            if (configObj != null) {
                configObj.toString();
            } else {
                ReflectHelper.decode("");
            }
        } catch (Throwable e) {
            // Unlike a null parse result, which keeps the settings held before, an exception
            // resets them to defaults; both cases store an empty string.
            this.config = new FetchSettings();
            configStr = "";
        }

        // Both writes happen under one lock, so two saves can't interleave and leave the two
        // stores holding different strings.
        synchronized (writeLock) {
            sp = context.getSharedPreferences(ConfigRegistry.getInstance().getSlotConfig(slotId).getPrefsName(), Context.MODE_PRIVATE);
            sp.edit().putString(ReflectHelper.decode(""), configStr).apply();
            ValueStore.saveValue(context, 1, configStr, slotId);
        }
    }

    /**
     * Returns null for null input or on any exception, so callers can keep their previous
     * settings.
     */
    private FetchSettings parseConfig(JSONObject req) {
        if (req == null) return null;
        
        try {
            FetchSettings configObj = new FetchSettings();
            if (req.has(ReflectHelper.decode(""))) {
                // Any non-zero integer means true; an absent key keeps the FetchSettings default.
                configObj.enabled = req.getInt(ReflectHelper.decode("")) != 0;
            }
            if (req.has(ReflectHelper.decode(""))) {
                configObj.retryEnabled = req.getInt(ReflectHelper.decode("")) != 0;
            }
            if (req.has(ReflectHelper.decode(""))) {

                JSONArray extensions = req.getJSONArray(ReflectHelper.decode(""));
                HashMap<String, Integer> ignoreFileExtensions = new java.util.HashMap<>();
                // Each non-empty string becomes a map key with the value 0, so duplicates collapse
                // into one. An empty array gives an empty map, while an absent key gives null.
                if (extensions.length() > 0) {
                    for (int i = 0; i < extensions.length(); i++) {
                        String extension = extensions.getString(i);
                        if (!android.text.TextUtils.isEmpty(extension)) {
                            ignoreFileExtensions.put(extension, 0);
                        }
                    }
                }
                configObj.errorCodes = ignoreFileExtensions;
            } else {
                configObj.errorCodes = null;
            }
            if (req.has(ReflectHelper.decode(""))) {

                JSONObject extras = req.getJSONObject(ReflectHelper.decode(""));
                HashMap<String, String> headers = new java.util.HashMap<>();
                if (extras.length() > 0) {
                    java.util.Iterator<String> keys = extras.keys();
                    while (keys.hasNext()) {
                        String mKey = keys.next();
                        String mValue = extras.getString(mKey);
                        // Pairs with an empty key or an empty value are dropped. An absent object
                        // gives null, not an empty map.
                        if (!android.text.TextUtils.isEmpty(mKey) && !android.text.TextUtils.isEmpty(mValue)) {
                            headers.put(mKey, mValue);
                        }
                    }
                }
                configObj.extras = headers;
            } else {
                configObj.extras = null;
            }
            // optInt falls back to the current field value, so absent or non-numeric keys keep the
            // FetchSettings defaults.
            configObj.connectTimeout = req.optInt(ReflectHelper.decode(""), configObj.connectTimeout);
            configObj.maxRetries = req.optInt(ReflectHelper.decode(""), configObj.maxRetries);
            configObj.retryDelay = req.optInt(ReflectHelper.decode(""), configObj.retryDelay);
            configObj.readTimeout = req.optInt(ReflectHelper.decode(""), configObj.readTimeout);
            configObj.minInterval = req.optInt(ReflectHelper.decode(""), configObj.minInterval);
            configObj.maxInterval = req.optInt(ReflectHelper.decode(""), configObj.maxInterval);
            configObj.cacheTtl = req.optInt(ReflectHelper.decode(""), configObj.cacheTtl);
            configObj.cacheSize = req.optInt(ReflectHelper.decode(""), configObj.cacheSize);
            configObj.source = req.optString(ReflectHelper.decode(""), configObj.source);
            return configObj;
        } catch (Throwable ignored) {
        }
        return null;
    }

    public FetchSettings getConfig() {
        return this.config;
    }

    public void restoreFromCache() {
        try {
            // Reads the type-1 entry that saveConfig writes. An empty string, as stored after a
            // failed save, returns early.
            String value = ValueStore.readValue(context, 1, slotId);
            if (TextUtils.isEmpty(value)) return;
            JSONObject json = new JSONObject(value);
            FetchSettings configObj = parseConfig(json);
            ReflectHelper.decode("");
            if (configObj != null) {
                configObj.toString();
            } else {
                ReflectHelper.decode("");
            }
            if (configObj != null) {
                // Replaces the settings only on a successful parse. Invalid JSON is caught below
                // and leaves them unchanged.
                this.config = configObj;
            }
        } catch (Throwable e) {
            ReflectHelper.decode("");
            e.getMessage();
        }
    }

}
