/*
 * Caches offer entries in memory by token and mirrors them into SharedPreferences as JSON strings.
 * init records the context and reloads the stored entries. putOffer adds an entry to memory only,
 * persistOffer writes one entry out, and takeOffer removes it from both places. confirmImpression
 * and confirmClick check an entry against a unit key and a token, set a flag on it, then persist
 * it. init must run first, or the preference calls receive a null context.
 */
package com.anythink.core.common;

import android.content.Context;
import android.text.TextUtils;

import strings.StringDecoder;
import com.anythink.core.common.cache2.AdCacheEntry2;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.util.SharedPrefs;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class OfferCache {
    private static final String defaultValue = "";

    /**
     * Null keys or values are rejected with a NullPointerException, as ConcurrentHashMap does for
     * any put.
     */
    private final Map<String, AdCacheEntry2> offers = new ConcurrentHashMap<>(8);
    private Context context;
    private Map<String, String> extras;
    private static volatile OfferCache instance;

    private OfferCache() {
    }

    public static OfferCache getInstance() {
        if (instance == null) {
            synchronized (OfferCache.class) {
                if (instance == null) {
                    instance = new OfferCache();
                }
            }
        }
        return instance;
    }

    /**
     * ConcurrentHashMap.remove is atomic, so with concurrent callers only one receives a given
     * entry. The stored copy is deleted only when an entry was actually present.
     */
    public final AdCacheEntry2 takeOffer(String token) {
        if (TextUtils.isEmpty(token)) {
            return null;
        }

        AdCacheEntry2 offer = offers.remove(token);

        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        Objects.toString(offer);

        if (offer != null) {
            SharedPrefs.removePref(this.context, StringDecoder.decodeString(""), token);
        }

        return offer;
    }

    /**
     * Preference values that are not strings, or for which fromJson returns null, are skipped. An
     * exception stops loading silently and keeps whatever was loaded so far. A second call merges
     * into the existing map rather than replacing it.
     */
    public final void init(Context ctx) {
        this.context = ctx;

        try {
            Map<String, ?> allPrefs = SharedPrefs.getAllPrefs(ctx, StringDecoder.decodeString(""));
            if (allPrefs != null) {
                for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
                    String token = entry.getKey();
                    Object rawData = entry.getValue();

                    if (rawData instanceof String) {
                        AdCacheEntry2 offer = AdCacheEntry2.fromJson((String) rawData);
                        if (offer != null) {
                            offers.put(token, offer);
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The entry is kept in memory only and survives a restart only after persistOffer is called
     * for its token.
     */
    public final void putOffer(String token, AdCacheEntry2 offer) {
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        Objects.toString(offer);
        offers.put(token, offer);
    }

    /**
     * The extras map is created on first put; both methods are synchronized so creation and access
     * cannot race.
     */
    public final synchronized void putExtra(String key, String value) {
        if (extras == null) {
            extras = new ConcurrentHashMap<>();
        }

        extras.put(key, value);
    }

    /**
     * Returns null both for an absent key and when nothing was ever put.
     */
    public final synchronized String removeExtra(String key) {
        if (extras == null) {
            return null;
        }

        return extras.remove(key);
    }

    /**
     * Three checks must pass: the entry exists, its source's unit key matches unitKey, and its own
     * token matches impressionToken. TextUtils.equals treats two nulls as equal. Example: "t" maps
     * to an entry with token "a" and unit "u". The call ("t","a","u") marks and saves it;
     * ("t","b","u") does nothing.
     */
    public final void confirmImpression(final String token, final String impressionToken, final String unitKey) {
        final AdCacheEntry2 offer = offers.get(token);
        if (offer == null) {
            return;
        }

        AdCandidate candidate = offer.getSource();
        if (candidate == null || !TextUtils.equals(candidate.getUnitKey(), unitKey) || !TextUtils.equals(offer.getToken(), impressionToken)) {
            return;
        }

        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");

        offer.markWinNoticed();
        persistOffer(token);
    }

    /**
     * A missing token writes nothing; serialization or storage errors are caught and printed, not
     * thrown.
     */
    public final void persistOffer(String token) {
        try {
            AdCacheEntry2 offer = offers.get(token);
            if (offer != null) {
                String jsonString = offer.toJsonObject().toString();
                SharedPrefs.putStringPref(this.context, StringDecoder.decodeString(""), token, jsonString);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same three checks as confirmImpression, but sets the lose flag instead of the
     * win flag.
     */
    public final void confirmClick(final String token, final String clickToken, final String unitKey) {
        final AdCacheEntry2 offer = offers.get(token);
        if (offer == null) {
            return;
        }

        AdCandidate candidate = offer.getSource();
        if (candidate == null || !TextUtils.equals(candidate.getUnitKey(), unitKey) || !TextUtils.equals(offer.getToken(), clickToken)) {
            return;
        }

        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");

        offer.markLoseNoticed();
        persistOffer(token);
    }
}
