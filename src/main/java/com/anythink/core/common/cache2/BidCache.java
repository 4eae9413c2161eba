/*
 * Keeps bids grouped by placement id in a HashMap of lists: addBid appends to a placement's list,
 * creating it on first use, and pollBestBid later removes the highest-priced entry. Both methods
 * synchronize on the cache instance, so an add and a poll on the same cache never interleave.
 */
package com.anythink.core.common.cache2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.strings.ReflectHelper;

public final class BidCache {

    public HashMap<String, List<BidResponse>> bidsByPlacement = new HashMap<>(2);

    public BidCache() {
    }

    // Removes and returns the highest-priced bid stored for the placement.
    public final synchronized BidResponse pollBestBid(String placementId) {
        if (this.bidsByPlacement == null) {
            return null;
        } else {
            List<BidResponse> bids = this.bidsByPlacement.get(placementId);
            if (bids != null && bids.size() != 0) {
                BidResponse topBid = null;
                for (BidResponse currentBid : bids) {
                    ReflectHelper.decode("");
                    double price = currentBid.price;
                    ReflectHelper.decode("");
                    // Strict greater-than keeps the earliest bid on a tie: with prices 2.0, 5.0,
                    // 5.0 the first 5.0 is returned.
                    if (topBid == null || currentBid.price > topBid.price) {
                        topBid = currentBid;
                    }
                }

                if (topBid != null) {
                    // List.remove(Object) drops the first element equal to topBid, so the next
                    // poll sees only the remaining bids.
                    bids.remove(topBid);
                    ReflectHelper.decode("");
                    ReflectHelper.decode("");
                }
                return topBid;
            } else {
                return null;
            }
        }
    }

    public final synchronized void addBid(String placementId, BidResponse bidResponse) {
        List<BidResponse> bids = this.bidsByPlacement.get(placementId);
        // A list is created once per placement id and stays in the map even after polling empties
        // it; duplicate bids are kept.
        if (bids == null) {
            bids = new ArrayList<>();
            this.bidsByPlacement.put(placementId, bids);
        }

        bids.add(bidResponse);
    }
}
