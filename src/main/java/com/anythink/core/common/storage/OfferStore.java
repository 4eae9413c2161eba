/*
 * Scopes the shared offer cache to one ad unit: every method forwards to CacheManager with the
 * unitId field, so unitId must be set before any call or the value 0 is used.
 */
package com.anythink.core.common.storage;

import android.content.Context;

import com.anythink.core.common.cache2.Offer;
import com.anythink.core.common.database.CacheManager;
import com.anythink.core.common.database.CoreDatabaseHelper;

import java.util.List;

public class OfferStore {

    /**
     * Public and never set by the constructor, so it stays 0 until a caller assigns it.
     */
    public int unitId;
    public CacheManager cache;

    public OfferStore(Context context) {
        // The cache comes from singletons built on the context's database helper, so all stores
        // share it.
        this.cache = CacheManager.getInstance(CoreDatabaseHelper.getInstance(context));
    }

    private List<Offer> getOffers() {
        return cache.queryByUnit(unitId);
    }

    public final List<Offer> getOffersByIds(List<String> ids) {
        return cache.queryOffersByIds(ids, unitId);
    }

    public final void putString(String campaignId, String requestId) {
        cache.updateString(campaignId, unitId, requestId);
    }

    /**
     * Note the argument order differs from putString: unitId comes first here.
     */
    public final void putInt(String campaignId, int count, int protectTime) {
        cache.updateInt(unitId, campaignId, count, protectTime);
    }

    public final void putLong(String campaignId, long requestTime) {
        cache.updateLong(unitId, campaignId, requestTime);
    }
    
}
