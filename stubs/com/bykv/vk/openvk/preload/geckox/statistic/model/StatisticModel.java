// Stand-in for the Pangle SDK's statistic model (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.statistic.model;

import java.util.ArrayList;
import java.util.List;

public class StatisticModel {
    public Object common;
    public List<PackageStatisticModel> packages = new ArrayList<>();

    public static class PackageStatisticModel {
        public Object accessKey;
        public Object channel;
        public Object cleanDuration;
        public Object cleanStrategy;
        public Object cleanType;
        public Object errCode;
        public Object errMsg;
        public Object id;
        public Object statsType;
    }
}
