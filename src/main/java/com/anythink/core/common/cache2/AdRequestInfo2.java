/*
 * Holds the state of one ad request, covering ids, placement and network codes, prices, timings,
 * cache values and reward details, and turns it into a JSONObject for a given event type through
 * toJsonObject. That method starts from the superclass JSON and adds a few fields for every type.
 * It then switches on the event type: most types add their own set and stop there, while 4, 6 and
 * 22 to 25 go on to a shared block of request, price and size fields. After that, putSceneExtras,
 * putStatDurations and putAdxFields run for every type. Setters and mark methods fill the fields
 * before a call to toJsonObject, and copy() gives a second instance that shares the maps and
 * reference objects of the first. No method synchronizes, so an instance is not guarded against
 * changes from other threads while it is being written out.
 */
package com.anythink.core.common.cache2;

import app.log.TextBuilders;

import android.text.TextUtils;

import logging.BuilderHelper;

import strings.StringDecoder;

import com.anythink.core.api.ATRewardInfo;

import com.anythink.core.common.report2.StatsTracker;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestInfo2 extends AdRequestInfo implements Cloneable {

    /**
     * Event-type codes; TYPE_ONE, TYPE_TWO, TYPE_FOUR and TYPE_SIX are the ones compared by name
     * in the helpers, and toJsonObject compares the same codes as plain numbers.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_EIGHT = 8;

    public static final int KIND_NONE = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;

    /**
     * MODE_TWO is the value markModeTwo stores in mode; the mode field starts at 1, the value of
     * MODE_ONE, and only a value of 2 changes which timestamps types 2 and 11 write.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    public String adapterName;
    /**
     * Set to 1 by markShown and written as-is by types 13 and 16 and by the shared block.
     */
    public int errorCode;
    public int refreshType;
    public int refreshInterval;
    public String extraData;
    public int width;
    public int height;
    public int orientation;
    public int density;
    public double ecpm2;
    /**
     * Written as 1 or 0 by event type 10.
     */
    public boolean rewarded;
    /**
     * Checked by event type 12, which writes it only for 5, 9, 10 or 11, and by types 13 and 16,
     * which write it only when it is 12.
     */
    public int requestLevel;
    /**
     * Expected to be empty or the text of a JSON array; types 13 and 16 parse it with new
     * JSONArray, and text that does not parse throws into toJsonObject's catch and cuts short the
     * rest of that build.
     */
    public String rewardJson;
    public long requestTime;
    public long loadTime;
    /**
     * Same rule as rewardJson: empty, or JSON array text that types 11 and 15 parse.
     */
    public String trackJson;
    private int networkFirmId;
    private String placementId2;
    private String appId2;
    private int duration2;
    private int priority4;
    private String bidToken2;
    private int adSourceSdk;
    private int sortIndex;
    private int ruleId2;
    private boolean isCached;
    private long cacheTime;
    private long expireTime;
    public String requestId;
    private String sessionId2;
    private String unitId2;
    private int hbTimeout;
    private String currency;
    private String url;
    private double avgPriceValue;
    private String adType;
    private double ratio;
    private double ritPrice;
    private Map<String, Object> localExtras;
    private Map<String, Object> serverExtras;
    private SettingInfo settingInfo;
    private Map<String, Object> customData;
    private boolean isBidding;
    /**
     * A positive value makes putPriceFields write this price and flag 3 instead of ecpmValue.
     */
    private double priceOverride;
    /**
     * Read only when adRequestMode is 1: -1 gives price flag 5 and 0 gives flag 4. Because the
     * field starts at 0.0, it yields flag 4 unless a caller sets another value.
     */
    private double dealPrice;
    private int adMode;
    private int extraCount;
    private int priorityLevel;
    private double bidPrice;
    private int sortIndex2;
    private int limit;
    private String traceId;
    private long loadStartTime;
    private long loadEndTime;
    /**
     * Written as the number 1 when true and left out when false.
     */
    private boolean closedFlag;
    private int ruleId;
    private double priceB;
    private double priceA;
    private Map<String, String> headers;
    private String adxChannel;
    private int adxLevelCode;
    private String adxHost;
    private String scene2;
    private String bizData;
    private String rawExtra;
    /**
     * Written in the size and trace block; markFailed sets it to 1 only if markLoaded has not run
     * first.
     */
    private int sortGroup;
    /**
     * Set to 1 by markLoaded; markFailed reads it to decide whether to touch sortGroup.
     */
    private int loadFlag;
    private String adType2;
    private long extraTime;
    private int seqNo;
    private int serverFlag;
    private int adPosition2;
    private int adStateCode;
    /**
     * Written when positive. Type 2 in mode 2 also uses a value of exactly 2 to choose expireTime
     * over cacheTime.
     */
    private int shownCount;
    private long firstLoadTime;
    private int errorCodeA;
    private int errorCodeB;
    private int adSourceId;
    private String rawUrl;
    private int rankValue;
    private ATRewardInfo rewardInfo;
    private Map<String, ATRewardInfo> rewardInfoMap;
    private String callbackId;
    private String callbackExtra;
    private String bidExtra;
    private String scenarioId;
    private int loadRound;
    private double priceRatio;
    private int extraA;
    private int extraB;
    private int slotA;
    private int slotB;
    private String adxTag;
    private int impressionCount;
    private int clickFlag;
    private SdkInfo sdkInfo;
    private RewardCallback rewardCallback;
    private TrackerInfo trackerInfo;
    private VideoInfo videoInfo;
    private int adRequestMode;
    private int adSourceRank;
    private long clickTime;
    public int placementType;
    public int showType;
    public String adSourceName2;
    public int sdkType;
    public double ecpmValue;
    /**
     * -1 means "not set": toJsonObject writes sceneId only when it differs from -1.
     */
    private int sceneId = -1;
    public String customInfo = "";
    public int requestIndex = 0;
    public int showIndex = 0;
    public int clickIndex = 0;
    /**
     * Compared against fixed strings in toJsonObject and the helpers to gate several optional
     * fields. getResolvedSceneIdx parses it as an int when sceneIdx is -1.
     */
    private String formatId = StringDecoder.decodeString("");
    /**
     * -1 makes toJsonObject and getResolvedSceneIdx fall back to formatId parsed as an integer;
     * any other value is used directly.
     */
    private int sceneIdx = -1;
    /**
     * Written only for event type 6, together with requestReason; the default of 1 is written if
     * no caller sets it.
     */
    private int requestStrategy = 1;
    /**
     * Written only for event type 6; starts at 13 and is sent as-is unless setRequestReason
     * changes it.
     */
    private int requestReason = 13;
    /**
     * Starts at 1; markModeTwo is the only shown way to change it, and copy() carries it to the
     * copy.
     */
    private int mode = 1;
    private int bidLevel = 0;
    private int bidStateA = 0;
    private int bidStateB = 0;
    private int bidStateC = 0;
    /**
     * -1 means "not set": types 22 to 25 write priceCacheB and types 22 to 25 write priceCacheA
     * only when they differ from -1, so a real price of exactly -1.0 cannot be sent.
     */
    private double priceCacheA = -1.0;
    private double priceCacheB = -1.0;
    /**
     * -1 means "not set" and keeps the flag out of the JSON for types 22 to 25.
     */
    private int cacheFlag = -1;
    /**
     * The shared block writes adPriority only when it is -1 or greater, so the default of -2 stays
     * out but a set value of -1 is sent.
     */
    private int adPriority = -2;
    /**
     * Starts at 2 and is written only by event type 3.
     */
    private int channelType = 2;

    private void setExtraData(String extra) {
        this.extraData = extra;
    }

    private void setAdSourceName2(String name) {
        this.adSourceName2 = name;
    }

    private void putBizData(int adType, JSONObject jsonObject) throws JSONException {
        if (adType == TYPE_ONE || adType == TYPE_TWO || adType == TYPE_FOUR || adType == TYPE_SIX || adType == 13 || adType == 24) {
            jsonObject.put(StringDecoder.decodeString(""), bizData);
        }
    }

    /**
     * Called by toJsonObject after the main build for every event type. It acts only when formatId
     * matches a fixed value and the type is 1, 2, 4, 6, 11 or 13. It adds priorityLevel when
     * sceneIdx is 0 or the type is 11, then two server-extras values as ints, then extraCount for
     * type 6 when positive. The outer catch drops any JSONException, so a failure here only loses
     * the fields not yet written.
     */
    private void putSceneExtras(JSONObject adLoadInfoJson, int adType) {
        try {
            if (TextUtils.equals(formatId, StringDecoder.decodeString(""))
                    && (adType == 1 || adType == 2 || adType == 4 || adType == 13 || adType == 11 || adType == 6)) {
                if (sceneIdx == 0 || adType == 11) {
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                    adLoadInfoJson.put(StringDecoder.decodeString(""), priorityLevel);
                }
                // A null serverExtras map skips both extras but still lets the type-6 extraCount
                // check run.
                Map<String, Object> serverExtras = this.serverExtras;
                if (serverExtras != null) {
                    Object firstExtra = serverExtras.get(StringDecoder.decodeString(""));
                    Object secondExtra = this.serverExtras.get(StringDecoder.decodeString(""));
                    if (firstExtra != null) {
                        // Each value is parsed from its toString() on its own. A String "3" or
                        // Integer 3 gives 3, but a Double 3.0 gives "3.0", which Integer.parseInt
                        // rejects, so that one entry is skipped while the other can still be
                        // written.
                        try {
                            adLoadInfoJson.put(StringDecoder.decodeString(""), Integer.parseInt(firstExtra.toString()));
                        } catch (Exception e) {
                            StringDecoder.decodeString("");
                            e.getMessage();
                        }
                    }
                    if (secondExtra != null) {
                        try {
                            adLoadInfoJson.put(StringDecoder.decodeString(""), Integer.parseInt(secondExtra.toString()));
                        } catch (Exception e) {
                            StringDecoder.decodeString("");
                            e.getMessage();
                        }
                    }
                }
                // extraCount of 0 or less is not written, so a cleared count leaves no key behind.
                if (adType == 6 && extraCount > 0) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), extraCount);
                }
            }
        } catch (Exception e) {
        }
    }

    private boolean isBidding() {
        return isBidding;
    }

    private double getEcpm2() {
        return ecpm2;
    }

    private int getAdPosition2() {
        return adPosition2;
    }

    private int getServerFlag() {
        return serverFlag;
    }

    private String getExtraData() {
        return extraData;
    }

    private int getErrorCode() {
        return errorCode;
    }

    private void markShown() {
        errorCode = 1;
    }

    private String getAdSourceName2() {
        return adSourceName2;
    }

    private boolean isShowing() {
        return adStateCode == 9;
    }

    private String getPlacementId2() {
        return placementId2;
    }

    public final int getRequestIndex() {
        return requestIndex;
    }

    private int getShowIndex() {
        return showIndex;
    }

    public final int getShowType() {
        return showType;
    }

    public final boolean isRewarded() {
        return rewarded;
    }

    private int getRequestLevel() {
        return requestLevel;
    }

    private String getRewardJson() {
        return rewardJson;
    }

    private int getBidLevel() {
        return bidLevel;
    }

    private long getRequestTime() {
        return requestTime;
    }

    private long getLoadTime() {
        return loadTime;
    }

    private String getTrackJson() {
        return trackJson;
    }

    private int getExtraCount() {
        return extraCount;
    }

    private int getPriorityLevel() {
        return priorityLevel;
    }

    private int getBidStateC() {
        return bidStateC;
    }

    private int getAdSourceRank() {
        return adSourceRank;
    }

    private int getSlotA() {
        return slotA;
    }

    private int getSlotB() {
        return slotB;
    }

    private void setRequestIndex(int i) {
        this.requestIndex = i;
    }

    private void setShowIndex(int i) {
        this.showIndex = i;
    }

    private void setClickIndex(int index) {
        this.clickIndex = index;
    }

    private void setShowType(int i) {
        this.showType = i;
    }

    private JSONObject toBaseJson(int eventCode) {
        return super.toJsonObject(eventCode);
    }

    private int getSortIndex2() {
        return sortIndex2;
    }

    private SettingInfo getSettingInfo() {
        return settingInfo;
    }

    private double getPriceOverride() {
        return priceOverride;
    }

    /**
     * Called last by toJsonObject. For types 1, 4 and 6, and only when formatId matches a fixed
     * value, it writes extraA and extraB, each only when positive; JSON errors are ignored.
     */
    private void putAdxFields(JSONObject jsonObject, int type) {
        try {
            if (TextUtils.equals(formatId, StringDecoder.decodeString("")) && (type == 1 || type == 4 || type == 6)) {
                if (extraA > 0) {
                    jsonObject.put(StringDecoder.decodeString(""), extraA);
                }
                if (extraB > 0) {
                    jsonObject.put(StringDecoder.decodeString(""), extraB);
                }
            }
        } catch (Exception e) {

        }
    }

    private int getChannelType() {
        return channelType;
    }

    /**
     * Writes the price and a price-source flag. A positive priceOverride wins: the override is
     * written as a string with flag 3 and the method returns before ecpmValue is written.
     * Otherwise ecpmValue is written with String.valueOf (1.5 becomes "1.5") and the flag is
     * chosen from adRequestMode, dealPrice and isBidding. A JSONException here propagates into
     * toJsonObject's catch.
     */
    private void putPriceFields(JSONObject jsonObject) throws JSONException {
        if (priceOverride > 0) {
            jsonObject.put(StringDecoder.decodeString(""), String.valueOf(priceOverride));
            jsonObject.put(StringDecoder.decodeString(""), 3);
            return;
        }
        jsonObject.put(StringDecoder.decodeString(""), String.valueOf(ecpmValue));
        // Example: adRequestMode 1, dealPrice 2.5 and isBidding true give flag 2; the same with
        // isBidding false gives 1; any adRequestMode other than 1 gives 1 whatever dealPrice and
        // isBidding hold.
        int mPriceFlag = 1;
        if (adRequestMode == 1) {
            if (dealPrice == -1) {
                mPriceFlag = 5;
            } else if (dealPrice == 0) {
                mPriceFlag = 4;
            } else if (isBidding) {
                mPriceFlag = 2;
            }
        }
        jsonObject.put(StringDecoder.decodeString(""), mPriceFlag);
    }

    /**
     * Adds timing values from the shared StatsTracker instance. For type 4, unless formatId equals
     * a fixed value, it adds the time elapsed for this request and a total duration. For type 6 it
     * does this only when placementType is 66, using the static computeDuration. Each value is
     * written only when positive, and any Throwable, including from the tracker, is caught so
     * serialization goes on.
     */
    private void putStatDurations(JSONObject jsonObject, int type) {

        StatsTracker logTaskHelper = StatsTracker.getInstance();

        try {
            if (type == TYPE_FOUR) {
                if (!StringDecoder.decodeString("").equals(formatId)) {
                    long duration2 = logTaskHelper.getElapsedSince(this);
                    if (duration2 > 0) {
                        jsonObject.put(StringDecoder.decodeString(""), duration2);
                    }
                    long totalDuration = logTaskHelper.getTotalDuration();
                    if (totalDuration > 0) {
                        jsonObject.put(StringDecoder.decodeString(""), totalDuration);
                    }
                }
            } else if (type == TYPE_SIX) {
                if (placementType == 66) {
                    long elapsedTime = StatsTracker.computeDuration(this);
                    if (elapsedTime > 0) {
                        jsonObject.put(StringDecoder.decodeString(""), elapsedTime);
                    }
                }
            }
        } catch (Throwable th) {
            StringDecoder.decodeString("");
            th.getMessage();
        }
    }

    /**
     * Writes customData as one JSON string, not a nested object, and only when the map is non-null
     * and non-empty and either placementType is 2 or adRequestMode is 1. Example: placementType 3
     * with adRequestMode 0 leaves the map out even if it has entries. Conversion errors are
     * swallowed.
     */
    private void putCustomData(JSONObject jsonObject) {
        Map<String, Object> customData = this.customData;
        if (customData != null && customData.size() > 0 && (placementType == 2 || adRequestMode == 1)) {
            try {
                jsonObject.put(StringDecoder.decodeString(""), new JSONObject(this.customData).toString());
            } catch (Throwable e) {
            }
        }
    }

    private void setCached(boolean cached) {
        this.isCached = cached;
    }

    /**
     * Writes priceA and priceB as strings, for example 0.0 becomes "0.0". A failure is swallowed
     * so the caller's following puts still run.
     */
    private void putPriceStrings(JSONObject jsonObject) {
        try {
            jsonObject.put(StringDecoder.decodeString(""), String.valueOf(priceA));
            jsonObject.put(StringDecoder.decodeString(""), String.valueOf(priceB));
        } catch (Throwable e) {
        }
    }

    public final Map<String, ATRewardInfo> getRewardInfoMap() {
        return rewardInfoMap;
    }

    public final void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public final ATRewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public final void setPlacementType(int placementType2) {
        this.placementType = placementType2;
    }

    public final Map<String, Object> getLocalExtras() {
        return localExtras;
    }

    public final void setNetworkFirmId(int networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public final int getRefreshType() {
        return refreshType;
    }

    public final void setSceneIdx(int i) {
        this.sceneIdx = i;
    }

    public final int getRefreshInterval() {
        return refreshInterval;
    }

    public final void setRequestStrategy(int requestStrategy) {
        this.requestStrategy = requestStrategy;
    }

    public final int getSdkType() {
        return sdkType;
    }

    public final void setRequestReason(int requestReason) {
        this.requestReason = requestReason;
    }

    public final void setAdSourceId(int adSourceId2) {
        this.adSourceId = adSourceId2;
    }

    public final boolean isSdkOne() {
        return sdkType == 1;
    }

    public final double getEcpmValue() {
        return ecpmValue;
    }

    public final void setRequestLevel(int level) {
        this.requestLevel = level;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final void setBidLevel(int bidLevel2) {
        this.bidLevel = bidLevel2;
    }

    /**
     * 8 -> 2, 9 -> 1, otherwise 0
     */
    public final int getAdStateCode() {
        // The raw adStateCode set through setAdStateCode never appears in the JSON itself; every
        // event type that reports the state calls this method and writes the mapped 0, 1 or 2.
        int adStateCode = this.adStateCode;
        if (adStateCode != 8) {
            if (adStateCode != 9) {
                return 0;
            }
            return 1;
        }
        return 2;
    }

    /**
     * Adds this request's fields for the given event type to the base JSON.
     * Types 4, 22-25 also add the size and trace fields; types 4, 6 and 22-25 then add the common fields.
     */
    @Override
    public final JSONObject toJsonObject(int adType) {
        // Android's JSONObject.put with a null value removes the key rather than storing null, so
        // any String, map or object field still unset simply leaves its key out.
        JSONObject adLoadInfoJson = super.toJsonObject(adType);
        // break build jumps past the shared block straight to the three helper calls below, so
        // every case that uses it writes only its own fields plus the common ones above.
        build: {
            try {
                // Everything up to the switch is written for every event type, including types the
                // switch does not handle.
                adLoadInfoJson.put(StringDecoder.decodeString(""), adSourceName2);
                if (sceneId != -1) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), sceneId);
                }
                if (!TextUtils.isEmpty(rawExtra)) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), rawExtra);
                }
                // When formatId equals any of four fixed values, the scene index is written.
                // sceneIdx is used unless it is -1, in which case formatId itself is parsed, for
                // example "2" gives 2. A formatId that is not an integer only skips this one
                // entry, because the inner catch keeps the build going.
                if (StringDecoder.decodeString("").equals(formatId) || StringDecoder.decodeString("").equals(formatId) || StringDecoder.decodeString("").equals(formatId) || StringDecoder.decodeString("").equals(formatId)) {
                    try {
                        int idx = sceneIdx == -1 ? Integer.parseInt(formatId) : sceneIdx;
                        adLoadInfoJson.put(StringDecoder.decodeString(""), idx);
                    } catch (Exception E3) {
                    }
                }
                // Same type set as TYPE_ONE, TYPE_TWO, TYPE_FOUR, TYPE_SIX plus 13 and 24; a null
                // bizData leaves the key out.
                if (adType == 1 || adType == 2 || adType == 4 || adType == 6 || adType == 13 || adType == 24) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), bizData);
                }
                // extraData is written here for every type whenever settingInfo is present,
                // independently of the per-type extraData checks further down.
                if (settingInfo != null) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), settingInfo.getId());
                    adLoadInfoJson.put(StringDecoder.decodeString(""), extraData);
                    adLoadInfoJson.put(StringDecoder.decodeString(""), settingInfo.getName());
                    adLoadInfoJson.put(StringDecoder.decodeString(""), settingInfo.getValue());
                }
                // Counters and flags go in only when set (positive or true), so a zero count
                // leaves no key behind.
                if (shownCount > 0) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), shownCount);
                }
                if (closedFlag) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), 1);
                }
                if (impressionCount > 0) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), impressionCount);
                }
                if (clickFlag > 0) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), clickFlag);
                }
                // Inside this label a plain break (types 4 and 22 to 25) ends the switch and runs
                // the size and trace block and then the shared block. break sizeAndTrace (type 6)
                // skips the size and trace block but still runs the shared block. break build (all
                // other types) skips both blocks.
                sizeAndTrace: {
                    switch (adType) {
                        case 1:
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), placementType);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), networkFirmId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestIndex);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), getAdStateCode());
                            adLoadInfoJson.put(StringDecoder.decodeString(""), sdkType);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), String.valueOf(ecpmValue));
                            adLoadInfoJson.put(StringDecoder.decodeString(""), firstLoadTime);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), ruleId);
                            putPriceStrings(adLoadInfoJson);
                            break build;
                        // Type 2 adds the show and click indexes, the superclass extra info, cache
                        // timestamps, the bid level and ADX details on top of the type 1 fields.
                        case 2:
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), placementType);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), networkFirmId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestIndex);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), getAdStateCode());
                            adLoadInfoJson.put(StringDecoder.decodeString(""), showIndex);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), clickIndex);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), sdkType);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), String.valueOf(ecpmValue));
                            adLoadInfoJson.put(StringDecoder.decodeString(""), getExtraInfo());
                            // Two timestamp entries are written. In mode 2 both carry expireTime
                            // when shownCount is exactly 2 and both carry cacheTime otherwise; in
                            // any other mode the first carries expireTime and the second
                            // cacheTime. Example: mode 2 with shownCount 1 writes cacheTime twice.
                            if (mode == 2) {
                                if (shownCount == 2) {
                                    adLoadInfoJson.put(StringDecoder.decodeString(""), expireTime);
                                    adLoadInfoJson.put(StringDecoder.decodeString(""), expireTime);
                                } else {
                                    adLoadInfoJson.put(StringDecoder.decodeString(""), cacheTime);
                                    adLoadInfoJson.put(StringDecoder.decodeString(""), cacheTime);
                                }
                            } else {
                                adLoadInfoJson.put(StringDecoder.decodeString(""), expireTime);
                                adLoadInfoJson.put(StringDecoder.decodeString(""), cacheTime);
                            }
                            if (bidLevel > 0) {
                                adLoadInfoJson.put(StringDecoder.decodeString(""), bidLevel);
                            }
                            adLoadInfoJson.put(StringDecoder.decodeString(""), ruleId);
                            // adxLevelCode and adxHost are tied to adxChannel: none of the three
                            // is written unless the channel string is non-empty.
                            if (!TextUtils.isEmpty(adxChannel)) {
                                adLoadInfoJson.put(StringDecoder.decodeString(""), adxChannel);
                                adLoadInfoJson.put(StringDecoder.decodeString(""), adxLevelCode);
                                adLoadInfoJson.put(StringDecoder.decodeString(""), adxHost);
                            }
                            putPriceStrings(adLoadInfoJson);
                            break build;
                        // Type 3 writes adxTag and channelType and, unlike types 1 and 2, no
                        // priceA or priceB strings.
                        case 3:
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), placementType);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), networkFirmId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestIndex);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), getAdStateCode());
                            adLoadInfoJson.put(StringDecoder.decodeString(""), showIndex);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), clickIndex);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), sdkType);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), String.valueOf(ecpmValue));
                            adLoadInfoJson.put(StringDecoder.decodeString(""), getExtraInfo());
                            adLoadInfoJson.put(StringDecoder.decodeString(""), ruleId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), adxTag);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), channelType);
                            break build;
                        case 4:
                            break;
                        case 6:
                            break sizeAndTrace;
                        // Type 7 is the only case that reports showType, and it adds the scenario
                        // and session ids.
                        case 7:
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), placementType);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), networkFirmId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestIndex);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), getAdStateCode());
                            adLoadInfoJson.put(StringDecoder.decodeString(""), showType);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), sdkType);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), String.valueOf(ecpmValue));
                            adLoadInfoJson.put(StringDecoder.decodeString(""), ruleId);
                            putPriceStrings(adLoadInfoJson);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), scenarioId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), sessionId2);
                            break build;
                        // Types 8 and 9 share one field set; they are the only per-type cases that
                        // use putPriceFields and putCustomData before stopping.
                        case 8:
                        case 9:
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), placementType);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), networkFirmId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestIndex);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), getAdStateCode());
                            adLoadInfoJson.put(StringDecoder.decodeString(""), sdkType);
                            putPriceFields(adLoadInfoJson);
                            if (!TextUtils.isEmpty(extraData)) {
                                adLoadInfoJson.put(StringDecoder.decodeString(""), extraData);
                            }
                            putCustomData(adLoadInfoJson);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), ruleId);
                            putPriceStrings(adLoadInfoJson);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), scenarioId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), sessionId2);
                            break build;
                        // Type 10 carries the reward flag, request level, network and the two
                        // error codes, and no request id.
                        case 10:
                            adLoadInfoJson.put(StringDecoder.decodeString(""), rewarded ? 1 : 0);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestLevel);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), networkFirmId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), errorCodeA);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), errorCodeB);
                            break build;
                        // Type 11 parses trackJson; an empty value writes a fixed placeholder
                        // string instead of an array, and malformed JSON throws into the outer
                        // catch, losing the timestamp entries after it.
                        case 11:
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestIndex);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), networkFirmId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestTime);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), TextUtils.isEmpty(trackJson) ? StringDecoder.decodeString("") : new JSONArray(trackJson));
                            // In mode 2 both entries carry loadTime; otherwise the first carries
                            // clickTime and the second loadTime.
                            if (mode == 2) {
                                adLoadInfoJson.put(StringDecoder.decodeString(""), loadTime);
                                adLoadInfoJson.put(StringDecoder.decodeString(""), loadTime);
                                break build;
                            }
                            adLoadInfoJson.put(StringDecoder.decodeString(""), clickTime);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), loadTime);
                            break build;
                        case 12:
                            adLoadInfoJson.put(StringDecoder.decodeString(""), expireTime);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), networkFirmId);
                            // requestLevel is written only for the values 5, 9, 10 and 11; any
                            // other level is omitted for type 12.
                            switch (requestLevel) {
                                case 5:
                                    adLoadInfoJson.put(StringDecoder.decodeString(""), requestLevel);
                                    break;
                                case 9:
                                case 10:
                                case 11:
                                    adLoadInfoJson.put(StringDecoder.decodeString(""), requestLevel);
                                    break;
                            }
                            adLoadInfoJson.put(StringDecoder.decodeString(""), errorCodeA);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), errorCodeB);
                            break build;
                        // Type 16 writes adPosition2 and then falls into type 13's field set, so
                        // the two differ only by that one entry.
                        case 16:
                            adLoadInfoJson.put(StringDecoder.decodeString(""), adPosition2);
                            // falls through
                        case 13: {
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), placementType);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), networkFirmId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), sdkType);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), String.valueOf(ecpmValue));
                            adLoadInfoJson.put(StringDecoder.decodeString(""), String.valueOf(ecpm2));
                            // rewardJson is written as a parsed array, or a fixed placeholder when
                            // empty; groupId is the public field set elsewhere and a null groupId
                            // drops the key.
                            adLoadInfoJson.put(StringDecoder.decodeString(""), TextUtils.isEmpty(rewardJson) ? StringDecoder.decodeString("") : new JSONArray(rewardJson));
                            adLoadInfoJson.put(StringDecoder.decodeString(""), groupId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestIndex);
                            // A constant 0 is always written here for types 13 and 16, whatever
                            // the object holds.
                            adLoadInfoJson.put(StringDecoder.decodeString(""), 0);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), errorCode);
                            if (!TextUtils.isEmpty(extraData)) {
                                adLoadInfoJson.put(StringDecoder.decodeString(""), extraData);
                            }
                            adLoadInfoJson.put(StringDecoder.decodeString(""), width);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), height);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), orientation);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), density);
                            if (requestLevel == 12) {
                                adLoadInfoJson.put(StringDecoder.decodeString(""), requestLevel);
                            }
                            adLoadInfoJson.put(StringDecoder.decodeString(""), ruleId);
                            putPriceStrings(adLoadInfoJson);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), adSourceRank);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), scenarioId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), sessionId2);
                            break build;
                        }
                        case 15:
                            adLoadInfoJson.put(StringDecoder.decodeString(""), networkFirmId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), TextUtils.isEmpty(trackJson) ? StringDecoder.decodeString("") : new JSONArray(trackJson));
                            break build;
                        // Type 19 adds extraTime and then shares the request id, placement type
                        // and adType2 entries with types 18 and 20.
                        case 19:
                            adLoadInfoJson.put(StringDecoder.decodeString(""), extraTime);
                            // falls through
                        case 18:
                        case 20:
                            adLoadInfoJson.put(StringDecoder.decodeString(""), requestId);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), placementType);
                            adLoadInfoJson.put(StringDecoder.decodeString(""), adType2);
                            break build;
                        // Types 24, 25, 22 and 23 cascade: 24 writes tracker, video, the B group
                        // and the A group; 25 starts at video; 22 at the B group; 23 only the A
                        // group. All four then end with a plain break, so they also get the size
                        // and trace block and the shared block.
                        case 24:
                            if (trackerInfo != null) {
                                adLoadInfoJson.put(StringDecoder.decodeString(""), trackerInfo.toJson());
                            }
                            // falls through
                        case 25:
                            if (videoInfo != null) {
                                adLoadInfoJson.put(StringDecoder.decodeString(""), videoInfo.toJson());
                            }
                            // falls through
                        case 22:
                            // The -1 checks match the field defaults, so cache prices and the
                            // cache flag appear only after a setter has stored another value.
                            if (priceCacheB != -1) {
                                adLoadInfoJson.put(StringDecoder.decodeString(""), priceCacheB);
                            }
                            if (callbackExtra != null) {
                                adLoadInfoJson.put(StringDecoder.decodeString(""), callbackExtra);
                            }
                            // falls through
                        case 23:
                            if (priceCacheA != -1) {
                                adLoadInfoJson.put(StringDecoder.decodeString(""), priceCacheA);
                            }
                            if (callbackId != null) {
                                adLoadInfoJson.put(StringDecoder.decodeString(""), callbackId);
                            }
                            if (cacheFlag != -1) {
                                adLoadInfoJson.put(StringDecoder.decodeString(""), cacheFlag);
                            }
                            adLoadInfoJson.put(StringDecoder.decodeString(""), bidExtra);
                            break;
                        // Type 26 writes the reward callback's three fields only when a callback
                        // was set, and otherwise adds nothing beyond the common fields.
                        case 26:
                            if (rewardCallback != null) {
                                adLoadInfoJson.put(StringDecoder.decodeString(""), rewardCallback.type);
                                adLoadInfoJson.put(StringDecoder.decodeString(""), rewardCallback.value);
                                adLoadInfoJson.put(StringDecoder.decodeString(""), rewardCallback.extra);
                            }
                            break build;
                        default:
                            break build;
                    }
                    // Reached only by types 4 and 22 to 25. It writes the ad size fields,
                    // sortGroup, and rawUrl, traceId and bidStateC only when they are non-empty or
                    // positive.
                    adLoadInfoJson.put(StringDecoder.decodeString(""), width);
                    adLoadInfoJson.put(StringDecoder.decodeString(""), height);
                    adLoadInfoJson.put(StringDecoder.decodeString(""), orientation);
                    adLoadInfoJson.put(StringDecoder.decodeString(""), density);
                    adLoadInfoJson.put(StringDecoder.decodeString(""), sortGroup);
                    if (!TextUtils.isEmpty(rawUrl)) {
                        adLoadInfoJson.put(StringDecoder.decodeString(""), rawUrl);
                    }
                    if (!TextUtils.isEmpty(traceId)) {
                        adLoadInfoJson.put(StringDecoder.decodeString(""), traceId);
                    }
                    if (bidStateC > 0) {
                        adLoadInfoJson.put(StringDecoder.decodeString(""), bidStateC);
                    }
                }
                // Shared block for types 4, 6 and 22 to 25; the price entries come from
                // putPriceFields, so a positive priceOverride replaces ecpmValue here too.
                adLoadInfoJson.put(StringDecoder.decodeString(""), requestId);
                adLoadInfoJson.put(StringDecoder.decodeString(""), placementType);
                adLoadInfoJson.put(StringDecoder.decodeString(""), networkFirmId);
                adLoadInfoJson.put(StringDecoder.decodeString(""), requestIndex);
                adLoadInfoJson.put(StringDecoder.decodeString(""), getAdStateCode());
                adLoadInfoJson.put(StringDecoder.decodeString(""), sdkType);
                putPriceFields(adLoadInfoJson);
                adLoadInfoJson.put(StringDecoder.decodeString(""), String.valueOf(ecpm2));
                adLoadInfoJson.put(StringDecoder.decodeString(""), errorCode);
                if (!TextUtils.isEmpty(extraData)) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), extraData);
                }
                adLoadInfoJson.put(StringDecoder.decodeString(""), width);
                adLoadInfoJson.put(StringDecoder.decodeString(""), height);
                adLoadInfoJson.put(StringDecoder.decodeString(""), orientation);
                adLoadInfoJson.put(StringDecoder.decodeString(""), density);
                // Only type 6 reports requestStrategy and requestReason. extraCount needs the
                // formatId match, a sceneIdx equal to a fixed parsed number and a positive count;
                // the && order means the parse runs only after the formatId test passes.
                if (adType == 6) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), requestStrategy);
                    adLoadInfoJson.put(StringDecoder.decodeString(""), requestReason);
                    if (StringDecoder.decodeString("").equals(formatId)
                            && this.sceneIdx == Integer.parseInt(StringDecoder.decodeString("")) && extraCount > 0) {
                        adLoadInfoJson.put(StringDecoder.decodeString(""), extraCount);
                    }
                }
                // rankValue and sortIndex2 are reported only when positive, so 0 means "not
                // ranked".
                if (rankValue > 0) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), rankValue);
                }
                if (sortIndex2 > 0) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), sortIndex2);
                }
                putCustomData(adLoadInfoJson);
                adLoadInfoJson.put(StringDecoder.decodeString(""), ruleId);
                if (bidLevel > 0) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), bidLevel);
                }
                putPriceStrings(adLoadInfoJson);
                adLoadInfoJson.put(StringDecoder.decodeString(""), adSourceRank);
                adLoadInfoJson.put(StringDecoder.decodeString(""), scenarioId);
                adLoadInfoJson.put(StringDecoder.decodeString(""), sessionId2);
                // loadRound is sent as a string, for example 2 becomes "2", unlike the other
                // integer fields.
                adLoadInfoJson.put(StringDecoder.decodeString(""), String.valueOf(loadRound));
                if (!TextUtils.isEmpty(adxChannel)) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), adxChannel);
                    adLoadInfoJson.put(StringDecoder.decodeString(""), adxLevelCode);
                    adLoadInfoJson.put(StringDecoder.decodeString(""), adxHost);
                }
                // slotB is written before slotA, and each only when positive.
                if (slotB > 0) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), slotB);
                }
                if (slotA > 0) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), slotA);
                }
                if (adPriority >= -1) {
                    adLoadInfoJson.put(StringDecoder.decodeString(""), adPriority);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // These helpers run for every event type, even after break build or a caught exception,
        // and each catches its own errors, so a failure in one does not stop the next.
        putSceneExtras(adLoadInfoJson, adType);
        putStatDurations(adLoadInfoJson, adType);
        putAdxFields(adLoadInfoJson, adType);
        return adLoadInfoJson;
    }

    public final int getSortIndex() {
        return sortIndex;
    }

    public final void setExtraCount(int i) {
        this.extraCount = i;
    }

    public final int getRuleId2() {
        return ruleId2;
    }

    public final void setPriorityLevel(int i) {
        this.priorityLevel = i;
    }

    public final int getDuration2() {
        return this.duration2;
    }

    public final void setLimit(int j) {
        this.limit = j;
    }

    public final int getPriority4() {
        return this.priority4;
    }

    public final void setBidStateA(int bidStateA2) {
        this.bidStateA = bidStateA2;
    }

    public final String getBidToken2() {
        return this.bidToken2;
    }

    public final void setBidStateB(int bidStateB2) {
        this.bidStateB = bidStateB2;
    }

    public final int getAdSourceSdk() {
        return this.adSourceSdk;
    }

    public final void setBidStateC(int bidStateC2) {
        this.bidStateC = bidStateC2;
    }

    public final int getSceneId() {
        return sceneId;
    }

    public final void setAdSourceRank(int rank) {
        this.adSourceRank = rank;
    }

    public final String getAppId2() {
        return this.appId2;
    }

    public final void setLoadRound(int loadRound) {
        this.loadRound = loadRound;
    }

    public final int getPlacementType() {
        return placementType;
    }

    public final void setExtraA(int expense) {
        this.extraA = expense;
    }

    public final int getNetworkFirmId() {
        return networkFirmId;
    }

    public final void setExtraB(int consume) {
        this.extraB = consume;
    }

    public final long getCacheTime() {
        return cacheTime;
    }

    public final void setSlotA(int flow) {
        this.slotA = flow;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final void setSlotB(int refreshFlow) {
        this.slotB = refreshFlow;
    }

    public final int getSceneIdx() {
        return sceneIdx;
    }

    public final void setAdPriority(int adPriority2) {
        this.adPriority = adPriority2;
    }

    /**
     * Returns sceneIdx unless it is -1, then parses formatId. Example: sceneIdx -1 and formatId
     * "3" give 3, and sceneIdx 2 gives 2. Unlike toJsonObject, this does not catch
     * NumberFormatException, so a non-numeric formatId with sceneIdx -1 throws to the caller.
     */
    public final int getResolvedSceneIdx() {
        int sceneIdx = this.sceneIdx;
        return sceneIdx == -1 ? Integer.parseInt(formatId) : sceneIdx;
    }

    public final void setChannelType(int channelType2) {
        this.channelType = channelType2;
    }

    public final int getAdSourceId() {
        return adSourceId;
    }

    public final void setImpressionCount(int i) {
        this.impressionCount = i;
    }

    /**
     * The explicit assignments make the copy point at the same reward info, maps, setting info and
     * SDK info as the original, so changing a map through one instance is seen through the other.
     * If clone throws, the original instance itself is returned, and changes meant for the copy
     * then land on the original.
     */
    public final AdRequestInfo2 copy() {
        try {
            AdRequestInfo2 copy = (AdRequestInfo2) super.clone();
            copy.rewardInfo = rewardInfo;
            copy.serverExtras = serverExtras;
            copy.rewardInfoMap = rewardInfoMap;
            copy.localExtras = localExtras;
            copy.customData = customData;
            copy.settingInfo = settingInfo;
            copy.mode = mode;
            copy.clickTime = clickTime;
            copy.sdkInfo = sdkInfo;
            return copy;
        } catch (Throwable e) {
            return this;
        }
    }

    public final void setAdRequestMode(int typeB) {
        this.adRequestMode = typeB;
    }

    public final long getLoadStartTime() {
        return this.loadStartTime;
    }

    public final void setPriceCacheA(double priceA2) {
        this.priceCacheA = priceA2;
    }

    public final void setCacheFlag(int cacheFlag2) {
        this.cacheFlag = cacheFlag2;
    }

    /**
     * traceId is written later by the size and trace block, for types 4 and 22 to 25 only, when it
     * is non-empty.
     */
    public final void buildTraceId(int traceId3, int requestIndex2) {
        this.traceId = BuilderHelper.concat("", TextBuilders.intToBuilder(traceId3), requestIndex2);
    }

    public final void setLoadStartTime(long loadStartTime2) {
        this.loadStartTime = loadStartTime2;
    }

    public final void setRewardInfo(ATRewardInfo rewardInfo2) {
        this.rewardInfo = rewardInfo2;
    }

    public final void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public final void setSettingInfo(SettingInfo setInfo) {
        this.settingInfo = setInfo;
    }

    public final void setRewardCallback(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    public final void setSdkInfo(SdkInfo sdkInfo2) {
        this.sdkInfo = sdkInfo2;
    }

    public final void setTrackerInfo(TrackerInfo trackerInfo2) {
        this.trackerInfo = trackerInfo2;
    }

    public final void setCallbackId(String callbackId2) {
        this.callbackId = callbackId2;
    }

    public final void setCustomData(Map<String, Object> customData) {
        this.customData = customData;
    }

    public final void setBidding(boolean isBidding2) {
        this.isBidding = isBidding2;
    }

    public final int getLimit() {
        return limit;
    }

    public final boolean isClosedFlag() {
        return closedFlag;
    }

    public final int getBidStateA() {
        return bidStateA;
    }

    public final int getBidStateB() {
        return bidStateB;
    }

    public final String getScenarioId() {
        return scenarioId;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    public final int getAdPriority() {
        return adPriority;
    }

    public final void markClickFlag() {
        this.clickFlag = 1;
    }

    public final SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    /**
     * Plain difference of the two stored times with no checks. Example: start 1000 and end 1450
     * give 450, while an unset end of 0 with start 1000 gives -1000.
     */
    public final long getRequestDuration() {
        return getLoadEndTime() - getLoadStartTime();
    }

    public final long getLoadEndTime() {
        return this.loadEndTime;
    }

    public final void setPriceCacheB(double priceB2) {
        this.priceCacheB = priceB2;
    }

    public final void setRuleId(int ruleId2) {
        this.ruleId = ruleId2;
    }

    public final void setLoadEndTime(long loadEndTime2) {
        this.loadEndTime = loadEndTime2;
    }

    public final void setCallbackExtra(String callbackExtra2) {
        this.callbackExtra = callbackExtra2;
    }

    public final void setServerExtras(Map<String, Object> serverExtras2) {
        this.serverExtras = serverExtras2;
    }

    public final void setRewarded(boolean z) {
        this.rewarded = z;
    }

    /**
     * Switches the timestamp choice used by event types 2 and 11; no shown method sets mode back
     * to 1.
     */
    public final void markModeTwo() {
        mode = MODE_TWO;
    }

    public final void setBidPrice(double bidPrice2) {
        this.bidPrice = bidPrice2;
    }

    public final void setSortIndex2(int sortIndex2) {
        this.sortIndex2 = sortIndex2;
    }

    public final void setFirstLoadTime(long firstLoadTime) {
        this.firstLoadTime = firstLoadTime;
    }

    public final void setBidExtra(String bidExtra2) {
        this.bidExtra = bidExtra2;
    }

    public final void setRewardInfoMap(Map<String, ATRewardInfo> dataMap) {
        this.rewardInfoMap = dataMap;
    }

    public final void setClosedFlag(boolean closedFlag) {
        this.closedFlag = closedFlag;
    }

    public final double getBidPrice() {
        return bidPrice;
    }

    /**
     * The values -1 and 0 are read as sentinels by putPriceFields when adRequestMode is 1, so a
     * deal price of 0 yields flag 4, not "bidding".
     */
    public final void setDealPrice(double dealPrice2) {
        this.dealPrice = dealPrice2;
    }

    public final void setAdMode(int adMode2) {
        this.adMode = adMode2;
    }

    public final void setExtraTime(long j) {
        this.extraTime = j;
    }

    public final void setRawUrl(String rawUrl2) {
        this.rawUrl = rawUrl2;
    }

    public final void setLocalExtras(Map<String, Object> localExtras2) {
        this.localExtras = localExtras2;
    }

    /**
     * Returns an empty string, not null, when no SettingInfo has been set.
     */
    public final String getSettingId() {
        SettingInfo settingInfo = this.settingInfo;
        if (settingInfo != null) {
            return settingInfo.getId();
        }
        return "";
    }

    /**
     * Any value above 0 takes over the price entries in putPriceFields, and 0 or less falls back
     * to ecpmValue.
     */
    public final void setPriceOverride(double priceOverride2) {
        this.priceOverride = priceOverride2;
    }

    public final void setErrorCodeA(int errorCode1) {
        this.errorCodeA = errorCode1;
    }

    public final void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public final void setAdType2(String type2) {
        this.adType2 = type2;
    }

    public final void setHeaders(Map<String, String> headers2) {
        this.headers = headers2;
    }

    public final Map<String, Object> getCustomData() {
        return customData;
    }

    public final void setEcpm2(double ecpm22) {
        this.ecpm2 = ecpm22;
    }

    public final void setErrorCodeB(int errorCode2) {
        this.errorCodeB = errorCode2;
    }

    public final void setExpireTime(long j) {
        this.expireTime = j;
    }

    public final void setRawExtra(String rawExtra2) {
        this.rawExtra = rawExtra2;
    }

    public final int getAdMode() {
        return adMode;
    }

    public final void setRitPrice(double i) {
        this.ritPrice = i;
    }

    /**
     * Stores the raw state; getAdStateCode turns 8 into 2, 9 into 1 and every other value into 0
     * before it is reported.
     */
    public final void setAdStateCode(int adStateCode) {
        this.adStateCode = adStateCode;
    }

    public final void setRequestTime(long j) {
        this.requestTime = j;
    }

    public final void setAdxChannel(String adxChannel2) {
        this.adxChannel = adxChannel2;
    }

    public final Map<String, Object> getServerExtras() {
        return this.serverExtras;
    }

    public final void setAvgPriceValue(double priVa) {
        this.avgPriceValue = priVa;
    }

    public final void setShownCount(int count) {
        this.shownCount = count;
    }

    public final void setLoadTime(long loadTime2) {
        this.loadTime = loadTime2;
    }

    public final void setAdxHost(String adxHost2) {
        this.adxHost = adxHost2;
    }

    public final int getShownCount() {
        return shownCount;
    }

    public final void setEcpmValue(double ecpmValue) {
        this.ecpmValue = ecpmValue;
    }

    public final void setAdPosition2(int i) {
        this.adPosition2 = i;
    }

    public final void setClickTime(long clickTime2) {
        this.clickTime = clickTime2;
    }

    public final void setAdType(String adType2) {
        this.adType = adType2;
    }

    public final int getSeqNo() {
        return seqNo;
    }

    public final void setPriceB(double priceB2) {
        this.priceB = priceB2;
    }

    public final void setServerFlag(int serverFlag) {
        this.serverFlag = serverFlag;
    }

    public final void setScene2(String scene22) {
        this.scene2 = scene22;
    }

    /**
     * Call before markFailed to keep sortGroup untouched; once loadFlag is 1, markFailed has no
     * effect.
     */
    public final void markLoaded() {
        this.loadFlag = 1;
    }

    public final void setPriceA(double priceA2) {
        this.priceA = priceA2;
    }

    public final void setSeqNo(int seqNo2) {
        this.seqNo = seqNo2;
    }

    public final void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    /**
     * Sets sortGroup to 1 only if the request was never marked loaded. Example: markFailed then
     * markLoaded leaves sortGroup at 1, while markLoaded then markFailed leaves it unchanged.
     */
    public final void markFailed() {
        if (loadFlag != 1) {
            sortGroup = 1;
        }
    }

    public final void setAdxLevelCode(int i) {
        this.adxLevelCode = i;
    }

    public final void setSessionId2(String sessionId) {
        this.sessionId2 = sessionId;
    }

    public final String getRawExtra() {
        return rawExtra;
    }

    public final void setWidth(int i) {
        this.width = i;
    }

    public final void setUnitId2(String unitId22) {
        this.unitId2 = unitId22;
    }

    public final double getRitPrice() {
        return this.ritPrice;
    }

    public final void setHeight(int i) {
        this.height = i;
    }

    /**
     * Changing the format changes which optional fields toJsonObject and its helpers emit, and
     * what getResolvedSceneIdx parses when sceneIdx is -1.
     */
    public final void setFormat(String format) {
        this.formatId = format;
    }

    public final String getAdxChannel() {
        return adxChannel;
    }

    public final void setOrientation(int i) {
        this.orientation = i;
    }

    public final void setCurrency(String currency2) {
        this.currency = currency2;
    }

    public final int getAdxLevelCode() {
        return adxLevelCode;
    }

    public final void setDensity(int i) {
        this.density = i;
    }

    public final void setUrl(String url2) {
        this.url = url2;
    }

    public final double getAvgPriceValue() {
        return avgPriceValue;
    }

    public final void setHbTimeout(int hbTimeout2) {
        this.hbTimeout = hbTimeout2;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final String getAdType() {
        return adType;
    }

    public final void setRankValue(int rank) {
        this.rankValue = rank;
    }

    public final void setBidToken2(String bidToken22) {
        this.bidToken2 = bidToken22;
    }

    public final String getScene2() {
        return scene2;
    }

    public final void setRefreshType(int i) {
        this.refreshType = i;
    }

    public final void setAppId2(String appId) {
        this.appId2 = appId;
    }

    public final String getAdapterName() {
        return adapterName;
    }

    public final void setRefreshInterval(int i) {
        this.refreshInterval = i;
    }

    public final void setPlacementId2(String placementId) {
        this.placementId2 = placementId;
    }

    public final String getSessionId2() {
        return sessionId2;
    }

    public final void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public final void setBizData(String data) {
        this.bizData = data;
    }

    public final String getUnitId2() {
        return this.unitId2;
    }

    public final void setSortIndex(int sortIndex2) {
        this.sortIndex = sortIndex2;
    }

    public final void setRewardJson(String rewardJson2) {
        this.rewardJson = rewardJson2;
    }

    public final int getHbTimeout() {
        return hbTimeout;
    }

    public final void setRuleId2(int i) {
        this.ruleId2 = i;
    }

    public final void setTrackJson(String trackJson) {
        this.trackJson = trackJson;
    }

    public final String getFormat() {
        return this.formatId;
    }

    public final void setDuration2(int duration22) {
        this.duration2 = duration22;
    }

    public final void setScenarioId(String scenarioId2) {
        this.scenarioId = scenarioId2;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setPriority4(int priority42) {
        this.priority4 = priority42;
    }

    public final void setAdxTag(String adxTag2) {
        this.adxTag = adxTag2;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setAdSourceSdk(int adSourceSdk) {
        this.adSourceSdk = adSourceSdk;
    }

    /**
     * Written by event types 13 and 16; when null, the key is left out.
     */
    public java.lang.String groupId;

    public int loadIndex;

    public int loadType;

    public int readyType;

    /**
     * Delegates to copy(), so the result shares its maps with this instance, or is this instance
     * if cloning fails.
     */
    public AdRequestInfo2 createRequestInfo() {
        return copy();
    }

    public int getAdFormat() {
        return 0;
    }

    public <T> T getAdSourceCode() {
        return null;
    }

    public <T> T getAdSourceKey() {
        return null;
    }

    public int getAdTypeCode() {
        return 0;
    }

    public <T> T getAdUnitId() {
        return null;
    }

    /**
     * Answers with unitId2, the value set by setUnitId2.
     */
    public java.lang.String getAdsourceId() {
        return getUnitId2();
    }

    public <T> T getCacheKeyValue() {
        return null;
    }

    public String getCallbackExtra() {
        return callbackExtra;
    }

    public <T> T getClickUrl() {
        return null;
    }

    public java.lang.String getDensity() {
        return null;
    }

    public int getDensityValue() {
        return density;
    }

    public long getEndTimestamp() {
        return getLoadEndTime();
    }

    public int getFilledTime() {
        return 0;
    }

    /**
     * Same value as getNetworkFirmId.
     */
    public int getFirmId() {
        return getNetworkFirmId();
    }

    public <T> T getImpressionUrl() {
        return null;
    }

    public int getLevelValue() {
        return 0;
    }

    public int getLoadIndex() {
        return loadIndex;
    }

    /**
     * Delegates to the superclass status getter.
     */
    public int getLoadStatus() {
        return getStatus();
    }

    public long getLoadTimeValue() {
        return getLoadTime();
    }

    public int getMaxRetries() {
        return 0;
    }

    /**
     * Returns 1 until markModeTwo has been called, then 2.
     */
    public int getModeValue() {
        return mode;
    }

    public java.lang.String getName() {
        return null;
    }

    public <T> T getNetworkContent() {
        return null;
    }

    public java.lang.String getNetworkName() {
        return null;
    }

    public <T> T getPlacement() {
        return null;
    }

    public java.lang.String getPriorityValue() {
        return null;
    }

    public long getRequestTimeValue() {
        return getRequestTime();
    }

    public int getRequestType() {
        return 0;
    }

    /**
     * Reports the superclass retryCount field.
     */
    public int getRetryValue() {
        return retryCount;
    }

    public <T> T getRewardValue() {
        return null;
    }

    public <T> T getSceneName() {
        return null;
    }

    public <T> T getScore() {
        return null;
    }

    public <T> T getSourceAdId() {
        return null;
    }

    public <T> T getSourceData() {
        return null;
    }

    public <T> T getSourceId() {
        return null;
    }

    public java.lang.String getSourceName() {
        return null;
    }

    public java.lang.String getSourceTag() {
        return null;
    }

    /**
     * getStartTime and getStartTimestamp both return loadStartTime, so they always agree.
     */
    public long getStartTime() {
        return getLoadStartTime();
    }

    public long getStartTimestamp() {
        return getLoadStartTime();
    }

    public <T> T getStatusCode() {
        return null;
    }

    public <T> T getStrategy() {
        return null;
    }

    public int getTagCount() {
        return 0;
    }

    public <T> T getTimeoutValue() {
        return null;
    }

    public <T> T getTrackCode() {
        return null;
    }

    public String getTrackJsonValue() {
        return getTrackJson();
    }

    public <T> T getTrackerKey() {
        return null;
    }

    public <T> T getTrackingId() {
        return null;
    }

    public <T> T getTrackingInfo() {
        return null;
    }

    public <T> T getUnitName() {
        return null;
    }

    public boolean hasNoticeListener() {
        return false;
    }

    public boolean isDirectLoad() {
        return false;
    }

    public boolean isReused() {
        return false;
    }

    public boolean isStopped() {
        return false;
    }

    public void setBidInfo(java.lang.String a0) {
    }

    /**
     * Alias for setLoadEndTime; getRequestDuration reads the value set here.
     */
    public void setEndTimestamp(long a0) {
        setLoadEndTime(a0);
    }

    public void setEventInfo(com.anythink.core.common.cache2.EventInfo a0) {
    }

    public void setFilterType(int a0) {
    }

    public void setFilterType(java.lang.String a0) {
    }

    public void setFinishReason(int a0) {
    }

    /**
     * Stores the flag in the superclass finished field as 1 for true and 0 for false.
     */
    public void setFinished(boolean a0) {
        finished = a0 ? 1 : 0;
    }

    public void setLoadDuration(long a0) {
    }

    public void setNetworkPlacementId(java.lang.Object a0) {
    }

    public void setRequestDelay(long a0) {
    }

    public void setRequestKey(java.lang.Object a0) {
    }

    public void setSourceLabel(java.lang.String a0) {
    }

    /**
     * Alias for setLoadStartTime, paired with setEndTimestamp for getRequestDuration.
     */
    public void setStartTimestamp(long a0) {
        setLoadStartTime(a0);
    }

    public void setTrackingInfo(com.anythink.core.common.cache2.TrackingRecord a0) {
    }

    public void setTrackingList(java.lang.String a0) {
    }
}
