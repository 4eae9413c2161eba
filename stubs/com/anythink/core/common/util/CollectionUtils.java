// Stand-in for the ad SDK's collection checks.
package com.anythink.core.common.util;

import com.anythink.core.common.cache2.AdCandidate;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isRecordable(AdCandidate candidate) {
        return false;
    }
}
