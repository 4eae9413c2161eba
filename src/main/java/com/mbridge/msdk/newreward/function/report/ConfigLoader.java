/*
 * Reads a stored JSON config string from shared preferences and turns it into a RewardConfig
 * holding an id, a name and an array of ConfigEntry objects. The default RewardConfig is returned
 * unchanged when the string is empty, the id is missing or the top-level JSON cannot be parsed. A
 * single bad entry only leaves its own slot empty. ReportHandler later scans these entries by
 * class and method name.
 */
package com.mbridge.msdk.newreward.function.report;

import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.newreward.function.common.MBridgeSharedPreferenceModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class ConfigLoader {
    public static RewardConfig loadConfig() {
        RewardConfig result = new RewardConfig();
        
        // An empty or missing stored string returns the default RewardConfig, with no id, name or
        // entries set.
        String configString = MBridgeSharedPreferenceModel.getInstance().getString(StringDecoder.decodeString(""), "");
        if (TextUtils.isEmpty(configString)) {
            return result;
        }
        
        try {
            JSONObject jsonObject = new JSONObject(configString);
            // A missing or non-numeric id falls back to -1, which is treated as "no config" and
            // returns the default object.
            int configId = jsonObject.optInt(StringDecoder.decodeString(""), -1);
            if (configId == -1) {
                return result;
            }
            
            String configName = jsonObject.optString(StringDecoder.decodeString(""), "");
            // getJSONArray throws when the entries key is absent, and the outer catch then skips
            // the setters, so the result stays default.
            JSONArray entriesArray = jsonObject.getJSONArray(StringDecoder.decodeString(""));
            // The array is sized to every JSON element, so a slot stays null when its element is
            // not an object or has an empty value. For example, three elements with one empty
            // value give a length-3 array with one null.
            ConfigEntry[] configEntries = new ConfigEntry[entriesArray.length()];
            
            for (int i = 0; i < entriesArray.length(); ++i) {
                try {
                    JSONObject entryObject = entriesArray.getJSONObject(i);
                    
                    if (entryObject != null) {
                        String value = entryObject.optString(StringDecoder.decodeString(""), "");
                        String className = entryObject.optString(StringDecoder.decodeString(""), "");
                        String methodName = entryObject.optString(StringDecoder.decodeString(""), "");
                        
                        // Entries without a value are left as null slots
                        if (!TextUtils.isEmpty(value)) {
                            configEntries[i] = new ConfigEntry(className, methodName, value);
                        }
                    }
                } catch (JSONException jsonException) {
                    if (MBridgeConstans.DEBUG) {
                        jsonException.printStackTrace();
                    }
                }
            }
            
            // These setters run only after the whole array was walked, so a partly filled result
            // is never returned from a top-level failure.
            result.setConfigName(configName);
            result.setConfigId(configId);
            result.setEntries(configEntries);
            
        } catch (JSONException jsonException) {
            if (MBridgeConstans.DEBUG) {
                jsonException.printStackTrace();
            }
        }
        
        return result;
    }
}
