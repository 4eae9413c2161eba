// Stand-in for the Pangle SDK's check request body model (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckRequestBodyModel {
    public void setCommon(Common p0) {
    }

    public void setLocal(HashMap p0) {
    }

    public void setDeployments(HashMap p0) {
    }

    public void setCustom(Map<String, Map<String, Object>> p0) {
    }

    public static class Group {
        public String groupName;
        public List<String> targetChannels;

        public static class TargetChannels {
        }
    }

    public static class LocalChannel {
        public Object localVersion;
    }

    public static class TargetChannel {
    }
}
