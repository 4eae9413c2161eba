/*
 * Builds ad tracking events and passes them to EventReporter. buildReport copies request fields
 * and its call arguments into the string slots of a ConfigInfo, then sends it with
 * reportEventAgain. fillTrackingInfo and report only forward to AdRequestBuilder. reportAdInfo
 * joins the string forms of a message, an adapter, the adapter's tracking and unit group info, and
 * an optional ad into one text. It sends that text with the current session id. Every method is
 * static, and the class keeps no state between calls.
 */
package com.anythink.core.common.report2;

import android.text.TextUtils;

import app.strings.ReflectHelper;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.cache2.ConfigInfo;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.AdRequestBuilder;

/**
 * 广告数据上报
 */
public final class AdReporter {

    /**
     * 组装上报数据并上报
     */
    private static void buildReport(AdRequestInfo2 requestInfo, int channel, int adType, String scene,
                                    String sessionId, int showCount, Boolean bidFloorPrice,
                                    String priceRequestId, boolean defaultSource, boolean isBidding,
                                    boolean isClick, boolean requestIdChanged) {
        // The second constructor argument is null here, while ReportInfoTask passes a decoded
        // string in the same place.
        ConfigInfo ConfigInfo = new ConfigInfo(requestInfo.getPlacementId(), null);

        ConfigInfo.stringA = ReflectHelper.decodeString("");
        ConfigInfo.stringB = requestInfo.getUnitId();
        ConfigInfo.stringD = requestInfo.getTrackingId();
        // The channel is written to both stringK and stringW.
        ConfigInfo.stringK = String.valueOf(channel);
        ConfigInfo.stringM = String.valueOf(showCount);
        ConfigInfo.stringN = String.valueOf(requestInfo.getPlacementId());
        // Each boolean flag is turned into one of two decoded constant strings rather than true or
        // false.
        ConfigInfo.stringO = defaultSource ? ReflectHelper.decodeString("") : ReflectHelper.decodeString("");
        ConfigInfo.stringP = String.valueOf(adType);

        // 可空
        if (!TextUtils.isEmpty(scene)) {
            ConfigInfo.stringQ = scene;
        }

        if (!TextUtils.isEmpty(sessionId)) {
            ConfigInfo.stringR = sessionId;
        }

        // bidFloorPrice is a Boolean with three states. Checking for null first picks a third
        // string and avoids unboxing null, which would throw a NullPointerException.
        ConfigInfo.stringS = (bidFloorPrice == null)
                ? ReflectHelper.decodeString("")
                : (bidFloorPrice ? ReflectHelper.decodeString("") : ReflectHelper.decodeString(""));

        ConfigInfo.stringT = priceRequestId;
        ConfigInfo.stringU = isBidding ? ReflectHelper.decodeString("") : ReflectHelper.decodeString("");
        ConfigInfo.stringV = isClick ? ReflectHelper.decodeString("") : ReflectHelper.decodeString("");
        ConfigInfo.stringW = String.valueOf(channel);
        ConfigInfo.stringX = requestIdChanged ? ReflectHelper.decodeString("") : ReflectHelper.decodeString("");

        EventReporter.reportEventAgain(ConfigInfo);
    }

    public static void fillTrackingInfo(ATBaseAdAdapter adapter, AdRequestInfo2 requestInfo, AdCandidate candidate) {
        AdRequestBuilder.bind(adapter, requestInfo, candidate);
    }

    public static void report(AdRequestInfo2 requestInfo, AdCandidate candidate, int index, boolean shared) {
        AdRequestBuilder.prepare(requestInfo, candidate, index, shared);
    }

    /**
     * 广告链路数据上报
     *
     * @param msg     消息
     * @param adapter 广告源
     * @param baseAd  广告
     */
    public static void reportAdInfo(String msg, ATBaseAdAdapter adapter, BaseAd baseAd) {
        // Any Throwable is swallowed, so a failed report never reaches the ad code that called it.
        try {
            // These decoded defaults remain in the text when the adapter, its tracking info or its
            // unit group info is null.
            String adapterInfo = ReflectHelper.decodeString("");
            String requestInfo = ReflectHelper.decodeString("");
            String candidateInfo = ReflectHelper.decodeString("");
            // The session id is read before the adapter check, so it is sent even when adapter is
            // null.
            String sessionId = SdkCore.getInstance().getSessionId();
            if (adapter != null) {
                adapterInfo = adapter.toString();
                AdRequestInfo2 adRequestInfo2 = adapter.getTrackingInfo();
                if (adRequestInfo2 != null) {
                    requestInfo = adRequestInfo2.toString();
                }

                AdCandidate adCandidate = adapter.getUnitGroupInfo();
                if (adCandidate != null) {
                    candidateInfo = adCandidate.toString();
                }
            }

            // The text is laid out as a prefix, then msg, adapterInfo, requestInfo and
            // candidateInfo, with a decoded separator between each pair.
            StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""))
                    .append(msg).append(ReflectHelper.decodeString(""))
                    .append(adapterInfo).append(ReflectHelper.decodeString(""))
                    .append(requestInfo).append(ReflectHelper.decodeString("")).append(candidateInfo);
            // The ad segment and its separator are added only when baseAd is non-null.
            if (baseAd != null) {
                sb.append(ReflectHelper.decodeString(""))
                        .append(baseAd.toString());
            }

            // The first argument is a fixed decoded key. It is followed by the joined text and the
            // session id read above.
            EventReporter.reportRawTriple(ReflectHelper.decodeString(""), sb.toString(), sessionId);
        } catch (Throwable t) {
            // ignore
        }
    }
}
