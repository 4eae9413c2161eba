// Stand-in for the Pangle SDK's component model (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.model;

import java.util.List;
import java.util.Map;

public class ComponentModel {
    public Object getUniversalStrategies() {
        return null;
    }

    public Map<String, List<UpdatePackage>> getPackages() {
        return null;
    }

    public static class AccessKeyConfig {
        public List<ComponentModel.ChannelConfig> channelConfigs;
    }

    public static class ChannelConfig {
        public String channel;
        public List<Long> ids;
        public int type;
    }
}
