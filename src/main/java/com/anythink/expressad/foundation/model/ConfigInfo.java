/*
 * Holds a seven-field configuration record that parse reads from a JSON string and toJson writes
 * back under the same static key names. parse and fromJsonObject apply identical fallbacks, and
 * count and data change only when their keys are present. The setters are private, so callers can
 * read count and data but cannot change a parsed object.
 */
package com.anythink.expressad.foundation.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class ConfigInfo implements com.anythink.expressad.json.Jsonable, Serializable {

    public static final String statusKey = ReflectHelper.decodeString("");
    public static final String typeKey = ReflectHelper.decodeString("");
    public static final String urlKey = ReflectHelper.decodeString("");
    public static final String countKey = ReflectHelper.decodeString("");
    public static final String titleKey = ReflectHelper.decodeString("");
    public static final String orderKey = ReflectHelper.decodeString("");
    public static final String dataKey = ReflectHelper.decodeString("");
    /**
     * Field defaults equal the parse fallbacks, so a new instance and one parsed from {} hold the
     * same values.
     */
    private int status = 0; // 状态值
    private int type = 1; // 类型
    private String url = "";
    private int count = 1;
    private String title = ""; //标题
    private int order = 1; //顺序
    private String data = ReflectHelper.decodeString("");

    public static ConfigInfo parse(String string) {
        // Stays null for null or empty input, or when the JSONObject constructor throws; parse("")
        // and parse("not json") both return null.
        ConfigInfo configInfo = null;
        try {
            if (!TextUtils.isEmpty(string)) {
                JSONObject object = new JSONObject(string);
                configInfo = new ConfigInfo();
                configInfo.status = object.optInt(statusKey, 0);
                configInfo.type = object.optInt(typeKey, 1);
                configInfo.url = object.optString(urlKey, "");
                configInfo.title = object.optString(titleKey, "");
                configInfo.order = object.optInt(orderKey, 1);
                if (object.has(countKey)) {
                    // optInt coerces numeric strings, so "3" yields 3, while a non-numeric value
                    // falls back to 1.
                    configInfo.count = object.optInt(countKey, 1);
                }
                if (object.has(dataKey)) {
                    configInfo.data = object.optString(dataKey, ReflectHelper.decodeString(""));
                }
            }
        } catch (JSONException e) {
            // The exception is only printed, and parse returns null instead of throwing.
            e.printStackTrace();
        }
        return configInfo;

    }

    /**
     * Same mapping as parse, applied to an already parsed object, so no JSONException can arise.
     */
    private static ConfigInfo fromJsonObject(JSONObject object) {
        ConfigInfo configInfo = new ConfigInfo();
        configInfo.status = object.optInt(statusKey, 0);
        configInfo.type = object.optInt(typeKey, 1);
        configInfo.url = object.optString(urlKey, "");
        configInfo.title = object.optString(titleKey, "");
        configInfo.order = object.optInt(orderKey, 1);
        if (object.has(countKey)) {
            configInfo.count = object.optInt(countKey, 1);
        }
        if (object.has(dataKey)) {
            configInfo.data = object.optString(dataKey, ReflectHelper.decodeString(""));
        }
        return configInfo;
    }

    private int getStatus() {
        return status;
    }

    private void setStatus(int status) {
        this.status = status;
    }

    private int getType() {
        return type;
    }

    private void setType(int type) {
        this.type = type;
    }

    private String getUrl() {
        return url;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    /**
     * Only count and data have public getters; the other fields reach callers only through toJson.
     */
    public final int getCount() {
        return count;
    }

    private void setCount(int count) {
        this.count = count;
    }

    private String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private int getOrder() {
        return order;
    }

    private void setOrder(int order) {
        this.order = order;
    }

    public final String getData() {
        return data;
    }

    private void setData(String data) {
        this.data = data;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(statusKey, status);
            json.put(typeKey, type);
            json.put(urlKey, url);
            json.put(countKey, count);
            json.put(titleKey, title);
            json.put(orderKey, order);
            json.put(dataKey, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
