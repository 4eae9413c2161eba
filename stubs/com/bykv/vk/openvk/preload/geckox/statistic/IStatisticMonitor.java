// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.statistic;

import org.json.JSONObject;

public class IStatisticMonitor {
    public void upload(String p0, JSONObject p1) {
    }
}
