// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
