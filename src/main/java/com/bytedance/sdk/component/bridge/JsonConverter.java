/*
 * Wraps a pluggable Converter. fromJson checks the text's format, builds an org.json JSONObject
 * directly for JSONObject targets, and delegates all other types. toJson serializes JSONObject and
 * JSONArray with toString, sends other objects to the converter, and checks the output's format. A
 * failed format check is passed to TemplateHelper.report.
 */
package com.bytedance.sdk.component.bridge;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

class JsonConverter {
    private Converter converter;


    private JsonConverter(Converter converter) {
        this.converter = converter;
    }

    public static JsonConverter of(Converter converter) {
        return new JsonConverter(converter);
    }

    private static void validateJsonFormat(String json) {
        // Requires the text to start with one fixed marker and end with another.
        if (!json.startsWith(StringDecoder.decode("")) || !json.endsWith(StringDecoder.decode(""))) {
            TemplateHelper.report(new IllegalArgumentException(StringDecoder.decode("").concat(json)));
        }
    }

    public <T> T fromJson(String s, Type type) throws JSONException {
        validateJsonFormat(s);
        // Matches JSONObject and its subclasses; a parameterized type is not a Class, so it goes
        // to the converter.
        if (type.equals(JSONObject.class) || (type instanceof Class && JSONObject.class.isAssignableFrom((Class) type))) {
            return (T) new JSONObject(s);
        }

        return converter.fromJson(s, type);
    }

    public <T> String toJson(T obj) {
        // A null object returns fixed text and skips the format check.
        if (obj == null) return StringDecoder.decode("");

        String result;
        if (obj instanceof JSONObject || obj instanceof JSONArray) {
            result = obj.toString();
        } else {
            result = converter.toJson(obj);
        }
        validateJsonFormat(result);

        return result;
    }
}
