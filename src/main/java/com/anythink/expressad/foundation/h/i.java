/*
 * Static JSON helpers that share no state. One builds a two-level JSON object from an integer type
 * and four integer values and returns its text. The other copies a JSONArray into a list of
 * strings.
 */
package com.anythink.expressad.foundation.h;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * JSON 工具类
 */
public final class i {

    private static final String a = ReflectHelper.decodeString("");

    /**
     * 构建两层嵌套的 JSON 字符串
     */
    public static String a(int type, int v1, int v2, int v3, int v4) {
        // The top level gets an integer 0 and a decoded string, then a nested object. That object
        // holds the type and a stats child with v1 to v4 in order. For example, a(2,5,6,7,8)
        // stores 2 in the nested object and 5, 6, 7, 8 in stats.
        JSONObject json = new JSONObject();
        try {
            json.put(ReflectHelper.decodeString(""), 0);
            json.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));

            JSONObject nested = new JSONObject();
            nested.put(ReflectHelper.decodeString(""), type);

            JSONObject stats = new JSONObject();
            stats.put(ReflectHelper.decodeString(""), v1);
            stats.put(ReflectHelper.decodeString(""), v2);
            stats.put(ReflectHelper.decodeString(""), v3);
            stats.put(ReflectHelper.decodeString(""), v4);

            nested.put(ReflectHelper.decodeString(""), stats);
            json.put(ReflectHelper.decodeString(""), nested);
        } catch (Exception e) {
            // Any Exception, including JSONException, keeps the entries written so far, and their
            // text is still returned.
            e.getMessage();
        } catch (Throwable th) {
            th.getMessage();
            // Only Throwables that are not Exceptions reach this point. They add an integer 1 and
            // a decoded string at the top level, next to any entries already written.
            try {
                json.put(ReflectHelper.decodeString(""), 1);
                json.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            } catch (JSONException e) {
                e.getMessage();
            }
        }
        return json.toString();
    }

    /**
     * JSONArray 转 ArrayList<String>
     */
    public static ArrayList<String> a(JSONArray array) {
        // A null array gives null, not an empty list; an empty array gives an empty list.
        if (array != null) {
            int count = array.length();
            ArrayList<String> list = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                // optString turns every element into text, so the list size always equals the
                // array length.
                list.add(array.optString(i));
            }
            return list;
        }
        return null;
    }
}
