/*
 * Tracks per-unit timestamps and recent failures to decide whether an ad candidate should be held
 * back. requestTimes and showTimes map unit keys to stored longs. These are added to the
 * candidate's end or start time and compared with the current time. failures keeps the platform
 * code and time of the latest recorded error per unit. platformPolicies, built by loadPolicies,
 * gives a window length per ad category and platform code. Until loadPolicies has run,
 * isInFailureWindow always answers false.
 */
package com.anythink.core.common;

import android.text.TextUtils;

import strings.StringDecoder;
import com.anythink.core.api.AdError;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.config.PlacementConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class PlacementFrequencyCache {
    private static volatile PlacementFrequencyCache instance;
    /**
     * Category string to (platform code to window length added to a failure time). It stays null
     * until loadPolicies runs.
     */
    public Map<String, Map<String, Long>> platformPolicies;
    /**
     * Per-unit values that isWithinShowInterval adds to a candidate's start time.
     */
    public ConcurrentHashMap<String, Long> showTimes = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, Long> requestTimes = new ConcurrentHashMap<>();
    public Map<String, FailureInfo> failures = new ConcurrentHashMap<>(5);
    public static String sSource = "";

    private PlacementFrequencyCache() {

    }

    public static PlacementFrequencyCache getInstance() {
        if (instance == null) {
            synchronized (PlacementFrequencyCache.class) {
                if (instance == null) {
                    instance = new PlacementFrequencyCache();
                }
            }
        }
        return instance;
    }

    private void saveRequestTime(String unitKey, long requestTime) {
        requestTimes.put(unitKey, requestTime);
    }

    /**
     * Returns 0 when the unit has no recorded request time.
     */
    public final long getRequestTime(String unitKey) {
        Long requestTime = requestTimes.get(unitKey);
        if (requestTime != null) {
            return requestTime;
        }
        return 0L;
    }

    public final void setShowTime(String unitKey, long now) {
        showTimes.put(unitKey, now);
    }

    /**
     * Only errors whose code equals one fixed constant are recorded; all others return early. An
     * existing FailureInfo is reused and overwritten, so only the latest failure per unit is kept.
     */
    public final void recordFailure(String unitKey, long failureTime, AdError adError) {
        if (!TextUtils.equals(adError.getCode(), StringDecoder.decodeString(""))) {
            return;
        }

        FailureInfo failureInfo = failures.get(unitKey);
        if (failureInfo == null) {
            failureInfo = new FailureInfo();
        }

        failureInfo.platformCode = adError.getPlatformCode();
        failureInfo.failureTime = failureTime;
        failures.put(unitKey, failureInfo);
    }

    public static final class FailureInfo {
        public String platformCode;
        public long failureTime;
    }


    /**
     * Returns true only if every step finds data: policies are loaded, allowed types are
     * non-empty, a failure exists, the mapped type flag is allowed, and a category policy and a
     * window for the failure's platform code exist. Example: adType 5 maps to flag 3 and
     * allowedTypes [3] passes. Category 2 finds {"p":60000}, and a failure with code "p" at time T
     * gives true while now ≤ T+60000.
     */
    public final boolean isInFailureWindow(int adType, PlacementConfig ps, AdCandidate adCandidate) {
        if (platformPolicies == null) {
            return false;
        }

        List<Integer> allowedTypes = ps.getAllowedTypes();
        if (allowedTypes.size() == 0) {
            return false;
        }

        String unitKey = adCandidate.getUnitKey();
        FailureInfo failureInfo = failures.get(unitKey);
        if (failureInfo == null) {
            return false;
        }

        // Map the ad type to the flag used in the allowed types list
        int adTypeFlag;
        // Types 1 and 3 to 7 map to 3 and type 8 maps to 2. Everything else, including 2, 0 and
        // negatives, maps to 1.
        switch (adType) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                adTypeFlag = 3;
                break;
            case 8:
                adTypeFlag = 2;
                break;
            default:
                adTypeFlag = 1;
                break;
        }

        if (!allowedTypes.contains(adTypeFlag)) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            return false;
        }

        // The category is converted to a string because the policy keys come from JSON object
        // keys.
        String adCategory = String.valueOf(adCandidate.getAdCategory());
        Map<String, Long> platformPolicy = platformPolicies.get(adCategory);
        if (platformPolicy == null) {
            return false;
        }

        Long windowDuration = platformPolicy.get(failureInfo.platformCode);
        if (windowDuration == null) {
            return false;
        }

        // The boundary is inclusive: at exactly windowDuration + failureTime the candidate is
        // still in the window.
        return (windowDuration + failureInfo.failureTime) >= System.currentTimeMillis();
    }

    /**
     * A start time of 0 turns the check off. A unit with no show time uses 0, which reduces the
     * test to startTime ≥ now. Example: startTime 30000 and show time 1000000 give true while now
     * ≤ 1030000.
     */
    public final boolean isWithinShowInterval(AdCandidate adCandidate) {
        if (adCandidate.getStartTime() == 0) {
            return false;
        }

        long intervalVal = showTimes.get(adCandidate.getUnitKey()) != null ? showTimes.get(adCandidate.getUnitKey()) : 0L;
        long lastShowTime = intervalVal;

        return (adCandidate.getStartTime() + lastShowTime) >= System.currentTimeMillis();
    }

    /**
     * The map is replaced before parsing, so invalid JSON leaves it empty but non-null. An outer
     * value that is not an object makes optJSONObject return null; the exception that follows is
     * caught and only that key is skipped. Inner values that getLong cannot convert are skipped
     * one by one.
     */
    public final void loadPolicies(String str) {
        platformPolicies = new ConcurrentHashMap<>(3);

        try {
            JSONObject jSONObject = new JSONObject(str);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                try {
                    String key = keys.next();
                    JSONObject jSONObject1 = jSONObject.optJSONObject(key);

                    Map<String, Long> innerMap = new HashMap<>(3);
                    Iterator<String> innerKeys = jSONObject1.keys();
                    while (innerKeys.hasNext()) {
                        try {
                            String innerKey = innerKeys.next();
                            innerMap.put(innerKey, jSONObject1.getLong(innerKey));
                        } catch (Throwable throwable) {
                            // Error retrieving long value for inner key, continue
                        }
                    }
                    // Each inner map is completed before it is published, but a reader during
                    // parsing may see only some of the categories.
                    platformPolicies.put(key, innerMap);
                } catch (Throwable throwable) {
                    // Error processing outer key, continue
                }
            }
        } catch (Throwable throwable) {
            // Top-level JSON parsing error
        }
    }

    /**
     * A ready flag of 7 or an end time of 0 bypasses the check. Otherwise the result is endTime
     * plus the stored request time (0 if none) ≥ now, with the boundary inclusive.
     */
    public final boolean isWithinRequestInterval(AdCandidate adCandidate) {
        if (adCandidate.getReadyFlag() == 7) {
            return false;
        }

        if (adCandidate.getEndTime() == 0) {
            return false;
        }

        long intervalTime = requestTimes.get(adCandidate.getUnitKey()) != null ? requestTimes.get(adCandidate.getUnitKey()) : 0L;

        boolean isWithinInterval = (adCandidate.getEndTime() + intervalTime) >= System.currentTimeMillis();
        return isWithinInterval;
    }
}
