/*
 * Builds a small record from either a BidResult (type 2) or an AdExtraInfo (type 1) and converts
 * it to a JSONObject. Instances come only from the two factory methods.
 */
package com.anythink.core.common.cache2;

import org.json.JSONObject;

import app.strings.StringDecoder;

public final class TrackingRecord {

    public int type;

    public int sourceId;

    public int value;

    public double amount;

    public String extra;

    private TrackingRecord() {
    }

    public static TrackingRecord fromAdEvent(BidResult result) {
        TrackingRecord r = new TrackingRecord();
        // Only this factory fills extra, and toJson writes extra only when type is 2.
        r.type = 2;
        r.sourceId = result.getRank();
        r.value = result.getStatus();
        r.amount = result.getFloorPrice();
        r.extra = result.getSceneIdValue();
        return r;
    }

    public static TrackingRecord fromOfferEvent(AdExtraInfo info) {
        TrackingRecord r = new TrackingRecord();
        r.type = 1;
        r.sourceId = info.getRank();
        r.value = info.getUnitType();
        r.amount = info.getRevenue();
        return r;
    }

    /**
     * 转换为 JSON
     */
    public final JSONObject toJson() {
        // Writes type, sourceId and amount, plus extra when type is 2; value is not written.
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decodeString(""), type);
            obj.put(StringDecoder.decodeString(""), sourceId);
            // amount goes in as text, so 2.5 becomes "2.5".
            obj.put(StringDecoder.decodeString(""), String.valueOf(amount));
            if (type == 2) {
                obj.put(StringDecoder.decodeString(""), extra);
            }
        } catch (Throwable ignored) {
        }
        // An exception from put is swallowed, so the object may hold only the keys written before
        // it.
        return obj;
    }
}
