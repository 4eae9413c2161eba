/*
 * Holds one video unit's settings and builds them from server JSON. parseResponse reads a full
 * response string, uses only the first object in its unit array, and requires that object to have
 * a non-empty campaign id. parseConfig fills the same fields directly from one JSONObject. Both
 * parsers clamp some values (intervals, layout mode, video mode), use fixed defaults for absent
 * keys, and return the partly filled object if an exception stops them partway. toJson writes most
 * fields back out, getItemIds and containsId answer queries over the parsed lists, and parsing
 * also writes the template url into BaseController.sharedCache.
 */
package com.mbridge.msdk.videocommon.setting;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.BaseController;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CampaignDbHelper;
import com.mbridge.msdk.foundation.tools.CodecUtil;
import com.mbridge.msdk.videocommon.config.ConfigItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Defaults come from two places: field initializers and the constructor. The parsers then
 * overwrite nearly every field, using their own fallbacks for missing keys, and some of those
 * differ from the constructor's. For example, delay is 5 versus 1, refresh time is 2 versus -1,
 * page size is 10 versus 100, and cache days is 1 versus 0.
 */
public final class VideoConfig {

    private int fillType;
    private List<ConfigItem> itemList;
    private int minInterval; 
    private int maxInterval; 
    private int delay; 
    private int retryCount; 
    private int gap; 
    private int maxRetry; 
    private int sampleCount; 
    private int qualityPercent; 
    private int maxSize; 
    private int minSize; 
    private String campaignId; 
    private long timestamp; 
    private int loadType; 
    private int skipCount; 
    private int expireTime; 
    private int refreshTime; 
    private int cacheLimit; 
    private int cacheDays; 
    /**
     * Starts at -1, and both parsers also use -1 when the key is missing, so a stored -1 cannot
     * tell a missing key from an explicit -1.
     */
    private int priority = -1; 
    private int cacheFlag = 0; 
    private int offset = 0;
    private double ratio = 1.0D;
    private int sortOrder = -1; 
    /**
     * Template ids that containsId checks. Parsing sets this to the server array, or to [4, 6]
     * when that array is absent. It stays null if any element cannot be read as an int, because
     * the assignment comes after the loop.
     */
    private ArrayList<Integer> idList;
    private int batchSize = 3; 
    private int layoutMode = 1; 
    private String userTag; 
    private int pageSize = 100; 
    private int pollTimeout = 60; 
    private int pageLimit = 70; 
    private int pollInterval = 20; 
    private String templateUrl = ""; 
    private int preloadFlag = 0; 
    private int showFlag = 1; 
    private String defaultName = ""; 
    private int videoMode = 1; 
    private String subTitle = ""; 
    private String description = ""; 
    private int closeMode = 1; 
    /**
     * Parsing replaces this initial value through setDisplayName, which substitutes defaultName
     * when the parsed string is empty.
     */
    private String displayName = StringDecoder.decodeString(""); 
    private int sortType = 0; 
    private int loadMode = 1;
    private int loadTimeout = 60;
    private String extraText;
    private JSONArray rawArray;
    // parsed from an encoded JSON string in the config
    private JSONObject extraObject;
    /**
     * Static, so every instance shares it. Each parseResponse that reaches that step overwrites it
     * with the latest unit's value, and parseConfig never writes it.
     */
    public static String extraData; 
    /**
     * Nothing in this class writes cbd, so it keeps the int default 0.
     */
    private int cbd;


    /**
     * Sets baseline values for fields without an initializer. It does not set cacheDays, maxRetry,
     * timestamp or campaignId, so they start at 0, 0, 0 and null. description, loadMode and
     * loadTimeout get the same values their initializers already gave them.
     */
    public VideoConfig() {
        this.sampleCount = 3;
        this.minInterval = 1;
        this.maxInterval = 1;
        this.fillType = 1;
        this.delay = 1;
        this.retryCount = 5;
        this.gap = 1;
        this.qualityPercent = 80;
        this.maxSize = 100;
        this.minSize = 0;
        this.loadType = 0;
        this.skipCount = 0;
        this.expireTime = -1;
        this.refreshTime = -1;
        this.cacheLimit = -1;
        this.description = "";
        this.loadMode = 1;
        this.loadTimeout = 60;
        this.extraText = "";
    }

    public final int getLoadType() {
        return this.loadType;
    }

    public final void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public final void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public final int getSkipCount() {
        return this.skipCount;
    }

    public final void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    public final int getExpireTime() {
        return this.expireTime;
    }

    public final void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public final int getRefreshTime() {
        return this.refreshTime;
    }

    public final void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    public final int getCacheLimit() {
        return this.cacheLimit;
    }

    public final void setCacheLimit(int cacheLimit) {
        this.cacheLimit = cacheLimit;
    }

    public final int getCacheDays() {
        return this.cacheDays;
    }

    public final void setCacheDays(int cacheDays) {
        this.cacheDays = cacheDays;
    }

    public final int getPriority() {
        return this.priority;
    }

    /**
     * Created on the first parseResponse call, even when that response is empty. It is static, so
     * one helper serves every instance, and no other method in this class reads it.
     */
    private static com.mbridge.msdk.foundation.db.CampaignDbHelper database;

    /**
     * Returns null, not an empty queue, when itemList is null or empty, so callers must check for
     * null. Otherwise each item's getCount() is queued in list order; for example, items with
     * counts 2 and 5 give [2, 5]. An exception mid-loop is printed and the partly filled queue is
     * returned.
     */
    public final Queue<Integer> getItemIds() {
        LinkedList<Integer> ids = null;
        
        try {
            if (this.itemList != null && this.itemList.size() > 0) {
                ids = new LinkedList<Integer>();
                
                for (int i = 0; i < this.itemList.size(); i++) {
                    ConfigItem item = this.itemList.get(i);
                    ids.add(item.getCount());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return ids;
    }

    public final void setFillType(int fillType) {
        this.fillType = fillType;
    }

    /**
     * Builds a fresh JSONObject on every call. JSONObject.put drops a key whose value is null, so
     * an unset campaignId or userTag leaves that key out. If a put throws, the trace is printed
     * and the object built so far is returned. minSize, timestamp, pollInterval, pageLimit,
     * templateUrl, description, rawArray and the decoded extra object are not written.
     */
    public final JSONObject toJson() {
        JSONObject params = new JSONObject();

        try {
            params.put(StringDecoder.decodeString(""), this.campaignId);
            params.put(StringDecoder.decodeString(""), this.fillType);
            // The item array is written only when the list has entries. A null or empty list omits
            // the key entirely rather than writing an empty array.
            if (this.itemList != null && this.itemList.size() > 0) {
                JSONArray items = new JSONArray();
                Iterator itemIterator = this.itemList.iterator();

                while(itemIterator.hasNext()) {
                    ConfigItem item = (ConfigItem)itemIterator.next();
                    JSONObject itemJson = new JSONObject();
                    itemJson.put(StringDecoder.decodeString(""), item.getPriority());
                    itemJson.put(StringDecoder.decodeString(""), item.getCount());
                    items.put(itemJson);
                }

                params.put(StringDecoder.decodeString(""), items);
            }

            params.put(StringDecoder.decodeString(""), this.minInterval);
            params.put(StringDecoder.decodeString(""), this.maxInterval);
            params.put(StringDecoder.decodeString(""), this.delay);
            params.put(StringDecoder.decodeString(""), this.retryCount);
            params.put(StringDecoder.decodeString(""), this.gap);
            params.put(StringDecoder.decodeString(""), this.sampleCount);
            params.put(StringDecoder.decodeString(""), this.qualityPercent);
            params.put(StringDecoder.decodeString(""), this.maxSize);
            params.put(StringDecoder.decodeString(""), this.maxRetry);
            params.put(StringDecoder.decodeString(""), this.skipCount);
            params.put(StringDecoder.decodeString(""), this.expireTime);
            params.put(StringDecoder.decodeString(""), this.refreshTime);
            params.put(StringDecoder.decodeString(""), this.cacheLimit);
            params.put(StringDecoder.decodeString(""), this.loadType);
            params.put(StringDecoder.decodeString(""), this.cacheDays);
            params.put(StringDecoder.decodeString(""), this.priority);
            params.put(StringDecoder.decodeString(""), this.cacheFlag);
            params.put(StringDecoder.decodeString(""), this.offset);
            params.put(StringDecoder.decodeString(""), this.sortOrder);
            params.put(StringDecoder.decodeString(""), this.ratio);
            JSONArray ids = new JSONArray();
            // Unlike the item list, an empty but non-null idList still writes an empty array. Only
            // a null idList omits the key.
            if (this.idList != null) {
                if (this.idList.size() > 0) {
                    Iterator idIterator = this.idList.iterator();

                    while(idIterator.hasNext()) {
                        Integer id = (Integer)idIterator.next();
                        ids.put(id);
                    }
                }

                params.put(StringDecoder.decodeString(""), ids);
            }

            params.put(StringDecoder.decodeString(""), this.batchSize);
            params.put(StringDecoder.decodeString(""), this.layoutMode);
            params.put(StringDecoder.decodeString(""), this.userTag);
            params.put(StringDecoder.decodeString(""), this.pageSize);
            params.put(StringDecoder.decodeString(""), this.pollTimeout);
            params.put(StringDecoder.decodeString(""), this.preloadFlag);
            params.put(StringDecoder.decodeString(""), this.showFlag);
            params.put(StringDecoder.decodeString(""), this.defaultName);
            params.put(StringDecoder.decodeString(""), this.videoMode);
            params.put(StringDecoder.decodeString(""), this.subTitle);
            params.put(StringDecoder.decodeString(""), this.closeMode);
            params.put(StringDecoder.decodeString(""), this.displayName);
            params.put(StringDecoder.decodeString(""), this.sortType);
            params.put(StringDecoder.decodeString(""), this.loadMode);
            params.put(StringDecoder.decodeString(""), this.loadTimeout);
            params.put(StringDecoder.decodeString(""), this.extraText);
            return params;
        } catch (Exception e) {
            e.printStackTrace();
            return params;
        }
    }


    /**
     * Returns null when the response is empty, is not valid JSON, lacks the unit array, has no
     * object at index 0, or that object has an empty campaign id. Only the first unit is read;
     * later ones are ignored. extraText, description and timestamp come from the root object, and
     * every other field comes from the unit.
     */
    public static VideoConfig parseResponse(String response) {
        VideoConfig result = null;
        
        // This runs before the empty-response check, so the first call always creates the helper,
        // using SdkController's context at that moment.
        if (database == null) {
            database = CampaignDbHelper.getInstance(SdkController.getInstance().getContext());
        }

        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject root = new JSONObject(response);
                String extraText = root.optString(StringDecoder.decodeString(""), "");
                String description = root.optString(StringDecoder.decodeString(""), "");
                JSONArray units = root.optJSONArray(StringDecoder.decodeString(""));
                if (units == null) {
                    return result;
                }

                JSONObject json = units.optJSONObject(0);
                if (json == null) {
                    return result;
                }

                String campaignId = json.optString(StringDecoder.decodeString(""));
                if (TextUtils.isEmpty(campaignId)) {
                    return result;
                }

                VideoConfig config = new VideoConfig();
                // result is assigned here, before any field is parsed, so the outer catch returns
                // this partly filled object rather than null.
                result = config;
                config.extraText = extraText;
                config.description = description;
                List<ConfigItem> list = ConfigItem.fromJsonArray(json.optJSONArray(StringDecoder.decodeString("")));
                // This has to come before setTemplateUrl, because that setter caches the url under
                // whatever campaign id is current.
                config.setCampaignId(campaignId);
                config.setItemList(list);
                config.setFillType(json.optInt(StringDecoder.decodeString("")));
                // The minimum interval is forced to at least 1; for example, 0 or -3 both become
                // 1.
                int intvar = json.optInt(StringDecoder.decodeString(""), 1);
                if (intvar <= 0) {
                    intvar = 1;
                }

                config.setMinInterval(intvar);
                // The maximum interval rejects only negatives, so 0 is kept and -1 becomes 1.
                // Nothing here compares it with the minimum.
                intvar = json.optInt(StringDecoder.decodeString(""), 1);
                if (intvar < 0) {
                    intvar = 1;
                }

                config.setMaxInterval(intvar);
                config.setDelay(json.optInt(StringDecoder.decodeString(""), 5));
                config.setRetryCount(json.optInt(StringDecoder.decodeString(""), 5));
                config.setGap(json.optInt(StringDecoder.decodeString(""), 1));
                config.setMaxRetry(json.optInt(StringDecoder.decodeString(""), 2));
                config.setSampleCount(json.optInt(StringDecoder.decodeString(""), 3));
                config.setQualityPercent(json.optInt(StringDecoder.decodeString(""), 80));
                config.setMaxSize(json.optInt(StringDecoder.decodeString(""), 100));
                config.setMinSize(json.optInt(StringDecoder.decodeString(""), 0));
                // Read from the root object, not the unit, unlike the fields around it.
                config.timestamp = root.optLong(StringDecoder.decodeString(""));
                config.setLoadType(json.optInt(StringDecoder.decodeString(""), 0));
                config.setSkipCount(json.optInt(StringDecoder.decodeString(""), 0));
                config.setExpireTime(json.optInt(StringDecoder.decodeString(""), -1));
                config.setRefreshTime(json.optInt(StringDecoder.decodeString(""), 2));
                config.setCacheLimit(json.optInt(StringDecoder.decodeString(""), -1));
                config.setCacheDays(json.optInt(StringDecoder.decodeString(""), 1));
                config.priority = json.optInt(StringDecoder.decodeString(""), -1);
                config.cacheFlag = json.optInt(StringDecoder.decodeString(""), 0);
                config.offset = json.optInt(StringDecoder.decodeString(""), 0);
                config.pollInterval = json.optInt(StringDecoder.decodeString(""), 20);
                config.pageLimit = json.optInt(StringDecoder.decodeString(""), 70);
                config.sortOrder = json.optInt(StringDecoder.decodeString(""), -1);
                config.ratio = json.optDouble(StringDecoder.decodeString(""), 1.0D);
                extraData = json.optString(StringDecoder.decodeString(""));
                JSONArray idArray = json.optJSONArray(StringDecoder.decodeString(""));
                ArrayList<Integer> ids = new ArrayList<Integer>();

                // getInt throws on an element that cannot be read as an int. That skips the
                // assignment below and leaves idList null, so containsId then returns false for
                // every id. The inner catch keeps the failure from stopping the rest of the parse.
                try {
                    if (idArray != null) {
                        for(int index = 0; index < idArray.length(); ++index) {
                            ids.add(idArray.getInt(index));
                        }
                    } else {
                        // An absent array gives the fallback list [4, 6], while a present but
                        // empty array gives an empty list.
                        ids.add(4);
                        ids.add(6);
                    }

                    config.idList = ids;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Values of 0 or below become 3; parseConfig does not apply this clamp.
                intvar = json.optInt(StringDecoder.decodeString(""), 0);
                if (intvar <= 0) {
                    intvar = 3;
                }

                config.setBatchSize(intvar);
                intvar = json.optInt(StringDecoder.decodeString(""), 1);
                // Only 1 and 2 are kept; for example, 0 and 3 both become 1.
                if (intvar <= 2 && intvar > 0) {
                    config.layoutMode = intvar;
                } else {
                    config.layoutMode = 1;
                }

                config.setUserTag(json.optString(StringDecoder.decodeString("")));
                config.pageSize = json.optInt(StringDecoder.decodeString(""), 10);
                config.pollTimeout = json.optInt(StringDecoder.decodeString(""), 60);
                // Also writes into BaseController.sharedCache, keyed by the campaign id set above.
                config.setTemplateUrl(json.optString(StringDecoder.decodeString("")));
                config.preloadFlag = json.optInt(StringDecoder.decodeString(""), 0);
                config.showFlag = json.optInt(StringDecoder.decodeString(""), 1);
                // defaultName must be assigned before setDisplayName runs, because that setter
                // copies it when the parsed display name is empty.
                config.defaultName = json.optString(StringDecoder.decodeString(""), "");
                config.setVideoMode(json.optInt(StringDecoder.decodeString(""), 1));
                config.subTitle = json.optString(StringDecoder.decodeString(""), "");
                config.closeMode = json.optInt(StringDecoder.decodeString(""), 1);
                config.setDisplayName(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
                config.loadMode = json.optInt(StringDecoder.decodeString(""), 1);
                config.loadTimeout = json.optInt(StringDecoder.decodeString(""), 60);
                config.rawArray = json.optJSONArray(StringDecoder.decodeString(""));

                // The extra string is decoded with CodecUtil and then parsed as JSON. Any failure
                // in either step is swallowed and leaves extraObject null without affecting the
                // rest of the config.
                try {
                    String extra = json.optString(StringDecoder.decodeString(""));
                    if (!TextUtils.isEmpty(extra)) {
                        extra = CodecUtil.decode(extra);
                        if (!TextUtils.isEmpty(extra)) {
                            config.extraObject = new JSONObject(extra);
                        }
                    }
                } catch (Exception ignored) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }
    
    
    /**
     * Uses the same field mapping as parseResponse but over one JSONObject. It returns null only
     * for a null argument, and otherwise returns a config even if parsing stopped partway. It
     * never sets campaignId or extraData, does not read minSize (which stays 0), does not create
     * the database helper, and reads description, extraText and timestamp from this same object.
     */
    public static VideoConfig parseConfig(JSONObject json) {
            
        VideoConfig result = null;
        
        if (null != json) {
            try {
                VideoConfig config = new VideoConfig();
                result = config;
                List<ConfigItem> list = ConfigItem.fromJsonArray(json.optJSONArray(StringDecoder.decodeString("")));
                config.setItemList(list);
                config.setFillType(json.optInt(StringDecoder.decodeString("")));
                int intvar = json.optInt(StringDecoder.decodeString(""), 1);
                if (intvar <= 0) {
                    intvar = 1;
                }

                config.setMinInterval(intvar);
                intvar = json.optInt(StringDecoder.decodeString(""), 1);
                if (intvar < 0) {
                    intvar = 1;
                }

                config.setMaxInterval(intvar);
                config.setDelay(json.optInt(StringDecoder.decodeString(""), 5));
                config.setRetryCount(json.optInt(StringDecoder.decodeString(""), 5));
                config.setGap(json.optInt(StringDecoder.decodeString(""), 1));
                config.setMaxRetry(json.optInt(StringDecoder.decodeString(""), 2));
                config.setSampleCount(json.optInt(StringDecoder.decodeString(""), 3));
                config.setQualityPercent(json.optInt(StringDecoder.decodeString(""), 80));
                config.setMaxSize(json.optInt(StringDecoder.decodeString(""), 100));
                config.timestamp = json.optLong(StringDecoder.decodeString(""));
                config.setLoadType(json.optInt(StringDecoder.decodeString(""), 0));
                config.setSkipCount(json.optInt(StringDecoder.decodeString(""), 0));
                config.setExpireTime(json.optInt(StringDecoder.decodeString(""), -1));
                config.setRefreshTime(json.optInt(StringDecoder.decodeString(""), 2));
                config.setCacheLimit(json.optInt(StringDecoder.decodeString(""), -1));
                config.setCacheDays(json.optInt(StringDecoder.decodeString(""), 1));
                config.priority = json.optInt(StringDecoder.decodeString(""), -1);
                config.cacheFlag = json.optInt(StringDecoder.decodeString(""), 0);
                config.offset = json.optInt(StringDecoder.decodeString(""), 0);
                config.pollInterval = json.optInt(StringDecoder.decodeString(""), 20);
                config.sortOrder = json.optInt(StringDecoder.decodeString(""), -1);
                config.ratio = json.optDouble(StringDecoder.decodeString(""), 1.0D);
                config.pageLimit = json.optInt(StringDecoder.decodeString(""), 70);
                JSONArray idArray = json.optJSONArray(StringDecoder.decodeString(""));
                ArrayList<Integer> ids = new ArrayList<Integer>();

                try {
                    if (idArray != null) {
                        for(int index = 0; index < idArray.length(); ++index) {
                            ids.add(idArray.getInt(index));
                        }
                    } else {
                        ids.add(4);
                        ids.add(6);
                    }

                    config.idList = ids;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Taken as-is with a default of 3; unlike in parseResponse, 0 or a negative value
                // is not replaced.
                config.setBatchSize(json.optInt(StringDecoder.decodeString(""), 3));
                intvar = json.optInt(StringDecoder.decodeString(""), 1);
                if (intvar <= 2 && intvar > 0) {
                    config.layoutMode = intvar;
                } else {
                    config.layoutMode = 1;
                }

                config.setUserTag(json.optString(StringDecoder.decodeString("")));
                config.pageSize = json.optInt(StringDecoder.decodeString(""), 10);
                config.pollTimeout = json.optInt(StringDecoder.decodeString(""), 60);
                // campaignId is never set on this path, so the cache key that setTemplateUrl
                // passes is null.
                config.setTemplateUrl(json.optString(StringDecoder.decodeString("")));
                config.description = json.optString(StringDecoder.decodeString(""), "");
                config.preloadFlag = json.optInt(StringDecoder.decodeString(""), 0);
                config.showFlag = json.optInt(StringDecoder.decodeString(""), 1);
                config.defaultName = json.optString(StringDecoder.decodeString(""), "");
                config.setVideoMode(json.optInt(StringDecoder.decodeString(""), 1));
                config.subTitle = json.optString(StringDecoder.decodeString(""), "");
                config.closeMode = json.optInt(StringDecoder.decodeString(""), 1);
                // As in parseResponse, defaultName is assigned a few lines above, so the
                // empty-string fallback has a value to copy.
                config.setDisplayName(json.optString(StringDecoder.decodeString(""), StringDecoder.decodeString("")));
                config.loadMode = json.optInt(StringDecoder.decodeString(""), 1);
                config.loadTimeout = json.optInt(StringDecoder.decodeString(""), 60);
                config.extraText = json.optString(StringDecoder.decodeString(""), "");
                config.rawArray = json.optJSONArray(StringDecoder.decodeString(""));

                try {
                    String extra = json.optString(StringDecoder.decodeString(""));
                    if (!TextUtils.isEmpty(extra)) {
                        extra = CodecUtil.decode(extra);
                        if (!TextUtils.isEmpty(extra)) {
                            config.extraObject = new JSONObject(extra);
                        }
                    }
                } catch (Exception ignored) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }   
        }

        return result;
    }
    

    // also caches the template url under the campaign id
    private void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
        // Keyed by whatever campaignId holds at call time, so a later setCampaignId does not move
        // the entry.
        BaseController.sharedCache.put(this.campaignId, templateUrl);
    }

    /**
     * Returns false when idList is null or empty. Otherwise List.contains compares the boxed id by
     * value; for example, with [4, 6], the id 6 matches and 5 does not.
     */
    public final boolean containsId(int templateId) {
        return this.idList != null && this.idList.size() > 0 ? this.idList.contains(templateId) : false;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up in getItemIds and
     * toJson.
     */
    public final void setItemList(List<ConfigItem> list) {
        this.itemList = list;
    }

    public final int getGap() {
        return this.gap;
    }

    public final void setGap(int gap) {
        this.gap = gap;
    }

    /**
     * Stays 0 unless a parser found the key; parseResponse takes it from the root object.
     */
    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getMaxSize() {
        return this.maxSize;
    }

    public final void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public final int getMinSize() {
        return this.minSize;
    }

    public final void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    public final int getMinInterval() {
        return this.minInterval;
    }

    public final void setMinInterval(int minInterval) {
        this.minInterval = minInterval;
    }

    public final int getMaxInterval() {
        return this.maxInterval;
    }

    public final void setMaxInterval(int maxInterval) {
        this.maxInterval = maxInterval;
    }

    public final void setDelay(int delay) {
        this.delay = delay;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final int getMaxRetry() {
        return this.maxRetry;
    }

    public final void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public final void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
    }

    public final void setQualityPercent(int qualityPercent) {
        this.qualityPercent = qualityPercent;
    }

    public final int getBatchSize() {
        return this.batchSize;
    }

    public final void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public final int getLayoutMode() {
        return this.layoutMode;
    }

    public final void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public final String getUserTag() {
        return this.userTag;
    }

    public final void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public final int getOffset() {
        return this.offset;
    }

    /**
     * Stores the caller's list reference, so later changes to that list affect containsId and
     * toJson.
     */
    public final void setIdList(ArrayList<Integer> idList) {
        this.idList = idList;
    }

    public final int getPageLimit() {
        return this.pageLimit;
    }

    public final void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    /**
     * Defaults to 20. toJson does not write this value.
     */
    public final int getPollInterval() {
        return this.pollInterval;
    }

    public final int getPollTimeout() {
        return this.pollTimeout;
    }

    public final String getTemplateUrl() {
        return this.templateUrl;
    }

    /**
     * Set from the root object in parseResponse and from the config object itself in parseConfig;
     * it is an empty string by default.
     */
    public final String getDescription() {
        return this.description;
    }

    public final int getVideoMode() {
        return this.videoMode;
    }

    /**
     * Values of 0 or below become 1; for example, -2 is stored as 1 and 3 as 3.
     */
    private void setVideoMode(int videoMode) {
        if (videoMode <= 0) {
            videoMode = 1;
        }

        this.videoMode = videoMode;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    /**
     * Null or empty input falls back to defaultName, so that field must already hold its final
     * value; both parsers assign it first.
     */
    private void setDisplayName(String displayName) {
        if (TextUtils.isEmpty(displayName)) {
            this.displayName = this.defaultName;
        } else {
            this.displayName = displayName;
        }

    }

    /**
     * parseResponse takes this from the root object and parseConfig from the object it is given;
     * it is an empty string when absent.
     */
    public final String getExtraText() {
        return this.extraText;
    }

    public final void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public final int getLoadMode() {
        return this.loadMode;
    }

    public final void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public final int getLoadTimeout() {
        return this.loadTimeout;
    }

    public final void setLoadTimeout(int loadTimeout) {
        this.loadTimeout = loadTimeout;
    }

    /**
     * Always returns 0, since nothing in the class writes cbd.
     */
    public final int getCbd() {
        return cbd;
    }

    /**
     * Returns the parsed array itself, not a copy. It is null when the unit had no such array or
     * the config came straight from the constructor.
     */
    public final JSONArray getRawArray() {
        return this.rawArray;
    }
    
    
}
