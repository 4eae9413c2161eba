/*
 * Writes a small JSON object holding an ad unit id and a request id into a caller-supplied map
 * under a given key. putTrackingInfo takes the ids from an AdRequestInfo2. putInfoFromMap uses the
 * value stored under KEY_INFO in its source map as the target. The write happens only when the
 * target is a Map; otherwise, or on any exception, nothing is written. The network name is passed
 * along but never stored.
 */
package com.anythink.core.common;

import strings.StringDecoder;
import com.anythink.core.common.cache2.AdRequestInfo2;

import java.util.Map;

import org.json.JSONObject;

public class TrackInfoUtil {
    public static final String KEY_INFO = StringDecoder.decodeString("");
    public static final String KEY_DATA = StringDecoder.decodeString("");
    
    public static String defaultName = "";

    /**
     * A null trackExtra is ignored; the target is used as given, not looked up under KEY_INFO.
     */
    public static void putTrackingInfo(Object localMap, String key, AdRequestInfo2 trackExtra) {
        if (trackExtra == null) {
            return;
        }
        putInfo(localMap, key, trackExtra.getNetworkName(), trackExtra.getAdUnitId(), trackExtra.getRequestId());
    }

    /**
     * The instanceof check guards the unchecked cast. A map that rejects put throws, and that
     * exception is swallowed.
     */
    private static void putInfo(Object resultObj, String key, String network, String adUnit, String requestId) {
        if (resultObj == null) {
            return;
        }

        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        resultObj.toString();

        try {
            if (resultObj instanceof Map) {
                Map<String, Object> targetMap = (Map<String, Object>) resultObj;
                JSONObject trackingInfo = buildInfo(adUnit, requestId);
                if (trackingInfo != null) {
                    targetMap.put(key, trackingInfo);
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * The source map itself is never written; only the value under KEY_INFO is, and only if that
     * value is itself a Map.
     */
    public static void putInfoFromMap(Map<String, Object> source, String key, String network, String adUnit, String requestId) {
        if (source == null) {
            return;
        }

        putInfo(source.get(KEY_INFO), key, network, adUnit, requestId);
    }

    /**
     * new JSONObject() does not throw, so the result is never null. If a put fails, the partly
     * filled object is still returned. A null id removes its key instead of storing null.
     */
    private static JSONObject buildInfo(String id1, String id2) {
        JSONObject info = null;

        try {
            info = new JSONObject();
            info.put(StringDecoder.decodeString(""), id1);
            info.put(StringDecoder.decodeString(""), id2);
        } catch (Throwable ignored) {
        }

        return info;
    }
}
