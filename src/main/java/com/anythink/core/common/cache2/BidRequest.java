/*
 * Holds the state of one bid round and hands out derived copies of it. Every with method starts
 * from copyWithBidders, which builds a new instance that shares this one's context, ids, maps and
 * config objects by reference. Each variant then sets a few more fields. withSortedBidders also
 * sorts and weight-shuffles a filtered candidate list. From the first candidate, the network type,
 * and the stored show and click counts of type-7 offers, it builds an extra JSON object. Callers
 * set the public fields directly, and nothing here synchronizes access to them.
 */
package com.anythink.core.common.cache2;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.basead.adx.api.ATAdxBidFloorInfo;
import com.anythink.core.common.callback.BidCallback;
import com.anythink.core.common.util.AdUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.StringDecoder;

public class BidRequest {

    public static final String EMPTY = "";

    public int networkType;
    /**
     * Copies turn a negative value into 10000; zero and positive values pass through unchanged.
     */
    public long timeout;

    public AdCacheEntry2 requestParams;
    public AdLoadState adapterManager;
    public AdEventParams placementConfig;
    public boolean bidding;
    public BidStrategy bidStrategy;
    public PlacementConfig2 bidResult;
    public List<AdCandidate> bidders;
    public List<AdCandidate> sortedBidders;
    public AdRequestInfo2 adapterConfig;
    public com.anythink.core.common.adx.AdxInfo adxInfo;
    /**
     * withSortedBidders compares this with the size of sortedBidders.
     */
    public int successCount = 0;
    /**
     * Starts at 2, and copyWithBidders carries it into every copy.
     */
    public int status = 2;

    public String requestId;
    public String requestTag;
    public String placementId;
    public String adSourceId;
    public String unitId;
    public String scene;
    public Map<String, Object> extras;
    public JSONObject extraJson;
    public Map<String, Double> prices;
    public long expireTime;
    public long loadTime;
    public Context context;
    public ATAdxBidFloorInfo bidFloorInfo;
    public String bidFloorCurrency;
    public double bidFloorPrice;
    public int bidFloorType;

    /**
     * Returns a copy holding the given bidders, with scene set from this request.
     */
    public final BidRequest withExtra(List<AdCandidate> bidders) {
        BidRequest bidRequest = copyWithBidders(bidders);
        bidRequest.scene = scene;
        return bidRequest;
    }

    /**
     * Returns a copy holding the given bidders, with unitId and expireTime taken from this
     * request.
     */
    public final BidRequest withScene(List<AdCandidate> bidders) {
        BidRequest bidRequest = copyWithBidders(bidders);
        bidRequest.unitId = unitId;
        bidRequest.expireTime = expireTime;
        return bidRequest;
    }

    /**
     * Only this variant copies requestId. If filteredList is empty, sortedBidders and extraJson
     * stay null on the copy, but bidResult and bidStrategy are still carried over.
     */
    public final BidRequest withSortedBidders(List<AdCandidate> originList, List<AdCandidate> filteredList) {
        BidRequest bidRequest = copyWithBidders(originList);
        bidRequest.requestId = requestId;
        if (filteredList.size() > 0) {
            // Sorts the caller's list in place by AdCandidate's natural order before the weighted
            // shuffle.
            Collections.sort(filteredList);
            bidRequest.sortedBidders = AdUtils.weightedShuffle(filteredList, (BidCallback) null);

            // The first candidate after the shuffle is the one passed to fillRequestInfo and
            // getOfferInfo below.
            AdCandidate sellBidder = bidRequest.sortedBidders.get(0);
            List<Integer> noticeUrlId = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (AdCandidate bidder : bidRequest.sortedBidders) {
                // Only candidates of bid type 7 are collected, and their offer ids must be
                // numeric. A non-numeric id throws NumberFormatException here, outside the try
                // below, so the whole call fails.
                if (bidder.getBidType() == 7) {
                    noticeUrlId.add(Integer.parseInt(bidder.getOfferId()));
                    ids.add(bidder.getOfferId());
                }
            }

            JSONObject extraJson = new JSONObject();
            BidNoticeManager.getInstance();
            // Writes request information for the first candidate into extraJson before the keyed
            // entries below are added.
            com.anythink.core.bidding.notice.BidNoticeUtils.fillRequestInfo(extraJson, String.valueOf(bidRequest.networkType), sellBidder, bidRequest);

            try {
                String networkTypeKey = String.valueOf(bidRequest.networkType);
                // The network type is compared as its decimal string. One value copies an entry
                // from the offer's info map, and another stores a fixed 2.
                if (networkTypeKey.equals(StringDecoder.decodeString(""))) {
                    // If the map has no such entry, get returns null and toString throws. The
                    // catch below then skips every remaining put.
                    String puid = bidRequest.adapterManager.getOffer().getOfferInfo(bidRequest.adSourceId, bidRequest.placementId, sellBidder)
                            .get(StringDecoder.decodeString("")).toString();
                    if (!TextUtils.isEmpty(puid)) {
                        extraJson.put(StringDecoder.decodeString(""), puid);
                    }
                } else if (networkTypeKey.equals(StringDecoder.decodeString(""))) {
                    extraJson.put(StringDecoder.decodeString(""), 2);
                }

                // Example: with 3 sorted bidders and successCount 3, the flag 2 is added; with
                // successCount 2 it is not.
                if (bidRequest.successCount == bidRequest.sortedBidders.size()) {
                    extraJson.put(StringDecoder.decodeString(""), 2);
                }

                List<Offer> offerList = com.anythink.core.common.storage.OfferDao.getInstance(bidRequest.context).queryByIds(ids);
                if (offerList.size() > 0) {
                    JSONObject ilrd = new JSONObject();
                    JSONObject adReward = new JSONObject();
                    for (Offer offer : offerList) {
                        // Only positive counts are recorded, keyed by offer id. Show counts and
                        // click counts go into two separate objects, and an object is added only
                        // when it has at least one entry.
                        if (offer.getShowCount() > 0) {
                            ilrd.put(offer.getId(), offer.getShowCount());
                        }
                        if (offer.getClickCount() > 0) {
                            adReward.put(offer.getId(), offer.getClickCount());
                        }

                    }

                    if (ilrd.length() > 0) {
                        extraJson.put(StringDecoder.decodeString(""), ilrd);
                    }

                    if (adReward.length() > 0) {
                        extraJson.put(StringDecoder.decodeString(""), adReward);
                    }
                }
                // List.toString gives text such as "[12, 34]", which JSONArray parses into a
                // numeric array; an empty list gives "[]".
                extraJson.put(StringDecoder.decodeString(""), new JSONArray(noticeUrlId.toString()));

            } catch (Throwable e) {
                // Entries put before the failure stay in extraJson, and the object is still
                // assigned below.
                e.printStackTrace();
            }

            bidRequest.extraJson = extraJson;

        }

        bidRequest.bidResult = bidResult;
        bidRequest.bidStrategy = bidStrategy;
        return bidRequest;
    }

    public final BidRequest withBidders(List<AdCandidate> bidders) {
        return copyWithBidders(bidders);
    }

    /**
     * Makes a shallow copy, so the lists, maps and config objects are shared with this instance.
     * requestId, requestTag, sortedBidders, extraJson, bidResult and bidStrategy are left unset
     * here.
     */
    private BidRequest copyWithBidders(List<AdCandidate> bidders) {
        BidRequest bidRequest = new BidRequest();
        bidRequest.context = this.context;
        bidRequest.placementId = this.placementId;
        bidRequest.adSourceId = this.adSourceId;
        bidRequest.expireTime = this.expireTime;
        bidRequest.networkType = this.networkType;
        bidRequest.adapterManager = this.adapterManager;
        if (this.timeout < 0) {
            bidRequest.timeout = 10000;
        } else {
            bidRequest.timeout = this.timeout;
        }
        bidRequest.bidding = this.bidding;
        bidRequest.unitId = this.unitId;
        bidRequest.scene = this.scene;
        bidRequest.bidders = bidders;
        bidRequest.extras = this.extras;
        bidRequest.loadTime = this.loadTime;
        bidRequest.placementConfig = this.placementConfig;
        bidRequest.adapterConfig = this.adapterConfig;
        bidRequest.status = this.status;
        bidRequest.prices = this.prices;
        bidRequest.successCount = this.successCount;
        bidRequest.adxInfo = this.adxInfo;
        bidRequest.requestParams = this.requestParams;
        bidRequest.bidFloorInfo = this.bidFloorInfo;
        bidRequest.bidFloorCurrency = this.bidFloorCurrency;
        bidRequest.bidFloorPrice = this.bidFloorPrice;
        bidRequest.bidFloorType = this.bidFloorType;
        return bidRequest;
    }
}
