/*
 * Captures load settings for one request from an AdEventParams and a PlacementConfig. The
 * constructor fixes the ADX and bidding switches, the wait time, the frequency and the display
 * limit, reading different config fields when the request type is 9. Several other getters read
 * through to the placement config on each call. getRemainingTime measures the overall time budget
 * from the params once and keeps returning that value afterwards.
 */
package com.anythink.core.common.cache2;

import android.os.SystemClock;

import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

import com.anythink.core.basead.adx.api.ATAdxSetting;
import com.anythink.core.config.PlacementConfig;

public final class AdLoadState {
    private boolean adxEnabled;
    private boolean biddingEnabled;
    /**
     * -1 means the remaining time has not been computed yet; any value of 0 or more is returned as
     * is.
     */
    private long cachedRemainTime;
    private AdEventParams config;
    private int displayLimit;
    private int frequency;
    private long loadTimeout;
    private PlacementConfig offer;
    private final String tag = "";

    public AdLoadState(AdEventParams params, PlacementConfig info) {
        boolean enabled = true;
        int type = params.requestType;
        this.config = params;
        this.offer = info;
        // ADX stays enabled only when the placement is not in ADX network mode, its priority level
        // is 1 and the request type is not 8.
        if (ATAdxSetting.getInstance().isAdxNetworkMode(info.getPlacementId()) || info.getPriorityLevel() != 1 || type == 8) {
            enabled = false;
        }
        this.adxEnabled = enabled;
        this.loadTimeout = info.getMaxWaitMillis();
        // Example: priority level 1 with auto-refresh flag 0 enables bidding; flag 1, or any other
        // priority level, disables it.
        this.biddingEnabled = info.getAutoRefreshFlag() != 1 && info.getPriorityLevel() == 1;
        // Request type 9 takes the load order and max cache; every other type takes the ad type
        // and click count.
        this.frequency = type == 9 ? info.getLoadOrder() : info.getAdType();
        this.displayLimit = type == 9 ? info.getMaxCache() : info.getClickCount();
        this.cachedRemainTime = -1;
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        toString();
    }

    private long getCacheLimit() {
        long longValue = this.offer.getRequestTimeout();
        return longValue;
    }

    public PlacementConfig getOffer() {
        return this.offer;
    }

    public boolean isAdxEnabled() {
        return this.adxEnabled;
    }

    public long getLoadTimeout() {
        return this.loadTimeout;
    }

    public boolean isBiddingEnabled() {
        return this.biddingEnabled;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public int getDisplayLimit() {
        return this.displayLimit;
    }

    public int getMaxShowCount() {
        return this.offer.getMaxRetry();
    }

    public long getCacheDuration() {
        return this.offer.getLoadTimeout();
    }

    public long getRemainingTime() {
        if (this.config.hasTimeout) {
            long remain = this.cachedRemainTime;
            if (remain >= 0) {
                return remain;
            }
            // Time left of the overall limit, computed once, minus a 100 ms margin
            this.cachedRemainTime = (this.config.timeout - (SystemClock.elapsedRealtime() - this.config.startTime)) - 100;
            // Example: a timeout of 5000 with a start 1000 ms ago gives 5000 - 1000 - 100 = 3900,
            // and later calls return 3900 even as time passes. A negative result is stored as 0,
            // which also counts as computed.
            if (this.cachedRemainTime < 0) {
                this.cachedRemainTime = 0;
            }
            return this.cachedRemainTime;
        }
        // Without a timeout in the params, the placement's hard timeout is read on every call and
        // nothing is cached.
        long longValue = this.offer.getHardTimeout();
        return longValue;
    }

    public int getRequestCount() {
        return this.offer.getSortType();
    }

    public long getRetryInterval() {
        long longValue = this.offer.getTimeoutMax();
        return longValue;
    }

    public long getRefreshInterval() {
        long longValue = this.offer.getTimeoutAdMillis();
        return longValue;
    }

    public long getExpireDuration() {
        long longValue = this.offer.getShowTimeout();
        return longValue;
    }

    public long getRewardDelay() {
        long longValue = this.offer.getDelayMillis();
        return longValue;
    }

    public boolean hasFlag() {
        PlacementConfig placementConfig = this.offer;
        // False for a null config as well as for any state other than 1.
        return placementConfig != null && placementConfig.getAdState() == 1;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
        LogUtils.appendBoolean(sb, this.adxEnabled, "");
        LogUtils.appendLong(sb, this.loadTimeout, "");
        LogUtils.appendBoolean(sb, this.biddingEnabled, "");
        CommonUtils.appendInt(sb, this.frequency, "");
        CommonUtils.appendInt(sb, this.displayLimit, "");
        return sb.append(this.offer.getMaxRetry()).append('}').toString();
    }

    public PlacementConfig getConfig() {
        return getOffer();
    }
}
