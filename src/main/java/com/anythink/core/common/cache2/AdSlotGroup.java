/*
 * Groups the candidate ads found for one placement into five lists by format (banner,
 * interstitial, native, reward and splash), together with the request info and sort index passed
 * to the constructor. The lists start null and are filled by the setters, and the three predicates
 * treat a null list the same as an empty one. All fields are public, so direct field writes and
 * the getters and setters share the same state.
 */
package com.anythink.core.common.cache2;

import java.util.List;

import com.anythink.core.config.PlacementInfo;

public final class AdSlotGroup {
    public List<AdCandidate> bannerAds;
    public AdRequestInfo2 config;
    public List<AdCandidate> interstitialAds;
    public List<AdCandidate> nativeAds;
    public PlacementInfo adSlot;

    public List<AdCandidate> rewardAds;
    public List<AdCandidate> splashAds;
    /**
     * Ordering value supplied by the creator; this class only stores it and returns it.
     */
    public int sortIndex;

    public AdSlotGroup(PlacementInfo placementInfo, AdRequestInfo2 adRequestInfo, int sortIndex) {
        this.adSlot = placementInfo;
        this.config = adRequestInfo;
        this.sortIndex = sortIndex;
    }


    public final PlacementInfo getAdSlot() {
        return adSlot;
    }


    public final void setBannerAds(List<AdCandidate> list) {
        this.bannerAds = list;
    }

    public final int getSortIndex() {
        return sortIndex;
    }

    public final void setInterstitialAds(List<AdCandidate> list) {
        interstitialAds = list;

    }

    public final AdRequestInfo2 getConfig() {
        return config;
    }

    public final void setSplashAds(List<AdCandidate> list) {
        splashAds = list;
    }
    public final List<AdCandidate> getBannerAds() {
        return bannerAds;
    }

    public final void setNativeAds(List<AdCandidate> list) {
        nativeAds = list;
    }

    public final List<AdCandidate> getInterstitialAds() {
        return interstitialAds;
    }

    public final void setRewardAds(List<AdCandidate> list) {
        rewardAds = list;
    }
    public final List<AdCandidate> getSplashAds() {
        return splashAds;
    }
    public final List<AdCandidate> getNativeAds() {
        return nativeAds;
    }
    public final List<AdCandidate> getRewardAds() {
        return rewardAds;
    }
    public final boolean hasAds() {
        // True when at least one of the five lists is non-null and non-empty; for example, with
        // bannerAds null and nativeAds holding one entry, the result is true.
        return (this.bannerAds != null && this.bannerAds.size() > 0) || ((this.interstitialAds != null && this.interstitialAds.size() > 0) || (((this.rewardAds != null && this.rewardAds.size() > 0) || (this.splashAds != null && this.splashAds.size() > 0)) || (this.nativeAds != null && this.nativeAds.size() > 0)));
    }
    public final boolean hasSplashOrNative() {
        // Looks only at the splash and native lists, so banner, interstitial and reward ads don't
        // affect the result.
        return (this.splashAds != null && this.splashAds.size() > 0) || (this.nativeAds != null && this.nativeAds.size() > 0);
    }
    public final boolean isEmptyOfBannerAndReward() {
        // True only when both the banner and reward lists are null or empty; the other formats are
        // ignored, so this can be true while hasAds is also true.
        return (this.bannerAds == null || this.bannerAds.size() <= 0) && (this.rewardAds == null || this.rewardAds.size() <= 0);
    }

}
