// Stand-in for the Pangle SDK's json helper (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.json;

import com.bykv.vk.openvk.preload.geckox.statistic.model.StatisticModel;

public class JsonHelper {
    public JsonHelper.Serializer serializer;

    public static JsonHelper getInstance() {
        return null;
    }

    public static class Serializer {
        public String toJson(StatisticModel p0) {
            return null;
        }
    }
}
