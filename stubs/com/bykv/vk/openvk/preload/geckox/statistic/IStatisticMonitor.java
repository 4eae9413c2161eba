// Stand-in for the Pangle SDK's i statistic monitor (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.statistic;

import org.json.JSONObject;

public class IStatisticMonitor {
    public void upload(String p0, JSONObject p1) {
    }
}
