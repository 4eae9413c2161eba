/*
 * Holds placement configs in three in-memory maps selected by an int type: 0 for temp, 1 for
 * session and 2 for persistent. Each map is keyed by the app id joined with the placement id.
 * Types 0 and 2 are also written to SharedPreferences under a key built from that pair and a
 * persistent flag, and getOfferOfType restores them from there on a memory miss. Type 1 lives only
 * in memory. Recorded load failures per key steer getOffer toward the temp entry, and a per-unit
 * type recorded by setOfferType steers getReadyOffer.
 */
package com.anythink.core.config;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.SharedPrefs;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.log.Keys.TextBuilders;
import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.MiscUtils;

public final class OfferCache {
    private static final String EMPTY = ReflectHelper.decodeString("");
    private final Context context;
    private final ConcurrentHashMap<String, PlacementConfig> persistentOffers = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, PlacementConfig> tempOffers = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, PlacementConfig> sessionOffers = new ConcurrentHashMap<>();

    /**
     * Only presence matters to the reads in this class: any count makes the key non-loadable.
     */
    private final ConcurrentHashMap<String, Integer> loadFailCounts = new ConcurrentHashMap<>();

    /**
     * Keyed by the bare placement id, not by the app-id key that the config maps use.
     */
    private final ConcurrentHashMap<String, Integer> offerTypes = new ConcurrentHashMap<>();


    public OfferCache(Context context) {
        this.context = context;
    }

    private boolean hasOffer(String appId, String placementId) {
        return getOfferOfType(appId, placementId, 0) != null;
    }

    /**
     * With no recorded failure it tries persistent first, then temp; after a failure it tries temp
     * first, then persistent. For example, with one failure and only a persistent entry, the temp
     * lookup misses and the persistent entry is returned.
     */
    public final PlacementConfig getOffer(String appId, String placementId) {
        String key = MiscUtils.concat(appId, placementId);
        boolean isLoadable = !loadFailCounts.containsKey(key);
        int type = isLoadable ? 2 : 0;
        PlacementConfig placementConfig = getOfferOfType(appId, placementId, type);
        if (placementConfig == null && type == 2) {
            return getOfferOfType(appId, placementId, 0);
        } else if (placementConfig == null) {
            return getOfferOfType(appId, placementId, 2);
        }

        return placementConfig;
    }

    /**
     * Type 1 maps to the session map, 2 to the persistent map, and every other value to the temp
     * map.
     */
    public final PlacementConfig getOfferOfType(String appId, String placementId, int type) {
        String key = MiscUtils.concat(appId, placementId);
        boolean isPersistent = true;

        ConcurrentHashMap<String, PlacementConfig> map;
        if (type == 1) {
            map = sessionOffers;
        } else if (type == 2) {
            map = persistentOffers;
        } else {
            map = tempOffers;
        }

        PlacementConfig cached = map.get(key);
        if (cached != null) {
            return cached;
        }

        // Session entries are never persisted, so a miss here is final.
        if (type == 1) {
            return null;
        }

        if (type != 2) {
            isPersistent = false;
        }

        // An absent or empty stored value counts as a miss. A config saved with a null extra
        // therefore cannot be restored once its map entry is gone.
        String stringPref = SharedPrefs.getStringPref(context, ReflectHelper.decodeString(""), buildStorageKey(key, isPersistent), "");
        if (!TextUtils.isEmpty(stringPref)) {
            try {
                JSONObject jsonObject = new JSONObject(stringPref);
                PlacementConfig config = PlacementConfig.create(placementId, jsonObject);
                if (config != null) {
                    // The restored config is tagged with the type it was loaded under and cached,
                    // so later reads skip the preference store. Parse failures are swallowed and
                    // give null.
                    config.setAdState(type);
                    map.put(key, config);
                    return config;
                }
            } catch (Throwable ignored) {
            }
        }

        return null;
    }

    public final void setOfferType(String unitId, int type) {
        offerTypes.put(unitId, type);
    }

    /**
     * A context, a config and non-empty app and placement ids are required; otherwise nothing is
     * stored.
     */
    public final void saveOffer(String appId, String placementId, PlacementConfig config, JSONObject extra, int type) {
        if (context == null || config == null) {
            return;
        }

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(placementId)) {
            return;
        }

        String key = MiscUtils.concat(appId, placementId);

        if (type == 1) {
            sessionOffers.put(key, config);
            return;
        }

        boolean isPersistent = type == 2;
        if (isPersistent) {
            persistentOffers.put(key, config);
        } else {
            tempOffers.put(key, config);
        }

        // Preferences are skipped when the delay mode is 1 or the config is marked, so such
        // configs live only in memory.
        boolean shouldStore = config.getDelayModeValue() != 1 && !config.isConfigMarked();

        if (!shouldStore) {
            if (SdkCore.getInstance().hasInitConfig()) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
            return;
        }

        // The preference write is posted to the dispatcher, while the map was updated
        // synchronously, so immediate reads are served from memory. A null extra is written as an
        // empty string.
        ThreadDispatcher.getInstance().post(new Runnable() {
            @Override
            public final void run() {
                JSONObject extras = extra;
                String value = extras == null ? "" : extras.toString();
                SharedPrefs.putStringPref(OfferCache.getContext(OfferCache.this), ReflectHelper.decodeString(""), OfferCache.getStorageKey(key, isPersistent), value);
            }
        });
    }

    /**
     * Type 1 touches memory only. For other types the preference key is removed too; types other
     * than 0 and 2 remove no map entry but still clear the non-persistent key.
     */
    public final void removeOffer(String appId, String placementId, int type) {
        String key = MiscUtils.concat(appId, placementId);
        if (type == 1) {
            sessionOffers.remove(key);
            return;
        }

        boolean isPersistent = true;
        if (type == 2) {
            persistentOffers.remove(key);
        }

        if (type == 0) {
            tempOffers.remove(key);
        }

        if (type != 2) {
            isPersistent = false;
        }

        SharedPrefs.removePref(context, ReflectHelper.decodeString(""), buildStorageKey(key, isPersistent));
    }

    public final boolean isLoadable(String appId, String placementId) {
        String key = MiscUtils.concat(appId, placementId);
        return !loadFailCounts.containsKey(key);
    }

    /**
     * The type last recorded for the unit, default 0, picks the map, and for type 1 a temp entry
     * takes precedence over the session entry. For example, after setOfferType(unit, 1) with both
     * entries present, the temp entry is returned.
     */
    public final PlacementConfig getReadyOffer(String appId, String placementId) {
        Integer integer = offerTypes.get(placementId);
        int type = integer == null ? 0 : integer;

        if (type == 1) {
            PlacementConfig offer = getOfferOfType(appId, placementId, 0);
            if (offer != null) {
                return offer;
            }
        }

        return getOfferOfType(appId, placementId, type);
    }

    /**
     * Starts at 1 on the first failure and adds one on each later call.
     */
    public final void incrementFailCount(String appId, String placementId) {
        String key = MiscUtils.concat(appId, placementId);
        Integer count = loadFailCounts.get(key);
        if (count == null) {
            loadFailCounts.put(key, 1);
        } else {
            loadFailCounts.put(key, count + 1);
        }
    }

    public static String getStorageKey(String key, boolean persistent) {
        return buildStorageKey(key, persistent);
    }

    /**
     * Picks a decoded fragment by the persistent flag and joins it with the key. The save, read
     * and remove paths all build their key here, so for the same key and flag they address the
     * same preference entry.
     */
    private static String buildStorageKey(String key, boolean persistent) {
        String str = ReflectHelper.decodeString(persistent ? "" : "");
        StringBuilder builder = TextBuilders.newBuilder(key);
        return LogUtils.appendThree("", builder, str);
    }

    public static Context getContext(OfferCache offerCache) {
        return offerCache.context;
    }
}
