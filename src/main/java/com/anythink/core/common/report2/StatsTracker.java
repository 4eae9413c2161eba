/*
 * Keeps process-wide timing and per-unit statistics for ad requests through a lazily created
 * singleton. Per-unit UnitStat objects live in a concurrent map and are created on first access by
 * getOrCreateStat, which every stat setter goes through. recordStart stores a start time, both
 * globally and per request id, only when the config id matches one fixed value and the request's
 * strategy is not the skipped one. recordEvent with scene 4 later stamps the global end time and
 * the request's own start timestamp. getTotalDuration and getElapsedSince subtract those pairs, so
 * recordStart must come before recordEvent to get a positive result.
 */
package com.anythink.core.common.report2;

import android.text.TextUtils;

import app.strings.ReflectHelper;
import app.text.CommonUtils;

import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.cache2.ConfigInfo;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.cache2.UnitStat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatsTracker {
    private static final String EMPTY_STRING = "";
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile StatsTracker instance;
    /**
     * Start times keyed by request id, written by recordStart and read by getElapsedSince; nothing
     * in this class removes entries.
     */
    private final Map<String, Long> startTimes = new ConcurrentHashMap<>();
    private final Map<String, UnitStat> unitStats = new ConcurrentHashMap<>();
    /**
     * Global end and start times, where 0 means not yet recorded; the duration getters check for
     * this.
     */
    private long endTime = 0L;
    private long startTime = 0L;

    private StatsTracker() {
    }

    public static StatsTracker getInstance() {
        if (instance == null) {
            synchronized (StatsTracker.class) {
                if (instance == null) {
                    instance = new StatsTracker();
                }
            }
        }

        return instance;
    }

    public static String buildKey(PlacementInfo info) {
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendPair(builder, info.placementId, "");
        // The key combines the placement id, added through appendPair, with the unit id appended
        // after it.
        builder.append(info.unitId);
        return builder.toString();
    }

    public static long computeDuration(AdRequestInfo2 requestInfo) {
        return requestInfo.getEndTimestamp() - requestInfo.getStartTimestamp();
    }

    /**
     * 设置指定广告源的统计值。
     *
     * @param unitId 广告源标识。
     * @param value  统计值。
     */
    public void setFirstStat(String unitId, long value) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        // The UnitStat is created on first use, so a stat can be set for a unit that has no entry
        // yet.
        getOrCreateStat(unitId).firstStat = value;
    }

    private static boolean isInvalid(AdRequestInfo2 requestInfo) {
        // A request is recorded only if the object is non-null and both its request id and ad
        // source id are non-empty.
        return requestInfo == null || TextUtils.isEmpty(requestInfo.getRequestId()) || TextUtils.isEmpty(requestInfo.getAdsourceId());
    }

    private static boolean isVideoType(AdRequestInfo2 requestInfo) {
        return requestInfo.getNetworkFirmId() == 66;
    }

    /**
     * 获取指定广告源的统计信息，不存在时创建。
     *
     * @param unitId 广告源标识。
     * @return 对应的统计信息。
     */
    public final UnitStat getOrCreateStat(String unitId) {
        UnitStat unitStat = this.unitStats.get(unitId);
        if (unitStat == null) {
            // The second lookup under the lock stops two threads racing on a new id from each
            // creating a UnitStat, so all callers get the same object. unitId must be non-null,
            // because ConcurrentHashMap rejects null keys.
            synchronized (this.unitStats) {
                unitStat = this.unitStats.get(unitId);
                if (unitStat == null) {
                    unitStat = new UnitStat();
                    this.unitStats.put(unitId, unitStat);
                }
            }
        }
        return unitStat;
    }

    /**
     * 根据场景记录请求的时间戳。
     *
     * @param scene       场景类型。
     * @param requestInfo 广告请求信息。
     */
    public final void recordEvent(int scene, AdRequestInfo2 requestInfo) {
        // Invalid requests are ignored without any error.
        if (isInvalid(requestInfo)) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Only scenes 4 and 6 have an effect; any other value leaves all timestamps unchanged.
        switch (scene) {
            case 4:
                if (!isSkipped(requestInfo)) {
                    // For a skipped strategy the global end time is not moved, but the request's
                    // own timestamp is still set.
                    this.endTime = currentTimeMillis;
                }
                requestInfo.setStartTimestamp(currentTimeMillis);
                break;
            case 6:
                requestInfo.setEndTimestamp(currentTimeMillis);
                break;
        }
    }

    /**
     * 配置标识匹配时记录请求的起始时间。
     *
     * @param configInfo  配置信息。
     * @param requestInfo 广告请求信息。
     */
    public final void recordStart(ConfigInfo configInfo, AdRequestInfo2 requestInfo) {
        if (isInvalid(requestInfo)) {
            return;
        }
        String configId = configInfo.id;
        // An empty config id ends the call before the clock is read.
        if (TextUtils.isEmpty(configId)) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Example: if the config id matches and the strategy is not skipped at time 1000,
        // startTime and the map entry for this request id both become 1000.
        if (configId.equals(ReflectHelper.decodeString("")) && !isSkipped(requestInfo)) {
            this.startTime = currentTimeMillis;
            this.startTimes.put(requestInfo.getRequestId(), currentTimeMillis);
        }
    }

    /**
     * 返回记录的起始时间到结束时间的耗时。
     *
     * @return 任一时间未记录时返回0。
     */
    public final long getTotalDuration() {
        // Example: startTime 1000 and endTime 1750 give 750. If either is still 0 the result is 0,
        // and it is negative if the last start was recorded after the last end.
        return this.startTime != 0L && this.endTime != 0L ? this.endTime - this.startTime : 0L;
    }


    /**
     * 返回该请求记录的起始时间到其时间戳的耗时。
     *
     * @param requestInfo 广告请求信息。
     * @return 计算之后的耗时，无记录时返回0。
     */
    public final long getElapsedSince(AdRequestInfo2 requestInfo) {
        // requestInfo must be non-null here, because this method does not check it.
        if (TextUtils.isEmpty(requestInfo.getRequestId())) {
            return 0L;
        } else {
            long endTime = requestInfo.getStartTimestamp();
            Long startTime = startTimes.get(requestInfo.getRequestId());
            // The request's start timestamp, set by recordEvent scene 4, serves as the end point.
            // A recorded start of 1000 and a timestamp of 1400 give 400; a missing map entry or
            // either value being 0 gives 0.
            return startTime != null && startTime != 0L && endTime != 0L ? endTime - startTime : 0L;
        }
    }

    private boolean isSkipped(AdRequestInfo2 requestInfo) {
        // Any Throwable from reading the strategy is caught, and the request then counts as not
        // skipped.
        try {
            String strategy = requestInfo.getStrategy();
            if (!TextUtils.isEmpty(strategy) && strategy.equals(ReflectHelper.decodeString(""))) {
                return true;
            }
        } catch (Throwable e) {
            ReflectHelper.decodeString("");
            e.getMessage();
        }
        return false;
    }

    /**
     * 设置指定广告源的统计值。
     *
     * @param unitId 广告源标识。
     * @param value  统计值。
     */
    public final void setSeventhStat(String unitId, long value) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        getOrCreateStat(unitId).seventhStat = value;
    }

    /**
     * 设置指定广告源的统计值。
     *
     * @param unitId 广告源标识。
     * @param value  统计值。
     */
    private void setSecondStat(String unitId, long value) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        getOrCreateStat(unitId).secondStat = value;
    }

    /**
     * 设置指定广告源的统计值。
     *
     * @param unitId 广告源标识。
     * @param value  统计值。
     */
    private void setThirdStat(String unitId, long value) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        getOrCreateStat(unitId).thirdStat = value;
    }

    /**
     * 设置指定广告源的统计值。
     *
     * @param unitId 广告源标识。
     * @param value  统计值。
     */
    private void setFourthStat(String unitId, long value) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        getOrCreateStat(unitId).fourthStat = value;
    }

    /**
     * 设置指定广告源的统计值。
     *
     * @param unitId 广告源标识。
     * @param value  统计值。
     */
    private void setFifthStat(String unitId, long value) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        getOrCreateStat(unitId).fifthStat = value;
    }

    /**
     * 设置指定广告源的统计值。
     *
     * @param unitId 广告源标识。
     * @param value  统计值。
     */
    private void setSixthStat(String unitId, long value) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        getOrCreateStat(unitId).sixthStat = value;
    }

    /**
     * 移除指定unitId当前广告源的统计信息。
     *
     * @param unitId 广告源标识。
     */
    public final void removeStat(String unitId) {
        // The next getOrCreateStat call for this id creates a new UnitStat.
        unitStats.remove(unitId);
    }
}
