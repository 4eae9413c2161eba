// Stand-in for the ad SDK's ad source parser: no ad sources.
package com.anythink.core.config;

import com.anythink.core.common.cache2.AdCandidate;

import java.util.ArrayList;
import java.util.List;

public class AdSourceParser {
    public static List<AdCandidate> parseDirectSources(PlacementConfig placement, Object sources) {
        return new ArrayList<>();
    }

    public static List<AdCandidate> parseBannerSources(PlacementConfig placement) {
        return new ArrayList<>();
    }

    public static List<AdCandidate> parseInterstitialSources(PlacementConfig placement) {
        return new ArrayList<>();
    }

    public static List<AdCandidate> parseSplashSources(PlacementConfig placement) {
        return new ArrayList<>();
    }

    public static List<AdCandidate> parseRewardSources(PlacementConfig placement) {
        return new ArrayList<>();
    }

    public static List<AdCandidate> parseNativeSources(PlacementConfig placement) {
        return new ArrayList<>();
    }
}
