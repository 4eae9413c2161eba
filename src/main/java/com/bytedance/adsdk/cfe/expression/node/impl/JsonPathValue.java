/*
 * Leaf expression that reads a value out of JSON by a path. evaluate takes the root object from
 * the map under a decoded key, evaluatePath splits the path on a decoded separator, and
 * resolvePath goes down one nesting level per segment. A segment may pick an array element by an
 * index placed between two decoded markers, and a string found partway down is parsed as a JSON
 * object so that nested text can be followed. Missing keys, wrong types and JSON null all come out
 * as null.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import app.logging.LogUtils;

import android.text.TextUtils;

import com.bytedance.adsdk.engine.expression.node.Expression;
import com.bytedance.adsdk.engine.expression.token.ExprType;
import com.bytedance.adsdk.engine.expression.token.ExprTypes;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class JsonPathValue implements Expression {
    private final String path;

    public JsonPathValue(String path) {
        this.path = path;
    }

    /**
     * 递归地解析 JSON 路径。
     *
     * @param pathSegments JSON 路径的字符串数组。
     * @param depth        当前递归深度。
     * @param json         初始的 JSON 对象。
     * @return 如果找到路径则返回对应的值，否则返回 null。
     */
    private Object resolvePath(String[] pathSegments, int depth, JSONObject json) {
        // The recursion stops at the last segment, so a depth past the end can only arrive through
        // a direct call.
        if (pathSegments == null || pathSegments.length <= 0 || depth >= pathSegments.length || json == null) {
            return null;
        }
        String key = pathSegments[depth];
        // 路径段带数组下标时，先取数组再按下标取值
        int index1 = key.indexOf(ReflectHelper.decodeString(""));
        int index2 = key.indexOf(ReflectHelper.decodeString(""));
        Object value;
        // The index form applies only when both markers are present and the first does not come
        // after the second; for example, with markers at positions 5 and 7 the array key is
        // characters 0 to 4 and the index text is character 6.
        if (index1 >= 0 && index2 >= 0 && index1 <= index2) {
            String arrayKey = key.substring(0, index1);
            String indexStr = key.substring(index1 + 1, index2);
            int arrayIndex;
            try {
                // A non-numeric or empty index makes the whole lookup null instead of falling back
                // to a plain key.
                arrayIndex = Integer.parseInt(indexStr);
            } catch (NumberFormatException e) {
                return null;
            }
            value = json.opt(arrayKey);
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                // opt returns null for an index outside the array instead of throwing.
                value = array.opt(arrayIndex);
            } else {
                value = null;
            }
        } else {
            value = json.opt(key);
        }
        // The last segment returns whatever was found, including JSONObject.NULL, which evaluate
        // then turns into null.
        if (depth == pathSegments.length - 1) {
            return value;
        }
        if (value instanceof String) {
            try {
                return resolvePath(pathSegments, depth + 1, new JSONObject((String) value));
            } catch (JSONException e) {
                // If the text is not a JSON object, the string itself is returned even though more
                // segments remain.
                return value;
            }
        }
        if (!(value instanceof JSONObject)) {
            return null;
        }
        return resolvePath(pathSegments, depth + 1, (JSONObject) value);
    }

    @Override
    public ExprType getType() {
        return ExprTypes.PATH;
    }

    public Object evaluatePath(String path, JSONObject json) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String[] segments = path.split(ReflectHelper.decodeString(""));
        return resolvePath(segments, 0, json);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> objectMap) {
        if (objectMap == null || objectMap.size() <= 0) {
            return null;
        }
        JSONObject rootObject = objectMap.get(ReflectHelper.decodeString(""));
        Object result = evaluatePath(path, rootObject);
        if (result == JSONObject.NULL) {
            return null;
        }
        return result;
    }

    @Override
    public String getExpression() {
        return path;
    }

    @Override
    public String toString() {
        StringBuilder that = new StringBuilder(ReflectHelper.decodeString(""));
        return LogUtils.appendAndBuild(that, path, "");
    }
}
