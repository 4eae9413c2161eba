/*
 * Holds the bidding logic shared by one request context: converting bid prices between RMB units
 * and the placement's reward ratio, turning candidate lists into JSON, and deciding whether a
 * fresh bid response or a cached one wins for an ad source. Subclasses supply onInit, onBidLoaded
 * and startBidRequest, while the final methods read the placement config through
 * context.adapterManager and the shared BidCacheManager singleton. resolveBidWinner and
 * tryCacheBid both look up the cache by ad source id and candidate, send a bidding notice for the
 * losing or expired response, and then call applyOffer on the candidate with a state code.
 */
package com.anythink.core.bid;

import android.text.TextUtils;

import app.log.TextBuilders;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.bid.callback.BidCallback;
import com.anythink.core.bidding.notice.BiddingNotices;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdRequestInfo;
import com.anythink.core.common.cache2.BaseOffer;
import com.anythink.core.common.cache2.BidRequest;
import com.anythink.core.common.cache2.BidResponse;
import com.anythink.core.common.cache2.BidResult;
import com.anythink.core.common.entity.PlacementCache;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.config.PlacementConfig;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public abstract class BaseBidStrategy {

    /**
     * Request this strategy serves; every price, cache and adjustment method dereferences it, so
     * it must be non-null before any of them runs.
     */
    public BidRequest context;

    private final String tag = getClass().getSimpleName() + StringDecoder.decodeString("");

    public BaseBidStrategy(BidRequest context) {
        this.context = context;
    }

    /**
     * Multiplies amount by the rate from getExchangeRate, with a null currency passing amount
     * through. Example: amount 2 in RMB with a reward ratio of 0.5 gives rate 2 and result 4.
     */
    private double convertAmount(double amount, ATAdConst.CURRENCY fromCurrency) {
        if (fromCurrency == null) {
            return amount;
        }

        PlacementConfig setting = context.adapterManager.getConfig();
        double exchangeRate = getExchangeRate(setting, fromCurrency);
        double convertPrice = amount * exchangeRate;

        String.valueOf(amount);
        String.valueOf(exchangeRate);
        String.valueOf(convertPrice);
        return convertPrice;
    }

    /**
     * Rate is the inverse of the reward ratio, times 100 for cents. Example with ratio 0.5: RMB
     * gives 2, RMB_CENT gives 200. A null setting or any other currency gives 1.
     */
    private static double getExchangeRate(PlacementConfig setting, ATAdConst.CURRENCY fromCurrency) {
        if (setting == null) {
            return 1;
        }
        double exchangeRate = 1;
        if (fromCurrency == ATAdConst.CURRENCY.RMB_CENT) {
            exchangeRate = 100 * (1 / setting.getRewardRatio());
        } else if (fromCurrency == ATAdConst.CURRENCY.RMB) {
            exchangeRate = 1 / setting.getRewardRatio();
        }
        return exchangeRate;
    }

    /**
     * Emits one object per candidate holding category, unit key and request id, plus the network
     * placement only when it is non-empty. A JSON failure or a null list is caught, and the array
     * built so far is returned, which is empty for a null list.
     */
    public static JSONArray toBidJsonArray(List<AdCandidate> bidList) {
        JSONArray array = new JSONArray();
        try {
            for (AdCandidate candidate : bidList) {
                JSONObject obj = new JSONObject();

                obj.put(StringDecoder.decodeString(""), candidate.getAdCategory());
                obj.put(StringDecoder.decodeString(""), candidate.getUnitKey());
                obj.put(StringDecoder.decodeString(""), candidate.getRequestId());
                if (!TextUtils.isEmpty(candidate.getNetworkPlacement())) {
                    obj.put(StringDecoder.decodeString(""), candidate.getNetworkPlacement());
                }


                array.put(obj);
            }
        } catch (Exception e) {

        }

        return array;
    }

    /**
     * Resets a candidate for a new round: sort time and show order are set, price and sort price
     * zeroed, result state cleared. An empty or null str is replaced with a decoded default, so
     * the placement is never left empty.
     */
    public static void prepareBid(AdCandidate candidate, String str, long time, int order) {
        candidate.setSortTime(time);
        candidate.setPrice(0);
        candidate.setSortPrice(0);
        candidate.setShowOrder(order);
        candidate.resetResultState();
        if (TextUtils.isEmpty(str)) {
            candidate.setNetworkPlacement(StringDecoder.decodeString(""));
        } else {
            candidate.setNetworkPlacement(str);
        }
    }

    /**
     * Each instance yields an object with the constant 67 under one key, plus one field copied
     * from the instance only if it has it.
     */
    public static JSONArray buildBidResultArray(List<JSONObject> instances) {
        JSONArray array = new JSONArray();
        try {
            for (JSONObject instance : instances) {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decodeString(""), 67);
                if (instance.has(StringDecoder.decodeString(""))) {
                    obj.put(StringDecoder.decodeString(""), instance.get(StringDecoder.decodeString("")));
                }
                array.put(obj);
            }
        } catch (Exception e) {
        }

        return array;
    }

    /**
     * Works in the opposite direction to getExchangeRate. RMB is multiplied by the reward ratio,
     * and RMB_CENT is divided by 100 first. Example with ratio 0.5: 4 RMB gives 2, and 400 cents
     * gives 2. Null and other currencies return amount unchanged.
     */
    public final double convertPriceTo(double amount, AdCandidate bidApp) {
        if (bidApp.getCurrency() == null) {
            return amount;
        }

        PlacementConfig setting = context.adapterManager.getConfig();
        double convertPrice;
        if (bidApp.getCurrency() == ATAdConst.CURRENCY.RMB) {
            convertPrice = amount * setting.getRewardRatio();
        } else if (bidApp.getCurrency() == ATAdConst.CURRENCY.RMB_CENT) {
            convertPrice = amount / 100 * setting.getRewardRatio();
        } else {
            return amount;
        }

        return convertPrice;
    }

    /**
     * Same rate as convertAmount would apply for the candidate's currency, and 1 when the currency
     * is null.
     */
    public final double getBidExchangeRate(AdCandidate bidApp) {
        if (bidApp.getCurrency() == null) {
            return 1;
        }

        PlacementConfig setting = context.adapterManager.getConfig();
        double exchangeRate = getExchangeRate(setting, bidApp.getCurrency());

        StringDecoder.decodeString("");
        bidApp.getExtraInfo();
        StringDecoder.decodeString("");
        return exchangeRate;
    }

    public abstract void onInit();

    /**
     * Only priority type 28 is adjusted. The floor starts at originPrice times a discount, is
     * raised to the first candidate price below originPrice and then to lowerBound, and a random
     * price between floor and originPrice is set. Example: origin 10, discount 0.95 gives 9.5; a
     * first cheaper candidate at 9.8 raises it to 9.8; lowerBound 9 leaves 9.8; the price lands in
     * [9.8, 10).
     */
    public final void adjustPrice(int priorityType, BaseOffer acir, double lowerBound, boolean updateSortPrice) {
        if (priorityType != 28) {
            return;
        }

        double discount = 0.95;
        JSONObject extraSettings = context.adapterManager.getConfig().getExtraSettings();
        if (extraSettings != null) {
            // A missing key makes optDouble return NaN, which fails both range checks, so the 0.95
            // default stays. Only values in (0, 1] override it.
            double discountRate = extraSettings.optDouble(
                    String.valueOf(priorityType));
            if (discountRate > 0 && discountRate <= 1) {
                discount = discountRate;
            }
        }

        double replacementPrice = acir.originPrice * discount;

        // The list is scanned in its own order, and the loop stops at the first cheaper price even
        // if a later one is higher.
        List<AdCandidate> bidResults = context.adxInfo != null ? context.adxInfo.getAdCandidates() : null;
        if (bidResults != null) {
            Iterator<AdCandidate> iterator = bidResults.iterator();
            while (iterator.hasNext()) {
                double prevPrice = AdUtils.getPrice(iterator.next());
                // only the first price below the original one raises the floor
                if (prevPrice < acir.originPrice) {
                    replacementPrice = Math.max(replacementPrice, prevPrice);
                    break;
                }
            }
        }

        replacementPrice = Math.max(replacementPrice, lowerBound);

        // Math.random is in [0, 1). If lowerBound exceeds originPrice the term is negative, and
        // the price falls between originPrice and lowerBound.
        double adjust = Math.random() * (acir.originPrice - replacementPrice);
        double price = replacementPrice + adjust;

        acir.setPrice(price);

        // When false, only the price moves, and the sort price keeps its earlier value.
        if (updateSortPrice) {
            acir.setSortPrice(price);
        }
    }

    public abstract void onBidLoaded(AdCandidate bidNf, BaseOffer bid, long loadTime);

    /**
     * Start flag, exposed through isStarted. Being atomic lets it be checked and set without extra
     * locking.
     */
    public AtomicBoolean started = new AtomicBoolean(false);

    public abstract void startBidRequest(BidCallback callbackData);


    /**
     * The new response wins when nothing is cached, the cached one is expired, or its sort price
     * is strictly higher; ties keep the cached one. An expired cached response gets notice 25 and
     * then notice 26 as the displaced bid. A losing new bid gets notice 27. The winner is applied
     * with state 2 for new and 1 for cached.
     */
    public final void resolveBidWinner(AdCandidate adSource, BidResponse bid) {
        if (bid == null) {
            return;
        }

        // Stamps the placement id onto the new response before it can be cached or reported.
        bid.setRawPayload(context.placementId);

        BidResponse cached = BidCacheManager.getInstance().getCachedBid(context.adSourceId, adSource);

        boolean useNew;
        double potentialPrice;
        if (cached != null) {
            boolean isExpired = cached.isExpired();
            if (isExpired || bid.getSortPrice() > cached.getSortPrice()) {
                useNew = true;
                potentialPrice = bid.getSortPrice();
                if (isExpired) {
                    BidResult bidResult = new BidResult(1, adSource, context.adapterConfig, potentialPrice);
                    BiddingNotices.processBidNotice(cached, bidResult, true, 25);
                }
            } else {
                useNew = false;
                potentialPrice = cached.getSortPrice();
            }
        } else {
            useNew = true;
            potentialPrice = bid.getSortPrice();
        }

        if (useNew) {
            if (cached != null) {
                try {
                    BidResult tResult = new BidResult(2, adSource, context.adapterConfig, potentialPrice);
                    BiddingNotices.processBidNotice(cached, tResult, true, 26);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }

            adSource.applyOffer(bid, 2, 0, 1);
            // Candidates with weight 2 still receive the new offer but are not written to either
            // cache.
            if (adSource.getWeight() != 2) {
                BidCacheManager cacheManager = BidCacheManager.getInstance();
                String adSourceId = context.adSourceId;
                // Key is the ad source id followed by the click url, the same form removeCachedBid
                // builds.
                cacheManager.bidCache.put(TextBuilders.newBuilder(adSourceId).append(bid.clickUrl).toString(), bid);
                if (adSource.isSpecialCategory()) {
                    PlacementCache.getInstance().updateOffer(adSourceId, bid);
                }
            }

        } else {
            try {
                BidResult tunrInfo2Result = new BidResult(2, adSource, context.adapterConfig, potentialPrice);
                BiddingNotices.processBidNotice(bid, tunrInfo2Result, false, 27);
            } catch (Throwable th) {
                th.printStackTrace();
            }

            adSource.applyOffer(cached, 1, 0, 1);
        }
    }

    public boolean enabled;


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Shorthand for tryCacheBid with result type 0.
     */
    public final boolean tryOfferBid(AdCandidate bidNf, String str, int order) {
        return tryCacheBid(bidNf, str, order, 0);
    }

    /**
     * Returns true only when an unexpired cached response exists. It is then applied with state 0,
     * the given order and result type, and str is stored as-is. An expired entry triggers notice
     * 25 carrying its raw payload and returns false. The entry stays in the cache.
     */
    public final boolean tryCacheBid(AdCandidate bidNf, String str, int order, int resultType) {
        BidResponse bidResult = BidCacheManager.getInstance().getCachedBid(context.adSourceId, bidNf);
        if (bidResult == null || bidResult.isExpired()) {
            if (bidResult != null) {
                try {
                    com.anythink.core.common.cache2.AdRequestInfo2 requestInfo = context.adapterConfig.createRequestInfo();
                    requestInfo.setBidPayload(bidResult.getRawPayload());
                    BidResult cancelInfoArray = new BidResult(1, bidNf, requestInfo);
                    BiddingNotices.processBidNotice(bidResult, cancelInfoArray, true, 25);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            return false;
        }

        bidNf.applyOffer(bidResult, 0, order, resultType);
        bidNf.setNetworkPlacement(str);
        return true;
    }

    /**
     * Reads the started flag.
     */
    public final boolean isStarted() {
        return started.get();
    }

}
