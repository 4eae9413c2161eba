/*
 * An entry for a cached offer: its id, its priority, and a time-to-live from which setTtl computes
 * an absolute expiry.
 */
package com.anythink.core.common.cache2;

import app.log.TextBuilders;
import app.logging.LogUtils;
import app.strings.StringDecoder;
import app.text.CommonUtils;

public final class CachedOffer {


    private long expireAt;
    private String offerId;
    private int priority;
    private long ttl;

    private CachedOffer() {
    }

    public static CachedOffer create(final String offerId, final int priority) {
        CachedOffer offer = new CachedOffer();
        offer.offerId = offerId;
        offer.priority = priority;
        return offer;
    }

    public final long getExpireAt() {
        return expireAt;
    }

    /**
     * Example: ttl 60000 set at time T gives expireAt T+60000. A zero or negative ttl is stored
     * but leaves expireAt as it was, which is 0 if never set.
     */
    public final void setTtl(final long ttl) {
        this.ttl = ttl;
        if (ttl > 0) {
            this.expireAt = System.currentTimeMillis() + ttl;
        }
    }

    public final long getTtl() {
        return ttl;
    }

    public final String getOfferId() {
        // Returns "" instead of null for an offer created with a null id.
        return offerId == null ? "" : offerId;
    }

    public final int getPriority() {
        return priority;
    }

    @Override
    public final String toString() {
        // Builds the text from the id, priority and ttl, then appends expireAt and a closing
        // brace.
        final StringBuilder sb = new StringBuilder(StringDecoder.decodeString(""));
        TextBuilders.appendChunk(sb, offerId, '\'', "");
        CommonUtils.appendIntWithText(sb, priority, "");
        LogUtils.appendLong(sb, ttl, "");
        return sb.append(expireAt).append('}').toString();
    }
}
