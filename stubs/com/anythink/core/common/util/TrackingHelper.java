// Stand-in for the ad SDK's tracking info helper: fills nothing.
package com.anythink.core.common.util;

import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdRequestInfo2;

public class TrackingHelper {
    public static void applyUnit(AdRequestInfo2 trackingInfo, AdCandidate candidate, int index, boolean flag) {
    }

    public static void fillAdInfo(AdRequestInfo2 trackingInfo, AdCandidate candidate, int index, boolean flag) {
    }
}
