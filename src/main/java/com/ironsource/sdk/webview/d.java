/*
 * Process-wide registry that maps ad ids to their e instances, using a map from
 * CommonUtils.newSyncMap. Static helpers read an id, a flag and a size from ad option JSON. The
 * size helpers fall back to a default-constructed a_2 whenever parsing fails.
 */
package com.ironsource.sdk.webview;

import com.ironsource.sdk.a_2;

import strings.StringDecoder;

import app.text.CommonUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the ad views by id and reads ad options.
 */
public class d {
    public Map<String, e> b = CommonUtils.newSyncMap();
    public static d rZnThwbhzn_4;
    public static final String a = "";

    /**
     * Lazily creates the single instance; synchronized so that concurrent first calls share one
     * object.
     */
    public static synchronized d a() {
        if (rZnThwbhzn_4 == null) {
            rZnThwbhzn_4 = new d();
        }
        return rZnThwbhzn_4;
    }

    /**
     * Empty and unknown ids both yield null, and a null id throws from isEmpty.
     */
    public final e a(String adId) {
        if (adId.isEmpty() || !this.b.containsKey(adId)) {
            return null;
        }
        return this.b.get(adId);
    }

    /**
     * A direct string field is preferred; failing that, a field holding JSON text is parsed and an
     * inner field is read. With neither field, or with null options, the constant a is returned.
     */
    public static String a(JSONObject adOptions) throws JSONException {
        if (adOptions != null && adOptions.has(StringDecoder.decodeString(""))) {
            return adOptions.getString(StringDecoder.decodeString(""));
        } else if (adOptions != null && adOptions.has(StringDecoder.decodeString(""))) {
            JSONObject inner = new JSONObject(adOptions.getString(StringDecoder.decodeString("")));
            return inner.getString(StringDecoder.decodeString(""));
        } else {
            return a;
        }
    }

    /**
     * Missing or non-boolean values, and null options, all return false.
     */
    public static boolean b(JSONObject options) {
        try {
            return options.getBoolean(StringDecoder.decodeString(""));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Size is parsed from a field holding JSON text, and a_2 receives the width, then the height,
     * then the label. A missing field or non-integer text such as "12.5" makes parseInt or get
     * throw, which yields a default a_2.
     */
    public static a_2 rZnThwbhzn(JSONObject adOptions){
        try{
            JSONObject size = new JSONObject(adOptions.getString(StringDecoder.decodeString("")));
            String height = size.get(StringDecoder.decodeString("")).toString();
            String width = size.get(StringDecoder.decodeString("")).toString();
            String label = size.get(StringDecoder.decodeString("")).toString();

            return new a_2(Integer.parseInt(width), Integer.parseInt(height), label);
        }catch (Exception e){
            return new a_2();
        }
    }
 
    /**
     * rZnThwbhzn already catches its own exceptions, so this normally returns its result
     * unchanged.
     */
    public a_2 c(JSONObject adOptions) {
        a_2 adSize = new a_2();
        try {
            adSize = rZnThwbhzn(adOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adSize;
    }

}
