// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.bidding.notice;

/**
 * Every builder returns null, typed as whatever the caller assigns; assigning one to a primitive
 * such as double throws NullPointerException on unboxing.
 */
public class BidNoticeFormatter {
    public static <T> T buildLossExtra(boolean a0, int a1, int a2, com.anythink.core.common.cache2.AdCandidate a3) {
        return null;
    }
    public static <T> T buildLossNoticeInfo(com.anythink.core.common.cache2.BidResponse a0, com.anythink.core.common.cache2.BidResult a1, double a2, java.lang.String a3) {
        return null;
    }
    public static <T> T buildLossNoticeUrl(com.anythink.core.common.cache2.BidResponse a0, com.anythink.core.common.cache2.BidResult a1, int a2, boolean a3, double a4, java.lang.String a5) {
        return null;
    }
    public static <T> T buildWinExtra(int a0, com.anythink.core.common.cache2.AdCandidate a1) {
        return null;
    }
    public static <T> T buildWinNoticeInfo(com.anythink.core.common.cache2.BidResponse a0, com.anythink.core.common.cache2.AdExtraInfo a1, double a2) {
        return null;
    }
    public static <T> T buildWinNoticeUrl(com.anythink.core.common.cache2.BidResponse a0, com.anythink.core.common.cache2.AdExtraInfo a1, double a2, double a3) {
        return null;
    }
    public static <T> T encodePrice(com.anythink.core.common.cache2.BidResponse a0, double a1) {
        return null;
    }
    public static <T> T getBidLossCode(boolean a0, int a1) {
        return null;
    }
    public static <T> T getLossReason(boolean a0, int a1, int a2) {
        return null;
    }
}
