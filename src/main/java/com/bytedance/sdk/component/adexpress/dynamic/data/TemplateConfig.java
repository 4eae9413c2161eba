/*
 * Builds a TemplateConfig from a JSON object: three string fields are read directly, and a list of
 * indexed items is parsed from an array that is itself stored as a JSON string.
 */
package com.bytedance.sdk.component.adexpress.dynamic.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * 动态数据的配置json的转换
 */
public class TemplateConfig {

    public List<TemplateItem> items;
    public String source;
    public String label;
    public String tag;

    /**
     * Returns null only for null input. Otherwise it returns a config whose items list is non-null
     * but possibly empty, and whose missing string fields default to "" via optString.
     */
    public static TemplateConfig parse(JSONObject json) {
        if (json == null)
            return null;

        TemplateConfig config = new TemplateConfig();
        List<TemplateItem> items = new ArrayList<>();
        String all = json.optString(ReflectHelper.decodeString(""));
        try {
            // A missing or malformed array string throws JSONException, and so does an item whose
            // content string is missing or invalid. The exception ends the loop, and items parsed
            // before the failure are kept.
            JSONArray array = new JSONArray(all);
            for (int i = 0; i < array.length(); ++i) {
                JSONObject opt = array.optJSONObject(i);
                if (opt == null)
                    continue;
                TemplateItem item = new TemplateItem();
                item.index = opt.optInt(ReflectHelper.decodeString(""));
                item.content = new JSONObject(opt.optString(ReflectHelper.decodeString("")));
                items.add(item);
            }
        } catch (JSONException e) {
        }
        config.items = items;

        config.source = json.optString(ReflectHelper.decodeString(""));
        config.label = json.optString(ReflectHelper.decodeString(""));
        config.tag = json.optString(ReflectHelper.decodeString(""));
        return config;
    }

    public static class TemplateItem{
        public int index;
        public JSONObject content;
    }

}
