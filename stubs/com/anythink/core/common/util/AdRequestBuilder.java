// Stand-in for the ad SDK's request-info builder: an empty request info.
package com.anythink.core.common.util;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.config.PlacementConfig;

import java.util.Map;

public class AdRequestBuilder {
    public static AdRequestInfo2 build(String adsourceId, String placementId, PlacementConfig config, int requestType,
                                       int index, Map<String, Object> customMap, Object extra, int loadType) {
        return new AdRequestInfo2();
    }

    public static void prepare(AdRequestInfo2 requestInfo, AdCandidate candidate, int index, boolean shared) {
    }

    public static void bind(ATBaseAdAdapter adapter, AdRequestInfo2 requestInfo, AdCandidate candidate) {
    }
}
