/*
 * Keeps, for each key, a list of recent offer ids with the newest first, capped by the config's
 * fill mode and mirrored to shared preferences as a JSON array. recordOffer loads a key's list
 * lazily, drops the oldest entry when full, puts the new id at the front and rewrites the stored
 * array. loadOffers returns a key's list as an array, reading preferences on a cache miss. Both
 * methods share the in-memory map.
 */
package com.anythink.basead.offer;

import android.content.Context;

import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.BaseConfig;
import com.anythink.core.common.cache2.PlacementConfig;
import com.anythink.core.common.util.SharedPrefs;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

import app.strings.ReflectHelper;
import app.text.MiscUtils;

public class RecentOffersCache {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile RecentOffersCache instance;
    public ConcurrentHashMap<String, ArrayList<String>> offersByKey = new ConcurrentHashMap<>();

    private RecentOffersCache() {
    }

    public static RecentOffersCache getInstance() {
        if (instance == null) {
            synchronized (RecentOffersCache.class) {
                if (instance == null) {
                    instance = new RecentOffersCache();
                }
            }
        }
        return instance;
    }

    public static String buildKey(String prefix, String suffix) {
        return MiscUtils.concat(prefix, suffix);
    }

    /**
     * Only offer type 3 with a PlacementConfig is recorded, and a fill mode of 0 or less records
     * nothing.
     */
    public final synchronized void recordOffer(Context context, String key, AdInfo2 adInfo2, BaseConfig baseConfig) {
        if (adInfo2.getOfferType() == 3 && (baseConfig instanceof PlacementConfig)) {
            if (((PlacementConfig) baseConfig).getFillMode() <= 0) {
                return;
            }
            PlacementConfig placementConfig = (PlacementConfig) baseConfig;
            ArrayList<String> arrayList = this.offersByKey.get(key);
            if (arrayList == null) {
                arrayList = new ArrayList<>();
                // On a cache miss the stored array is read. A value that does not parse leaves the
                // list empty, and the empty list is still cached.
                String stringPref = SharedPrefs.getStringPref(context, ReflectHelper.decodeString(""), key, "");
                try {
                    JSONArray jSONArray = new JSONArray(stringPref);
                    if (jSONArray.length() > 0) {
                        for (int i = 0; i < jSONArray.length(); i++) {
                            arrayList.add(jSONArray.optString(i));
                        }
                    }
                } catch (Exception unused) {
                }
                this.offersByKey.put(key, arrayList);
            }
            // When full, the last (oldest) id is removed before adding. For example, with fill
            // mode 3, [c, b, a] plus d gives [d, c, b]. Only one id is removed per call, so a list
            // already longer than the fill mode does not shrink.
            if (arrayList.size() >= placementConfig.getFillMode()) {
                arrayList.remove(arrayList.size() - 1);
            }
            // Duplicates are not removed; a repeated id appears again at the front.
            arrayList.add(0, adInfo2.getOfferId());
            JSONArray savedArray = new JSONArray(arrayList);
            // The whole list is rewritten on every call.
            SharedPrefs.putStringPref(context, ReflectHelper.decodeString(""), key, savedArray.toString());
        }
    }

    /**
     * Returns ids newest first, or null when nothing is cached or stored. An empty stored array
     * also gives null and is not cached, so the next call reads preferences again.
     */
    public final String[] loadOffers(Context context, String key) {
        String[] strArr;
        ArrayList<String> arrayList = this.offersByKey.get(key);
        if (arrayList == null) {
            String stringPref = SharedPrefs.getStringPref(context, ReflectHelper.decodeString(""), key, "");
            try {
                JSONArray jSONArray = new JSONArray(stringPref);
                if (jSONArray.length() > 0) {
                    arrayList = new ArrayList<>();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        arrayList.add(jSONArray.optString(i));
                    }
                }
            } catch (Exception unused) {
            }
        }
        if (arrayList != null) {
            // A list loaded from preferences is cached here; a list already in the map is simply
            // stored again.
            this.offersByKey.put(key, arrayList);
            strArr = new String[arrayList.size()];
            arrayList.toArray(strArr);
        } else {
            strArr = null;
        }
        return strArr;
    }
}
