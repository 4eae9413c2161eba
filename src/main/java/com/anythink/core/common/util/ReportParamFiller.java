/*
 * Adds four report entries for a selected ad when its price is non-negative and the placement's
 * adSizeTypes holds the code matching the ad's source and the candidate's status. Otherwise params
 * stays unchanged. placement and candidate are dereferenced without null checks.
 */
package com.anythink.core.common.util;

import com.anythink.core.common.cache2.AdCacheEntry2;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.config.PlacementConfig;

import java.util.List;
import java.util.Map;

import app.strings.ReflectHelper;

/**
 * 广告上报参数填充工具
 */
public class ReportParamFiller {

    private static final String EMPTY = "";

    /**
     * 填充上报参数
     *
     * @param placement    广告位配置
     * @param params       上报参数map（将被填充）
     * @param candidate    广告候选
     * @param selectedAd   选中的广告
     */
    public static void fillParams(PlacementConfig placement,
                                  Map<String, Object> params,
                                  AdCandidate candidate,
                                  AdCacheEntry2 selectedAd) {
        if (selectedAd == null) {
            return;
        }

        double price = selectedAd.getPrice();
        if (price < 0) {
            return;
        }

        int sourceId = selectedAd.getSourceId();
        boolean bidding = selectedAd.isBidding();
        List<Integer> adSizeTypes = placement.getAdSizeTypes();
        if (adSizeTypes == null) {
            return;
        }

        // Source 22 is checked against code 3 when the status is success and 1 otherwise; every
        // other source is checked against 4 or 2.
        boolean isOfferWall = (sourceId == 22);
        boolean isSuccess = candidate.isStatusSuccess();
        boolean validType;

        if (isOfferWall) {
            validType = (isSuccess && adSizeTypes.contains(3)) ||
                    (!isSuccess && adSizeTypes.contains(1));
        } else {
            validType = (isSuccess && adSizeTypes.contains(4)) ||
                    (!isSuccess && adSizeTypes.contains(2));
        }

        if (validType) {
            // The price is divided by the reward ratio, multiplied by 100 and truncated, so price
            // 1.5 with ratio 0.5 gives 300. A zero ratio gives infinity, which the cast clamps to
            // Integer.MAX_VALUE for a positive price, or NaN, which becomes 0, for a zero price.
            int mixedPrice = (int) (price / placement.getRewardRatio() * 100);
            int biddingType = bidding ? 3 : 1;
            boolean winNotify = selectedAd.isWinNoticed();

            ReflectHelper.decode("");
            candidate.toString();
            ReflectHelper.decode("");
            ReflectHelper.decode("");
            ReflectHelper.decode("");
            adSizeTypes.toString();
            ReflectHelper.decode("");
            ReflectHelper.decode("");
            ReflectHelper.decode("");
            ReflectHelper.decode("");
            ReflectHelper.decode("");
            ReflectHelper.decode("");

            // The values written are adType 2 for source 22 and 5 otherwise, the mixed price,
            // biddingType 3 when bidding and 1 when not, and 1 or 0 for the win-notice flag.
            int adType = isOfferWall ? 2 : 5;
            params.put(ReflectHelper.decode(""), adType);
            params.put(ReflectHelper.decode(""), mixedPrice);
            params.put(ReflectHelper.decode(""), biddingType);
            params.put(ReflectHelper.decode(""), winNotify ? 1 : 0);
        } else {
            ReflectHelper.decode("");
            ReflectHelper.decode("");
            ReflectHelper.decode("");
            adSizeTypes.toString();
        }
    }
}
