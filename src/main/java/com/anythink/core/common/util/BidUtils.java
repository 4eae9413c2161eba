package com.anythink.core.common.util;

import app.strings.ReflectHelper;
import app.text.CommonUtils;

import com.anythink.core.api.ErrorCode;
import com.anythink.core.bid.BidCacheManager;
import com.anythink.core.bidding.notice.BiddingNotices;
import com.anythink.core.cache.PriceAverager;
import com.anythink.core.cache.RandomFloorProvider;
import com.anythink.core.c.a.ScoredValue;
import com.anythink.core.cap.CapCounter;
import com.anythink.core.cap.ShowTimeCache;
import com.anythink.core.common.AdCache;
import com.anythink.core.common.CacheManager;
import com.anythink.core.common.PlacementFrequencyCache;
import com.anythink.core.common.cache2.AdCache2;
import com.anythink.core.common.cache2.AdCacheEntry;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.cache2.AdSlotGroup;
import com.anythink.core.common.cache2.BidResponse;
import com.anythink.core.common.cache2.BidResult;
import com.anythink.core.common.cache2.CacheMeta;
import com.anythink.core.common.cache2.CachedOffer;
import com.anythink.core.common.cache2.OfferFilter;
import com.anythink.core.common.callback.BidCallback;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.entity.OfferCache;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.strategy.filter.FilterConstants;
import com.anythink.core.common.strategy.filter.registry.RuleRegistry;
import com.anythink.core.common.strategy.filter.rule.OfferRule;
import com.anythink.core.config.AdSourceParser;
import com.anythink.core.config.PlacementConfig;
import com.anythink.core.config.PriceFloorConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class BidUtils {

    private static final String emptyValue = ReflectHelper.decodeString("");

    /**
     * Returns null only when placement is null; requestInfo is dereferenced without a check, so
     * callers must pass a non-null one.
     */
    public static final AdSlotGroup buildLoadResult(PlacementConfig placement, AdRequestInfo2 requestInfo) {
        if (placement == null) {
            return null;
        }

        List<AdCandidate> splashList, bannerList, interstitialList, rewardList, nativeList;
        // A direct-load request fills only the interstitial list, from the placement's direct-load
        // sources; it skips the price floor, averaging and every other source type, so the other
        // four lists are empty.
        if (requestInfo.isDirectLoad()) {
            ReflectHelper.decodeString("");
            requestInfo.getPlacementId();
            ReflectHelper.decodeString("");
            requestInfo.getRequestId();
            ReflectHelper.decodeString("");
            bannerList = new ArrayList<>();
            interstitialList = AdSourceParser.parseDirectSources(placement, placement.getDirectLoadSources());
            splashList = new ArrayList<>();
            rewardList = new ArrayList<>();
            nativeList = new ArrayList<>();
        } else {
            ReflectHelper.decodeString("");
            requestInfo.getPlacementId();
            ReflectHelper.decodeString("");
            requestInfo.getRequestId();
            ReflectHelper.decodeString("");
            // Only the banner list goes through the price floor. filterByPrice reads element 0 as
            // the highest price and scans downward, so it relies on the parser returning the list
            // in descending price order.
            bannerList = filterByPrice(requestInfo, placement, AdSourceParser.parseBannerSources(placement));
            ReflectHelper.decodeString("");
            requestInfo.getPlacementId();
            ReflectHelper.decodeString("");
            requestInfo.getRequestId();
            ReflectHelper.decodeString("");
            interstitialList = AdSourceParser.parseInterstitialSources(placement);
            splashList = AdSourceParser.parseSplashSources(placement);
            // Averaging runs on the banner list after the floor cut, so candidates removed by the
            // floor are not averaged; the splash list is averaged without any floor cut.
            PriceAverager.getInstance().applyAverage(requestInfo, bannerList, placement);
            PriceAverager.getInstance().applyAverage(requestInfo, splashList, placement);
            rewardList = AdSourceParser.parseRewardSources(placement);
            nativeList = AdSourceParser.parseNativeSources(placement);
        }

        // The count is taken before removeFilteredAds runs, so the group is sized with pre-filter
        // numbers; for example, 3 banner plus 2 splash candidates gives 5 even if one of them is
        // capped and removed below.
        int totalCount = bannerList.size()
                + interstitialList.size()
                + splashList.size()
                + rewardList.size()
                + nativeList.size();
        AdSlotGroup slotGroup = new AdSlotGroup(placement, requestInfo, totalCount);
        slotGroup.setBannerAds(bannerList);
        slotGroup.setInterstitialAds(interstitialList);
        slotGroup.setRewardAds(rewardList);
        slotGroup.setSplashAds(splashList);
        slotGroup.setNativeAds(nativeList);

        // Filtering takes its placement id, request type and tracking info from the group's
        // getConfig() request info, not from the requestInfo argument, and each list is filtered
        // independently with the same chain.
        removeFilteredAds(placement, slotGroup.getConfig(), bannerList);
        removeFilteredAds(placement, slotGroup.getConfig(), interstitialList);
        removeFilteredAds(placement, slotGroup.getConfig(), splashList);
        removeFilteredAds(placement, slotGroup.getConfig(), rewardList);
        removeFilteredAds(placement, slotGroup.getConfig(), nativeList);

        return slotGroup;
    }

    /**
     * 返回洗好牌的广告列表
     *
     * @param list 待洗牌的广告列表
     * @return 洗好牌的广告列表
     */
    public static List<AdCandidate> assignPositions(AdSlotGroup adSlotGroup, List<AdCandidate> list) {
        // The callback stores each candidate's assigned positionIndex through setRewards. A
        // non-negative absorbedCount is also stored through setClicks and, when AdCache holds bid
        // state for this placement and candidate, is pushed into that state with
        // updateAllPriority. A negative absorbedCount leaves the clicks value and the cache
        // untouched.
        return AdUtils.weightedShuffle(list, new BidCallback() {
            @Override
            public final void onPositionAssigned(AdCandidate ad, int positionIndex, int absorbedCount) {
                ad.setRewards(positionIndex);
                if (absorbedCount >= 0) {
                    ad.setClicks(absorbedCount);
                    AdCache2 adCache2 = AdCache.getInstance().getBidState(adSlotGroup.getConfig().getPlacementId(), ad);
                    if (adCache2 != null) {
                        adCache2.updateAllPriority(ad.getClicks());
                    }
                }
            }
        });
    }

    /**
     * Walks the list with an explicit Iterator so candidates can be removed during the scan
     * without a ConcurrentModificationException. The checks form one ordered chain in which the
     * first match decides: global category block (14), valid offer cache (12), cap (2), recent
     * show (3), show interval (4), blocked unit id (5), placement category block (9), then the
     * success-only checks (13, 4, 7), failure window (10), single-show on a non-zero request type
     * (11), and the offer rule (16 or 17).
     */
    private static void removeFilteredAds(PlacementConfig placementConfig, AdRequestInfo2 adRequestInfo2, List<AdCandidate> list) {
        OfferFilter offerFilter;
        Iterator<AdCandidate> iterator = list.iterator();
        while (iterator.hasNext()) {
            AdCandidate recycleObject = iterator.next();
            // The request type and placement id are reread for every candidate. The variable named
            // requestId actually holds the placement id, and it is the key for every cache and
            // list lookup below.
            int requestType = adRequestInfo2.getRequestType();
            AdRequestInfo2 trackingInfo = adRequestInfo2.getTrackingInfo();
            String requestId = adRequestInfo2.getPlacementId();
            // The shared trackingInfo object is refilled with the current candidate before any
            // report, so each error report below carries the candidate being examined.
            TrackingHelper.fillAdInfo(trackingInfo, recycleObject, 0, false);
            CacheMeta.Item adStat = CapCounter.getInstance(SdkCore.getInstance().getContext()).getAdStat(requestId, recycleObject.getUnitKey(), placementConfig.getCapGroupId());
            int cappingType = 0;
            // With no stored stat, both the level and the capping type passed to the logger
            // default to 0.
            int resetTime = adStat != null ? adStat.level : 0;
            if (adStat != null) {
                cappingType = adStat.type;
            }

            List<String> blockedCategories = SdkCore.getInstance().getGlobalBlockedCategories();
            SdkCore.getInstance();
            boolean remove = false;
            // Categories are compared as decimal strings, so a candidate with category 3 matches
            // the entry "3" in the global block list.
            if (SdkCore.containsString(blockedCategories, String.valueOf(recycleObject.getAdCategory()))) {
                recycleObject.setNetworkPlacement(ReflectHelper.decodeString(""));
                NetworkLogger.logFilteredByList(requestId, adRequestInfo2, ReflectHelper.decodeString(""), recycleObject, resetTime, cappingType, blockedCategories);
                CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 14);
                remove = true;
            } else if (AdSourceUtils.isOfferSource(recycleObject) && OfferCache.getInstance(SdkCore.getInstance().getContext()).isValid(recycleObject.getUnitKey())) {
                recycleObject.setNetworkPlacement(ReflectHelper.decodeString(""));
                NetworkLogger.logFiltered(requestId, adRequestInfo2, ReflectHelper.decodeString(""), recycleObject, resetTime, cappingType);
                CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 12);
                remove = true;
            } else if (CapCounter.getInstance(SdkCore.getInstance().getContext()).isAdCapped(requestId, recycleObject, placementConfig.getCapGroupId())) {
                // The negative show orders record which family of check removed a candidate: -5
                // for a cap, -6 for a show-time rule, -7 for a request rule and -8 for a block
                // list or failure window. The category-block, offer-cache, single-show and
                // offer-rule branches leave the show order unchanged.
                recycleObject.setShowOrder(-5);
                recycleObject.setNetworkPlacement(ReflectHelper.decodeString(""));
                NetworkLogger.logFiltered(requestId, adRequestInfo2, ReflectHelper.decodeString(""), recycleObject, resetTime, cappingType);
                CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 2);
                remove = true;
            } else if (ShowTimeCache.getInstance().isAdRecentlyShown(requestId, recycleObject)) {
                recycleObject.setShowOrder(-6);
                recycleObject.setNetworkPlacement(ReflectHelper.decodeString(""));
                NetworkLogger.logFiltered(requestId, adRequestInfo2, ReflectHelper.decodeString(""), recycleObject, resetTime, cappingType);
                CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 3);
                remove = true;
            } else if (PlacementFrequencyCache.getInstance().isWithinShowInterval(recycleObject)) {
                recycleObject.setShowOrder(-6);
                recycleObject.setNetworkPlacement(ReflectHelper.decodeString(""));
                NetworkLogger.logFiltered(requestId, adRequestInfo2, ReflectHelper.decodeString(""), recycleObject, resetTime, cappingType);
                CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 4);
                remove = true;
            } else {
                // Both per-placement block lists may be null, which is treated as "nothing
                // blocked".
                List<String> blockedIdList = SdkCore.getInstance().getBlockedUnitIds(requestId);
                if (blockedIdList != null && blockedIdList.contains(recycleObject.getUnitKey())) {
                    recycleObject.setShowOrder(-8);
                    recycleObject.setNetworkPlacement(ReflectHelper.decodeString(""));
                    NetworkLogger.logFilteredByList(requestId, adRequestInfo2, ReflectHelper.decodeString(""), recycleObject, resetTime, cappingType, blockedIdList);
                    CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 5);
                    remove = true;
                } else {
                    List<String> blockedIdList2 = SdkCore.getInstance().getBlockedCategories(requestId);
                    if (blockedIdList2 != null && blockedIdList2.contains(String.valueOf(recycleObject.getAdCategory()))) {
                        recycleObject.setShowOrder(-8);
                        recycleObject.setNetworkPlacement(ReflectHelper.decodeString(""));
                        NetworkLogger.logFilteredByList(requestId, adRequestInfo2, ReflectHelper.decodeString(""), recycleObject, resetTime, cappingType, blockedIdList2);
                        CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 9);
                        remove = true;
                    } else {
                        // The expiry, request-interval and offer-filter checks apply only to
                        // candidates whose status is success; every other candidate goes straight
                        // to the failure-window checks.
                        if (recycleObject.isStatusSuccess()) {
                            Boolean hasCache = null;
                            boolean isHBFail = true;
                            // hasCache stays null when the candidate is not an offer source or
                            // when checkExpiry returns null, and isHBFail becomes false only when
                            // checkExpiry gives a non-null answer. So the request-interval check
                            // runs only for candidates that OfferCache has no expiry answer for.
                            if (AdSourceUtils.isOfferSource(recycleObject) && (hasCache = OfferCache.getInstance(SdkCore.getInstance().getContext()).checkExpiry(recycleObject.getUnitKey())) != null) {
                                isHBFail = false;
                            }
                            // A true expiry answer removes the candidate with code 13. A false
                            // answer skips the request-interval check and falls through to the
                            // offer filter.
                            if (hasCache != null && hasCache.booleanValue()) {
                                recycleObject.setNetworkPlacement(ReflectHelper.decodeString(""));
                                NetworkLogger.logFiltered(requestId, adRequestInfo2, ReflectHelper.decodeString(""), recycleObject, resetTime, cappingType);
                                CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 13);
                                remove = true;
                            } else if (isHBFail && PlacementFrequencyCache.getInstance().isWithinRequestInterval(recycleObject)) {
                                recycleObject.setShowOrder(-7);
                                recycleObject.setNetworkPlacement(ReflectHelper.decodeString(""));
                                NetworkLogger.logFiltered(requestId, adRequestInfo2, ReflectHelper.decodeString(""), recycleObject, resetTime, cappingType);
                                CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 4);
                                remove = true;
                            } else if (recycleObject.getAdSourceType() != 1 && recycleObject.getReadyFlag() == 2 && (offerFilter = CacheManager.getInstance().getOfferFilter(requestId)) != null && offerFilter.matches(recycleObject)) {
                                recycleObject.setShowOrder(-7);
                                recycleObject.setNetworkPlacement(ReflectHelper.decodeString(""));
                                NetworkLogger.logFiltered(requestId, adRequestInfo2, ReflectHelper.decodeString(""), recycleObject, resetTime, cappingType);
                                CommonUtils.reportError("", ReflectHelper.decodeString(""), "", adRequestInfo2, 7);
                                remove = true;
                            }
                        }
                        // These checks run for every candidate still kept, whatever its status.
                        if (!remove) {
                            if (PlacementFrequencyCache.getInstance().isInFailureWindow(requestType, placementConfig, recycleObject)) {
                                recycleObject.setShowOrder(-8);
                                recycleObject.setNetworkPlacement(ReflectHelper.decodeString(""));
                                NetworkLogger.logFiltered(requestId, adRequestInfo2, ReflectHelper.decodeString(""), recycleObject, resetTime, cappingType);
                                CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 10);
                                remove = true;
                            } else if (requestType != 0 && recycleObject.getShowTimes() == 1) {
                                recycleObject.setNetworkPlacement(ReflectHelper.decodeString(""));
                                NetworkLogger.logFiltered(requestId, adRequestInfo2, ReflectHelper.decodeString(""), recycleObject, resetTime, cappingType);
                                CommonUtils.reportError("", ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), trackingInfo, 11);
                                remove = true;
                            } else {
                                // The rule is looked up per placement. A STRICT priority switches
                                // both strings and reports 16, and any other priority keeps the
                                // defaults and reports 17; this branch reports through
                                // EventReporter instead of CommonUtils.
                                OfferRule cappedInfo = RuleRegistry.get(requestId, OfferRule.class);
                                if (cappedInfo != null) {
                                    CachedOffer cappedOffer = cappedInfo.check(recycleObject);
                                    if (cappedOffer != null) {
                                        int priority = cappedOffer.getPriority();
                                        String networkFirmId = ReflectHelper.decodeString("");
                                        String configJson = ReflectHelper.decodeString("");
                                        int errorCode;
                                        if (priority == FilterConstants.Priority.STRICT) {
                                            networkFirmId = ReflectHelper.decodeString("");
                                            configJson = ReflectHelper.decodeString("");
                                            errorCode = 16;
                                        } else {
                                            errorCode = 17;
                                        }
                                        recycleObject.setNetworkPlacement(configJson);
                                        NetworkLogger.logFiltered(requestId, adRequestInfo2, configJson, recycleObject, resetTime, cappingType);
                                        EventReporter.reportAdError(trackingInfo, errorCode, ErrorCode.getErrorCode(networkFirmId, networkFirmId, configJson));
                                        remove = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The candidate's result state is reset before it leaves the list, so no stale result
            // stays on an object dropped by the filter.
            if (remove) {
                recycleObject.resetResultState();
                iterator.remove();
            }
        }
    }


    /**
     * Returns the list unchanged when a debugger config is present, when request type 9 runs with
     * auto-load enabled and its floor skip set, when the placement has no floor config, or when
     * the list holds no more than the reserved count. Otherwise it may cut the highest-priced
     * candidates using a randomly drawn floor.
     */
    private static List<AdCandidate> filterByPrice(AdRequestInfo2 adRequestInfo2, PlacementConfig
            placementConfig, List<AdCandidate> list) {

        final SdkCore sdkCore = SdkCore.getInstance();
        if (sdkCore.hasDebuggerConfig()) {
            adRequestInfo2.getPlacementId();
            ReflectHelper.decodeString("");
            return list;
        }

        if (adRequestInfo2.getRequestType() == 9) {
            if (placementConfig.isAutoLoadEnabled() && placementConfig.isAutoLoadSkipFloor()) {
                adRequestInfo2.getPlacementId();
                ReflectHelper.decodeString("");
                return list;
            }
        }

        final PriceFloorConfig config = placementConfig.getPriceFloorConfig();
        if (config == null) {
            adRequestInfo2.getPlacementId();
            ReflectHelper.decodeString("");
            return list;
        } else if (list.size() <= config.getReservedCount()) {
            adRequestInfo2.getPlacementId();
            ReflectHelper.decodeString("");
            return list;
        } else {
            List<AdCandidate> sorted = list;

            ScoredValue scoredValue;

            // A missing random floor, or one with a weight of zero or less, leaves the list uncut.
            // The weight is the floor price and the label is the level that gets reported.
            if ((scoredValue = RandomFloorProvider.getInstance().getRandomFloor(adRequestInfo2.getPlacementId(), placementConfig, config)) != null && !(scoredValue.weight <= 0)) {
                adRequestInfo2.getPlacementId();
                ReflectHelper.decodeString("");
                scoredValue.toString();
                final String randomLevel = scoredValue.label;
                double flyPrice = scoredValue.weight;
                // The ceiling is the configured ratio times the floor; for example, a floor of 5
                // and a ratio of 1.5 give 7.5. If even the top-priced candidate is at or below
                // that ceiling, nothing is cut.
                double maxPrice = config.getMaxPriceRatio() * flyPrice;

                if (AdUtils.getPrice(sorted.get(0)) <= maxPrice) {
                    adRequestInfo2.getPlacementId();
                    ReflectHelper.decodeString("");
                    return sorted;
                }

                // Both indices start at size - 1, and that value serves as the "not found yet"
                // marker checked inside the loop.
                int maxIndex = sorted.size() - 1; // 高于飞线值 
                int minIndex = sorted.size() - 1; // 小于飞线

                // 飞线和最大值阈值之间取广告的index
                // 如果有多个一样的价格则取最小的index
                final HashMap<String, Integer> priceIndex = new HashMap<>();

                // Prices are keyed by String.valueOf(double), such as "8.0", and only their first
                // index is stored, so every later lookup resolves a tied price to its earliest
                // position.
                for (int i = 0; i < sorted.size(); i++) {
                    double price = AdUtils.getPrice(sorted.get(i));

                    if (!priceIndex.containsKey(String.valueOf(price))) {
                        priceIndex.put(String.valueOf(price), i);
                    }

                    // minIndex is set once, at the first candidate priced at or below the floor,
                    // and is shifted back by the reserved count. An exact match uses its own
                    // index; a lower price uses the first index of the previous candidate's price,
                    // so with prices [10, 8, 4], a floor of 5 and a reserved count of 0, it
                    // becomes 1.
                    if (minIndex == sorted.size() - 1) {
                        if (price == flyPrice) {
                            minIndex = i - config.getReservedCount();
                            adRequestInfo2.getPlacementId();
                            ReflectHelper.decodeString("");
                        } else if (price < flyPrice) {
                            if (i > 0) {
                                minIndex = priceIndex.get(String.valueOf(AdUtils.getPrice(sorted.get(i - 1)))) - config.getReservedCount();
                                adRequestInfo2.getPlacementId();
                                ReflectHelper.decodeString("");
                            } else {
                                minIndex = i - config.getReservedCount();
                                adRequestInfo2.getPlacementId();
                                ReflectHelper.decodeString("");
                            }
                        }
                    }

                    // maxIndex is set once: to the index of a candidate priced exactly at the
                    // ceiling, or to the index just before the first candidate priced below it. In
                    // other words, it points at the last candidate not below the ceiling.
                    if (maxIndex == sorted.size() - 1) {
                        if (price == maxPrice) {
                            adRequestInfo2.getPlacementId();
                            ReflectHelper.decodeString("");
                            maxIndex = i;
                        } else if (price < maxPrice) {
                            maxIndex = i - 1;
                            adRequestInfo2.getPlacementId();
                            ReflectHelper.decodeString("");
                        }
                    }

                    // The scan stops as soon as both indices are positive and have moved off the
                    // marker. It also stops when either index falls to 0 or below, which then
                    // leads to the uncut list being returned.
                    if (maxIndex > 0 && minIndex > 0) {
                        if (maxIndex < sorted.size() - 1 && minIndex < sorted.size() - 1) {
                            adRequestInfo2.getPlacementId();
                            ReflectHelper.decodeString("");
                            ReflectHelper.decodeString("");
                            break;
                        }
                    } else {
                        adRequestInfo2.getPlacementId();
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                        break;
                    }
                }

                // 真正取到的index
                int realIndex = Math.min(maxIndex, minIndex);

                adRequestInfo2.getPlacementId();
                ReflectHelper.decodeString("");

                // A cut point of 0 or below would drop nothing or go out of range, so the whole
                // list is returned.
                if (realIndex <= 0) { // 最小取到1个广告
                    adRequestInfo2.getPlacementId();
                    ReflectHelper.decodeString("");
                    return sorted;

                } else {
                    final int statisticsIndex = realIndex; // 统计时广告的index
                    final AdCandidate recycleObject = sorted.get(statisticsIndex);

                    double totalDisplayPrice = AdUtils.getPrice(recycleObject);
                    final String randomUnitId = recycleObject.getUnitKey();

                    // 相同价格取最小的index
                    Integer tempInteger = priceIndex.get(String.valueOf(totalDisplayPrice));
                    String newRandomUnitId = randomUnitId;

                    if (tempInteger != null) {
                        realIndex = tempInteger.intValue();
                        newRandomUnitId = sorted.get(realIndex).getUnitKey();
                    }

                    adRequestInfo2.getPlacementId();
                    ReflectHelper.decodeString("");
                    adRequestInfo2.getPlacementId();
                    ReflectHelper.decodeString("");

                    // subList returns a view backed by the original list, so the kept tail and the
                    // whitelist insertion below both work on that same storage.
                    sorted = sorted.subList(realIndex, sorted.size());

                    // 白名单分类的广告直接保留, 不参与过滤
                    final int[] flyClickReturnCategory = config.getWhitelistCategories();

                    // Candidates in the cut head whose category is in the configured whitelist are
                    // put back in front of the kept tail, in their original order.
                    if (flyClickReturnCategory != null && flyClickReturnCategory.length > 0) {
                        ArrayList<AdCandidate> whiteIdTempList = new ArrayList<>();
                        List<AdCandidate> truncate = list.subList(0, realIndex);
                        AdCandidate recycleObject2;

                        for (int i = 0; i < truncate.size(); i++) {
                            recycleObject2 = truncate.get(i);

                            if (contains(flyClickReturnCategory, recycleObject2.getAdCategory())) {
                                whiteIdTempList.add(recycleObject2);
                            }
                        }

                        if (whiteIdTempList.size() > 0) {
                            sorted.addAll(0, whiteIdTempList);
                        }
                    }

                    // The report carries the floor level, the floor price, and the unit key and
                    // price of the first kept candidate, which comes before any whitelist
                    // re-insertion.
                    EventReporter.reportAdMetrics(adRequestInfo2, config, randomLevel, flyPrice, newRandomUnitId, totalDisplayPrice, config.getFloorType());

                    return sorted;
                }
            } else {
                adRequestInfo2.getPlacementId();
                ReflectHelper.decodeString("");
                return sorted;
            }
        }
    }

    /**
     * Moves candidates with a usable cached result from remainingAds into existingAds and gathers
     * ready-category candidates into readyAds. It returns without touching readyAds when either
     * list is null. Iterating from the end keeps remove(i) from shifting candidates not yet
     * visited.
     */
    private static void processBidders(List<AdCandidate> existingAds, List<AdCandidate> remainingAds, AdRequestInfo2 requestInfo, List<AdCandidate> readyAds) {
        String requestId = requestInfo.getPlacementId();
        if (existingAds == null || remainingAds == null) {
            return;
        }

        boolean needsRemoval = false;
        for (int i = remainingAds.size() - 1; i >= 0; i--) {
            AdCandidate ad = remainingAds.get(i);
            // Ready-category candidates are collected whether or not they are moved, and before
            // the header-bid check.
            if (ad.isReadyCategory()) {
                readyAds.add(ad);
            }
            // Header-bid candidates, as decided by isHeaderBid, stay where they are.
            if (!isHeaderBid(ad)) {
                AdCache2 adCache = AdCache.getInstance().getBidState(requestId, ad);
                AdCacheEntry cacheItem = null;
                if (adCache != null) {
                    // A valid AdCache entry takes precedence: its adapter's unit-group info is
                    // applied to the candidate, and the cached bid is consulted only when that
                    // entry is missing.
                    cacheItem = adCache.findCandidates((BidResponse) null).isCacheValid();
                }
                AdCandidate validAd = null;
                if (cacheItem != null) {
                    ad.applyOffer(cacheItem.getAdapter().getUnitGroupInfo(), 0, 3, 1);
                    ReflectHelper.decodeString("");
                    AdUtils.getPrice(ad);
                    ad.toString();
                    validAd = ad;
                }
                if (validAd == null) {
                    BidResponse bidResponse = null;
                    try {
                        // An unexpired cached bid is applied to the candidate; an expired one is
                        // not applied, and a bid notice with code 25 is sent for it instead. Any
                        // Throwable from this lookup is swallowed, so the candidate simply stays
                        // in remainingAds.
                        bidResponse = BidCacheManager.getInstance().getCachedBid(requestId, ad);
                        if (bidResponse != null && !bidResponse.isExpired()) {
                            ad.applyOffer(bidResponse, 0, 2, 1);
                            validAd = ad;
                        } else if (bidResponse != null) {
                            BidResult result = new BidResult(1, ad, requestInfo);
                            BiddingNotices.processBidNotice(bidResponse, result, true, 25);
                        }
                    } catch (Throwable ignored) {
                    }
                }
                if (validAd != null) {
                    try {
                        // A moved candidate with ready flag 7 triggers a second pass that removes
                        // every remaining candidate carrying that flag.
                        if (ad.getReadyFlag() == 7) {
                            needsRemoval = true;
                        }
                        // The candidate is removed before it is inserted, so an exception thrown
                        // by the insert leaves it in neither list.
                        remainingAds.remove(i);
                        AdUtils.insertSorted(existingAds, ad);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        if (!needsRemoval) {
            return;
        }

        // This pass also runs backwards, so removing by index does not skip any candidate.
        for (int i = remainingAds.size() - 1; i >= 0; i--) {
            AdCandidate ad = remainingAds.get(i);
            if (ad.getReadyFlag() == 7) {
                remainingAds.remove(i);
            }
        }
    }

    /**
     * Runs the same ordered check chain as removeFilteredAds for a single candidate and returns
     * true at the first match. Unlike the list filter, it neither resets the candidate's result
     * state nor removes it from any list.
     */
    private static boolean tryHandleCandidate(int requestType, PlacementConfig placementConfig, AdRequestInfo2 requestInfo, AdCandidate candidate) {
        OfferFilter offerFilter;
        AdRequestInfo2 trackingInfo = requestInfo.getTrackingInfo();
        String requestId = requestInfo.getPlacementId();
        TrackingHelper.fillAdInfo(trackingInfo, candidate, 0, false);
        CacheMeta.Item adStat = CapCounter.getInstance(SdkCore.getInstance().getContext()).getAdStat(requestId, candidate.getUnitKey(), placementConfig.getCapGroupId());
        int cappingLevel = 0;
        int cappingType = 0;
        if (adStat != null) {
            cappingLevel = adStat.level;
        }
        if (adStat != null) {
            cappingType = adStat.type;
        }
        List<String> blockedCategories = SdkCore.getInstance().getGlobalBlockedCategories();
        SdkCore.getInstance();

        if (SdkCore.containsString(blockedCategories, String.valueOf(candidate.getAdCategory()))) {
            candidate.setNetworkPlacement(ReflectHelper.decodeString(""));
            NetworkLogger.logFilteredByList(requestId, requestInfo, ReflectHelper.decodeString(""), candidate, cappingLevel, cappingType, blockedCategories);
            CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 14);
            return true;
        } else if (AdSourceUtils.isOfferSource(candidate) && OfferCache.getInstance(SdkCore.getInstance().getContext()).isValid(candidate.getUnitKey())) {
            candidate.setNetworkPlacement(ReflectHelper.decodeString(""));
            NetworkLogger.logFiltered(requestId, requestInfo, ReflectHelper.decodeString(""), candidate, cappingLevel, cappingType);
            CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 12);
            return true;
        } else if (CapCounter.getInstance(SdkCore.getInstance().getContext()).isAdCapped(requestId, candidate, placementConfig.getCapGroupId())) {
            candidate.setShowOrder(-5);
            candidate.setNetworkPlacement(ReflectHelper.decodeString(""));
            NetworkLogger.logFiltered(requestId, requestInfo, ReflectHelper.decodeString(""), candidate, cappingLevel, cappingType);
            CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 2);
            return true;
        } else if (ShowTimeCache.getInstance().isAdRecentlyShown(requestId, candidate)) {
            candidate.setShowOrder(-6);
            candidate.setNetworkPlacement(ReflectHelper.decodeString(""));
            NetworkLogger.logFiltered(requestId, requestInfo, ReflectHelper.decodeString(""), candidate, cappingLevel, cappingType);
            CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 3);
            return true;
        } else if (PlacementFrequencyCache.getInstance().isWithinShowInterval(candidate)) {
            candidate.setShowOrder(-6);
            candidate.setNetworkPlacement(ReflectHelper.decodeString(""));
            NetworkLogger.logFiltered(requestId, requestInfo, ReflectHelper.decodeString(""), candidate, cappingLevel, cappingType);
            CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 4);
            return true;
        } else {
            List<String> blockedIdList = SdkCore.getInstance().getBlockedUnitIds(requestId);
            if (blockedIdList != null && blockedIdList.contains(candidate.getUnitKey())) {
                candidate.setShowOrder(-8);
                candidate.setNetworkPlacement(ReflectHelper.decodeString(""));
                NetworkLogger.logFilteredByList(requestId, requestInfo, ReflectHelper.decodeString(""), candidate, cappingLevel, cappingType, blockedIdList);
                CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 5);
                return true;
            } else {
                List<String> blockedIdList2 = SdkCore.getInstance().getBlockedCategories(requestId);
                if (blockedIdList2 != null && blockedIdList2.contains(String.valueOf(candidate.getAdCategory()))) {
                    candidate.setShowOrder(-8);
                    candidate.setNetworkPlacement(ReflectHelper.decodeString(""));
                    NetworkLogger.logFilteredByList(requestId, requestInfo, ReflectHelper.decodeString(""), candidate, cappingLevel, cappingType, blockedIdList2);
                    CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 9);
                    return true;
                }
                if (candidate.isStatusSuccess()) {
                    Boolean hasCache = null;
                    boolean isHBFail = true;
                    // A true expiry answer returns at once with code 13. A false answer only
                    // disables the request-interval check, which matches the list filter's flow.
                    if (AdSourceUtils.isOfferSource(candidate) && (hasCache = OfferCache.getInstance(SdkCore.getInstance().getContext()).checkExpiry(candidate.getUnitKey())) != null) {
                        if (hasCache.booleanValue()) {
                            candidate.setNetworkPlacement(ReflectHelper.decodeString(""));
                            NetworkLogger.logFiltered(requestId, requestInfo, ReflectHelper.decodeString(""), candidate, cappingLevel, cappingType);
                            CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 13);
                            return true;
                        }
                        isHBFail = false;
                    }
                    if (isHBFail && PlacementFrequencyCache.getInstance().isWithinRequestInterval(candidate)) {
                        candidate.setShowOrder(-7);
                        candidate.setNetworkPlacement(ReflectHelper.decodeString(""));
                        NetworkLogger.logFiltered(requestId, requestInfo, ReflectHelper.decodeString(""), candidate, cappingLevel, cappingType);
                        CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 4);
                        return true;
                    }
                    if (candidate.getAdSourceType() != 1 && candidate.getReadyFlag() == 2 && (offerFilter = CacheManager.getInstance().getOfferFilter(requestId)) != null && offerFilter.matches(candidate)) {
                        candidate.setShowOrder(-7);
                        candidate.setNetworkPlacement(ReflectHelper.decodeString(""));
                        NetworkLogger.logFiltered(requestId, requestInfo, ReflectHelper.decodeString(""), candidate, cappingLevel, cappingType);
                        CommonUtils.reportError("", ReflectHelper.decodeString(""), "", requestInfo, 7);
                        return true;
                    }
                }
                // This point is reached by candidates that are not in success status and by
                // success candidates that passed the three status checks.
                if (PlacementFrequencyCache.getInstance().isInFailureWindow(requestType, placementConfig, candidate)) {
                    candidate.setShowOrder(-8);
                    candidate.setNetworkPlacement(ReflectHelper.decodeString(""));
                    NetworkLogger.logFiltered(requestId, requestInfo, ReflectHelper.decodeString(""), candidate, cappingLevel, cappingType);
                    CommonUtils.reportError("", ReflectHelper.decodeString(""), "", trackingInfo, 10);
                    return true;
                } else if (requestType != 0 && candidate.getShowTimes() == 1) {
                    candidate.setNetworkPlacement(ReflectHelper.decodeString(""));
                    NetworkLogger.logFiltered(requestId, requestInfo, ReflectHelper.decodeString(""), candidate, cappingLevel, cappingType);
                    CommonUtils.reportError("", ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), trackingInfo, 11);
                    return true;
                } else {
                    OfferRule cappedInfo = RuleRegistry.get(requestId, OfferRule.class);
                    if (cappedInfo != null) {
                        CachedOffer cappedOffer = cappedInfo.check(candidate);
                        if (cappedOffer != null) {
                            int priority = cappedOffer.getPriority();
                            String firmId = ReflectHelper.decodeString("");
                            String config = ReflectHelper.decodeString("");
                            int errorCode;
                            if (priority == FilterConstants.Priority.STRICT) {
                                firmId = ReflectHelper.decodeString("");
                                config = ReflectHelper.decodeString("");
                                errorCode = 16;
                            } else {
                                errorCode = 17;
                            }
                            candidate.setNetworkPlacement(config);
                            NetworkLogger.logFiltered(requestId, requestInfo, config, candidate, cappingLevel, cappingType);
                            EventReporter.reportAdError(trackingInfo, errorCode, ErrorCode.getErrorCode(firmId, firmId, config));
                            return true;
                        }
                    }
                }
                // false means no check matched, so the candidate should be kept.
                return false;
            }
        }
    }

    public static Random random = new Random();

    /**
     * An offer-source candidate uses OfferCache's recorded state when that state is non-null. Any
     * other candidate, or one with no recorded state, counts as a header bid only when its show
     * count is 2.
     */
    private static boolean isHeaderBid(AdCandidate ad) {
        if (AdSourceUtils.isOfferSource(ad)) {
            Boolean isHBSucess = OfferCache.getInstance(SdkCore.getInstance().getContext()).getCacheState(ad);
            if (isHBSucess != null) {
                return isHBSucess;
            }
        }

        return ad.getShowCount() == 2;
    }

    /**
     * Plain linear scan. filterByPrice calls it only after checking that the array is non-null and
     * non-empty.
     */
    private static boolean contains(int[] intArray, int targetValue) {
        for (int element : intArray) {
            if (element == targetValue) {
                return true;
            }
        }
        return false;
    }

    /**
     * The banner list is the destination for all three passes, which run in the order
     * interstitial, splash, native; the reward list is never scanned. The caller's list receives
     * the ready-category candidates from all three source lists.
     */
    public static void processBidLists(AdSlotGroup adSlotGroup, List<AdCandidate> list) {
        List<AdCandidate> bannerAds = adSlotGroup.getBannerAds();
        List<AdCandidate> interstitialAds = adSlotGroup.getInterstitialAds();
        List<AdCandidate> splashAds = adSlotGroup.getSplashAds();
        List<AdCandidate> nativeAds = adSlotGroup.getNativeAds();

        processBidders(bannerAds, interstitialAds, adSlotGroup.getConfig(), list);
        processBidders(bannerAds, splashAds, adSlotGroup.getConfig(), list);
        processBidders(bannerAds, nativeAds, adSlotGroup.getConfig(), list);
    }
}
