/*
 * Concrete bidding strategy that builds and sends one server bid request for a placement and
 * records what came back. sendBidRequest gathers prices for candidates that are not in the ready
 * category, unit records from extra and adx candidates, custom and consent data, and the floor
 * currency. It reports a tracking event, then hands everything to a BidRequestTask loaded with the
 * caller's listener. handleBidResults runs the parent's handling, increases the stored bid count
 * for the ad source, and sets hasPriorityBid and hasFallbackBid from returned categories; these
 * flags feed later tracking events.
 */
package com.anythink.core.bid;

import android.text.TextUtils;

import com.anythink.core.bid.request.BidRequestParams;
import com.anythink.core.bid.request.BidRequestTask;
import com.anythink.core.common.CacheSettings;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.BaseOffer;
import com.anythink.core.common.cache2.BidRecord;
import com.anythink.core.common.cache2.BidRequest;
import com.anythink.core.common.cache2.BidResponse;
import com.anythink.core.common.cache2.TrackingInfo;
import com.anythink.core.common.consent.GdprManager;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.request.LoadListener;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.JsonUtils;
import com.anythink.core.common.utils.UnitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public final class BiddingRequest extends BidRequestStrategy {

    /**
     * Adx candidate list taken once at construction. fillBidInfo instead rereads context.adxInfo
     * on each call.
     */
    public List<AdCandidate> bidOffers;
    /**
     * Copied into a new ArrayList so later changes to the caller's list do not affect it. A null
     * argument leaves it null, and collectTrackingUrls skips it.
     */
    public List<AdCandidate> extraBids;

    /**
     * Report JSON string built from the request's context, session id, placement id and network
     * type.
     */
    public String requestId;

    public BiddingRequest(BidRequest bidRequest, List<AdCandidate> extraBids) {
        super(bidRequest);
        // Uses bidSessionId and placementId set up by the superclass constructor, which Java runs
        // first.
        requestId = AdUtils.buildReportJson(bidRequest.context, bidSessionId, placementId, bidRequest.networkType, 0).toString();
        bidOffers = bidRequest.adxInfo != null ? bidRequest.adxInfo.getAdCandidates() : null;
        if (extraBids != null) {
            this.extraBids = new ArrayList<>(extraBids);
        }
    }

    /**
     * Cleared and recomputed on every handleBidResults call, and read when tracking flags are
     * built.
     */
    public boolean hasPriorityBid;
    public boolean hasFallbackBid;

    /**
     * Builds the same tracking event as sendBidRequest from the given result strings. Without a
     * bidStrategy, the parallel flag takes its third value, pure bid counts as true, and the extra
     * weight is empty.
     */
    private void reportBidStats(String resultNetwork, String resultTA) {
        int bidCount = CacheSettings.getInstance(context.context).getBidCount(context.adSourceId);
        String extraWeight = "";
        Boolean isParallel = null;
        boolean isPureBid = true;
        if (context.bidStrategy != null) {
            isParallel = context.bidStrategy.isParallel();
            extraWeight = context.bidStrategy.getExtraWeight();
            isPureBid = context.bidStrategy.isPureBid();
        }

        boolean limited = JsonUtils.isEnabled(context.context);
        TrackingInfo trackingInfo = new TrackingInfo(context.adapterConfig.getFormat(), null);
        trackingInfo.eventKey = StringDecoder.decodeString("");
        trackingInfo.placementId = context.adapterConfig.getPlacementId();
        trackingInfo.requestId = context.adapterConfig.getRequestId();
        trackingInfo.strategyId = String.valueOf(context.placementConfig.strategyId);
        trackingInfo.bidCount = String.valueOf(bidCount);
        trackingInfo.format = String.valueOf(context.adapterConfig.getFormat());
        trackingInfo.pureBidFlag = isPureBid ? StringDecoder.decodeString("") : StringDecoder.decodeString("");
        trackingInfo.status = String.valueOf(context.status);
        if (!TextUtils.isEmpty(resultTA)) {
            trackingInfo.unitRecords = resultTA;
        }
        if (!TextUtils.isEmpty(resultNetwork)) {
            trackingInfo.bidResult = resultNetwork;
        }
        // Three-way flag: a distinct value for an absent strategy, then for parallel and
        // non-parallel.
        trackingInfo.parallelFlag = isParallel == null ? StringDecoder.decodeString("")
                : isParallel ? StringDecoder.decodeString("")
                : StringDecoder.decodeString("");
        trackingInfo.extraWeight = extraWeight;
        trackingInfo.priorityBidFlag = hasPriorityBid ? StringDecoder.decodeString("") : StringDecoder.decodeString("");
        trackingInfo.fallbackBidFlag = hasFallbackBid ? StringDecoder.decodeString("") : StringDecoder.decodeString("");
        trackingInfo.reportStrategyId = String.valueOf(context.placementConfig.strategyId);
        trackingInfo.limitFlag = limited ? StringDecoder.decodeString("") : StringDecoder.decodeString("");
        EventReporter.reportTracking(trackingInfo);
    }

    /**
     * Appends unit records from extraBids first, then from bidOffers, so the order of the ids
     * array follows that sequence.
     */
    private void collectTrackingUrls(JSONArray ids) {
        if (extraBids != null) {
            for (AdCandidate candidate : extraBids) {
                List<BidRecord.UnitRecord> trackingUrls = UnitUtils.getUnitRecords(placementId, candidate);
                if (trackingUrls != null && trackingUrls.size() > 0) {
                    for (BidRecord.UnitRecord rd : trackingUrls) {
                        ids.put(rd.toJson());
                    }
                }
            }
        }

        if (bidOffers != null) {
            for (AdCandidate candidate : bidOffers) {
                List<BidRecord.UnitRecord> ru = UnitUtils.getUnitRecords(placementId, candidate);
                if (ru != null && ru.size() > 0) {
                    for (BidRecord.UnitRecord rd : ru) {
                        ids.put(rd.toJson());
                    }
                }
            }
        }
    }

    /**
     * Candidates in the ready category are skipped. A failure while building one entry is logged,
     * and the loop moves on to the next candidate.
     */
    private void fillBidInfo(JSONArray array) {
        List<AdCandidate> offers = context.adxInfo != null ? context.adxInfo.getAdCandidates() : null;
        if (offers != null) {
            for (int i = 0, size = offers.size(); i < size; i++) {
                AdCandidate candidate = offers.get(i);
                if (!candidate.isReadyCategory()) {
                    try {
                        JSONObject data = new JSONObject();
                        data.put(StringDecoder.decodeString(""), candidate.getUnitKey());
                        data.put(StringDecoder.decodeString(""), candidate.getPrice());
                        BidResponse offer = candidate.getAdSource();
                        if (offer != null) {
                            data.put(StringDecoder.decodeString(""), offer.adMarkup);
                        }

                        data.put(StringDecoder.decodeString(""), candidate.getSortPrice());

                        array.put(data);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Custom data first, then consent fields appended by GdprManager. Any failure returns whatever
     * the object held at that point.
     */
    private String buildBidExtras() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decodeString(""), context.adapterConfig.getCustomData());
            GdprManager.getInstance().appendConsentInfo(obj);
        } catch (Throwable th) {
        }
        return obj.toString();
    }

    @Override
    public final void onBidLoaded(AdCandidate candidate, BaseOffer offer, long loadEndTime) {
        super.onBidLoaded(candidate, offer, loadEndTime);
    }

    /**
     * Builds the payload, reports tracking, then starts loading. The tracking event is sent before
     * the request task is created, so it is reported even if loading later fails.
     */
    @Override
    public final void sendBidRequest(List<JSONObject> bidInstanceList, LoadListener loadListener) {
        JSONArray ids = new JSONArray();
        JSONArray bidInfo = new JSONArray();

        fillBidInfo(bidInfo);

        collectTrackingUrls(ids);

        BidRequestParams lastBidData = new BidRequestParams();
        lastBidData.requestId = requestId;
        lastBidData.bidInfo = bidInfo.toString();
        lastBidData.sortWeight = context.adapterManager.getConfig().getSortWeight();
        String resultTA = "";
        String resultNetwork = "";
        // With no unit records, the field stays an empty string rather than an empty JSON array.
        if (ids.length() > 0) {
            resultTA = ids.toString();
        }
        if (context.bidResult != null) {
            resultNetwork = context.bidResult.toJson().toString();
            lastBidData.bidResult = resultNetwork;
        }
        lastBidData.unitRecords = resultTA;

        lastBidData.encryptKey = context.adapterManager.getConfig().getEncryptKey();
        lastBidData.extras = buildBidExtras();
        // Missing request params and a null floor currency become empty strings, so the task never
        // gets null for them.
        lastBidData.requestParams = context.requestParams != null ? context.requestParams.toReportJson() : "";
        String floorCurrency = context.bidFloorCurrency;
        lastBidData.floorCurrency = floorCurrency == null ? "" : floorCurrency;
        lastBidData.extraInfo = context.adapterConfig.getExtraInfo();
        // Reads the count as left by earlier handleBidResults calls. This request's own results
        // are added only when they are handled.
        int bidCount = CacheSettings.getInstance(context.context).getBidCount(context.adSourceId);
        String extraWeight = "";
        Boolean isParallel = null;
        boolean isPureBid = true;
        if (context.bidStrategy != null) {
            isParallel = context.bidStrategy.isParallel();
            extraWeight = context.bidStrategy.getExtraWeight();
            isPureBid = context.bidStrategy.isPureBid();
        }
        boolean limited = JsonUtils.isEnabled(context.context);
        TrackingInfo trackingInfo = new TrackingInfo(context.adapterConfig.getFormat(), null);
        trackingInfo.eventKey = StringDecoder.decodeString("");
        trackingInfo.placementId = context.adapterConfig.getPlacementId();
        trackingInfo.requestId = context.adapterConfig.getRequestId();
        trackingInfo.strategyId = String.valueOf(context.placementConfig.strategyId);
        trackingInfo.bidCount = String.valueOf(bidCount);
        trackingInfo.format = String.valueOf(context.adapterConfig.getFormat());
        trackingInfo.pureBidFlag = isPureBid ? StringDecoder.decodeString("") : StringDecoder.decodeString("");
        trackingInfo.status = String.valueOf(context.status);
        if (!TextUtils.isEmpty(resultTA)) {
            trackingInfo.unitRecords = resultTA;
        }
        if (!TextUtils.isEmpty(resultNetwork)) {
            trackingInfo.bidResult = resultNetwork;
        }
        trackingInfo.parallelFlag = isParallel == null ? StringDecoder.decodeString("")
                : isParallel ? StringDecoder.decodeString("")
                : StringDecoder.decodeString("");
        trackingInfo.extraWeight = extraWeight;
        trackingInfo.priorityBidFlag = hasPriorityBid ? StringDecoder.decodeString("") : StringDecoder.decodeString("");
        trackingInfo.fallbackBidFlag = hasFallbackBid ? StringDecoder.decodeString("") : StringDecoder.decodeString("");
        trackingInfo.reportStrategyId = String.valueOf(context.placementConfig.strategyId);
        trackingInfo.limitFlag = limited ? StringDecoder.decodeString("") : StringDecoder.decodeString("");
        EventReporter.reportTracking(trackingInfo);

        // The task gets the bid instances and the placement config, and applyConfig must run
        // before load so the payload is included.
        BidRequestTask bidRequest = new BidRequestTask(this.requestContext, placementId, bidSessionId, bidInstanceList, 0, context.adapterManager.getConfig());
        bidRequest.applyConfig(lastBidData);
        bidRequest.load(0, loadListener);
    }

    /**
     * Synchronized so the reset and rescan of the two flags cannot interleave between result
     * batches. Category 66 sets the priority flag and category 6 sets the fallback flag. An
     * exception for one entry is swallowed, and scanning continues with the rest.
     */
    @Override
    public final synchronized void handleBidResults(List<JSONObject> bidInstanceList, Map<String, AdCandidate> bidResults,
                                                    Map<String, JSONObject> bidInfoMap) {
        super.handleBidResults(bidInstanceList, bidResults, bidInfoMap);

        CacheSettings.getInstance(context.context).increaseBidCount(context.adSourceId);

        hasPriorityBid = false;
        hasFallbackBid = false;
        try {
            Set<Map.Entry<String, AdCandidate>> entrySet = bidResults.entrySet();
            for (Map.Entry<String, AdCandidate> entry : entrySet) {
                try {
                    AdCandidate candidate = entry.getValue();
                    if (candidate.getAdCategory() == 66) {
                        hasPriorityBid = true;
                    } else if (candidate.getAdCategory() == 6) {
                        hasFallbackBid = true;
                    }
                } catch (Throwable th) {
                }
            }

        } catch (Throwable th) {
        }
    }

    /**
     * Tag taken directly from the request context.
     */
    @Override
    public final String getRequestTag() {
        return context.requestTag;
    }
}
