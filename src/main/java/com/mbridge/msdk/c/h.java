/*
 * Holds configuration in process-wide static state: one parsed g in c_3, and a map d_3 of k
 * settings keyed by a string built from an ad unit id and a type. Lookups go through i(), which
 * checks d_3 before reading the storage behind a.a(). Writers save to that storage and then
 * replace the in-memory copy, so later reads see the new value. When nothing is loaded, callers
 * fall back to i.a() or k.y(). The check methods d, e and a(String,int,String) compare stored
 * millisecond timestamps plus second-based durations with the current time to decide whether a new
 * request is due.
 */
package com.mbridge.msdk.c;

import app.log.TextBuilders;
import app.logging.LogUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.storage.a;
import com.mbridge.msdk.foundation.tools.FastKV;
import com.mbridge.msdk.foundation.tools.af;
import com.mbridge.msdk.foundation.tools.an;
import com.mbridge.msdk.foundation.tools.v;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class h {
    public static final String a_4 = "";
    /**
     * Created lazily by a(). It is volatile so double-checked locking never hands out a partly
     * built instance.
     */
    private static volatile h b;
    /**
     * Shared by every unit id: once b() has loaded it, b() returns this same object whatever id is
     * passed, until g(String,String) replaces it.
     */
    private static volatile g c_3;
    private static HashMap<String, k> d_3 = new HashMap<>();

    private h() {
    }

    public static h a() {
        if (b == null) {
            synchronized (h.class) {
                if (b == null) {
                    b = new h();
                }
            }
        }
        return b;
    }

    /**
     * Preloads d_3 with every stored entry whose key starts with unitId plus a decoded suffix. It
     * reads the FastKV store when one can be built, and SharedPreferences otherwise.
     */
    public static void a(Context context, String unitId) {
        com.mbridge.msdk.foundation.controller.d.a();
        FastKV kv = null;
        try {
            kv = new FastKV.Builder(com.mbridge.msdk.foundation.same.b.e.a(com.mbridge.msdk.foundation.same.b.c.l),
                    ReflectHelper.decodeString("")).build();
        } catch (Exception e) {
        }

        // If FastKV was built but getAll throws, kvMap stays null and nothing is loaded; the
        // SharedPreferences branch runs only when the builder itself failed.
        Map kvMap = null;
        if (kv != null) {
            try {
                kvMap = kv.getAll();
            } catch (Exception e2) {
            }

            if (kvMap != null) {
                try {
                    for (Object o : kvMap.keySet()) {
                        // A non-String key or value throws ClassCastException here, and the catch
                        // then ends the whole loop, so later entries are skipped.
                        String key = (String) o;
                        if (key.startsWith(unitId + ReflectHelper.decodeString(""))) {
                            String json = (String) kvMap.get(key);
                            k setting = k.g(json);
                            d_3.put(key, setting);
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        } else {
            try {
                SharedPreferences sp = context.getSharedPreferences(ReflectHelper.decodeString(""), Context.MODE_PRIVATE);
                Map all = sp.getAll();
                for (Object o : all.keySet()) {
                    String key = (String) o;
                    if (key.startsWith(unitId + ReflectHelper.decodeString(""))) {
                        String json = (String) all.get(key);
                        k setting = k.g(json);
                        d_3.put(key, setting);
                    }
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    /**
     * Builds the group key from the unit id and type, returns any entry already in d_3, and
     * otherwise parses the stored text and caches the result. A key present in d_3 is returned as
     * it is, even if its value is null, so storage is not read again for it.
     */
    private k i(String inputAdUnitId, String type) {
        String groupKey;
        k config = null;
        if (TextUtils.isEmpty(inputAdUnitId)) {
            // An empty id is replaced by the controller's default id before the key is built, so
            // both spellings share one cache entry.
            inputAdUnitId = com.mbridge.msdk.foundation.controller.c.m().k();
        }

        groupKey = LogUtils.appendThree("", TextBuilders.newBuilder(inputAdUnitId), type);
        if (d_3.containsKey(groupKey)) {
            config = d_3.get(groupKey);
            return config;
        }

        try {
            String cached = a.a().a(groupKey);
            config = k.g(cached);
            d_3.put(groupKey, config);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return config;
    }

    /**
     * Never returns null: an empty id, a missing stored config and any exception all yield a fresh
     * default from i.a().
     */
    public final g a(String unitId) {
        try {
            if (TextUtils.isEmpty(unitId)) {
                return i.a();
            }

            g loaded = b(unitId);
            return loaded != null ? loaded : i.a();
        } catch (Exception e) {
            return i.a();
        }
    }

    public final k a(String adUnitId, String type) {
        k found = i(adUnitId, type);
        return found == null ? k.y() : found;
    }

    /**
     * Mutates and returns existing, copying each incoming key over it. For example, {x:1,y:2}
     * merged with {y:3,z:4} gives {x:1,y:3,z:4}. A null or empty existing returns incoming, which
     * may itself be null.
     */
    public final JSONObject a(JSONObject existing, JSONObject incoming) {
        if (existing == null || existing.length() == 0) {
            return incoming;
        }
        if (incoming == null) {
            return existing;
        }
        if (incoming.length() == 0) {
            return existing;
        }

        Iterator keys = incoming.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            try {
                // Only the decoded merge key gets special treatment. When existing already holds
                // the decoded array, the first elements are merged instead of the whole value
                // being replaced.
                boolean isMergeKey = ReflectHelper.decodeString("").equals(key);
                if (isMergeKey) {
                    boolean hasMergeArray = existing.has(ReflectHelper.decodeString(""));
                    if (hasMergeArray) {
                        // The first entries of both arrays are merged recursively.
                        JSONArray mergedArray = existing.getJSONArray(ReflectHelper.decodeString(""));
                        JSONObject existingFirst = (JSONObject) mergedArray.get(0);
                        JSONObject incomingFirst = (JSONObject) incoming.getJSONArray(ReflectHelper.decodeString("")).get(0);
                        mergedArray.put(0, a(existingFirst, incomingFirst));
                        existing.put(key, mergedArray);
                        continue;
                    }
                }
                existing.put(key, incoming.opt(key));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return existing;
    }

    /**
     * Uses the same group-key construction as i(), so the next lookup hits d_3 without reading
     * storage.
     */
    public final void a(String adUnitId, String type, String jsonValue) {
        String groupKey = LogUtils.appendThree("", TextBuilders.newBuilder(adUnitId), type);
        a.a().a(groupKey, jsonValue);
        k setting = k.g(jsonValue);
        d_3.put(groupKey, setting);
    }

    /**
     * Returns true, and records now under a key built from unitId, type and adUnitId, when
     * lastTime + ao() seconds has already passed. For example, stored 1,000,000 ms with ao()=600
     * gives windowEnd 1,600,000; at now=1,300,000 it returns false. Any exception returns false,
     * and no time is recorded.
     */
    public final boolean a(String unitId, int type, String adUnitId) {
        try {
            Context context = com.mbridge.msdk.foundation.controller.c.m().c();
            String prefKey = unitId + ReflectHelper.decodeString("") + type + ReflectHelper.decodeString("") + adUnitId;
            long now = System.currentTimeMillis();
            long lastTime = 0L;
            long storedTime = ((Long) an.a(context, prefKey, 0L)).longValue();
            b_2 cfg = b(unitId);
            if (cfg == null) {
                a();
                // With no loaded config, lastTime stays 0, so windowEnd is just the default
                // ao()*1000 ms after the epoch. The check then normally passes.
                cfg = i.a();
            } else {
                // The stored request time only counts when a config is loaded.
                lastTime = storedTime;
            }
            long windowEnd = lastTime + (cfg.ao() * 1000L);
            if (windowEnd > now) {
                return false;
            }
            an.b(context, prefKey, now);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads storage only while c_3 is null, so unitId matters only for the first successful load.
     * Two decoded keys are dropped before parsing. If nothing is stored or parsing fails, c_3
     * stays null and each call reads storage again.
     */
    public final g b(String unitId) {
        if (c_3 == null) {
            try {
                String saved = a.a().a(unitId);
                if (!TextUtils.isEmpty(saved)) {
                    JSONObject json = new JSONObject(saved);
                    if (json.has(ReflectHelper.decodeString(""))) {
                        json.remove(ReflectHelper.decodeString(""));
                    }
                    if (json.has(ReflectHelper.decodeString(""))) {
                        json.remove(ReflectHelper.decodeString(""));
                    }
                    c_3 = g.e(json.toString());
                    if (c_3 != null) {
                        c_3.aL();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return c_3;
    }

    /**
     * Unlike a(String,String), this may return null when nothing is cached or stored.
     */
    public final k b(String adUnitId, String type) {
        return i(adUnitId, type);
    }

    public final k c(String adUnitId, String type) {
        k setting = d(adUnitId, type);
        return setting == null ? k.y() : setting;
    }

    /**
     * Reads with the same decoded prefix that f(String,String) writes with and e(String) removes
     * with.
     */
    public final String c(String key) {
        return a.a().a(ReflectHelper.decodeString("") + key);
    }

    /**
     * i() returns the object held in d_3, so changing v from 0 to 1 here is also seen by every
     * later lookup of the same key.
     */
    public final k d(String adUnitId, String type) {
        k setting = i(adUnitId, type);
        if (setting != null && setting.v() == 0) {
            setting.a(1);
        }
        return setting;
    }

    /**
     * Returns false while D() + H() seconds is still in the future. For example, D()=1,000,000 ms
     * and H()=3600 give validUntil 4,600,000. It returns true when no config is loaded or the time
     * has passed.
     */
    public final boolean d(String unitId) {
        b_2 cfg = b(unitId);
        if (cfg != null) {
            long cacheMs = cfg.H() * 1000L;
            long now = System.currentTimeMillis();
            long validUntil = cfg.D() + cacheMs;
            if (validUntil > now) {
                StringBuilder builder = new StringBuilder();
                TextBuilders.appendPair("", builder, validUntil, "", now);
                af.c(a_4, builder.append(ReflectHelper.decodeString("")).toString());
                return false;
            }
        }
        af.c(a_4, ReflectHelper.decodeString(""));
        return true;
    }

    public final void e(String key) {
        a.a().c(ReflectHelper.decodeString("") + key);
    }

    /**
     * cfg is read before any reload, so the freshness test below uses the config that was loaded
     * before this call.
     */
    public final boolean e(String configKey, String adUnitId) {
        b_2 cfg = b(adUnitId);

        // The rate check a() runs only when d() reports the config as due. When it passes it
        // stores the current time, so the reload is not started again within the ao() window.
        if (d(adUnitId) && a(adUnitId, 1, configKey)) {
            j loader = new j();
            Context ctx = com.mbridge.msdk.foundation.controller.c.m().c();
            loader.b(ctx, adUnitId, com.mbridge.msdk.foundation.controller.c.m().b());
        }

        // Returns true when there is no config or setting, or when the setting's i() time plus
        // at() seconds has passed.
        c setting = d(adUnitId, configKey);
        if (cfg != null && setting != null) {
            long cacheMs = cfg.at() * 1000L;
            long now = System.currentTimeMillis();
            long validUntil = setting.i() + cacheMs;
            if (validUntil > now) {
                StringBuilder builder = new StringBuilder();
                TextBuilders.appendPair("", builder, validUntil, "", now);
                af.c(a_4, builder.append(ReflectHelper.decodeString("")).toString());
                return false;
            }
        }

        af.c(a_4, ReflectHelper.decodeString(""));
        return true;
    }

    /**
     * Stamps the current time into the stored JSON and saves it through g(String,String), which
     * also replaces c_3. Nothing happens when nothing is stored.
     */
    public final void f(String unitId) {
        try {
            String stored = g(unitId);
            if (!TextUtils.isEmpty(stored)) {
                JSONObject json = new JSONObject(stored);
                json.put(ReflectHelper.decodeString(""), System.currentTimeMillis());
                g(unitId, json.toString());
            }
        } catch (Throwable t) {
            af.b(a_4, t.getMessage());
        }
    }

    public final void f(String key, String value) {
        a.a().a(ReflectHelper.decodeString("") + key, value);
    }

    /**
     * Never returns null: a null key, a missing value and a storage exception all give "".
     */
    public final String g(String key) {
        if (key == null) {
            return "";
        }
        try {
            String result = a.a().a(key);
            return result != null ? result : "";
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
            return "";
        }
    }

    /**
     * Saves first, then replaces c_3 with the parse result. That result is null when parsing
     * fails, so b() will read storage again. v is updated only when parsing succeeds.
     */
    public final void g(String unitId, String jsonValue) {
        a.a().a(unitId, jsonValue);
        c_3 = g.e(jsonValue);
        if (c_3 != null) {
            c_3.aL();
            v.a().a(c_3.b());
        }
    }

    /**
     * Stamps the current time into the stored setting, then saves it through
     * a(String,String,String), so d_3 is refreshed too.
     */
    public final void h(String adUnitId, String type) {
        try {
            String cacheKey = adUnitId + ReflectHelper.decodeString("") + type;
            String stored = a.a().a(cacheKey);
            if (!TextUtils.isEmpty(stored)) {
                JSONObject json = new JSONObject(stored);
                json.put(ReflectHelper.decodeString(""), System.currentTimeMillis());
                a(adUnitId, type, json.toString());
            }
        } catch (Throwable t) {
            af.b(a_4, t.getMessage());
        }
    }
}
