/*
 * Collects the cached ad entries of one placement and sends a single bidding-result event for
 * them. updateCandidates arms the reporter only when the list holds an entry with network firm id
 * 8 whose unit enables reporting with report type 1; otherwise it marks the placement as reported.
 * reportWaterfall sorts the stored list, builds three JSON objects (filled-source details,
 * per-unit firm-8 price strings, first price per other firm), passes them to EventReporter and
 * drops the list. Both methods synchronize on the instance, so the placement id, list and flags
 * change together.
 */
package com.anythink.core.common.cache2;

import android.text.TextUtils;

import com.anythink.core.api.ATSDKUtils;
import com.anythink.core.api.IATThirdPartyMaterial;
import com.anythink.core.common.report2.EventReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import strings.StringDecoder;

///////////////////////////////////////////////////////////////////////////
// 上报信息采集模块
///////////////////////////////////////////////////////////////////////////
public class AuctionReporter {
    /**
     * 外部传入的所有广告缓存信息
     */
    private List<AdCacheEntry> candidates;
    /**
     * 上次传入的广告位id
     */
    private String placementId;
    /**
     * 是否上报过
     */
    private boolean reported;
    /**
     * 是否有bidding类型的广告源
     */
    private boolean hasBiddingUnit;
    private final String emptyString = "";

    /**
     * Multiplies a USD price by the SDK rate; a rate of zero or below leaves it unchanged, e.g.
     * 2.0 at rate 7.0 gives 14.0, at rate 0 stays 2.0.
     */
    private static double convertUsdToRmb(double usd) {
        double rate = ATSDKUtils.getUsdChangeToRmbRate();
        if (rate > 0) usd *= rate;
        return usd;
    }

    public synchronized final void reportWaterfall(String ecpmType, String refreshBid, String realSourceId) {
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        if (candidates != null) {
            candidates.size();
        }

        // Returns early unless refreshBid equals the stored placement id, a qualifying bidder was
        // found, nothing was reported yet and the list is non-empty.
        if (!TextUtils.equals(placementId, refreshBid)
                || !hasBiddingUnit
                || reported
                || candidates == null || candidates.isEmpty()) {
            return;
        }
        // Set before building the payload, so a failure inside the try still counts as reported
        // and the list is not sent twice.
        reported = true;
        try {
            // 需要上报的参数
            JSONObject bidPriceMap = new JSONObject();
            JSONObject bidListArray = new JSONObject();
            JSONObject bidPlatformArray = new JSONObject();
            List<Integer> publishedPlatform = new ArrayList<>();
            String evt_adsource_id_str = emptyString;
            double evt_price_level_str = 0.0;
            int requestIndex = 0;
            // 遍历所有广告源，计算出bid价的map、列表、平台集合，统一上报
            Collections.sort(candidates);
            for (int i = 0; i < candidates.size(); i++) {
                AdCacheEntry adCacheEntry = candidates.get(i);
                if (adCacheEntry.getAdapter() != null && adCacheEntry.getAdapter().getUnitGroupInfo() != null) {
                    AdCandidate candidate1 = adCacheEntry.getAdapter().getUnitGroupInfo();
                    // The entry whose unit id equals realSourceId is the filled one; if none
                    // matches, the source id stays empty and bidListArray stays {}.
                    if (TextUtils.equals(realSourceId, candidate1.getUnitId())) {
                        // 命中实际填充的广告源
                        evt_adsource_id_str = adCacheEntry.getRequestInfo().getSourceAdId();
                        bidListArray.put(StringDecoder.decodeString(""), candidate1.getNetworkFirmId());
                        bidListArray.put(StringDecoder.decodeString(""), convertUsdToRmb(candidate1.getEcpm()));

                        IATThirdPartyMaterial materialObj = adCacheEntry.getThirdPartyMaterial();
                        // Without third-party material the filled record holds only firm id and
                        // converted eCPM.
                        if (materialObj != null) {
                            bidListArray.put(StringDecoder.decodeString(""), materialObj.getAdvertiserName()); //广告主名
                            //标题
                            bidListArray.put(StringDecoder.decodeString(""), materialObj.getTitle());
                            //主图
                            bidListArray.put(StringDecoder.decodeString(""), materialObj.getMainImageUrl());
                            //描述
                            bidListArray.put(StringDecoder.decodeString(""), materialObj.getDescriptionText());
                            //视频链接
                            bidListArray.put(StringDecoder.decodeString(""), materialObj.getVideoUrl());
                        }
                        requestIndex = i;
                    }
                }

                // 汇总所有上报参数
                if (i >= requestIndex && adCacheEntry.getAdapter() != null && adCacheEntry.getAdapter().getUnitGroupInfo() != null) {
                    AdCandidate candidate1 = adCacheEntry.getAdapter().getUnitGroupInfo();
                    Map<String, Object> networkInfoMap = adCacheEntry.getThirdPartyMaterial() != null ? adCacheEntry.getThirdPartyMaterial().getNetworkInfoMap() : adCacheEntry.getAdapter().getNetworkInfoMap();
                    String vendorAdUnitId = adCacheEntry.getAdapter().getNetworkPlacementId();
                    if (candidate1.getNetworkFirmId() == 8) {
                        // 记录第一个bidding广告源的价格
                        if (evt_price_level_str == 0.0) {
                            // Keeps the converted eCPM of the first firm-8 entry in sorted order;
                            // later ones are ignored while this value is non-zero.
                            evt_price_level_str = convertUsdToRmb(candidate1.getEcpm());
                        }
                        // Entries without a network placement id are left out; as it is the key,
                        // entries sharing an id keep only the last value.
                        if (!TextUtils.isEmpty(vendorAdUnitId)) {
                            String adnType = emptyString;
                            if (networkInfoMap != null) {
                                Object obj = networkInfoMap.get(StringDecoder.decodeString(""));
                                if (obj != null) adnType = obj.toString();
                            }
                            // Load time minus request start time, e.g. loaded at 1500 after
                            // starting at 1200 gives 300.
                            String loadingDuration = String.valueOf(adCacheEntry.getLoadTime() - adCacheEntry.getRequestInfo().getStartTime());
                            bidPriceMap.put(vendorAdUnitId, adnType + StringDecoder.decodeString("") + loadingDuration
                                    + StringDecoder.decodeString("") + convertUsdToRmb(candidate1.getEcpm()));
                        }
                    } else {
                        // Each other firm is recorded once, with the price of its first entry in
                        // sorted order.
                        if (!publishedPlatform.contains(candidate1.getNetworkFirmId())) {
                            publishedPlatform.add(candidate1.getNetworkFirmId());
                            bidPlatformArray.put(emptyString + candidate1.getNetworkFirmId(), convertUsdToRmb(candidate1.getEcpm()));
                        }
                    }
                }
            }

            EventReporter.reportBiddingResult(ecpmType, refreshBid,
                    evt_adsource_id_str, evt_price_level_str,
                    bidPriceMap.toString(), bidListArray.toString(), bidPlatformArray.toString());

            // With the list gone, later calls return early until updateCandidates supplies a new
            // one.
            candidates = null;

            StringDecoder.decodeString("");
            bidListArray.toString();
            StringDecoder.decodeString("");
            bidPriceMap.toString();
            StringDecoder.decodeString("");
            bidPlatformArray.toString();
        } catch (Throwable e) {
            // Any exception is swallowed here; reported stays true.
            StringDecoder.decodeString("");
            e.getMessage();
        }
    }

    /**
     * A repeat call for an already reported placement is ignored, so that placement is re-armed
     * only after another placement id has been stored in between.
     */
    public synchronized final void updateCandidates(String newPlacementId, List<AdCacheEntry> candidates) {
        if (TextUtils.equals(placementId, newPlacementId) && reported) return;

        placementId = newPlacementId;

        boolean foundBidder = false;
        if (candidates != null && !candidates.isEmpty()) {
            for (int i = 0; i < candidates.size(); i += 1) {
                AdCacheEntry entry = candidates.get(i);
                AdCandidate candidate = entry.getAdapter().getUnitGroupInfo();
                // The first entry with firm id 8, reporting enabled and report type 1 ends the
                // scan.
                if (candidate.getNetworkFirmId() == 8 && candidate.isReportEnabled() && candidate.getReportType() == 1) {
                    foundBidder = true;
                    break;
                }
            }
        }

        StringDecoder.decodeString("");
        StringDecoder.decodeString("");

        hasBiddingUnit = foundBidder;
        if (hasBiddingUnit) {
            this.candidates = candidates;
            this.reported = false;
        } else {
            this.candidates = null;
            this.reported = true;
        }
    }
}
