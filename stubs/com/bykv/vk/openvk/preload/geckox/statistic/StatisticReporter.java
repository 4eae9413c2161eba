// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.statistic;

import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.statistic.model.CheckUpdateStatistic;

public class StatisticReporter {
    public static void report(GeckoConfig p0, CheckUpdateStatistic p1) {
    }
}
