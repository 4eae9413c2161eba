/*
 * Parses a JSON object string into a record of id, title, URLs, description and two string lists,
 * and keeps the source text so it can be re-parsed later. parse hands the parsed object to
 * fromJson, which checks each known key in turn and writes into one instance that copyOrNew
 * creates on the first key found. The tags array is also joined into joinedText, and the string
 * entries of the names array are appended to mergedList. toJsonObject rebuilds a JSONObject from
 * the stored text, and toString renders the fields as text.
 */
package com.anythink.expressad.foundation.model;

import log.AnalyticsApi;
import app.text.MiscUtils;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

import com.anythink.expressad.entity.Jsonable;

public final class JsonConfigInfo implements Jsonable, Serializable {
    /**
     * KEY_PREFIX is not looked up as a key; it seeds joinedText before any tag is appended.
     */
    private static final String KEY_PREFIX = StringDecoder.decodeString("");
    private static String KEY_DESCRIPTION = StringDecoder.decodeString("");
    private static String KEY_ICON_URL = StringDecoder.decodeString("");
    private static String KEY_ID = StringDecoder.decodeString("");
    private static String KEY_NAMES = StringDecoder.decodeString("");
    private static String KEY_TAGS = StringDecoder.decodeString("");
    private static String KEY_TITLE = StringDecoder.decodeString("");
    // Declared but not read by the parser.
    private static String KEY_UNPARSED = StringDecoder.decodeString("");
    private static String KEY_URL = StringDecoder.decodeString("");
    private String id;
    private String title;
    private String url;
    private String iconUrl;
    private String rawJson;
    private String description;
    /**
     * tags and names start as empty lists, but when their key holds an array fromJson replaces
     * them with toStringList's result, which is null for an empty array.
     */
    private ArrayList<String> tags = new ArrayList<>(3);
    private ArrayList<String> names = new ArrayList<>(3);
    /**
     * mergedList only gains the string entries of the names array; the tags step leaves it
     * unchanged.
     */
    private ArrayList<String> mergedList = new ArrayList<>(3);
    /**
     * joinedText stays null unless the tags key holds an array; an empty array still sets it to
     * KEY_PREFIX alone while tags becomes null.
     */
    private String joinedText;

    /**
     * Returns the same instance when one is given, so each key's step in fromJson writes onto one
     * shared object.
     */
    private static JsonConfigInfo copyOrNew(JsonConfigInfo jsonConfigInfo) {
        return jsonConfigInfo == null ? new JsonConfigInfo() : jsonConfigInfo;
    }

    /**
     * Returns null for a null or empty string, for text that is not a JSON object (after printing
     * the stack trace), and when fromJson finds none of its keys.
     */
    public static JsonConfigInfo parse(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                return fromJson(new JSONObject(str));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // The instance is only created once one of the known keys is present.
    private static JsonConfigInfo fromJson(JSONObject json) {
        JsonConfigInfo jsonConfigInfo = null;
        if (json.has(KEY_ID)) {
            jsonConfigInfo = copyOrNew(null);
            jsonConfigInfo.id = json.optString(KEY_ID);
        }
        if (json.has(KEY_TAGS)) {
            jsonConfigInfo = copyOrNew(jsonConfigInfo);
            // optJSONArray yields null when the value is not an array, so the instance is still
            // created but tags and joinedText keep their prior values.
            JSONArray tagArray = json.optJSONArray(KEY_TAGS);
            if (tagArray != null) {
                jsonConfigInfo.tags = toStringList(tagArray);
                ArrayList<String> merged = jsonConfigInfo.mergedList;
                String str = KEY_PREFIX;
                try {
                    // Every string entry after index 0 is preceded by a separator.
                    for (int index = 0; index < tagArray.length(); index++) {
                        // Non-string entries are left out; because the separator test uses the
                        // array index, [1, "x"] gives KEY_PREFIX + separator + "x", while ["a",
                        // "b"] gives KEY_PREFIX + "a" + separator + "b".
                        if (tagArray.get(index) instanceof String) {
                            if (index == 0) {
                                str = str + tagArray.optString(index);
                            } else {
                                str = str + StringDecoder.decodeString("") + tagArray.optString(index);
                            }
                        }
                    }
                    jsonConfigInfo.joinedText = str;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonConfigInfo.mergedList = merged;
            }
        }
        if (json.has(KEY_NAMES)) {
            jsonConfigInfo = copyOrNew(jsonConfigInfo);
            JSONArray nameArray = json.optJSONArray(KEY_NAMES);
            if (nameArray != null) {
                // names keeps every entry converted with optString while mergedList gets only real
                // strings, so ["a", 5] gives names ["a", "5"] and adds just "a" to mergedList.
                jsonConfigInfo.names = toStringList(nameArray);
                ArrayList<String> mergedNames = jsonConfigInfo.mergedList;
                try {
                    for (int index = 0; index < nameArray.length(); index++) {
                        Object obj = nameArray.get(index);
                        if (obj instanceof String) {
                            mergedNames.add((String) obj);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonConfigInfo.mergedList = mergedNames;
            }
        }
        if (json.has(KEY_TITLE)) {
            JsonConfigInfo updated = copyOrNew(jsonConfigInfo);
            updated.title = json.optString(KEY_TITLE);
            jsonConfigInfo = updated;
        }
        if (json.has(KEY_URL)) {
            JsonConfigInfo updated = copyOrNew(jsonConfigInfo);
            updated.url = json.optString(KEY_URL);
            jsonConfigInfo = updated;
        }
        if (json.has(KEY_ICON_URL)) {
            JsonConfigInfo updated = copyOrNew(jsonConfigInfo);
            updated.iconUrl = json.optString(KEY_ICON_URL);
            jsonConfigInfo = updated;
        }
        if (json.has(KEY_DESCRIPTION)) {
            JsonConfigInfo updated = copyOrNew(jsonConfigInfo);
            updated.description = json.optString(KEY_DESCRIPTION);
            jsonConfigInfo = updated;
        }
        if (jsonConfigInfo != null) {
            // Stores the whole input as re-serialized by JSONObject.toString, including keys this
            // parser ignores; toJsonObject rebuilds from it.
            jsonConfigInfo.rawJson = json.toString();
        }
        return jsonConfigInfo;
    }

    private static ArrayList<String> toStringList(JSONArray array) {
        // An empty array yields null rather than an empty list.
        if (array == null || array.length() <= 0) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optString turns numbers and booleans into their text form.
            list.add(array.optString(i));
        }
        return list;
    }

    private void setTags(ArrayList<String> list) {
        this.tags = list;
    }

    private void setRawJson(String str) {
        this.rawJson = str;
    }

    private void setNames(ArrayList<String> list) {
        this.names = list;
    }

    private void setJoinedText(String str) {
        this.joinedText = str;
    }

    private void setMergedList(ArrayList<String> list) {
        this.mergedList = list;
    }

    private static JSONArray toJsonArray(ArrayList<String> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            array.put(list.get(i));
        }
        return array;
    }

    private void setId(String str) {
        this.id = str;
    }

    private void setTitle(String str) {
        this.title = str;
    }

    private void setUrl(String str) {
        this.url = str;
    }

    private void setIconUrl(String str) {
        this.iconUrl = str;
    }

    private String getRawJson() {
        return this.rawJson;
    }

    private void setDescription(String str) {
        this.description = str;
    }

    private ArrayList<String> getTags() {
        return this.tags;
    }

    private ArrayList<String> getNames() {
        return this.names;
    }

    private ArrayList<String> getMergedList() {
        return this.mergedList;
    }

    public final String getJoinedText() {
        return this.joinedText;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final JSONObject toJsonObject() {
        try {
            // Each call parses rawJson afresh, so callers get a new object they can modify without
            // touching the stored text; an empty object {} yields null.
            JSONObject json = new JSONObject(this.rawJson);
            if (json.length() > 0) {
                return json;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decodeString(""));
        MiscUtils.appendField(sb, this.id, '\'', "");
        // ArrayList.toString renders a list as [a, b], and StringBuilder prints a null list as
        // "null".
        sb.append(this.tags);
        sb.append(StringDecoder.decodeString(""));
        sb.append(this.names);
        sb.append(StringDecoder.decodeString(""));
        sb.append(this.mergedList);
        sb.append(StringDecoder.decodeString(""));
        MiscUtils.appendField(sb, this.title, '\'', "");
        MiscUtils.appendField(sb, this.url, '\'', "");
        MiscUtils.appendField(sb, this.iconUrl, '\'', "");
        return AnalyticsApi.appendLastField(sb, this.description, '\'', '}');
    }
}
