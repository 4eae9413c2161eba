/*
 * Settles the outcome of each bid and sends the notices for it. prepareBidInfo attaches an
 * AdExtraInfo and a notice listener to a candidate's BidResponse. Later, handleBidWin or
 * processBidNotice settles that response; a true result from BidResponse.tryClaim makes a second
 * settling call return early. Settling works out a charged or loss price, reports tracking events,
 * fires a callback URL and informs the network's ATBiddingNotice and NoticeListener. handleDisplay
 * reports a show or no-show, and reportBidDetails posts a summary of all candidates on a worker
 * thread. Shared state lives on the BidResponse, and the loss and display paths read biddingNotice
 * while holding the response's monitor.
 */
package com.anythink.core.bidding.notice;

import android.text.TextUtils;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATSDKGlobalSetting;
import com.anythink.core.api.BaseAd;
import com.anythink.core.basead.listener.DeeplinkNoticeListener;
import com.anythink.core.bid.BidCacheManager;
import com.anythink.core.common.cache2.AdCacheEntry;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdExtraInfo;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.cache2.BaseOffer;
import com.anythink.core.common.cache2.BidResult;
import com.anythink.core.common.cache2.BidResponse;
import com.anythink.core.common.cache2.TrackingRecord;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.entity.PlacementCache;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.report2.ReporterRegistry;
import com.anythink.core.common.request.CallbackRequest;
import com.anythink.core.common.request.LoadListener;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Holds static helpers only. Its static fields are constants, so all changing state lives on the
 * BidResponse, AdExtraInfo and request objects passed in.
 */
public class BiddingNotices {

    /**
     * notifyResult builds a BidResult with MODE_2 for a true state and MODE_1 for a false one;
     * notifyCancel uses MODE_7.
     */
    public static final int MODE_1 = 1;

    public static final int MODE_2 = 2;

    public static final int MODE_3 = 3;

    public static final int MODE_4 = 4;

    public static final int MODE_5 = 5;

    public static final int MODE_6 = 6;

    public static final int MODE_7 = 7;

    // replaced in notice urls by the encoded price
    public static final String PRICE_MACRO = StringDecoder.decodeString("");

    // replaced in the display notice url by the loss reason
    public static final String REASON_MACRO = StringDecoder.decodeString("");

    public static final String NOTICE_KEY_ALPHA = StringDecoder.decodeString("");

    public static final String NOTICE_KEY_BETA = StringDecoder.decodeString("");

    public static final String NOTICE_KEY_GAMMA = StringDecoder.decodeString("");

    public static final String NOTICE_KEY_DELTA = StringDecoder.decodeString("");

    public static final String NOTICE_KEY_EPSILON = StringDecoder.decodeString("");

    public static final String NOTICE_KEY_ZETA = StringDecoder.decodeString("");

    public static final String NOTICE_KEY_ETA = StringDecoder.decodeString("");

    /**
     * In processBidNotice, when an outside score is set, a network id equal to this or
     * BIDDING_REASON_SECONDARY marks the loss as single; any other id marks it as not single.
     */
    public static final String BIDDING_REASON_PRIMARY = StringDecoder.decodeString("");

    public static final String BIDDING_REASON_SECONDARY = StringDecoder.decodeString("");

    public static final String NOTICE_KEY_THETA = StringDecoder.decodeString("");

    public static final String NOTICE_KEY_IOTA = StringDecoder.decodeString("");

    public static final String NOTICE_KEY_KAPPA = StringDecoder.decodeString("");

    public static final String EMPTY_STRING;

    static {
        EMPTY_STRING = "";
    }

    /**
     * Applies the rate only when priceRate is positive. For example, 2.0 with rate 0.8 gives 1.6,
     * and 2.0 with rate 0 or below stays 2.0.
     */
    private static double scaleByRate(final BidResponse bidResponse, final double v) {
        double result = v;
        if (bidResponse.priceRate > 0) {
            result = v * bidResponse.priceRate;
        }
        return result;
    }

    /**
     * Returns null for a null response instead of throwing.
     */
    private static AdCandidate getUnitGroup(final BidResponse bidResponse) {
        return bidResponse != null ? bidResponse.getBestAdSource() : null;
    }

    /**
     * Builds the AdExtraInfo that handleBidWin later needs. Network info comes from the first
     * BaseAd when one is passed and is non-null, otherwise from the adapter. The method returns
     * quietly when the adapter, the unit group or its ad source is null. placementStrategy must be
     * non-null, because copy() and getAdFormat() are called on it.
     */
    public static void prepareBidInfo(final ATBaseAdAdapter adapter,
                                      final AdCandidate unitGroup,
                                      final AdRequestInfo2 placementStrategy,
                                      final BaseAd... baseAdArr) {
        if (null == adapter || null == unitGroup) {
            return;
        }
        final BidResponse bidResponse = unitGroup.getAdSource();
        if (null == bidResponse) {
            return;
        }
        Map<String, Object> networkInfo = null;
        if (null != baseAdArr && baseAdArr.length > 0 && null != baseAdArr[0]) {
            networkInfo = baseAdArr[0].getNetworkInfoMap();
        } else {
            networkInfo = adapter.getInternalNetworkInfoMap();
        }
        final AdExtraInfo extra = new AdExtraInfo();
        // The extra info keeps the copy, not the caller's strategy object, and the deeplink
        // listener below is built from the same copy.
        final AdRequestInfo2 copy = placementStrategy.copy();
        extra.setOffer(copy);
        extra.setExtraInfo(networkInfo);
        extra.setStatusFrom(unitGroup);
        // A firm id of 0 is treated as unset, and impressions on the unit group are set only for a
        // nonzero id.
        if (extra.getNetworkFirmId() != 0) {
            unitGroup.setImpressions(extra.getNetworkFirmId());
        }
        // handleBidWin returns early when bidSourceInfo is null, so a response that never passed
        // through here never sends win notices.
        bidResponse.bidSourceInfo = extra;
        if (null != networkInfo) {
            // A listener placed in the network info map becomes the response's listener only if it
            // is a BidResponse.NoticeListener; objects of other types are ignored.
            final Object listener = networkInfo.get(StringDecoder.decodeString(""));
            if (listener instanceof BidResponse.NoticeListener) {
                bidResponse.setListener((BidResponse.NoticeListener) listener);
            }
        }
        // This runs after the network-info listener, so for format 66 with a notice listener on
        // the copy the DeeplinkNoticeListener replaces any listener set above.
        if (placementStrategy.getAdFormat() == 66 && copy.hasNoticeListener()) {
            bidResponse.setListener(new DeeplinkNoticeListener(bidResponse, unitGroup, copy));
        }
    }

    /**
     * Puts a tracking record built from the extra onto its offer, reports it under EVENT_24, then
     * reports the bid result. handleBidWin falls back to this when no win URL is sent or when the
     * source is not a bidding network.
     */
    public static void reportBid(final AdExtraInfo extra) {
        final AdRequestInfo2 cache = extra.getOffer();
        cache.setTrackingInfo(TrackingRecord.fromOfferEvent(extra));
        ReporterRegistry.getInstance(SdkCore.getInstance().getAppContext()).report(EventCode.EVENT_24, cache);
        EventReporter.reportBidResult(extra);
    }

    /**
     * A loss settled with EVENT_25; like notifyResult, it also removes the cached bid.
     */
    public static void notifyFail(final AdCacheEntry cacheEntry) {
        notifyResult(cacheEntry, false, EventCode.EVENT_25);
    }

    /**
     * A true state maps to MODE_2 and false to MODE_1, and isRemove is always true here. Any
     * throwable, such as from a null adapter or unit group, is caught and dropped, so callers
     * never see a failure.
     */
    public static void notifyResult(final AdCacheEntry cacheEntry, final boolean state, final int code) {
        try {
            final ATBaseAdAdapter adapter = cacheEntry.getAdapter();
            final AdCandidate unitGroup = adapter.getUnitGroupInfo();
            final AdRequestInfo2 placementStrategy = cacheEntry.getRequestInfo();
            final BidResponse response = unitGroup.getAdSource();
            if (null != response) {
                processBidNotice(response, new BidResult(state ? MODE_2 : MODE_1, unitGroup, placementStrategy), true, code);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * The work runs later on the ThreadDispatcher, not on the calling thread. With a null strategy
     * it reports only a raw triple with the session id. Otherwise it stamps load times and index,
     * builds one JSON entry per valid candidate and reports the strategy with code 11.
     */
    public static void reportBidDetails(final AdRequestInfo2 placementStrategy, final List<AdCandidate> list, final long loadStartTime, final int loadIndex, final int filterType) {
        ThreadDispatcher.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (placementStrategy == null) {
                    EventReporter.reportRawTriple(StringDecoder.decodeString(""),
                            StringDecoder.decodeString(""), SdkCore.getInstance().getSessionId());
                    return;
                }

                String bidDetails = EMPTY_STRING;
                final JSONArray bidInfoArray = new JSONArray();

                placementStrategy.setLoadStartTime(loadStartTime);
                // The end time is read when the posted task runs, so it includes any delay in the
                // dispatcher queue.
                placementStrategy.setLoadEndTime(System.currentTimeMillis());
                placementStrategy.loadIndex = loadIndex;
                // Candidates with sort time 7 or without a success status get no JSON entry and no
                // ad message.
                for (int j = 0; j < list.size(); j++) {
                    final AdCandidate unitGroup = list.get(j);
                    //丢弃无效的
                    if (unitGroup.getSortTime() == 7 || unitGroup.isStatusSuccess() == false) {
                        continue;
                    }
                    // A failure while building one candidate's entry drops only that entry; the
                    // loop moves on to the next candidate.
                    try {
                        final int showOrder = unitGroup.getShowOrder();
                        final JSONObject bidBody = new JSONObject();
                        bidBody.put(StringDecoder.decodeString(""), showOrder);
                        bidBody.put(StringDecoder.decodeString(""), unitGroup.getUnitKey());
                        bidBody.put(StringDecoder.decodeString(""), unitGroup.getShowState());
                        // Price and sort price are written as text only for bidding-mode
                        // candidates; other candidates get the decoded placeholder instead.
                        bidBody.put(StringDecoder.decodeString(""), unitGroup.isBiddingMode() ? String.valueOf(unitGroup.getPrice()) : StringDecoder.decodeString(""));
                        bidBody.put(StringDecoder.decodeString(""), unitGroup.isBiddingMode() ? String.valueOf(unitGroup.getSortPrice()) : StringDecoder.decodeString(""));
                        bidBody.put(StringDecoder.decodeString(""), String.valueOf(unitGroup.getAdCategory()));
                        bidBody.put(StringDecoder.decodeString(""), unitGroup.getAdSource() != null ? unitGroup.getAdSource().adMarkup : null);
                        bidBody.put(StringDecoder.decodeString(""), unitGroup.getSourcePriority());
                        bidBody.put(StringDecoder.decodeString(""), unitGroup.getNetworkPlacement());
                        // A result override of -1 means unset and falls back to filterType. For
                        // example, override -1 with filterType 3 writes 3, while override 5 writes
                        // 5 whatever the filter type.
                        int tic_f = unitGroup.getResultOverride();
                        final String rType = String.valueOf(filterType);
                        if (!rType.equals(StringDecoder.decodeString(""))) {
                            try {
                                if (tic_f == -1) {
                                    tic_f = Integer.parseInt(rType);
                                }
                                bidBody.put(StringDecoder.decodeString(""), tic_f);
                            } catch (final Exception e) {
                            }
                        }
                        bidBody.put(StringDecoder.decodeString(""), unitGroup.getAdTypeCode());
                        bidBody.put(StringDecoder.decodeString(""), unitGroup.getCacheLimit());
                        final BaseOffer baseAd = unitGroup.getAdSource();
                        bidBody.put(StringDecoder.decodeString(""), baseAd != null ? String.valueOf(baseAd.originPrice) : StringDecoder.decodeString(""));
                        bidBody.put(StringDecoder.decodeString(""), unitGroup.getBidFloor());
                        bidBody.put(StringDecoder.decodeString(""), unitGroup.getAdxPriority());
                        bidBody.put(StringDecoder.decodeString(""), unitGroup.getBidPrice());
                        bidBody.put(StringDecoder.decodeString(""), baseAd != null ? baseAd.getExtra() : "");
                        bidInfoArray.put(bidBody);
                    } catch (final Exception e) {
                    }


                    // When a candidate's category is in the global authorized network list, device
                    // JSON for that category is reported with the unit key. Errors here are
                    // ignored and do not affect the bid entry already added.
                    try {
                        final String newtType = String.valueOf(unitGroup.getAdCategory());
                        if (ATSDKGlobalSetting.getAuthNetworkList().contains(newtType)) {
                            final String adData = DeviceInfo.getJsonString(newtType);
                            EventReporter.reportAdMessage(placementStrategy, newtType, adData, unitGroup.getUnitKey());
                        }
                    } catch (Throwable throwable) {
                    }
                }
                // The filter type and the serialized array are set only after the loop, so the
                // report with code 11 carries every entry built.
                placementStrategy.setFilterType(String.valueOf(filterType));
                placementStrategy.setBidInfo(bidInfoArray.toString());
                ReporterRegistry.getInstance(SdkCore.getInstance().getAppContext()).report(11, placementStrategy);
            }
        });
    }

    /**
     * Settles a response as lost. When isRemove is true, the cached bid is removed, and for
     * bidding contexts so is the stored setting keyed by the token. The method then chooses a
     * winning score, derives a loss price and reason, reports them, and for primary-type contexts
     * informs the network and the listener.
     */
    public static void processBidNotice(final BidResponse bidResponse,
                                        final BidResult context,
                                        final boolean isRemove,
                                        final int error) {
        if (null == bidResponse) {
            return;
        }

        if (isRemove) {
            BidCacheManager.getInstance().removeCachedBid(context.getPlacement(), bidResponse);
            if (context.isBidding()) {
                PlacementCache.getInstance().removeSetting(SdkCore.getInstance().getAppContext(), bidResponse.token);
            }
        }
        // Cache removal above runs before this check, so it still happens for a response that was
        // already settled.
        if (bidResponse.tryClaim()) {
            // already handled
            String anyKey = StringDecoder.decodeString("");
            return;
        }
        context.setRank(error);
        // The winning price starts at the response's sort price, is replaced by the best ad
        // source's price when there is one, and then by the context price if that is positive and
        // higher. For example, sort 1.0, source 1.5 and context 2.0 give 2.0 with the response's
        // own category and single set to true.
        double winPrice = bidResponse.getSortPrice();
        int category = bidResponse.adCategory;
        final AdCandidate ug = bidResponse.getBestAdSource();
        boolean isSingle = true;
        if (null != ug) {
            winPrice = AdUtils.getPrice(ug);
            category = ug.getAdCategory();
            isSingle = ug.isStatusSuccess();
        }
        final double posScore = context.getPrice();
        if (posScore > 0 && posScore > winPrice) {
            winPrice = posScore;
            category = bidResponse.adCategory;
            isSingle = true;
        }
        double score = winPrice;
        final double posX = context.getScore();
        final String posType = context.getNetworkId();
        // A positive outside score replaces the winning score and sets the category to -1, which
        // marks it as unknown to the formatter.
        if (posX > 0) {
            if (TextUtils.equals(BIDDING_REASON_SECONDARY, posType) || TextUtils.equals(BIDDING_REASON_PRIMARY, posType)) {
                isSingle = true;
            } else {
                isSingle = false;
            }
            score = posX;
            category = -1;
        }
        final int posIndex = context.getIndex();
        final double floorPrice = bidResponse.getSortPrice();
        final int filterType = bidResponse.adCategory;
        //设置竞败价格
        if (score <= floorPrice) {
            // When the winning score does not exceed this response's own sort price, the raw score
            // is kept as the bid value before it is raised. For example, a score of 0.8 against
            // 1.0 stores 0.8 and reports 1.01.
            context.setBidValue(Double.valueOf(score));
            score = floorPrice + 0.01d; //保证高于底价
        }
        // The formatter's reason depends on single, index and category, but any non-null network
        // id overrides it.
        String posStr = BidNoticeFormatter.getLossReason(isSingle, posIndex, filterType);
        if (posType != null) {
            posStr = posType;
        }
        // Floor price and scene id are set on the context before the tracking record below is
        // built from it.
        context.setFloorPrice(score);
        context.setSceneId(posStr);
        //注册追踪
        final AdRequestInfo2 cache = context.getAdSource();
        cache.setTrackingInfo(TrackingRecord.fromAdEvent(context));
        ReporterRegistry.getInstance(SdkCore.getInstance().getAppContext()).report(EventCode.EVENT_24, cache);
        //上报竞价结果
        EventReporter.reportAdWithPrice(context, score, posStr, score, bidResponse.originPrice, bidResponse.getSpecialPrice());
        // The reports above use the unscaled score; only the notices sent to the network, the URL
        // and the listener use the rate-scaled price.
        final double scalePrice = scaleByRate(bidResponse, score);
        if (context.isBidding()) {
            PlacementCache.getInstance().refreshAsync(bidResponse);
        }
        // Network-facing loss notices go out only for primary-type contexts whose reason differs
        // from the compared string. Other contexts are only reported and then cleared.
        if (true == context.isPrimaryType() && !posStr.equals(StringDecoder.decodeString(""))) {
            // The lock is the same one handleDisplay holds, so the notice cannot be cleared
            // between the null check and the call.
            synchronized (bidResponse) {
                final ATBiddingNotice biddingNotice = bidResponse.biddingNotice;
                if (null != biddingNotice) {
                    Map<String, Object> extra = null;
                    try {
                        // A throw from the network's callback is caught here, so the loss URL and
                        // the listener below still run.
                        extra = BidNoticeFormatter.buildLossExtra(isSingle, category, filterType, ug);
                        biddingNotice.notifyBidLoss(BidNoticeFormatter.getBidLossCode(isSingle, posIndex), scalePrice, extra);
                    } catch (final Throwable e) {
                        e.printStackTrace();
                        String anyKey = StringDecoder.decodeString("");
                        anyKey += StringDecoder.decodeString("");
                        anyKey += e.getMessage();
                    }
                }
            }
            // The URL is built with the scaled price and the chosen reason, and it is requested
            // only when it is non-empty.
            final String noticeUrl = BidNoticeFormatter.buildLossNoticeUrl(bidResponse, context, category, isSingle, scalePrice, posStr);
            if (!TextUtils.isEmpty(noticeUrl)) {
                requestNotice(noticeUrl);
            }
            final BidResponse.NoticeListener loseListener = bidResponse.getListener();
            if (loseListener != null) {
                loseListener.onFailNotice(BidNoticeFormatter.buildLossNoticeInfo(bidResponse, context, scalePrice, posStr));
            }
        }
        // Clearing happens whether or not any loss notice was sent.
        bidResponse.clearBiddingNotice();
        bidResponse.clearBidders();
    }

    /**
     * Settles a response as won by winner. It returns without any effect when the response, the
     * winner or the bidSourceInfo from prepareBidInfo is missing, or when tryClaim reports the
     * response already handled.
     */
    public static void handleBidWin(final BidResponse bidResponse,
                                    final AdCandidate winner,
                                    final int events) {
        if (bidResponse == null || winner == null) {
            return;
        }
        final AdExtraInfo bidSourceInfo = bidResponse.bidSourceInfo;
        if (bidSourceInfo == null) {
            return;
        }
        if (bidResponse.tryClaim()) {
            return;
        }
        bidSourceInfo.setRank(events);
        // The charged price is the second price when it is set, otherwise the response's bid
        // floor; winner's price is the won price.
        final double mPrice = AdUtils.getPrice(winner);
        final double bidFloor = bidResponse.bidFloor;
        final Double secondPrice = bidSourceInfo.getSecondaryPrice(); //二价，未设置时取底价
        double scorePrice = bidFloor;
        if (secondPrice != null) {
            scorePrice = secondPrice.doubleValue();
        }
        // A charged price above the won price, or at or below zero, is corrected. With a nonzero
        // floor, it is kept as the price and the charge becomes won price minus 0.01; for example,
        // won 2.0 and second 2.5 charge 1.99. With a zero floor, the charge becomes 0.
        if (scorePrice > mPrice || scorePrice <= 0) {
            if (bidFloor != 0) {
                bidSourceInfo.setPrice(scorePrice);
                scorePrice = mPrice - 0.01d;
            } else {
                scorePrice = bidFloor;
            }
        }
        // Revenue and floor both record the corrected charge, while eCPM records the won price.
        bidSourceInfo.setEcpm(mPrice);
        bidSourceInfo.setRevenue(scorePrice);
        bidSourceInfo.clearCost();
        bidSourceInfo.setFloorPrice(scorePrice);
        bidSourceInfo.setMaxPrice(Double.valueOf(bidResponse.getSpecialPrice()));
        // Both prices are scaled by priceRate only for outward notices; the values stored above
        // stay unscaled.
        final double winPrice = scaleByRate(bidResponse, mPrice);
        final double scorePrice_ = scaleByRate(bidResponse, scorePrice);
        final boolean biddingType = bidSourceInfo.isBiddingNetwork();
        // The cache refresh depends on the winner being token bidding, not on biddingType.
        if (winner.isTokenBidding()) {
            PlacementCache.getInstance().refreshAsync(bidResponse);
        }
        // Only bidding networks get a win URL, a network notice and a listener call. When there is
        // no URL, or the network is not a bidding one, reportBid sends the tracking instead.
        if (biddingType) {
            final String noticeUrl = BidNoticeFormatter.buildWinNoticeUrl(bidResponse, bidSourceInfo, winPrice, scorePrice_);
            if (!TextUtils.isEmpty(noticeUrl)) {
                requestNotice(noticeUrl, bidSourceInfo);
            } else {
                reportBid(bidSourceInfo);
            }
            final ATBiddingNotice biddingNotice = bidResponse.biddingNotice;
            if (null != biddingNotice) {
                Map<String, Object> extra = null;
                try {
                    extra = BidNoticeFormatter.buildWinExtra(winner.getAdCategory(), bidResponse.getAdSource());
                    biddingNotice.notifyBidWin(winPrice, scorePrice_, extra);
                } catch (final Throwable e) {
                    e.printStackTrace();
                    String anyKey = StringDecoder.decodeString("");
                    anyKey += StringDecoder.decodeString("");
                    anyKey += e.getMessage();
                }
            }
            final BidResponse.NoticeListener listener = bidResponse.getListener();
            if (listener != null) {
                listener.onSuccessNotice(BidNoticeFormatter.buildWinNoticeInfo(bidResponse, bidSourceInfo, scorePrice_));
            }
        } else {
            reportBid(bidSourceInfo);
        }
        // Unlike the loss path, the bidding notice is not cleared here, so a later handleDisplay
        // can still report the display to the network.
        bidResponse.clearBidders();
    }

    /**
     * Sends the display outcome. The price is scaled by priceRate when the rate is positive, just
     * as scaleByRate does. A show uses the success URL, or the display notice URL when that is
     * empty; a no-show uses the display notice URL with a reason filled in.
     */
    public static void handleDisplay(final BidResponse bidResponse, final boolean isShow, final double price, final boolean isAgainShow) {
        if (bidResponse == null) {
            return;
        }
        final double v = bidResponse.priceRate;
        final String successUrl = bidResponse.displaySuccessUrl;
        final int category = bidResponse.adCategory;
        double winPrice = price;
        if (v > 0) {
            winPrice = price * v;
        }
        if (isShow) {
            String noticeUrl = successUrl;
            if (TextUtils.isEmpty(noticeUrl)) {
                noticeUrl = bidResponse.displayNoticeUrl;
            }
            if (!TextUtils.isEmpty(noticeUrl)) {
                final String callbackUrl = noticeUrl.replace(BiddingNotices.PRICE_MACRO, BidNoticeFormatter.encodePrice(bidResponse, winPrice));
                requestNotice(callbackUrl);
            }
        } else {
            final String failureUrl = bidResponse.displayNoticeUrl;
            if (!TextUtils.isEmpty(failureUrl)) {
                // The reason uses isAgainShow as the single flag and index 2 together with the
                // response's category.
                final String reason = BidNoticeFormatter.getLossReason(isAgainShow, 2, category);
                final String callbackUrl = failureUrl.replace(BiddingNotices.PRICE_MACRO, BidNoticeFormatter.encodePrice(bidResponse, winPrice)).replace(REASON_MACRO, reason);
                requestNotice(callbackUrl);
            }
        }
        synchronized (bidResponse) {
            final ATBiddingNotice biddingNotice = bidResponse.biddingNotice;
            if (null != biddingNotice) {
                biddingNotice.notifyBidDisplay(isShow, winPrice);
                // Only a successful show clears the notice, so after a failed display the network
                // can still be told about a later show.
                if (isShow) {
                    //展示成功后只回告一次
                    bidResponse.clearBiddingNotice();
                }
            }
        }
    }

    /**
     * Loads with a null listener, so the result of the request is not observed here.
     */
    private static void requestNotice(final String url) {
        final CallbackRequest request = CallbackRequest.create(url);
        request.load(0, (LoadListener) null);
    }

    /**
     * Does nothing when extra is null; otherwise the extra is handed to
     * CallbackRequest.createWithCallback along with the URL.
     */
    private static void requestNotice(final String url, final AdExtraInfo extra) {
        if (extra == null) return;
        final CallbackRequest request = CallbackRequest.createWithCallback(url, extra);
        request.load(0, (LoadListener) null);
    }

    /**
     * A loss settled as MODE_7 with EVENT_30 that also removes the cached bid; any throwable is
     * caught and dropped.
     */
    public static void notifyCancel(final AdCacheEntry cacheEntry) {
        try {
            final ATBaseAdAdapter adapter = cacheEntry.getAdapter();
            final AdCandidate unitGroup = adapter.getUnitGroupInfo();
            final AdRequestInfo2 placementStrategy = cacheEntry.getRequestInfo();
            final BidResponse response = unitGroup.getAdSource();
            if (null != response) {
                processBidNotice(response, new BidResult(MODE_7, unitGroup, placementStrategy), true, EventCode.EVENT_30);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * These are the codes passed as the error or events argument. EVENT_25 marks a failure and
     * EVENT_30 a cancel, and EVENT_24 is also the code under which tracking records are reported.
     */
    public final static class EventCode {

        public static final int EVENT_1 = 1;
        public static final int EVENT_2 = 2;
        public static final int EVENT_3 = 3;
        public static final int EVENT_4 = 4;
        public static final int EVENT_21 = 21;
        public static final int EVENT_22 = 22;
        public static final int EVENT_23 = 23;
        public static final int EVENT_24 = 24;
        public static final int EVENT_25 = 25;
        public static final int EVENT_26 = 26;
        public static final int EVENT_27 = 27;
        public static final int EVENT_28 = 28;
        public static final int EVENT_29 = 29;
        public static final int EVENT_30 = 30;
    }

    public final static class NoticeType {

        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
    }
}
