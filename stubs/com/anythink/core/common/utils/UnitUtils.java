// Stand-in for the ad SDK's unit record lookup: no records.
package com.anythink.core.common.utils;

import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.BidRecord;

import java.util.List;

public class UnitUtils {
    public static List<BidRecord.UnitRecord> getUnitRecords(String placementId, AdCandidate candidate) {
        return null;
    }
}
