/*
 * Mutable record of one ad request: app and device identity, network details, placement and
 * ad-source ids, counters, status codes and time values. Each field is written and read through
 * its own plain accessor with no validation, so callers must keep related values consistent
 * themselves. The one derived reading is isActive, which compares state with 1. toString walks
 * every field in a fixed order through shared text helpers and closes with a brace, producing one
 * string that describes the whole record.
 */
package com.anythink.core.common.cache2;

import app.log.TextBuilders;

import app.strings.ReflectHelper;
import app.text.CommonUtils;
import app.logging.LogUtils;

public final class AdRequestInfo3 {

    private String appKey;
    private String appVersion;
    private String sdkVersion;
    /**
     * userId starts as an empty string rather than null, so getUserId returns a non-null value
     * until setUserId is called with null.
     */
    private String userId = "";

    private String deviceId;
    private String osVersion;
    private String packageName;
    private String countryCode;
    private String language;

    /**
     * state is a raw int; isActive treats only the value 1 as active, so the default 0 and every
     * other value read as inactive.
     */
    private int state;

    private int networkType;
    private String ip;

    private String placementId;
    private String unitId;
    /**
     * ecpm is held as an int, whereas the bid price that BidCache compares is a double, so whole
     * units only are stored here.
     */
    private int ecpm;
    private int format;
    private int layout;
    private String adSourceId;
    private int adType;
    private int retryCount;
    private int priority;
    private int status;
    /**
     * ready stays false until setReady(true) is called; nothing in this class sets it from the
     * other fields.
     */
    private boolean ready;
    private int sortOrder;

    private int clickCount;
    private int impressionCount;

    private String region;
    private String carrier;
    private String brand;
    private String userAgent;

    /**
     * The time fields are longs with no unit fixed by this class, and elapsedTime is stored on its
     * own rather than computed from startTime and endTime, so whoever sets them must keep the
     * three in step.
     */
    private long requestTime;
    private String extra;
    private int flags;
    private long sessionTime;
    private int errorCode;

    private long startTime;
    private long endTime;
    private long elapsedTime;
    private String appId;


    public final long getRequestTime() {
        return this.requestTime;
    }

    public final long getSessionTime() {
        return this.sessionTime;
    }

    public final int getAdType() {
        return this.adType;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final int getClickCount() {
        return this.clickCount;
    }

    public final int getImpressionCount() {
        return this.impressionCount;
    }

    public final long getElapsedTime() {
        return this.elapsedTime;
    }

    public final String getIp() {
        return this.ip;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final String getUserAgent() {
        return this.userAgent;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getAdSourceId() {
        return this.adSourceId;
    }

    public final String getUnitId() {
        return this.unitId;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final int getNetworkType() {
        return this.networkType;
    }

    public final int getEcpm() {
        return this.ecpm;
    }

    public final int getFormat() {
        return this.format;
    }

    public final int getLayout() {
        return this.layout;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getCarrier() {
        return this.carrier;
    }

    /**
     * Computed from state on each call instead of kept as a flag: after setState(1) it returns
     * true, while after setState(2), or with the default 0, it returns false.
     */
    public final boolean isActive() {
        return this.state == 1;
    }

    public final int getState() {
        return this.state;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * Accepts null, which replaces the empty-string default.
     */
    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setSessionTime(long sessionTime) {
        this.sessionTime = sessionTime;
    }

    public final void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public final void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public final void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final void setFormat(int format) {
        this.format = format;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final void setLayout(int layout) {
        this.layout = layout;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setAdType(int adType) {
        this.adType = adType;
    }

    public final void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final void setImpressionCount(int impressionCount) {
        this.impressionCount = impressionCount;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public final void setIp(String ip) {
        this.ip = ip;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Each of the 39 fields is appended exactly once, and the order of the helper calls sets the
     * order of the output; a new field needs a call inserted at the chosen position, before the
     * final call.
     */
    @Override
    public final String toString() {
        // Every helper below is called only for its effect on this one builder; none of their
        // results are used except the last.
        StringBuilder builder = new StringBuilder(ReflectHelper.decode(""));
        // String fields go through LogUtils.appendString with a single-quote character, int fields
        // through CommonUtils.appendIntWithText, and long and boolean fields through TextBuilders.
        LogUtils.appendString(builder, this.appKey, '\'', "");
        LogUtils.appendString(builder, this.appVersion, '\'', "");
        LogUtils.appendString(builder, this.sdkVersion, '\'', "");
        LogUtils.appendString(builder, this.deviceId, '\'', "");
        LogUtils.appendString(builder, this.osVersion, '\'', "");
        LogUtils.appendString(builder, this.packageName, '\'', "");
        LogUtils.appendString(builder, this.countryCode, '\'', "");
        LogUtils.appendString(builder, this.language, '\'', "");
        // state is written as its raw int, not as the isActive result.
        CommonUtils.appendIntWithText(builder, this.state, "");
        CommonUtils.appendIntWithText(builder, this.networkType, "");
        CommonUtils.appendIntWithText(builder, this.ecpm, "");
        CommonUtils.appendIntWithText(builder, this.format, "");
        CommonUtils.appendIntWithText(builder, this.layout, "");
        CommonUtils.appendIntWithText(builder, this.adType, "");
        CommonUtils.appendIntWithText(builder, this.clickCount, "");
        CommonUtils.appendIntWithText(builder, this.impressionCount, "");
        LogUtils.appendString(builder, this.region, '\'', "");
        LogUtils.appendString(builder, this.carrier, '\'', "");
        CommonUtils.appendIntWithText(builder, this.sortOrder, "");
        LogUtils.appendString(builder, this.ip, '\'', "");
        LogUtils.appendString(builder, this.extra, '\'', "");
        CommonUtils.appendIntWithText(builder, this.flags, "");
        TextBuilders.appendBoolean(builder, this.ready, "");
        TextBuilders.appendLong(builder, this.requestTime, "");
        TextBuilders.appendLong(builder, this.sessionTime, "");
        CommonUtils.appendIntWithText(builder, this.retryCount, "");
        CommonUtils.appendIntWithText(builder, this.priority, "");
        CommonUtils.appendIntWithText(builder, this.status, "");
        CommonUtils.appendIntWithText(builder, this.errorCode, "");
        // Output order does not follow declaration order: userId, declared among the app fields,
        // is written here next to the placement and ad-source ids.
        LogUtils.appendString(builder, this.userId, '\'', "");
        LogUtils.appendString(builder, this.placementId, '\'', "");
        LogUtils.appendString(builder, this.adSourceId, '\'', "");
        LogUtils.appendString(builder, this.unitId, '\'', "");
        LogUtils.appendString(builder, this.appId, '\'', "");
        TextBuilders.appendLong(builder, this.startTime, "");
        TextBuilders.appendLong(builder, this.endTime, "");
        TextBuilders.appendLong(builder, this.elapsedTime, "");
        // brand goes through appendPair, unlike the other string fields, and is the last field
        // before userAgent.
        CommonUtils.appendPair(builder, this.brand, "");
        // This call appends userAgent with the closing '}' and also returns the finished string,
        // so it must stay the final step.
        return LogUtils.appendCharAndReturn(builder, this.userAgent, '}');
    }
}
