// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.report2;

public class EventReporter {
    public static void report(java.lang.Object a0, java.lang.Object a1, java.lang.String a2, int a3, java.lang.Object a4, long a5, long a6) {
    }
    public static void reportAdError(com.anythink.core.common.cache2.AdRequestInfo2 a0, int a1, com.anythink.core.api.AdError a2) {
    }
    public static void reportAdEvent(java.lang.String a0, java.lang.Object a1, java.lang.String a2, int a3, java.lang.Object a4, long a5, long a6) {
    }
    public static void reportAdMessage(com.anythink.core.common.cache2.AdRequestInfo2 a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3) {
    }
    public static void reportAdMetrics(com.anythink.core.common.cache2.AdRequestInfo2 a0, com.anythink.core.config.PriceFloorConfig a1, java.lang.String a2, double a3, java.lang.String a4, double a5, java.lang.Object a6) {
    }
    public static void reportAdPlacement(com.anythink.core.common.cache2.AdRequestInfo2 a0, java.lang.String a1, java.lang.Object a2) {
    }
    public static void reportAdWithPrice(com.anythink.core.common.cache2.BidResult a0, double a1, java.lang.String a2, double a3, double a4, double a5) {
    }
    public static void reportBasic() {
    }
    public static void reportBidPrices(java.lang.String a0, java.lang.String a1, com.anythink.core.common.cache2.AdCandidate a2, java.lang.Double a3, java.lang.Double a4, com.anythink.core.bid.model.SdkVersionInfo a5) {
    }
    public static void reportBidResult(com.anythink.core.common.cache2.AdExtraInfo a0) {
    }
    public static void reportBidWinner(com.anythink.core.common.cache2.AdRequestInfo2 a0, java.lang.Object a1, java.lang.Object a2, double a3, java.lang.String a4, java.lang.String a5) {
    }
    public static void reportBiddingResult(java.lang.String a0, java.lang.String a1, java.lang.String a2, double a3, java.lang.String a4, java.lang.String a5, java.lang.String a6) {
    }
    public static void reportCacheMiss(java.lang.String a0, java.lang.String a1, com.anythink.core.config.PlacementConfig a2, int a3, java.lang.String a4, java.util.Map a5) {
    }
    public static void reportCustomError(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
    public static void reportDeviceInfo(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3) {
    }
    public static void reportDeviceInfo(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
    }
    public static void reportError(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
    public static void reportErrorFull(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object a4, java.lang.String a5, java.lang.String a6) {
    }
    public static void reportEvent(com.anythink.core.common.cache2.ConfigInfo a0) {
    }
    public static void reportEventAgain(com.anythink.core.common.cache2.ConfigInfo a0) {
    }
    public static void reportEventRecord(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object a4, java.lang.String a5, java.lang.String a6) {
    }
    public static void reportFailure(com.anythink.core.common.cache2.AdRequestInfo2 a0, int a1, com.anythink.core.api.AdError a2) {
    }
    public static void reportFailure(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6) {
    }
    public static void reportFillTime(com.anythink.core.common.cache2.AdRequestInfo2 a0) {
    }
    public static void reportGetAdResult(java.lang.String a0, java.lang.String a1, boolean a2, int a3, com.anythink.core.config.PlacementConfig a4, com.anythink.core.common.cache2.AdCacheEntry a5, java.lang.String a6, java.lang.String a7, java.util.Map a8, com.anythink.core.common.cache2.AdSourceConfig a9, long a10) {
    }
    public static void reportGetAdResult(java.lang.String a0, java.lang.String a1, boolean a2, int a3, com.anythink.core.config.PlacementConfig a4, java.lang.Object a5, java.lang.String a6, java.lang.String a7, java.util.Map a8, com.anythink.core.common.cache2.AdSourceConfig a9, long a10) {
    }
    public static void reportLoadFail(com.anythink.core.common.cache2.AdRequestInfo2 a0, com.anythink.core.api.AdError a1) {
    }
    public static void reportLoadFailure(com.anythink.core.common.cache2.AdRequestInfo2 a0, int a1, com.anythink.core.api.AdError a2, long a3) {
    }
    public static void reportLoadRecord(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, long a6, java.lang.String a7, java.lang.String a8, java.lang.String a9, java.lang.String a10, java.lang.String a11, java.lang.String a12) {
    }
    public static void reportLoadTiming(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, int a3, long a4, long a5, long a6, long a7, long a8) {
    }
    public static void reportMessageQuad(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
    }
    public static void reportOfferIndex(com.anythink.core.common.cache2.PlacementInfo a0, com.anythink.core.common.cache2.AdInfo2 a1, int a2, java.lang.String a3) {
    }
    public static void reportOfferLoad(java.lang.Object a0, java.lang.Object a1, long a2, boolean a3, long a4) {
    }
    public static void reportOfferMessage(com.anythink.core.common.cache2.AdInfo2 a0, com.anythink.core.common.cache2.PlacementInfo a1, java.lang.String a2, java.lang.String a3) {
    }
    public static void reportOfferPairDetail(com.anythink.core.common.cache2.PlacementInfo a0, com.anythink.core.common.cache2.AdInfo2 a1, java.lang.Object a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) {
    }
    public static void reportPlacementError(java.lang.String a0, java.lang.String a1, com.anythink.core.common.cache2.AdRequestInfo2 a2, com.anythink.core.config.PlacementConfig a3, java.lang.String a4, java.lang.String a5) {
    }
    public static void reportRawQuad(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
    }
    public static void reportRawTriple(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
    public static void reportRequestError(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6) {
    }
    public static void reportRequestFailure(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6) {
    }
    public static void reportRequestStart(java.lang.String a0, com.anythink.core.common.cache2.AdCandidate a1, boolean a2, long a3, com.anythink.core.common.cache2.BidRequest a4) {
    }
    public static void reportRequestTiming(java.lang.String a0, java.lang.String a1, long a2, long a3, long a4) {
    }
    public static void reportSharedAdResult(java.lang.String a0, java.lang.String a1, boolean a2, int a3, com.anythink.core.config.PlacementConfig a4, com.anythink.core.common.cache2.AdCacheEntry a5, java.lang.String a6, java.lang.Object a7, java.util.Map a8, com.anythink.core.common.cache2.AdSourceConfig a9) {
    }
    public static void reportTimed(int a0, long a1, long a2, java.lang.String a3) {
    }
    public static void reportTiming(java.lang.String a0, java.lang.Object a1, long a2, long a3, long a4) {
    }
    public static void reportTracking(com.anythink.core.common.cache2.TrackingInfo a0) {
    }
    public static void trackReadyCheck(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, java.lang.Object a5, long a6) {
    }
    public static void reportAdShow(com.anythink.core.common.cache2.AdInfo2 adInfo, com.anythink.core.common.cache2.PlacementInfo placementInfo, String state, com.anythink.core.common.cache2.UnitStat stat, boolean success, int offerState) {
    }
}
