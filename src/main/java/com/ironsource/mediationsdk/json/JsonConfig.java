package com.ironsource.mediationsdk.json;

import app.strings.ReflectHelper;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of JsonConfig which holds configuration data for item.
 * It can be constructed with JSONObject.
 */
public class JsonConfig {
    /**
     * Item name
     */
    public String name;
    /**
     * Item settings in JSON string
     */
    public String settingsJson;
    /**
     * Item extra data in JSON Object (nullable)
     */
    public JSONObject extraJson;
    /**
     * Item provider type
     */
    public String providerType;
    /**
     * List of item ids (empty by default)
     */
    public ArrayList<String> itemIds;
    /**
     * List of item names (empty by default)
     */
    public ArrayList<String> itemNames;
    /**
     * List of item tags (empty by default)
     */
    public ArrayList<String> itemTags;
    /**
     * ImpressionData of the item
     */
    public ImpressionData impressionData;
    /**
     * true in case of successfully parsing JSONObject
     */
    public boolean isValid;

    /**
     * constructor that sets item inner properties with given item name
     *
     * @param name ITEM NAME
     */
    public JsonConfig(String name) {
        this.name = name;
        this.settingsJson = "";
        this.providerType = "";
        this.itemIds = new ArrayList<>();
        this.itemNames = new ArrayList<>();
        this.itemTags = new ArrayList<>();
        this.isValid = true;
        this.impressionData = null;
        this.extraJson = null;
    }

    /**
     * constructor that sets item inner properties from JSONObject given
     *
     */
    public JsonConfig(JSONObject itemConfig) {
        this(itemConfig, null);
    }

    public JsonConfig(JSONObject itemConfig, JSONObject impressionDataJson) {
        isValid = false;

        try {
            // extract item name
            if (itemConfig.has(ReflectHelper.decodeString(""))) {
                name = itemConfig.getString(ReflectHelper.decodeString(""));
            }

            // extract item settings
            if (itemConfig.has(ReflectHelper.decodeString(""))) {
                settingsJson = itemConfig.getString(ReflectHelper.decodeString(""));
            } else if (itemConfig.has(ReflectHelper.decodeString(""))) {
                settingsJson = itemConfig.getJSONObject(ReflectHelper.decodeString("")).toString();
            } else {
                settingsJson = "";
            }

            // extract item extra configurations
            if (itemConfig.has(ReflectHelper.decodeString(""))) {
                extraJson = itemConfig.getJSONObject(ReflectHelper.decodeString(""));
            }

            // extract provider type
            providerType = itemConfig.has(ReflectHelper.decodeString(""))
                    ? itemConfig.getString(ReflectHelper.decodeString(""))
                    : ReflectHelper.decodeString("");

            // extract item properties
            itemIds = new ArrayList<>();
            itemNames = new ArrayList<>();
            itemTags = new ArrayList<>();

            if (itemConfig.has(ReflectHelper.decodeString(""))) {
                JSONObject itemConfigElement = itemConfig.optJSONObject(ReflectHelper.decodeString(""));

                // set item id
                if (itemConfigElement.has(ReflectHelper.decodeString(""))) {
                    JSONArray jsonInstanceIds = itemConfigElement.getJSONArray(ReflectHelper.decodeString(""));
                    for (int i = 0; i < jsonInstanceIds.length(); i++) {
                        String itemId = jsonInstanceIds.getString(i);
                        itemIds.add(itemId);
                    }
                }

                // set item names
                if (itemConfigElement.has(ReflectHelper.decodeString(""))) {
                    JSONArray jsonInstanceNames = itemConfigElement.getJSONArray(ReflectHelper.decodeString(""));
                    for (int i = 0; i < jsonInstanceNames.length(); i++) {
                        String itemId = jsonInstanceNames.getString(i);
                        itemNames.add(itemId);
                    }
                }

                //set item tags
                if (itemConfigElement.has(ReflectHelper.decodeString(""))) {
                    JSONArray jsonInstanceTags = itemConfigElement.getJSONArray(ReflectHelper.decodeString(""));
                    for (int i = 0; i < jsonInstanceTags.length(); i++) {
                        String itemId = jsonInstanceTags.getString(i);
                        itemTags.add(itemId);
                    }
                }
            }

            JSONObject impressionDataFromResponse = null;

            if (itemConfig.has(ReflectHelper.decodeString(""))) {
                impressionDataFromResponse = itemConfig.optJSONObject(ReflectHelper.decodeString(""));
            }

            impressionData = new ImpressionData(mergeJson(impressionDataJson, impressionDataFromResponse));

        } catch (Exception e) {
            IronLog.INTERNAL.error(ReflectHelper.decodeString("") + e.getMessage());
            return;
        }

        isValid = true;
    }

    /**
     * Helper method converts JSON object to a map, converting nested objects and arrays recursively.
     * @param jsonObject the JSONObject to convert.
     * @return A map of jsonObject param.
     */
    public static Map<String, Object> toMap(JSONObject jsonObject) {

        HashMap<String, Object> jsonMap = new HashMap<>();

        if (jsonObject == null) {
            return jsonMap;
        }

        for (Iterator<String> keys = jsonObject.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                jsonMap.put(key, toJavaObject(jsonObject.get(key)));
            } catch (JSONException e) {
                IronLog.INTERNAL.error(String.format(ReflectHelper.decodeString(""), key, e.getMessage()));
            }
        }

        return jsonMap;
    }

    /**
     * translates a map into a JSONObject without modifying it.
     *
     * @param map map to be translated
     * @return JSONOBJECT
     */
    public static JSONObject toJson(Map<String, Object> map) {
        JSONObject json = new JSONObject();
        if (map == null) {
            return json;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            try {
                json.put(entry.getKey(), toJsonValue(entry.getValue()));
            } catch (JSONException e) {
                IronLog.INTERNAL.error(String.format(ReflectHelper.decodeString(""),
                        entry.getKey(), entry.getValue()));
            }
        }
        return json;
    }

    /**
     * Merges the first two objects of type JSONObject into one object of type JSONObject.
     *
     * @param sources json objects to merge, later keys overriding earlier ones
     * @return new JSONObject holding the merged data
     */
    public static JSONObject mergeJson(JSONObject... sources) {
        JSONObject merged = new JSONObject();

        for (int i = 0; i < 2; i++) {
            JSONObject source = sources[i];
            if (source != null) {
                for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    try {
                        merged.put(key, source.get(key));
                    } catch (JSONException e) {
                        IronLog.INTERNAL.error(e.getMessage());
                    }
                }
            }
        }

        return merged;
    }

    /**
     * check if given string is a valid JSON
     *
     * @param json json string to check
     * @return true if json is a valid JSON string
     */
    public static boolean isValidJson(String json) {
        try {
            new JSONObject(json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Helper method to convert JSONObject to a pure JAVA object with pure Java values
     * @param value the JSONObject to convert.
     * @return pure JAVA object with pure JAVA value.
     */
    public static Object toJavaObject(Object value) {

        if (value instanceof JSONObject) {
            value = toMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            JSONArray jsonArray = ((JSONArray) value);
            List<Object> list = new ArrayList<>(jsonArray.length());

            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    list.add(toJavaObject(jsonArray.get(i)));
                } catch (JSONException e) {
                    IronLog.INTERNAL.error(
                            String.format(ReflectHelper.decodeString(""), e.getMessage()));
                }
            }

            value = list;
        }
        return value;
    }

    /**
     * Helper method to convert pure JAVA objects to values a JSONObject can hold
     * @param value the java object to convert.
     * @return the converted value, or null if the object could not be converted.
     */
    public static Object toJsonValue(Object value) {
        if (value == null) {
            return null;
        }

        if ((value instanceof JSONArray) || (value instanceof JSONObject)) {
            return value;
        }

        if (value.equals(JSONObject.NULL)) {
            return value;
        }

        try {
            if (value instanceof Collection) {
                return new JSONArray((Collection<Object>) value);
            }

            if (value.getClass().isArray()) {
                return new JSONArray(value);
            }

            if (value instanceof Map) {
                return new JSONObject((Map<String, Object>) value);
            }

            if ((value instanceof Boolean) ||
                    (value instanceof Byte) ||
                    (value instanceof Character) ||
                    (value instanceof Double) ||
                    (value instanceof Float) ||
                    (value instanceof Integer) ||
                    (value instanceof Long) ||
                    (value instanceof Short) ||
                    (value instanceof String)) {
                return value;
            }

            if (value instanceof Enum) {
                return value.toString();
            }

            if (value.getClass().getPackage().getName().startsWith(ReflectHelper.decodeString(""))) {
                return value.toString();
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * return item name
     *
     * @return item name
     */
    public String getName() {
        return name;
    }

    /**
     * returns ImpressionData of item, if exists
     *
     * @return ImpressionData
     */
    public ImpressionData getImpressionData(String uniqueIdentifier) {
        ImpressionData impressionDataCopy = null;

        if (impressionData != null) {
            impressionDataCopy = new ImpressionData(impressionData);
            impressionDataCopy.replaceMacroForPlacementWithValue(ReflectHelper.decodeString(""), uniqueIdentifier);
        }

        return impressionDataCopy;
    }

    /**
     * return item settings
     *
     * @return item settings
     */
    public String getSettings() {
        return settingsJson;
    }

    /**
     * return item extra data
     *
     * @return item extra data
     */
    public JSONObject getExtraJson() {
        return extraJson;
    }

    /**
     * return provider type
     *
     * @return provider type
     */
    public String getProviderType() {
        return providerType;
    }

    /**
     * return Item ids
     *
     * @return Item ids
     */
    public List<String> getItemIds() {
        return itemIds;
    }

    /**
     * return Item names
     *
     * @return Item names
     */
    public List<String> getItemNames() {
        return itemNames;
    }

    /**
     * return Item Tags
     *
     * @return Item tags
     */
    public List<String> getItemTags() {
        return itemTags;
    }

    /**
     * return if config parsed correctly
     *
     * @return true if config parsed correctly
     */
    public boolean isValid() {
        return isValid;
    }
}
