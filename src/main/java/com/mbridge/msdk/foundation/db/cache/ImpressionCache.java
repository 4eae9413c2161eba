/*
 * Keeps a process-wide list of impression records as a JSON array in a static field, loaded from
 * key-value storage when the singleton is first created and written back in full through save
 * after each change. Records come in from ImpressionRecord objects, are counted up by campaign id,
 * pruned against a threshold, and queried for ids whose count is still below their limit.
 * getInstance has to run before the array holds stored data, because only the private constructor
 * loads it; the mutators call save, so storage follows memory.
 */
package com.mbridge.msdk.foundation.db.cache;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.ImpressionRecord;
import com.mbridge.msdk.foundation.tools.FileUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class ImpressionCache {
    private static String TAG = ReflectHelper.decodeString("");
    private static ImpressionCache instance;
    /**
     * Single storage key under which the whole array is kept as one string; the constructor reads
     * it and save overwrites it.
     */
    private static String storageKey = ReflectHelper.decodeString("");
    /**
     * Starts as an empty array, so its string form is "[]"; the constructor passes that as the
     * default, and a missing stored entry leaves the list empty.
     */
    private static JSONArray records = new JSONArray();

    /**
     * Creates the one instance lazily; the first call is also the moment the stored records are
     * read in.
     */
    public static ImpressionCache getInstance() {
        if (instance == null) {
            synchronized (ImpressionCache.class) {
                if (instance == null) {
                    instance = new ImpressionCache();
                }
            }
        }
        return instance;
    }

    private ImpressionCache() {
        try {
            String data = (String) FileUtils.get(SdkController.getInstance().getContext(), storageKey, records.toString());
            // An empty stored string is skipped because new JSONArray would fail to parse it.
            if (!TextUtils.isEmpty(data)) {
                records = new JSONArray(data);
            }
        } catch (Exception e) {
            // A parse or storage failure is only logged, and the cache carries on with the empty
            // array.
            SdkLog.error(TAG, e.getMessage());
        }
    }

    /**
     * Packs one record into six JSON fields. If a put throws, the exception is logged and the
     * partly filled object is still returned, so add stores it anyway.
     */
    private JSONObject toJson(String campaignId, int category, int subCategory, long createTime, int currentCount, int cap) {
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject();
            jSONObject.put(ReflectHelper.decodeString(""), campaignId);
            jSONObject.put(ReflectHelper.decodeString(""), category);
            jSONObject.put(ReflectHelper.decodeString(""), subCategory);
            jSONObject.put(ReflectHelper.decodeString(""), createTime);
            jSONObject.put(ReflectHelper.decodeString(""), currentCount);
            jSONObject.put(ReflectHelper.decodeString(""), cap);
        } catch (Exception e) {
            SdkLog.error(TAG, e.getMessage());
        }
        return jSONObject;
    }

    /**
     * Serializes the whole array on every call, so the cost of a write grows with the number of
     * records held.
     */
    private void save() {
        try {
            if (records != null) {
                FileUtils.put(SdkController.getInstance().getContext(), storageKey, records.toString());
            }
        } catch (Exception e) {
            SdkLog.error(TAG, e.getMessage());
        }
    }

    // Keeps only the records whose stored value is at least the threshold.
    public final void removeRecordsBelow(long threshold) {
        if (records != null) {
            // Survivors are copied into a new array instead of being removed in place, which keeps
            // the loop indexes valid while iterating.
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < records.length(); i++) {
                try {
                    JSONObject optJSONObject = records.getJSONObject(i);
                    // optInt reads a missing field as 0. With threshold 100, records holding 50
                    // are dropped and those holding 100 or 150 are kept; a record missing the
                    // field is dropped whenever the threshold is above 0.
                    if (!(optJSONObject == null || optJSONObject.optInt(ReflectHelper.decodeString("")) < threshold)) {
                        jSONArray.put(optJSONObject);
                    }
                } catch (JSONException e) {
                    SdkLog.error(TAG, e.getMessage());
                }
            }
            records = jSONArray;
        }
        // Runs even when records is null, so storage is rewritten on every call.
        save();
    }

    public final void add(ImpressionRecord impressionRecordBean) {
        if (impressionRecordBean != null) {
            // Appends without checking for an existing entry, so one campaign id can appear
            // several times, and incrementCount then bumps every copy.
            JSONObject json = toJson(impressionRecordBean.getCampaignId(), impressionRecordBean.getCategory(), impressionRecordBean.getSubCategory(), impressionRecordBean.getCreateTime(), impressionRecordBean.getCurrentCount(), impressionRecordBean.getCap());
            if (json != null) {
                if (records == null) {
                    records = new JSONArray();
                }
                records.put(json);
                save();
            }
        }
    }

    /**
     * Matches each record whose id field equals str; optString defaults to "", so a record without
     * an id never matches a non-empty str.
     */
    public final void incrementCount(String str) {
        if (records != null) {
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < records.length(); i++) {
                try {
                    JSONObject optJSONObject = records.getJSONObject(i);
                    if (optJSONObject != null) {
                        if (optJSONObject.optString(ReflectHelper.decodeString(""), "").equals(str)) {
                            // Adds one to the count field, with a missing count read as 0. A count
                            // of 2 becomes 3. The object is changed in place, so the old array
                            // sees the change too.
                            optJSONObject.put(ReflectHelper.decodeString(""), optJSONObject.optInt(ReflectHelper.decodeString(""), 0) + 1);
                            jSONArray.put(optJSONObject);
                        } else {
                            jSONArray.put(optJSONObject);
                        }
                    }
                } catch (JSONException e) {
                    SdkLog.error(TAG, e.getMessage());
                }
            }
            // When the rebuilt array is empty, the current array stays in place, and save still
            // runs.
            if (jSONArray.length() > 0) {
                records = jSONArray;
            }
            save();
        }
    }

    // Returns the ids of records whose count is still below their limit.
    public final String[] getAvailableIds() {
        ArrayList arrayList = new ArrayList();
        if (records != null) {
            for (int i = 0; i < records.length(); i++) {
                try {
                    JSONObject optJSONObject = records.getJSONObject(i);
                    // A record qualifies only when the first field read here is strictly below the
                    // second. Values 2 and 3 qualify, while 3 and 3 do not, and a record missing
                    // both fields reads 0 against 0 and is left out.
                    if (!(optJSONObject == null || optJSONObject.optInt(ReflectHelper.decodeString("")) >= optJSONObject.optInt(ReflectHelper.decodeString("")))) {
                        arrayList.add(optJSONObject.optString(ReflectHelper.decodeString("")));
                    }
                } catch (JSONException e) {
                    SdkLog.error(TAG, e.getMessage());
                }
            }
        }
        // Copies the matches into a plain array, which is empty when nothing matched or records is
        // null.
        String[] strArr = new String[arrayList.size()];
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            strArr[i2] = (String) arrayList.get(i2);
        }
        return strArr;
    }
}
