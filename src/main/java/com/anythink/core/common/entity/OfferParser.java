/*
 * Turns one ad-response JSON object into an AdSettings2 by reading the first element of an array
 * inside a config object, or inside the root when no config object is present. Every field is read
 * with optX calls, so absent keys fall back to each call's default instead of failing. The format
 * argument adds branches: 67 picks source type 2, and 66 reads a bid token and records whether it
 * is empty, verified or rejected. When isFiller is set, a value is written into the ad JSON before
 * the sort index is read. Any exception, including a missing array or an empty array, ends parsing
 * with a null result.
 */
package com.anythink.core.common.entity;

import android.text.TextUtils;

import com.anythink.core.common.cache2.AdSettings;
import com.anythink.core.common.cache2.AdSettings2;
import com.anythink.core.common.cache2.PlacementConfig;
import com.anythink.core.common.config.Constants;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public final class OfferParser {

    /**
     * 解析 json 中的首个广告配置
     *
     * @param slotId    广告位
     * @param json      网络广告填充
     */

    private static AdSettings2 parseOffer(String slotId, JSONObject json, int format) {
        // Convenience overload that always parses as a non-filler offer.
        return parseOffer(slotId, json, format, false);
    }

    /**
     * 解析 json 中的首个广告配置
     *
     * @param slotId    广告位
     * @param json      网络广告填充
     */
    public static AdSettings2 parseOffer(String slotId, JSONObject json, int format, boolean isFiller) {
        // The whole body sits in one try, so malformed input yields null rather than an exception.
        try {
            JSONObject configJSON = json.optJSONObject(Constants.Config2.configValue);
            if (configJSON == null) {
                // Without the config sub-object, the root is used only if it carries the decoded
                // marker key; otherwise there is nothing to parse.
                if (!json.has(StringDecoder.decodeString(""))) {
                    return null;
                }
                configJSON = json;
            }

            // If the array is absent, optJSONArray returns null and the next call throws; an empty
            // array gives a null adObject that throws on first use. Both cases reach the outer
            // catch and return null. Only index 0 is read.
            JSONArray adArray = configJSON.optJSONArray(StringDecoder.decodeString(""));
            JSONObject adObject = adArray.optJSONObject(0);

            AdSettings2 adConfig = new AdSettings2();
            adConfig.setAdUnitId(slotId);
            adConfig.setPlacementId(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setOfferId(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setCampaignId(adObject.optString(StringDecoder.decodeString("")));

            adConfig.setCreativeUrl(adObject.optString(StringDecoder.decodeString("")));       //创意地址
            adConfig.setLandingUrl(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setAdFormat(adObject.optInt(StringDecoder.decodeString("")));
            adConfig.setTrackUrl(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setPackageName(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setNetworkType(adObject.optInt(StringDecoder.decodeString("")));
            adConfig.setAppName(adObject.optString(StringDecoder.decodeString("")));

            adConfig.setIconUrl(adObject.optString(StringDecoder.decodeString("")));

            adConfig.setPlatform(adObject.optString(StringDecoder.decodeString("")));
            // Read through optInt and then widened, so only an int-sized value arrives intact in
            // the long field.
            adConfig.setTimestamp((long) adObject.optInt(StringDecoder.decodeString("")));

            adConfig.setDesc(adObject.optString(StringDecoder.decodeString("")));

            adConfig.setCta(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setPackageUrl(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setVersionCode(adObject.optInt(StringDecoder.decodeString("")));
            adConfig.setDeepLink(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setClickUrl(adObject.optString(StringDecoder.decodeString("")));

            // Priority defaults to 1 when absent, unlike most numeric fields here, which default
            // to 0.
            adConfig.setPriority(adObject.optInt(StringDecoder.decodeString(""), 1));
            adConfig.setTrackingUrl(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setImpressionUrl(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setRating(adObject.optInt(StringDecoder.decodeString("")));
            adConfig.setFormat(adObject.optString(StringDecoder.decodeString("")));

            // The title lives in a nested JSON string; an empty string skips it, and a parse
            // failure leaves the title unset without aborting the rest.
            try {
                String ex = adObject.optString(StringDecoder.decodeString(""));
                if (!TextUtils.isEmpty(ex)) {
                    JSONObject jsonObject = new JSONObject(ex);
                    adConfig.setTitle(jsonObject.optString(StringDecoder.decodeString("")));
                }
            } catch (Throwable ignored) {
            }

            adConfig.setDownloadUrl(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setCountry(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setLocale(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setTimezone(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setCarrier(adObject.optString(StringDecoder.decodeString("")));

            adConfig.setSubtitle(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setCategory(adObject.optString(StringDecoder.decodeString("")));

            // These four settings default to 2 when the key is missing.
            adConfig.setLayout(adObject.optInt(StringDecoder.decodeString(""), 2));
            adConfig.setOrientation(adObject.optInt(StringDecoder.decodeString(""), 2));
            adConfig.setMaxRetries(adObject.optInt(StringDecoder.decodeString(""), 2));
            adConfig.setFlags(adObject.optInt(StringDecoder.decodeString(""), 2));
            // Example: format 67 gives source type 2; any other value, such as 66, gives 1.
            if (format == 67) {
                adConfig.setSourceType(2);
            } else {
                adConfig.setSourceType(1);
            }

            adConfig.setConfig(PlacementConfig.parse(adObject.optString(StringDecoder.decodeString(""))));
            adConfig.setSettings(AdSettings.parse(adObject.optString(StringDecoder.decodeString(""))));

            // No emptiness check here: an empty or invalid string throws inside this inner try,
            // leaving all three extras unset while parsing continues.
            try {
                JSONObject jsonObject = new JSONObject(adObject.optString(StringDecoder.decodeString("")));
                adConfig.setExtraA(jsonObject.optString(StringDecoder.decodeString("")));
                adConfig.setExtraB(jsonObject.optString(StringDecoder.decodeString("")));
                adConfig.setExtraC(jsonObject.optString(StringDecoder.decodeString("")));
            } catch (Throwable ignored) {
            }

            adConfig.setDefaultName(adObject.optString(StringDecoder.decodeString(""), ""));
            adConfig.setDefaultLabel(adObject.optString(StringDecoder.decodeString(""), ""));

            // -1 marks an absent rank, distinguishing it from a real rank of 0.
            adConfig.setStartRank(adObject.optInt(StringDecoder.decodeString(""), -1));
            adConfig.setEndRank(adObject.optInt(StringDecoder.decodeString(""), -1));

            adConfig.setNotice(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setDuration(adObject.optInt(StringDecoder.decodeString("")));

            adConfig.setSource(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setSourceId(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setBundle(adObject.optString(StringDecoder.decodeString("")));
            adConfig.setPromo(adObject.optString(StringDecoder.decodeString("")));

            adConfig.setPercent(adObject.optInt(StringDecoder.decodeString("")));
            adConfig.setDelay(adObject.optInt(StringDecoder.decodeString("")));
            // The put modifies the ad object held inside the caller's JSON, so the change remains
            // visible after this method returns.
            if(isFiller){
                adObject.put(StringDecoder.decodeString(""), 1);
            }
            adConfig.setSortIndex(adObject.optInt(StringDecoder.decodeString("")));
            adConfig.setPrivacyUrl(adObject.optString(StringDecoder.decodeString("")));

            // Only format 66 sets the bid token and status. Example: an empty token gives 3, a
            // token that JsonUtils.verify accepts gives 1, and any other token gives 2.
            if (format == 66) {
                String cbts = adObject.optString(StringDecoder.decodeString(""), "");
                adConfig.setBidToken(cbts);
                // 为空时为 3，校验通过为 1，否则为 2
                int status = 2;
                if (TextUtils.isEmpty(cbts)) {
                    status = 3;
                } else if (JsonUtils.verify(SdkCore.getInstance().getAppContext(), cbts)) {
                    status = 1;
                }
                adConfig.setStatus(status);
            }

            adConfig.setFooter(adObject.optString(StringDecoder.decodeString("")));

            // Countdown and skip delay default to 1; the four count and timing fields below
            // default to 0.
            adConfig.setCountdown(adObject.optInt(StringDecoder.decodeString(""), 1));
            adConfig.setSkipDelay(adObject.optInt(StringDecoder.decodeString(""), 1));

            adConfig.setMaxCount(adObject.optInt(StringDecoder.decodeString(""), 0));
            adConfig.setMinCount(adObject.optInt(StringDecoder.decodeString(""), 0));
            adConfig.setFrequency(adObject.optInt(StringDecoder.decodeString(""), 0));
            adConfig.setCooldown(adObject.optInt(StringDecoder.decodeString(""), 0));

            return adConfig;
        } catch (Throwable ignored) {

        }
        // Reached only when an exception was caught above, so callers must treat null as "no
        // usable offer".
        return null;
    }
}
