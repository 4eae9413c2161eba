// Stand-in for the Pangle SDK's statistic reporter (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.statistic;

import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.statistic.model.CheckUpdateStatistic;

public class StatisticReporter {
    public static void report(GeckoConfig p0, CheckUpdateStatistic p1) {
    }
}
