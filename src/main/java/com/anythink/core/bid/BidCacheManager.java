/*
 * Process-wide store of bid responses keyed by an ad source id concatenated with a per-bid string,
 * plus a list of blocked integer types and a holder for the MediationBidManager. getCachedBid
 * falls back to PlacementCache for special-category candidates and copies any hit into the map, so
 * later lookups are answered in memory. removeCachedBid drops an entry only when its token matches
 * the given response. The single instance is created lazily by getInstance.
 */
package com.anythink.core.bid;

import android.text.TextUtils;

import app.log.TextBuilders;
import keys.KeyBuilder;
import strings.StringDecoder;

import com.anythink.core.api.MediationBidManager;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.BaseOffer;
import com.anythink.core.common.cache2.BidResponse;
import com.anythink.core.common.entity.PlacementCache;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BidCacheManager {
    /**
     * Cached responses keyed by ad source id plus a suffix string, written by cacheBid,
     * getCachedBid and BaseBidStrategy.resolveBidWinner.
     */
    public ConcurrentHashMap<String, BidResponse> bidCache;
    /**
     * Created on first use by markBlocked. While null, isNotBlocked reports every ad source as not
     * blocked.
     */
    public ConcurrentHashMap<String, Integer> failedKeys;
    /**
     * Copy-on-write list. Callers still lock it so that the contains-then-add in addBlockedType is
     * atomic.
     */
    public List<Integer> blockedTypes;

    private static BidCacheManager instance;
    private final String prefix = "";
    private MediationBidManager bidManager;

    private BidCacheManager() {
        bidCache = new ConcurrentHashMap<>();
        blockedTypes = new CopyOnWriteArrayList<>();
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static BidCacheManager getInstance() {
        if (instance == null) {
            instance = new BidCacheManager();
        }
        return instance;
    }

    private void markBlocked(String adSourceId) {
        if (failedKeys == null) {
            failedKeys = new ConcurrentHashMap<>();
        }

        failedKeys.put(KeyBuilder.appendDecoded("", TextBuilders.newBuilder(adSourceId)), 1);
    }



    /**
     * Special-category candidates are also written to PlacementCache, so the fallback in
     * getCachedBid can find them.
     */
    private void cacheBid(String adSourceId, AdCandidate bid, BidResponse offer) {
        bidCache.put(TextBuilders.newBuilder(adSourceId).append(offer.clickUrl).toString(), offer);
        if (bid.isSpecialCategory()) {
            PlacementCache.getInstance().updateOffer(adSourceId, offer);
        }
    }

    private boolean isNotBlocked(String adSourceId) {
        return failedKeys == null || failedKeys.get(TextBuilders.newBuilder(adSourceId).append(StringDecoder.decodeString("")).toString()) == null;
    }

    /**
     * Looks up by ad source id plus unit key. Only special-category candidates fall back to
     * PlacementCache, and a hit there is stored back under the same key.
     */
    public final BidResponse getCachedBid(String adSourceId, AdCandidate bid) {
        BidResponse cached = bidCache.get(TextBuilders.newBuilder(adSourceId).append(bid.getUnitKey()).toString());
        if (bid.isSpecialCategory() && cached == null) {
            cached = PlacementCache.getInstance().getPlacementItem(adSourceId, bid.getUnitKey());
            if (cached != null) {
                StringDecoder.decodeString("");
                bid.toString();
                bidCache.put(TextBuilders.newBuilder(adSourceId).append(bid.getUnitKey()).toString(), cached);
            } else {
                StringDecoder.decodeString("");
                bid.toString();
            }
        }

        return cached;
    }

    /**
     * Duplicates are ignored, so each type appears at most once.
     */
    public final void addBlockedType(int ta) {
        synchronized (blockedTypes) {
            if (!blockedTypes.contains(ta)) {
                blockedTypes.add(ta);
            }
        }
    }

    public final void setBidManager(MediationBidManager bidService) {
        bidManager = bidService;
    }

    /**
     * Only removes the entry when the tokens are equal. TextUtils.equals counts two null tokens as
     * equal, so a different response under the same key is left in place.
     */
    public final void removeCachedBid(String adSourceId, BidResponse bid) {
        if (bid == null) {
            return;
        }

        BaseOffer acir = bidCache.get(TextBuilders.newBuilder(adSourceId).append(bid.clickUrl).toString());
        if (acir == null) {
            return;
        }

        if (TextUtils.equals(bid.token, acir.token)) {
            bidCache.remove(TextBuilders.newBuilder(adSourceId).append(bid.clickUrl).toString());
        }
    }

    public final MediationBidManager getBidManager() {
        return bidManager;
    }

    /**
     * Allowed means not present in blockedTypes, so an empty list allows every type.
     */
    public final boolean isTypeAllowed(int type) {
        synchronized (blockedTypes) {
            return !blockedTypes.contains(type);
        }
    }
}
