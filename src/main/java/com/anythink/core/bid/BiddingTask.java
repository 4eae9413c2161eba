/*
 * Runs one client-side bidding round over the bidder candidates of a BidRequest. startBidRequest
 * creates an adapter for each candidate, builds its tracking parameters and starts the adapter's
 * bid; adapter callbacks post their results through ThreadDispatcher into processBidResult. While
 * the round is open, each result is checked against floor and ceiling prices, removed from
 * pendingUnits and handed to the BidCallback as a one-item success or failure list. The round
 * closes when the last pending unit reports, or when onInit settles every unit still pending;
 * results arriving after that only produce a bid notice. The started flag, pendingUnits and
 * listener are shared by these paths, and startBidRequest must run first so that startTime and
 * listener are set.
 */
package com.anythink.core.bid;

import app.log.TextBuilders;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import strings.StringDecoder;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBaseAdInternalAdapter;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.BaseAd;
import com.anythink.core.bid.callback.AdapterBidCallback;
import com.anythink.core.bid.callback.BidCallback;
import com.anythink.core.bid.callback.BidRequestCallback;
import com.anythink.core.bid.model.SdkVersionInfo;
import com.anythink.core.common.cache2.TrackingConfig;
import com.anythink.core.bid.notice.BidPriceCalculator;
import com.anythink.core.bidding.notice.BiddingNotices;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdEventParams;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.cache2.BaseOffer;
import com.anythink.core.common.cache2.BidRequest;
import com.anythink.core.common.cache2.BidResponse;
import com.anythink.core.common.cache2.BidResult;
import com.anythink.core.common.cache2.GdprInfo;
import com.anythink.core.common.config.Constants;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.request2.RequestBuilder;
import com.anythink.core.common.request2.SignedRequest;
import com.anythink.core.common.report2.AdReporter;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.AdapterFactory;
import com.anythink.core.common.util.NetworkLogger;
import com.anythink.core.common.util.ReportParamFiller;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.core.config.CacheManager;
import com.anythink.core.config.PlacementConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class BiddingTask extends BaseBidStrategy {

    /**
     * Adapters created by startBidRequest. The bid callback removes its adapter once a result
     * arrives, so the list holds adapters still waiting on a result, or ones whose setup threw.
     */
    private List<ATBaseAdAdapter> adapters;
    /**
     * Candidates whose result has not yet been handled. It starts as a copy of context.bidders,
     * shrinks in processBidResult and is emptied by onInit; once it is empty the round counts as
     * closed.
     */
    private List<AdCandidate> pendingUnits;
    /**
     * Set by startBidRequest and cleared by onInit after the final lists are delivered, so
     * processBidResult stops reporting to it once it is null.
     */
    private BidCallback listener;
    /**
     * Reassigned for every candidate in startBidRequest. processBidResult reads the last loaded
     * value when it copies the GDPR description onto a winning candidate.
     */
    private PlacementConfig mediationConfig;
    /**
     * SystemClock.elapsedRealtime at the start of the round. Every cost time passed to
     * evaluateBidResult and the reporters is measured from here.
     */
    private long startTime;
    public static final String EMPTY = "";

    /**
     * Copies the bidder list, so removing entries from pendingUnits never changes context.bidders.
     */
    public BiddingTask(BidRequest context) {
        super(context);
        this.pendingUnits = Collections.synchronizedList(new ArrayList<>(context.bidders));
        this.adapters = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Turns an offer into a BidResponse. applyExtraPrice runs first so that category-75 offers
     * already carry their table price before currency conversion. When the offer reports
     * isSamePrice, the converted sort price is reused as the price instead of converting getPrice
     * separately.
     */
    private BidResponse buildBidResult(AdCandidate candidate, BaseOffer offer, long sortTime, TrackingConfig trackingConfig, SdkVersionInfo versionInfo) {
        applyExtraPrice(candidate, offer);
        candidate.setSortTime(sortTime);
        candidate.setCurrency(offer.currency);
        double sortPrice = convertPriceTo(offer.getSortPrice(), candidate);
        boolean samePrice = offer.isSamePrice();
        double price;
        if (samePrice) {
            price = sortPrice;
        } else {
            price = convertPriceTo(offer.getPrice(), candidate);
        }
        // Non-positive prices are replaced and the original values are reported
        Double invalidSortPrice;
        // Example: a converted sort price of 0.0 is kept in invalidSortPrice for the report, and
        // sortPrice becomes AdUtils.getPrice(candidate).
        if (sortPrice <= 0.0) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            candidate.getExtraInfo();
            StringDecoder.decodeString("");
            candidate.getUnitKey();
            StringDecoder.decodeString("");
            invalidSortPrice = sortPrice;
            sortPrice = AdUtils.getPrice(candidate);
        } else {
            invalidSortPrice = null;
        }
        Double invalidPrice;
        if (price <= 0.0) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            candidate.getExtraInfo();
            StringDecoder.decodeString("");
            candidate.getUnitKey();
            StringDecoder.decodeString("");
            invalidPrice = price;
            price = AdUtils.getPrice(candidate);
        } else {
            invalidPrice = null;
        }
        // A single report covers both checks; a null argument marks the price that was positive
        // and left unchanged.
        if (invalidSortPrice != null || invalidPrice != null) {
            BidRequest request = this.context;
            EventReporter.reportBidPrices(request.placementId, request.adSourceId, candidate, invalidSortPrice, invalidPrice, versionInfo);
        }
        BidResponse response = new BidResponse(offer.isSuccessWithUseType(), sortPrice, price, offer.token, offer.winNoticeUrl, offer.loseNoticeUrl, offer.displayNoticeUrl, "");
        response.ecpm = getBidExchangeRate(candidate);
        ATAdConst.CURRENCY currency = offer.currency;
        if (currency != null) response.unitId = currency.toString();
        response.setExtra(offer.getExtra());
        response.setBiddingNotice(offer.biddingNotice);
        long bidTime = candidate.getBidTime();
        // getBidTime is added to System.currentTimeMillis, so it is taken as milliseconds; a bid
        // time of 60000 gives an expiry one minute from now.
        response.expireTime = System.currentTimeMillis() + bidTime;
        response.loadTime = candidate.getBidTime();
        response.clickUrl = candidate.getUnitKey();
        response.adFormat = candidate.getAdCategory();
        response.trackingConfig = trackingConfig;
        // In the shown code only onC2SBiddingResultWithCache supplies a TrackingConfig, so only
        // offers that arrived with a cached ad are flagged as successful.
        response.isSuccess = trackingConfig != null;
        adjustPrice(candidate.getAdCategory(), response, 0.0, samePrice);
        attachBidInfo(response, candidate);
        return response;
    }

    private void attachBidInfo(BidResponse response, AdCandidate candidate) {
        response.setExtraInfo(candidate.getExtraInfo());
    }

    private synchronized void reportBidFailure(ATBiddingResult result, AdCandidate candidate) {
        processBidResult(false, result, candidate, -1, null, null);
    }

    /**
     * Only category 75 is affected. The offer's extra is used as a String key into the candidate's
     * extra JSON. If the key yields a positive price, that price overwrites both the offer's sort
     * price and its price. Example: extra "a" with table {"a":1.5} sets both to 1.5. A missing key
     * reads as 0.0 through optDouble, and the offer keeps its own prices.
     */
    private static void applyExtraPrice(AdCandidate candidate, BaseOffer offer) {
        if (candidate.getAdCategory() == 75) {
            StringDecoder.decodeString("");
            candidate.getUnitKey();
            Object extra = offer.getExtra();
            if (extra == null) {
                StringDecoder.decodeString("");
                candidate.getUnitKey();
                return;
            }
            String priceKey = (String) extra;
            // The extra value selects a price from the unit's price table
            JSONObject priceTable = candidate.getExtraJson();
            if (priceTable != null && !TextUtils.isEmpty(priceKey)) {
                double extraPrice = priceTable.optDouble(priceKey, 0.0);
                if (extraPrice > 0.0) {
                    StringDecoder.decodeString("");
                    candidate.getUnitKey();
                    StringDecoder.decodeString("");
                    offer.setSortPrice(extraPrice);
                    offer.setPrice(extraPrice);
                    return;
                }
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                candidate.getUnitKey();
                return;
            }
            StringDecoder.decodeString("");
            Objects.toString(priceTable);
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            candidate.getUnitKey();
        }
    }

    private static void applyPriceDiscount(BaseOffer offer, AdCandidate candidate) {
        double discount = candidate.getPriceDiscount();
        double originPrice = offer.originPrice;
        if (discount > 0.0) {
            double discountedPrice = (1.0 - discount) * offer.originPrice;
            offer.setPrice(discountedPrice);
            offer.setSortPrice(discountedPrice);
        }
    }

    private void applyGdprLabel(PlacementConfig config, AdCandidate candidate) {
        if (config != null && candidate != null) {
            GdprInfo candidateGdpr = candidate.getGdprInfo();
            if (candidateGdpr == null) {
                return;
            }
            GdprInfo configGdpr = config.getGdprInfo();
            if (configGdpr != null) {
                String desc = configGdpr.getDesc();
                candidateGdpr.setDesc(desc);
                if (!TextUtils.isEmpty(desc)) {
                    String unitKey = candidate.getUnitKey();
                    double price = candidate.getPrice();
                    SignedRequest signedRequest = RequestBuilder.create(desc,
                            TextBuilders.newBuilder(unitKey).append(StringDecoder.decodeString(""))
                            .append(price).append(StringDecoder.decodeString("")).append(this.context.placementId).toString());
                    signedRequest.sign();
                    candidateGdpr.setLabel(signedRequest.getValue());
                }
            }
        }
    }

    /**
     * Static bridge used by the anonymous callback's Runnable to reach the synchronized
     * processBidResult.
     */
    public static void dispatchBidResult(BiddingTask task, boolean isSuccess, ATBiddingResult result, AdCandidate candidate, int statusCode, TrackingConfig trackingConfig, SdkVersionInfo versionInfo) {
        task.processBidResult(isSuccess, result, candidate, statusCode, trackingConfig, versionInfo);
    }

    /**
     * Lets the adapter callback remove its own adapter from this task's list.
     */
    public static List getAdapters(BiddingTask task) {
        return task.adapters;
    }

    /**
     * Returns true only when the offer succeeded, is not below the candidate's floor (getBidPrice,
     * checked only when positive) and is within the ceiling from isWithinCeiling. A winner goes to
     * resolveBidWinner and is logged as a bidding success. Losers are logged as failures. A loser
     * that came with a cached ad has its adapter destroyed afterwards.
     */
    private boolean evaluateBidResult(AdCandidate candidate, BaseOffer offer, long costTime, int statusCode, TrackingConfig trackingConfig, SdkVersionInfo versionInfo) {
        boolean success = offer.isSuccessWithUseType();
        double price;
        BidResponse response;
        if (success) {
            response = buildBidResult(candidate, offer, costTime, trackingConfig, versionInfo);
            price = response.getPrice();
        } else {
            response = null;
            price = 0.0;
        }
        // The floor is compared with the response price after conversion and non-positive
        // replacement. Example: floor 1.0 and response price 0.8 make the bid below floor.
        double floorPrice = candidate.getBidPrice();
        boolean belowFloor;
        if (success && floorPrice > 0.0) {
            response.getPrice();
            belowFloor = response.getPrice() < floorPrice;
        } else {
            belowFloor = false;
        }
        // Failed offers carry price 0.0, which always passes the ceiling check, so they are
        // settled by the success flag instead.
        boolean withinCeiling = isWithinCeiling(price, candidate);
        if (success && !belowFloor && withinCeiling) {
            StringDecoder.decodeString("");
            candidate.getUnitKey();
            StringDecoder.decodeString("");
            candidate.getAdCategory();
            StringDecoder.decodeString("");
            offer.getPrice();
            StringDecoder.decodeString("");
            offer.getSortPrice();
            StringDecoder.decodeString("");
            offer.currency.toString();
            resolveBidWinner(candidate, response);
            String successEvent = Constants.Settings2.BIDDING_SUCCESS;
            BidRequest request = this.context;
            NetworkLogger.logRequest(successEvent, request.adSourceId, AdUtils.getCodeLabel(String.valueOf(request.networkType)), candidate);
            return true;
        }
        // A below-floor bid is recorded with status -11. The candidate takes the offer's price as
        // both price and sort price, and a loss notice (result type 6, carrying the floor) is
        // processed.
        if (belowFloor) {
            prepareBid(candidate, StringDecoder.decodeString(""), costTime, -11);
            candidate.setPrice(price);
            candidate.setSortPrice(price);
            double bidFloor = candidate.getBidPrice();
            BiddingNotices.processBidNotice(response, new BidResult(6, candidate, this.context.adapterConfig, bidFloor), false, 23);
        } else {
            // Only category 72 turns a ceiling miss into status -12 with its own message. Other
            // categories keep the caller's status code and the offer's error message.
            if (!withinCeiling && candidate.getAdCategory() == 72) {
                offer.errorMsg = StringDecoder.decodeString("");
                statusCode = -12;
            }
            prepareBid(candidate, offer.errorMsg, costTime, statusCode);
        }
        // The cached ad of a losing bid is destroyed on the main thread. Any Throwable is caught,
        // so a failing destroy cannot break the round.
        if (trackingConfig != null) {
            ATBaseAdAdapter adapter = trackingConfig.getAdapter();
            if (adapter != null) {
                SdkCore.getInstance().runOnMain(new Runnable() {

                    @Override
                    public final void run() {
                        try {
                            StringDecoder.decodeString("");
                            Objects.toString(adapter);
                            Objects.toString(candidate);
                            ATBaseAdInternalAdapter internalAdapter = adapter;
                            if (internalAdapter != null) {
                                internalAdapter.internalDestory();
                            }
                        } catch (Throwable e) {
                            StringDecoder.decodeString("");
                            StringDecoder.decodeString("");
                            Objects.toString(adapter);
                        }
                    }
                });
            }
        }
        String failEvent = Constants.Settings2.BIDDING_FAIL;
        BidRequest request = this.context;
        NetworkLogger.logRequest(failEvent, request.adSourceId, AdUtils.getCodeLabel(String.valueOf(request.networkType)), candidate);
        return false;
    }

    /**
     * Maps a result to a status code: 0 on success, -10 when the error message equals one specific
     * text, and -1 otherwise.
     */
    public static int getBiddingResultCode(ATBiddingResult aTBiddingResult) {
        boolean isSuccessWithUseType = aTBiddingResult.isSuccessWithUseType();
        if (isSuccessWithUseType) {
            return 0;
        }
        if (TextUtils.equals(aTBiddingResult.errorMsg, StringDecoder.decodeString(""))) {
            return -10;
        }
        return -1;
    }

    private static int resolveStatusCode(ATBiddingResult result) {
        return result.isSuccessWithUseType() ? 0
                : TextUtils.equals(result.errorMsg, StringDecoder.decodeString("")) ? -10
                : -1;
    }

    private void reportSortPrice(BidResponse response, AdCandidate u, double v) {
        BiddingNotices.processBidNotice(response, new BidResult(6, u, this.context.adapterConfig, v), false, 23);
    }

    /**
     * The candidate's average price acts as a price ceiling; a non-positive average means there is
     * no ceiling. Example with average 2.0: a price of 2.0 passes and 2.1 fails.
     */
    private static boolean isWithinCeiling(double c, AdCandidate o) {
        double d = o.getAvgPrice();
        return !(d > 0.0) || c <= d;
    }

    private static boolean isBelowFloor(boolean success, AdCandidate candidate, BaseOffer offer) {
        double floorPrice = candidate.getBidPrice();
        boolean belowFloor = false;
        if (success && floorPrice > 0.0) {
            offer.getPrice();
            if (offer.getPrice() < floorPrice) {
                belowFloor = true;
            }
        }
        return belowFloor;
    }

    /**
     * Closes the round once. It is synchronized and returns at once if the round is already
     * closed, including when every result has already arrived. Each still-pending unit is first
     * offered through tryOfferBid with status -3; units that pass go to the success list. The
     * others are evaluated as failures with status -3 and go to the failure list.
     */
    @Override
    public final synchronized void onInit() {
        if (started.get()) {
            return;
        }
        started.set(true);
        ArrayList<AdCandidate> successBids = new ArrayList<>(3);
        ArrayList<AdCandidate> failedBids = new ArrayList<>(3);
        for (AdCandidate unit : pendingUnits) {
            if (tryOfferBid(unit, StringDecoder.decodeString(""), -3)) {
                successBids.add(unit);
                continue;
            }
            evaluateBidResult(unit, ATBiddingResult.fail(StringDecoder.decodeString("")), SystemClock.elapsedRealtime() - startTime, -3, null, null);
            failedBids.add(unit);
        }
        // Emptying the list and clearing listener after the single callback mean later results
        // only take the notice path in processBidResult.
        pendingUnits.clear();
        BidCallback callback = listener;
        if (callback != null) callback.onResult(successBids, failedBids);
        listener = null;
    }

    /**
     * Walks context.bidders in order and starts one bid per candidate. When no adapter can be
     * created, the candidate fails at once with status -9. The listener is stored before any
     * result can arrive, because processBidResult reads it.
     */
    @Override
    public final void startBidRequest(BidCallback listener) {
        this.listener = listener;
        List<AdCandidate> units = this.context.bidders;
        int size = units.size();
        startTime = SystemClock.elapsedRealtime();
        for (int i = 0; i < size; i++) {
            AdCandidate candidate = units.get(i);

            ATBaseAdAdapter adapter = AdapterFactory.createAdapter(candidate);
            if (adapter == null) {
                processBidResult(false, ATBiddingResult.fail(candidate.getAdUnitId() + StringDecoder.decodeString("")), candidate, -9, null, null);
            } else {
                adapters.add(adapter);

                try {
                    AdapterBidCallback bidCallback = new AdapterBidCallback(adapter) {

                        // Moves handling onto ThreadDispatcher and derives the status code there
                        // with getBiddingResultCode before dispatching into the task.
                        private void postResult(ATBiddingResult result, TrackingConfig trackingConfig, SdkVersionInfo versionInfo) {
                            ThreadDispatcher.getInstance().post(new Runnable() {
                                @Override
                                public final void run() {
                                    int statusCode = BiddingTask.getBiddingResultCode(result);
                                    BiddingTask.dispatchBidResult(BiddingTask.this, result.isSuccessWithUseType(), result, candidate, statusCode, trackingConfig, versionInfo);
                                }
                            });
                        }

                        @Override
                        public final void onC2SBidResult(ATBiddingResult biddingResult) {
                            // Reads the network SDK version before the adapter's load resources
                            // are released. It then drops the adapter from the task's list and
                            // posts the result with no tracking config.
                            ATBaseAdInternalAdapter currentAdapter = internalAdapter;
                            String adapterVersion = "";
                            if (currentAdapter != null) {
                                try {
                                    adapterVersion = currentAdapter.getInternalNetworkSDKVersion();
                                } catch (Throwable e) {
                                    // the SDK version is optional
                                }
                                BiddingTask.getAdapters(BiddingTask.this).remove(internalAdapter);
                                internalAdapter.releaseLoadResource();
                            }
                            postResult(biddingResult, null, new SdkVersionInfo(adapterVersion));
                        }

                        @Override
                        public final void onC2SBiddingResultWithCache(ATBiddingResult biddingResult, BaseAd baseAd) {
                            ATBaseAdInternalAdapter currentAdapter = internalAdapter;
                            String adapterVersion = "";
                            if (currentAdapter != null) {
                                try {
                                    adapterVersion = currentAdapter.getInternalNetworkSDKVersion();
                                } catch (Throwable e) {
                                    // the SDK version is optional
                                }
                                BiddingTask.getAdapters(BiddingTask.this).remove(internalAdapter);
                                internalAdapter.releaseLoadResource();
                            }
                            postResult(biddingResult, new TrackingConfig(internalAdapter, baseAd), new SdkVersionInfo(adapterVersion));
                        }
                    };
                    StringDecoder.decodeString("");
                    adapter.getInternalNetworkName();
                    // The placement config comes from CacheManager for the ad source and supplies
                    // the tracking parameters sent with this candidate's bid.
                    CacheManager cacheManager = CacheManager.getInstance(this.context.context);
                    mediationConfig = cacheManager.getOffer(this.context.adSourceId);
                    Map<String, Object> params = mediationConfig.buildTrackParams(this.context.adSourceId, this.context.placementId, candidate);
                    // A positive premium is added to the parameters multiplied by the exchange
                    // rate; premium 0.5 at rate 7.0 adds 3.5. Any Throwable while computing it is
                    // swallowed, so the bid is still started without the premium.
                    try {
                        double bidPricePremium = BidPriceCalculator.calculate(this.context, candidate);
                        if (bidPricePremium > 0.0) {
                            double bidExchangeRate = getBidExchangeRate(candidate);
                            params.put(StringDecoder.decodeString(""), bidPricePremium * bidExchangeRate);
                        }
                    } catch (Throwable x) {
                        StringDecoder.decodeString("");
                        StringDecoder.decodeString("");
                        x.getMessage();
                    }
                    AdRequestInfo2 adRequestInfo2 = this.context.adapterConfig.copy();
                    AdReporter.report(adRequestInfo2, candidate, 0, false);
                    AdUtils.putAdSource(params, adRequestInfo2);
                    // Only category-22 candidates get the extra report parameters filled from the
                    // mediation config and request params.
                    if (candidate.getAdCategory() == 22) {
                        ReportParamFiller.fillParams(mediationConfig, params, candidate, this.context.requestParams);
                    }
                    // The placement config's context is preferred, and the request's own context
                    // is the fallback when that is missing or null.
                    AdEventParams placementConfig = this.context.placementConfig;
                    Context context;
                    if (placementConfig != null) {
                        context = placementConfig.getContext();
                    } else {
                        context = null;
                    }
                    if (context == null) {
                        context = this.context.context;
                    }
                    // onBidStarted is reported even when the adapter refuses to start. A false
                    // return is then turned into a failure through reportBidFailure, and any
                    // Throwable during setup fails the candidate with its message.
                    boolean internalStartBiddingRequest = adapter.internalStartBiddingRequest(context, params, this.context.extras, new BidRequestCallback(this.context.adapterConfig, candidate.getUnitKey(), params, bidCallback));
                    listener.onBidStarted(candidate, adapter);
                    if (!internalStartBiddingRequest) {
                        reportBidFailure(ATBiddingResult.fail(StringDecoder.decodeString("")), candidate);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    reportBidFailure(ATBiddingResult.fail(th.getMessage()), candidate);
                }
            }
        }
    }

    private static ATBiddingResult createFailResult(String str) {
        return ATBiddingResult.fail(str);
    }

    /**
     * Synchronized, so results from several adapters are handled one at a time. Successful results
     * report a request start whose first-result flag is true only when the unit key, with its
     * suffix, is not yet in BidCacheManager.failedKeys. The key is then recorded for every result,
     * so a repeat result for the same unit reports as not first.
     */
    private synchronized void processBidResult(boolean isSuccess, ATBiddingResult result, AdCandidate candidate, int statusCode, TrackingConfig trackingConfig, SdkVersionInfo versionInfo) {
        if (isSuccess) {
            BidCacheManager bidCacheManager = BidCacheManager.getInstance();
            String unitKey = candidate.getUnitKey();
            ConcurrentHashMap seenKeys = bidCacheManager.failedKeys;
            boolean firstResult = seenKeys == null
                    || seenKeys.get(unitKey + StringDecoder.decodeString("")) == null;
            EventReporter.reportRequestStart(this.context.adSourceId, candidate, firstResult, SystemClock.elapsedRealtime() - startTime, this.context);
        }
        BidCacheManager bidCacheManager = BidCacheManager.getInstance();
        String unitKey = candidate.getUnitKey();
        if (bidCacheManager.failedKeys == null) {
            bidCacheManager.failedKeys = new ConcurrentHashMap<>();
        }
        bidCacheManager.failedKeys.put(unitKey + StringDecoder.decodeString(""), 1);
        // Open-round path: the result is evaluated, the unit leaves pendingUnits and the outcome
        // is delivered as a one-item list. A rejected bid can still count as a success if
        // tryOfferBid accepts it with status -1.
        if (!started.get()) {
            boolean accepted = evaluateBidResult(candidate, result, SystemClock.elapsedRealtime() - startTime, statusCode, trackingConfig, versionInfo);
            List list = Collections.synchronizedList(new ArrayList<>(1));
            list.add(candidate);
            pendingUnits.remove(candidate);
            // Removing the last pending unit closes the round, which makes onInit a no-op and
            // sends later results to the notice path.
            if (pendingUnits.size() == 0) {
                started.set(true);
            }
            if (listener != null) {
                if (accepted || tryOfferBid(candidate, result.errorMsg, -1)) {
                    PlacementConfig config = this.mediationConfig;
                    // For a successful candidate, the placement's GDPR description is copied onto
                    // the candidate. When the description is non-empty, a label is signed from the
                    // unit key, the price and the placement id.
                    if (config != null) {
                        GdprInfo candidateGdpr = candidate.getGdprInfo();
                        if (candidateGdpr != null) {
                            GdprInfo configGdpr = config.getGdprInfo();
                            if (configGdpr != null) {
                                String desc = configGdpr.getDesc();
                                candidateGdpr.setDesc(desc);
                                if (!TextUtils.isEmpty(desc)) {
                                    String label = candidate.getUnitKey() + StringDecoder.decodeString("") + candidate.getPrice()
                                            + StringDecoder.decodeString("") + this.context.placementId;
                                    SignedRequest signedRequest = RequestBuilder.create(desc, label);
                                    signedRequest.sign();
                                    candidateGdpr.setLabel(signedRequest.getValue());
                                }
                            }
                        }
                    }
                    listener.onResult(list, null);
                    return;
                }
                listener.onResult(null, list);
            }
            return;
        }
        // Results arriving after the bidding finished only get a notice
        BidResponse response = buildBidResult(candidate, result, SystemClock.elapsedRealtime() - startTime, trackingConfig, versionInfo);
        // Late results still build a full response, so the notice (result type 4) carries the
        // converted price.
        BiddingNotices.processBidNotice(response, new BidResult(4, candidate, this.context.adapterConfig, response.getPrice()), true, 29);
    }

    /**
     * Evaluates a loaded offer with status -1 and no tracking config. The outcome is not passed to
     * the listener and does not change pendingUnits.
     */
    @Override
    public final void onBidLoaded(AdCandidate candidate, BaseOffer offer, long costTime) {
        evaluateBidResult(candidate, offer, costTime, -1, null, null);
    }
}
