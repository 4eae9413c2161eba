/*
 * Holds one ad placement's settings, built from JSON with defaults and range clamps, and can write
 * them back out as JSON. fromJson reads the settings from a flat object. parseFromString parses a
 * string and reads only the first element of an array inside it, and that element must carry a
 * non-empty id. Both factories fill items through SettingItem.parseList and clamp frequency,
 * interval, cacheMode and reportLevel. They also fall back to TYPE_B and TYPE_D as the allowed
 * types and roll a random sample flag from sampleRate. getItemQueue and getTypeQueue expose item
 * counts and types in list order, and the reset methods restore fixed values.
 */
package com.anythink.expressad.videocommon.config2;

import android.text.TextUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.foundation.cache.CacheDatabase;
import com.anythink.expressad.videocommon.config.SettingItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * Instances are plain mutable holders with no synchronization, so one built by a factory should be
 * fully filled before it is shared between threads.
 */
public class CampaignConfig {
    /**
     * Only TYPE_B and TYPE_D are read in this class: together they form the allowed-type list that
     * both factories use when the input has no such array.
     */
    public static final int TYPE_A = 2;
    public static final int TYPE_B = 4;
    public static final int TYPE_C = 5;
    public static final int TYPE_D = 6;
    public static final int TYPE_E = 7;

    public static final int STATE_NEG_TWO = -2;
    public static final int STATE_ONE = 1;
    public static final int STATE_ZERO = 0;

    /**
     * MODE_ZERO and MODE_TWO bound cacheMode: a parsed value outside 1..2 is replaced by 1.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_ZERO = 0;
    public static final int MODE_NEG_ONE = -1;

    public static final int LIMIT_FIVE = 5;

    /**
     * FLAG_ZERO is used as the start index of every loop here and as the fallback when the load
     * count is read in parseFromString.
     */
    public static final int FLAG_ZERO = 0;

    /**
     * LEVEL_TWO is the fallback for closeAfter in parseFromString and the priority getPriority
     * returns for type 94.
     */
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_TWO_B = 2;

    public static final int CODE_NEG_ONE = -1;
    public static final int CODE_NEG_TWO = -2;
    public static final int CODE_NEG_THREE = -3;

    public static final int KIND_ONE = 1;
    public static final int CODE_NEG_ONE_B = -1;
    public static final int KIND_ONE_B = 1;
    public static final int KIND_TWO = 2;

    public String creativeId;

    /**
     * Static and shared by all instances; the first call to parseFromString fills it from the
     * SDK's application context and later calls reuse it.
     */
    private static com.anythink.expressad.foundation.cache.CacheDatabase settingCache;

    private String placementId;

    /**
     * -1 until parsed; both factories keep -1 as the fallback when the key is missing.
     */
    private int bidFloor = -1;

    private long timestamp;

    /**
     * List order matters: getItemQueue, getTypeQueue and toJson all walk it from index 0.
     */
    private List<SettingItem> items;

    /**
     * Starts at 1, but both factories read it with optInt and no fallback, so a missing key gives
     * 0.
     */
    private int offerType = 1;

    /**
     * The factories keep this at 1 or more: a parsed 0 or a negative value becomes 1.
     */
    private int frequency = 1;

    /**
     * The factories allow 0 but turn a negative value into 1, so -1 becomes 1 and 0 stays 0.
     */
    private int interval = 1;
    private int maxShow = 1;
    /**
     * Drives hitSample. With 0.3, a draw of 0.5 gives 1 and a draw of 0.2 gives 0. A rate of 1 or
     * more always gives 0, because nextDouble stays below 1.
     */
    private double sampleRate = 1;
    private int refreshType = 2;
    private int maxLoad = 5;

    private int orientation = 1;

    /**
     * Has no initializer, so it stays 0 until a factory sets it; both factories fall back to 2.
     */
    private int maxCount;
    private int retryLimit = 3;
    private int closePercent = 80;
    private int maxDuration = 100;

    private int showCount = 0;
    private int clickCount = 0;
    private int clickLimit = 0;
    private int dayCount = 0;
    private int adType = -1;
    private int closeAfter = -1;
    private int skipTime = -1;
    private int showMode;
    private String trackUrl = "";
    /**
     * setTitle replaces an empty title with cdnUrl, so this value can mirror cdnUrl after parsing.
     */
    private String title = ReflectHelper.decodeString("");
    private int timeout = 20;

    private int reportLevel = 1;
    private int delay = 0;

    private double weight = 1;
    private int priority = -1;
    private int mode = 2;
    private double factor = 1;
    private int threshold = 70;
    /**
     * Stays null until a factory or setAllowedTypes sets it. While it is null or empty,
     * isAllowedType returns false for every value.
     */
    private ArrayList<Integer> allowedTypes;
    private int loadCount = 3;
    private int cacheMode = 1;
    private String templateName;
    /**
     * Only ever 0 or 1 in the factories, decided once at parse time from a fresh Random draw, so
     * parsing the same input twice can give different results.
     */
    private int hitSample = 0;
    /**
     * Starts at 100, but both factories fall back to 10 when the key is missing.
     */
    private int maxCache = 100;
    private int cacheTime = 60;
    private String hash = "";

    private String cdnUrl = "";
    private int errorReport = 1;
    private int playMode = 0;
    private int sendMode = 1;

    private int mediaType = 1;
    private int duration = 60;

    /**
     * rawArray, rawObject and version are set only through private setters; of the three, only
     * version is written by toJson.
     */
    private JSONArray rawArray;
    private JSONObject rawObject;
    private int version = 0;

    public String getCreativeId() {
        return creativeId;
    }

    private String getHash() {
        return this.hash;
    }

    private int getMaxCache() {
        return this.maxCache;
    }

    private int getCacheTime() {
        return this.cacheTime;
    }

    private ArrayList<Integer> getAllowedTypes() {
        return allowedTypes;
    }

    /**
     * Returns null only for null input. Any exception after the instance is created is printed,
     * and the partly filled instance is still returned. Unlike parseFromString, this reads no id,
     * creativeId or delay, and takes the load count as given.
     */
    public static CampaignConfig fromJson(JSONObject jsonObject) {
        CampaignConfig settingItem = null;
        if (jsonObject != null) {
            try {
                settingItem = new CampaignConfig();
                JSONArray jsonArray = jsonObject.optJSONArray(ReflectHelper.decodeString(""));
                // The settings array is handed to SettingItem.parseList as is, including null when
                // the key is missing.
                List<SettingItem> items = SettingItem.parseList(jsonArray);
                settingItem.items = items;

                // No fallback is given here, so a missing key yields 0 rather than the field's
                // initial 1.
                settingItem.offerType = jsonObject.optInt(ReflectHelper.decodeString(""));

                int frequency = jsonObject.optInt(ReflectHelper.decodeString(""),1);
                // Example: 0 becomes 1, -3 becomes 1, 4 stays 4.
                settingItem.frequency = frequency <= 0 ? 1 : frequency;

                int interval = jsonObject.optInt(ReflectHelper.decodeString(""),1);
                // Only negative values are replaced, so 0 is kept as a valid interval.
                settingItem.interval = interval < 0 ? 1 : interval;

                settingItem.maxShow = jsonObject.optInt(ReflectHelper.decodeString(""),5);

                settingItem.sampleRate = jsonObject.optDouble(ReflectHelper.decodeString(""),1.0);

                settingItem.refreshType = jsonObject.optInt(ReflectHelper.decodeString(""),2);

                settingItem.maxLoad = jsonObject.optInt(ReflectHelper.decodeString(""),5);

                settingItem.orientation = jsonObject.optInt(ReflectHelper.decodeString(""),1);

                settingItem.maxCount = jsonObject.optInt(ReflectHelper.decodeString(""),2);

                settingItem.retryLimit = jsonObject.optInt(ReflectHelper.decodeString(""),3);

                settingItem.closePercent = jsonObject.optInt(ReflectHelper.decodeString(""),80);

                settingItem.maxDuration = jsonObject.optInt(ReflectHelper.decodeString(""),100);

                // Read from the same object as the other fields, whereas parseFromString reads the
                // timestamp from the outer object.
                settingItem.timestamp = jsonObject.optLong(ReflectHelper.decodeString(""));

                settingItem.clickLimit = jsonObject.optInt(ReflectHelper.decodeString(""),0);

                settingItem.dayCount = jsonObject.optInt(ReflectHelper.decodeString(""),0);

                settingItem.adType = jsonObject.optInt(ReflectHelper.decodeString(""),-1);

                // The fallback here is 2, while the field's initial value and resetCloseAfter
                // differ (-1 and 2), so a parsed object and a fresh one can disagree.
                settingItem.closeAfter = jsonObject.optInt(ReflectHelper.decodeString(""),2);

                settingItem.skipTime = jsonObject.optInt(ReflectHelper.decodeString(""),-1);

                settingItem.showMode = jsonObject.optInt(ReflectHelper.decodeString(""),1);

                settingItem.bidFloor = jsonObject.optInt(ReflectHelper.decodeString(""),-1);

                settingItem.showCount = jsonObject.optInt(ReflectHelper.decodeString(""),0);

                settingItem.clickCount = jsonObject.optInt(ReflectHelper.decodeString(""),0);

                settingItem.timeout = jsonObject.optInt(ReflectHelper.decodeString(""),20);

                settingItem.priority = jsonObject.optInt(ReflectHelper.decodeString(""),-1);

                settingItem.weight = jsonObject.optDouble(ReflectHelper.decodeString(""),1.0);

                settingItem.mode = jsonObject.optInt(ReflectHelper.decodeString(""),2);

                settingItem.factor = jsonObject.optDouble(ReflectHelper.decodeString(""),1);

                settingItem.threshold = jsonObject.optInt(ReflectHelper.decodeString(""),70);

                // A missing array gives [TYPE_B, TYPE_D]. A present but empty array gives an empty
                // list, which makes isAllowedType false for all values.
                JSONArray allowType = jsonObject.optJSONArray(ReflectHelper.decodeString(""));
                ArrayList<Integer> listType = new ArrayList<>();
                try {
                    if (allowType != null) {
                        for (int i = FLAG_ZERO; i < allowType.length(); i++) {
                            // getInt throws on a non-numeric entry. The inner catch then leaves
                            // allowedTypes unset (null) and lets parsing of the remaining fields
                            // continue.
                            listType.add(allowType.getInt(i));
                        }
                    } else {
                        listType.add(TYPE_B);
                        listType.add(TYPE_D);
                    }
                    settingItem.allowedTypes = listType;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Taken as given, so 0 or a negative value is stored as it is, unlike
                // parseFromString, which replaces non-positive counts with 3.
                settingItem.loadCount = jsonObject.optInt(ReflectHelper.decodeString(""),3);

                int mode = jsonObject.optInt(ReflectHelper.decodeString(""),1);
                // Example: 0 becomes 1, 3 becomes 1, 2 stays 2.
                settingItem.cacheMode = mode > MODE_TWO || mode <= MODE_ZERO ? 1 : mode;

                // 1 only when the sample rate is not 1 and the random draw falls above it
                settingItem.hitSample = (settingItem.sampleRate == 1 || !(new Random().nextDouble() > settingItem.sampleRate)) ? 0 : 1;

                settingItem.templateName = jsonObject.optString(ReflectHelper.decodeString(""));

                // Fallback is 10, not the field's initial 100.
                settingItem.maxCache = jsonObject.optInt(ReflectHelper.decodeString(""),10);

                settingItem.cacheTime = jsonObject.optInt(ReflectHelper.decodeString(""),60);

                settingItem.hash = jsonObject.optString(ReflectHelper.decodeString(""));

                settingItem.playMode = jsonObject.optInt(ReflectHelper.decodeString(""),0);

                settingItem.sendMode = jsonObject.optInt(ReflectHelper.decodeString(""),1);

                settingItem.cdnUrl = jsonObject.optString(ReflectHelper.decodeString(""),"");

                // Goes through setReportLevel so a non-positive value is raised to 1.
                settingItem.setReportLevel(jsonObject.optInt(ReflectHelper.decodeString(""),1));

                settingItem.trackUrl = jsonObject.optString(ReflectHelper.decodeString(""),"");

                settingItem.errorReport = jsonObject.optInt(ReflectHelper.decodeString(""),1);

                // Must run after cdnUrl is assigned, because setTitle copies cdnUrl when the title
                // is empty; moved earlier, it would copy the field's initial value instead.
                settingItem.setTitle(jsonObject.optString(ReflectHelper.decodeString(""),ReflectHelper.decodeString("")));

                settingItem.mediaType = jsonObject.optInt(ReflectHelper.decodeString(""),1);

                settingItem.duration = jsonObject.optInt(ReflectHelper.decodeString(""),60);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return settingItem;
    }

    private void setSampleRate(double sampleRate) {
        this.sampleRate = sampleRate;
    }

    private void setTimestamp(long timestamp){
        this.timestamp = timestamp;
    }

    private void setRawArray(JSONArray rawArray) {
        this.rawArray = rawArray;
    }

    private int dayCount() {
        return this.dayCount;
    }

    private int showCount() {
        return this.showCount;
    }

    private int getPlayMode() {
        return this.playMode;
    }

    private int getSendMode() {
        return this.sendMode;
    }

    private String getCdnUrl() {
        return this.cdnUrl;
    }

    private String trackUrl() {
        return this.trackUrl;
    }

    private int getErrorReport() {
        return this.errorReport;
    }

    private int getRetryLimit() {
        return this.retryLimit;
    }

    private int getClosePercent() {
        return this.closePercent;
    }

    private int getFrequency() {
        return this.frequency;
    }

    private int getMaxShow(){
        return this.maxShow;
    }

    private double getSampleRate() {
        return this.sampleRate;
    }

    private int getRefreshType(){
        return this.refreshType;
    }

    private int getOfferType() {
        return this.offerType;
    }

    private long getTimestamp(){
        return this.timestamp;
    }

    private String getUnitId(){
        return this.placementId;
    }

    private double getWeight() {
        return this.weight;
    }

    private int getLoadCount() {
        return this.loadCount;
    }

    /**
     * Returns null, not an empty queue, when items is null or empty; otherwise the type of each
     * item in list order.
     */
    private Queue<Integer> getTypeQueue() {
        LinkedList<Integer> queue = null;
        try {
            if (this.items != null && this.items.size() > 0) {
                queue = new LinkedList<Integer>();
                for (int i = FLAG_ZERO; i < this.items.size(); i++) {
                    queue.add(this.items.get(i).getType());
                }
            }
        } catch (Exception e) {
            if (ExpressConstants.enableFeature)
                e.printStackTrace();
        }
        return queue;
    }

    private int getVersion() {
        return this.version;
    }

    private JSONArray getRawArray() {
        return this.rawArray;
    }

    private JSONObject getRawObject() {
        return this.rawObject;
    }

    private void setWeight(double weight) {
        this.weight = weight;
    }

    private void setMaxCache(int maxCache) {
        this.maxCache = maxCache;
    }

    private void setRawObject(JSONObject rawObject) {
        this.rawObject = rawObject;
    }

    /**
     * Returns null for a null or empty string, malformed JSON, a missing array, a missing first
     * element, or an empty id. Only element 0 of the array is read. The shared cache is filled
     * before the empty check, so even an empty call needs the SDK's application context.
     */
    public static CampaignConfig parseFromString(String jsonString) {
        if (settingCache == null) {
            settingCache = CacheDatabase.getInstance(SdkCore.getInstance().getAppContext());
        }

        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }


        try {
            JSONObject baseJsonObject = new JSONObject(jsonString);

            // The settings live inside an array in the outer object; only that array's first
            // element feeds the result.
            JSONArray jsonArray = baseJsonObject.optJSONArray(ReflectHelper.decodeString(""));
            CampaignConfig settingItem = null;

            try {
                if (jsonArray != null) {
                    // optJSONObject returns null for an empty array or a non-object entry, which
                    // ends parsing with a null result.
                    JSONObject optJSONObject = jsonArray.optJSONObject(0);
                    if (optJSONObject != null) {
                        String string = optJSONObject.optString(ReflectHelper.decodeString(""));
                        // The id string is the gate: without it no instance is created and null is
                        // returned.
                        if (!TextUtils.isEmpty(string)) {
                            settingItem = new CampaignConfig();
                            // The item list comes from the element, not from the outer object.
                            List<SettingItem> items = SettingItem.parseList(optJSONObject.optJSONArray(ReflectHelper.decodeString("")));

                            settingItem.placementId = string;
                            settingItem.items = items;

                            JSONObject jsonObject = optJSONObject;

                            settingItem.offerType = jsonObject.optInt(ReflectHelper.decodeString(""));

                            int judgeFrequency = jsonObject.optInt(ReflectHelper.decodeString(""), 1);
                            // Same clamp as fromJson: non-positive values become 1.
                            settingItem.frequency = judgeFrequency <= 0 ? 1 : judgeFrequency;

                            int i3 = jsonObject.optInt(ReflectHelper.decodeString(""), 1);
                            // Negative values become 1, and 0 is kept.
                            settingItem.interval = i3 < 0 ? 1 : i3;

                            settingItem.maxShow = jsonObject.optInt(ReflectHelper.decodeString(""),5);

                            settingItem.sampleRate = jsonObject.optDouble(ReflectHelper.decodeString(""), 1);

                            settingItem.refreshType = jsonObject.optInt(ReflectHelper.decodeString(""), 2);

                            settingItem.maxLoad = jsonObject.optInt(ReflectHelper.decodeString(""),5);

                            settingItem.orientation = jsonObject.optInt(ReflectHelper.decodeString(""),1);

                            settingItem.maxCount = jsonObject.optInt(ReflectHelper.decodeString(""),2);

                            settingItem.retryLimit = jsonObject.optInt(ReflectHelper.decodeString(""),3);

                            settingItem.closePercent = jsonObject.optInt(ReflectHelper.decodeString(""),80);

                            settingItem.maxDuration = jsonObject.optInt(ReflectHelper.decodeString(""),100);

                            // delay is parsed only on this path; fromJson leaves it at 0.
                            settingItem.delay = jsonObject.optInt(ReflectHelper.decodeString(""),0);

                            // Read from the outer object, not the array element, so the element's
                            // own timestamp key is ignored.
                            settingItem.timestamp = baseJsonObject.optLong(ReflectHelper.decodeString(""));

                            settingItem.clickLimit = jsonObject.optInt(ReflectHelper.decodeString(""),0);

                            settingItem.dayCount = jsonObject.optInt(ReflectHelper.decodeString(""),0);

                            settingItem.adType = jsonObject.optInt(ReflectHelper.decodeString(""),-1);

                            // LEVEL_TWO (2) is the fallback, matching fromJson's literal 2.
                            settingItem.closeAfter = jsonObject.optInt(ReflectHelper.decodeString(""),LEVEL_TWO);

                            settingItem.skipTime = jsonObject.optInt(ReflectHelper.decodeString(""),-1);

                            settingItem.showMode = jsonObject.optInt(ReflectHelper.decodeString(""),1);

                            settingItem.bidFloor = jsonObject.optInt(ReflectHelper.decodeString(""),-1);

                            settingItem.showCount = jsonObject.optInt(ReflectHelper.decodeString(""),0);

                            settingItem.clickCount = jsonObject.optInt(ReflectHelper.decodeString(""),0);

                            settingItem.timeout = jsonObject.optInt(ReflectHelper.decodeString(""),20);

                            settingItem.threshold = jsonObject.optInt(ReflectHelper.decodeString(""),70);

                            settingItem.priority = jsonObject.optInt(ReflectHelper.decodeString(""),-1);

                            settingItem.weight = jsonObject.optDouble(ReflectHelper.decodeString(""),1);

                            settingItem.mode = jsonObject.optInt(ReflectHelper.decodeString(""),2);

                            settingItem.factor = jsonObject.optDouble(ReflectHelper.decodeString(""),1);

                            // creativeId is set only on this path; fromJson leaves it null.
                            settingItem.creativeId = jsonObject.optString(ReflectHelper.decodeString(""));

                            // Same allowed-type rules as fromJson: a missing array means [TYPE_B,
                            // TYPE_D], and a non-numeric entry leaves the list null.
                            JSONArray allowType = jsonObject.optJSONArray(ReflectHelper.decodeString(""));
                            ArrayList<Integer> listType = new ArrayList<>();

                            try {
                                if (allowType != null) {
                                    for (int ix = FLAG_ZERO; ix < allowType.length(); ix++) {
                                        listType.add(allowType.getInt(ix));
                                    }
                                } else {
                                    listType.add(TYPE_B);
                                    listType.add(TYPE_D);
                                }
                                settingItem.allowedTypes = listType;
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }

                            int cachecount = jsonObject.optInt(ReflectHelper.decodeString(""), FLAG_ZERO);
                            // Non-positive counts fall back to 3. Example: missing or 0 becomes 3,
                            // -2 becomes 3, 5 stays 5.
                            int i8 = cachecount > 0 ? cachecount : 3;
                            settingItem.loadCount = i8;

                            int mode = jsonObject.optInt(ReflectHelper.decodeString(""),1);
                            // Values outside 1..2 become 1, as in fromJson.
                            settingItem.cacheMode = mode > MODE_TWO || mode <= MODE_ZERO ? 1 : mode;

                            // 1 only when the sample rate is not 1 and the random draw falls above it
                            settingItem.hitSample = (settingItem.sampleRate == 1 || !(new Random().nextDouble() > settingItem.sampleRate)) ? 0 : 1;

                            settingItem.templateName = jsonObject.optString(ReflectHelper.decodeString(""));

                            // Fallback is 10, matching fromJson.
                            settingItem.maxCache = jsonObject.optInt(ReflectHelper.decodeString(""),10);

                            settingItem.cacheTime = jsonObject.optInt(ReflectHelper.decodeString(""),60);

                            settingItem.hash = jsonObject.optString(ReflectHelper.decodeString(""));

                            settingItem.playMode = jsonObject.optInt(ReflectHelper.decodeString(""),0);

                            settingItem.sendMode = jsonObject.optInt(ReflectHelper.decodeString(""),1);

                            settingItem.cdnUrl = jsonObject.optString(ReflectHelper.decodeString(""),"");

                            // Non-positive levels are stored as 1 by setReportLevel.
                            settingItem.setReportLevel(jsonObject.optInt(ReflectHelper.decodeString(""),1));

                            settingItem.trackUrl = jsonObject.optString(ReflectHelper.decodeString(""),"");

                            settingItem.errorReport = jsonObject.optInt(ReflectHelper.decodeString(""),1);

                            // Placed after cdnUrl so that an empty title can take cdnUrl's parsed
                            // value.
                            settingItem.setTitle(jsonObject.optString(ReflectHelper.decodeString(""),ReflectHelper.decodeString("")));

                            settingItem.mediaType = jsonObject.optInt(ReflectHelper.decodeString(""),1);

                            settingItem.duration = jsonObject.optInt(ReflectHelper.decodeString(""),60);
                        }
                    }
                }
            } catch (Exception e3) {
                // Errors after the instance exists are printed, and the partly filled instance is
                // still returned below.
                e3.printStackTrace();
            }

            return settingItem;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    private void setFactor(double factor) {
        this.factor = factor;
    }

    private void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }

    private void setHitSample(int hitSample) {
        this.hitSample = hitSample;
    }

    private void setHash(String hash) {
        this.hash = hash;
    }

    private void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    private void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    private void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    private void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    private void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    // an empty title falls back to the cdn url
    private void setTitle(String titleString) {
        // TextUtils.isEmpty treats null the same as an empty string, and cdnUrl is read at call
        // time, so callers must set it first.
        if (TextUtils.isEmpty(titleString)) {
            this.title = this.cdnUrl;
            return;
        }
        this.title = titleString;
    }

    private void setSendMode(int sendMode) {
        this.sendMode = sendMode;
    }

    private void setCreativeId(String value) {
        creativeId = value;
    }

    /**
     * Example: -5 or 0 is stored as 1, and 3 stays 3.
     */
    private void setReportLevel(int reportLevel2) {
        if (reportLevel2 <= 0) {
            this.reportLevel = 1;
            return;
        }
        this.reportLevel = reportLevel2;
    }

    private void setErrorReport(int errorReport) {
        this.errorReport = errorReport;
    }

    private void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    private void setRefreshType(int refreshType){
        this.refreshType = refreshType;
    }

    /**
     * An explicit priority always wins. While it is -1, type 94 gives 2, type 287 gives 3, and any
     * other type gives -1 back.
     */
    private int getPriority(int type) {
        if (this.priority == -1) {
            if (type == 94) {
                return LEVEL_TWO;
            } else if (type == 287) {
                return 3;
            }
        }
        return this.priority;
    }

    private void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The int is boxed and matched by value. A null or empty list answers false for every value,
     * including TYPE_B and TYPE_D.
     */
    private boolean isAllowedType(int value) {
        if (this.allowedTypes != null && this.allowedTypes.size() > 0) {
            return this.allowedTypes.contains(value);
        }
        return false;
    }

    private void setPriority(int priority) {
        this.priority = priority;
    }

    private void setVersion(int version) {
        this.version = version;
    }

    private void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    private void setDuration(int duration) {
        this.duration = duration;
    }

    public final int getInterval(){
        return this.interval;
    }

    public final void resetInterval(){
        this.interval = 1;
    }

    /**
     * Restores 1, which is the field's initial value but not the factories' fallback of 5.
     */
    public final void resetMaxShow(){
        this.maxShow = 1;
    }

    public final int getMaxLoad(){
        return this.maxLoad;
    }

    /**
     * Sets 1, while the field starts at 5 and the factories fall back to 5.
     */
    public final void resetMaxLoad(){
        this.maxLoad = 1;
    }

    public final int getOrientation(){
        return this.orientation;
    }

    public final void resetOrientation(){
        this.orientation = 1;
    }

    public final void resetOfferType(){
        this.offerType = 1;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in the queues and in
     * toJson.
     */
    public final List<SettingItem> getItems() {
        return this.items;
    }

    public final int getMode() {
        return this.mode;
    }

    public final double getFactor() {
        return this.factor;
    }

    public final int getCacheMode() {
        return this.cacheMode;
    }

    public final void resetCacheMode(){
        this.cacheMode = 1;
    }

    public final String getTemplateName() {
        return this.templateName;
    }

    public final void resetLoadCount() {
        this.loadCount = 3;
    }

    /**
     * Returns null, not an empty queue, when there are no items; otherwise each item's count in
     * list order.
     */
    public final Queue<Integer> getItemQueue() {
        LinkedList<Integer> queue = null;
        try {
            if (this.items != null && this.items.size() > 0) {
                queue = new LinkedList<>();
                for (int i = FLAG_ZERO; i < this.items.size(); i++) {
                    queue.add(this.items.get(i).getCount());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queue;
    }

    /**
     * On an exception, the object built so far is returned, with the fields after the failing put
     * missing. org.json drops a key whose value is null, so a null placementId or templateName is
     * left out.
     */
    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ReflectHelper.decodeString(""), this.placementId);
            jsonObject.put(ReflectHelper.decodeString(""), this.offerType);
            // The item array is written only when there is at least one item; an empty or null
            // list writes no key.
            if (this.items != null && this.items.size() > 0) {
                JSONArray itemArray = new JSONArray();
                for (SettingItem item : this.items) {
                    JSONObject itemObject = new JSONObject();
                    itemObject.put(ReflectHelper.decodeString(""), item.getType());
                    itemObject.put(ReflectHelper.decodeString(""), item.getCount());
                    itemArray.put(itemObject);
                }
                jsonObject.put(ReflectHelper.decodeString(""), itemArray);
            }
            jsonObject.put(ReflectHelper.decodeString(""), this.frequency);
            jsonObject.put(ReflectHelper.decodeString(""), this.interval);
            jsonObject.put(ReflectHelper.decodeString(""), this.maxShow);
            // JSONObject.put rejects NaN and infinite doubles, which would stop the writing here
            // and return a partial object.
            jsonObject.put(ReflectHelper.decodeString(""), this.sampleRate);
            jsonObject.put(ReflectHelper.decodeString(""), this.refreshType);
            jsonObject.put(ReflectHelper.decodeString(""), this.maxLoad);
            jsonObject.put(ReflectHelper.decodeString(""), this.orientation);
            jsonObject.put(ReflectHelper.decodeString(""), this.retryLimit);
            jsonObject.put(ReflectHelper.decodeString(""), this.closePercent);
            jsonObject.put(ReflectHelper.decodeString(""), this.maxDuration);
            jsonObject.put(ReflectHelper.decodeString(""), this.maxCount);
            jsonObject.put(ReflectHelper.decodeString(""), this.dayCount);
            jsonObject.put(ReflectHelper.decodeString(""), this.adType);
            jsonObject.put(ReflectHelper.decodeString(""), this.closeAfter);
            jsonObject.put(ReflectHelper.decodeString(""), this.skipTime);
            jsonObject.put(ReflectHelper.decodeString(""), this.clickLimit);
            jsonObject.put(ReflectHelper.decodeString(""), this.showMode);
            jsonObject.put(ReflectHelper.decodeString(""), this.bidFloor);
            jsonObject.put(ReflectHelper.decodeString(""), this.showCount);
            jsonObject.put(ReflectHelper.decodeString(""), this.clickCount);
            jsonObject.put(ReflectHelper.decodeString(""), this.priority);
            jsonObject.put(ReflectHelper.decodeString(""), this.weight);
            jsonObject.put(ReflectHelper.decodeString(""), this.mode);
            jsonObject.put(ReflectHelper.decodeString(""), this.factor);
            // A non-null allowedTypes is always written, even when empty, so an empty list stays
            // distinct from a missing one.
            JSONArray typeArray = new JSONArray();
            if (this.allowedTypes != null) {
                if (this.allowedTypes.size() > 0) {
                    for (Integer type : this.allowedTypes) {
                        typeArray.put(type);
                    }
                }
                jsonObject.put(ReflectHelper.decodeString(""), typeArray);
            }
            jsonObject.put(ReflectHelper.decodeString(""), this.loadCount);
            jsonObject.put(ReflectHelper.decodeString(""), this.cacheMode);
            jsonObject.put(ReflectHelper.decodeString(""), this.hitSample);
            // timestamp, timeout, threshold, delay, creativeId and hash are never written by this
            // method.
            jsonObject.put(ReflectHelper.decodeString(""), this.templateName);
            jsonObject.put(ReflectHelper.decodeString(""), this.maxCache);
            jsonObject.put(ReflectHelper.decodeString(""), this.cacheTime);
            jsonObject.put(ReflectHelper.decodeString(""), this.playMode);
            jsonObject.put(ReflectHelper.decodeString(""), this.sendMode);
            jsonObject.put(ReflectHelper.decodeString(""), this.cdnUrl);
            jsonObject.put(ReflectHelper.decodeString(""), this.reportLevel);
            jsonObject.put(ReflectHelper.decodeString(""), this.trackUrl);
            jsonObject.put(ReflectHelper.decodeString(""), this.errorReport);
            jsonObject.put(ReflectHelper.decodeString(""), this.title);
            jsonObject.put(ReflectHelper.decodeString(""), this.version);
            jsonObject.put(ReflectHelper.decodeString(""), this.mediaType);
            jsonObject.put(ReflectHelper.decodeString(""), this.duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public final int getThreshold() {
        return this.threshold;
    }

    /**
     * Restores 70, the same value both factories use as the fallback.
     */
    public final void resetThreshold() {
        this.threshold = 70;
    }

    public final int getMediaType() {
        return this.mediaType;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getHitSample() {
        return this.hitSample;
    }

    public final void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * Sets the same field that parseFromString fills from the id string and that toJson writes
     * first.
     */
    public final void setUnitId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Stores the caller's list itself, so later changes to it affect isAllowedType and toJson.
     */
    public final void setAllowedTypes(ArrayList<Integer> listAllow) {
        this.allowedTypes = listAllow;
    }

    public final void setItems(List<SettingItem> list) {
        this.items = list;
    }

    public final int getClickLimit() {
        return this.clickLimit;
    }

    public final void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public final void resetClickLimit() {
        this.clickLimit = 0;
    }

    public final void resetDayCount() {
        this.dayCount = 0;
    }

    public final int getAdType() {
        return this.adType;
    }

    public final int getCloseAfter() {
        return this.closeAfter;
    }

    /**
     * Restores 2, the factories' fallback, not the field's initial -1.
     */
    public final void resetCloseAfter() {
        this.closeAfter = 2;
    }

    public final int getSkipTime() {
        return this.skipTime;
    }

    public final void resetSkipTime() {
        this.skipTime = -1;
    }

    public final int getBidFloor() {
        return this.bidFloor;
    }

    public final int getClickCount() {
        return this.clickCount;
    }

    /**
     * Sets 1, while the field starts at 0 and both factories fall back to 0.
     */
    public final void resetClickCount() {
        this.clickCount = 1;
    }

    public final int getReportLevel() {
        return this.reportLevel;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTimeout() {
        return this.timeout;
    }

    public final int getShowMode() {
        return this.showMode;
    }

    public final void resetShowMode() {
        this.showMode = 1;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    /**
     * Restores 2, the factories' fallback, not the field's initial 0.
     */
    public final void resetMaxCount() {
        this.maxCount = 2;
    }

    public final void resetRetryLimit(){
        this.retryLimit = 3;
    }

    public final void resetClosePercent(){
        this.closePercent = 80;
    }

    public final int getMaxDuration(){
        return this.maxDuration;
    }

    public final void resetMaxDuration(){
        this.maxDuration = 100;
    }

    public final int getDelay() {
        return this.delay;
    }

    public final void resetDelay() {
        this.delay = 0;
    }

    public final void resetFrequency() {
        this.frequency = 1;
    }

    public void setRequestId(String requestId) {
    }
}
