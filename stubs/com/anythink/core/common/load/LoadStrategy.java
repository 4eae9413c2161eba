// Stand-in for the ad SDK's waterfall load strategy: empty pools, nothing to request.
package com.anythink.core.common.load;

import android.content.Context;

import com.anythink.core.api.ATRequestingInfo;
import com.anythink.core.common.adx.AdxInfo;
import com.anythink.core.common.cache2.AdCacheEntry2;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.cache2.BidStrategy;
import com.anythink.core.common.cache2.PlacementConfig2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoadStrategy {
    public LoadStrategy(LoadConfig config) {
    }

    public static String buildSessionId(Object seed) {
        return String.valueOf(seed);
    }

    public static void notifyLoadFailed(AdCandidate unit, AdRequestInfo2 info) {
    }

    public static void cacheUnit(AdCandidate unit) {
    }

    public static double getBidPrice(AdCandidate unit) {
        return 0.0;
    }

    public static void onLoadEnd(Context context, String adSourceId) {
    }

    public static void removeLoading(String adSourceId) {
    }

    public static AdCandidate findBestUnit(Map<String, OfferTask> offers) {
        return null;
    }

    public static void notifyBidLoss(AdCandidate unit, AdRequestInfo2 info) {
    }

    public static void recordUnitResult(Context context, String adSourceId, String placementId, Object result, AdCandidate unit) {
    }

    public static boolean shouldShowNow(AdCandidate unit, LoadQueue queue) {
        return false;
    }

    public static boolean isExpired(String adSourceId, AdCandidate unit, AdRequestInfo2 info) {
        return false;
    }

    public int getRequestingCount() {
        return 0;
    }

    public int getWaitingCount() {
        return 0;
    }

    public int getNormalRequestingCount() {
        return 0;
    }

    public int getBackupRequestingCount() {
        return 0;
    }

    public int getBiddingCount() {
        return 0;
    }

    public int getWaitPoolSize() {
        return 0;
    }

    public int getDoneCount() {
        return 0;
    }

    public boolean isAllDone() {
        return true;
    }

    public AdCacheEntry2 getRequestParams() {
        return null;
    }

    public boolean hasCachedUnits() {
        return false;
    }

    public List<AdCandidate> getCachedUnits(int stage) {
        return new ArrayList<>();
    }

    public PlacementConfig2 getBidResult() {
        return null;
    }

    public BidStrategy getBidStrategy() {
        return null;
    }

    public Map<String, Double> getBidPrices(List<AdCandidate> units, AdCandidate topBidUnit) {
        return null;
    }

    public AdxInfo getAdxInfo() {
        return null;
    }

    public void removeRequesting(AdCandidate unit) {
    }

    public boolean recordFilled(AdCandidate unit) {
        return false;
    }

    public UnitEntry getBestRecord() {
        return new UnitEntry();
    }

    public void addToCache(AdCandidate unit, Object source) {
    }

    public ATRequestingInfo buildRequestingInfo(double lastPrice, AdRequestInfo2 info) {
        return null;
    }

    public boolean shouldEndMultipleLoad(boolean biddingMode, double bestPrice) {
        return false;
    }

    public void reportResult(AdRequestInfo2 info) {
    }

    public double getBestPrice(boolean withBidding) {
        return 0.0;
    }

    public AdCandidate peekWaitPool() {
        return null;
    }

    public void addRequesting(AdCandidate unit) {
    }

    public void addAllRequesting(List<AdCandidate> units) {
    }

    public AdCandidate getWinner(boolean biddingMode) {
        return null;
    }

    public void finishBidding(AdRequestInfo2 info) {
    }

    public double getFloorPrice() {
        return 0.0;
    }

    public void stopFillTimer() {
    }

    public boolean isBidRequestEmpty() {
        return true;
    }

    public List<AdCandidate> getBidUnits() {
        return new ArrayList<>();
    }

    public void markBidding(List<AdCandidate> units) {
    }

    public void removePending(AdCandidate unit) {
    }

    public List<UnitEntry> getPendingEntries() {
        return new ArrayList<>();
    }

    public void removeWaiting(AdCandidate unit) {
    }

    public void removeBidding(AdCandidate unit) {
    }

    public void changeRequestingCount(int delta, int stage) {
    }

    public long getFillTimeout(boolean biddingMode, long requestTimeout) {
        return -1L;
    }

    public boolean hasBidUnits() {
        return false;
    }

    public List<AdCandidate> getInitialUnits() {
        return new ArrayList<>();
    }

    public void markFiltered(AdCandidate unit, int stage) {
    }

    public void releaseStage(int stage) {
    }

    public void addFilled(AdCandidate unit) {
    }

    public boolean isPriority(AdCandidate unit) {
        return false;
    }
}
