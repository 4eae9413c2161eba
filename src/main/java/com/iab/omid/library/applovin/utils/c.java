/*
 * Converts pixel measurements into density-independent values and writes them, along with session,
 * status and display data, into org.json objects; it also compares two such objects field by
 * field. The density in c_3 and the WindowManager in a_4 are static state shared by every caller.
 * a(Context) refreshes both and needs to run before display sizes are read; otherwise the system
 * density is used and the display size stays zero. Most JSON write errors are caught and passed to
 * d.a rather than thrown.
 */
package com.iab.omid.library.applovin.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.applovin.adsession.OutputDeviceStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class c {
    /**
     * Keys of the four numeric fields that f() compares; a mismatch on any one of them makes h()
     * report the objects as different.
     */
    private static String[] b =
            {
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString("")};
    private static WindowManager a_4;
    /**
     * Starts from the system-wide density so a(int) works before any Context is supplied.
     */
    public static float c_3 = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Divides pixels by the density, e.g. 300 px at density 2.0 gives 150.0.
     */
    public static float a(int dimen) {
        return dimen / c_3;
    }

    /**
     * Scales the full display size from the stored WindowManager, e.g. 1080 by 1920 px at density
     * 3.0 gives 360 by 640; with no WindowManager stored yet, the result is 0 by 0.
     */
    private static b a(JSONObject rectJson) {
        float width = 0.0f;
        float height = 0.0f;

        if (a_4 != null) {
            Point point = new Point(0, 0);
            a_4.getDefaultDisplay().getRealSize(point);
            width = a(point.x);
            height = a(point.y);
        }

        return new b(width, height);
    }

    /**
     * Each side is scaled by a(int); if a put fails, the object is returned with only the fields
     * written before it.
     */
    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject rectJson = new JSONObject();
        try {
            rectJson.put(StringDecoder.decodeString(""), a(x));
            rectJson.put(StringDecoder.decodeString(""), a(y));
            rectJson.put(StringDecoder.decodeString(""), a(width));
            rectJson.put(StringDecoder.decodeString(""), a(height));
        } catch (JSONException e) {
            d.a(StringDecoder.decodeString(""), e);
        }
        return rectJson;
    }

    /**
     * A null context leaves the previous density and WindowManager in place; otherwise both are
     * replaced, so the last context passed wins.
     */
    public static void a(Context context) {
        if (context != null) {
            c_3 = context.getResources().getDisplayMetrics().density;
            a_4 = (WindowManager) context.getSystemService(StringDecoder.decodeString(""));
        }
    }

    /**
     * Writes true only for NOT_DETECTED and false for every other status.
     */
    public static void a(JSONObject target, OutputDeviceStatus outputDeviceStatus) {
        boolean notDetected = a(outputDeviceStatus);
        try {
            target.put(StringDecoder.decodeString(""), notDetected);
        } catch (JSONException e) {
            d.a(StringDecoder.decodeString(""), e);
        }
    }

    /**
     * Copies the strings from sessionContext.b() into a new array and writes them with three
     * values read from sessionContext.a(); if one put fails, the remaining puts are skipped.
     */
    public static void a(JSONObject target, com.iab.omid.library.applovin.walking.a.a_2 sessionContext) {
        com.iab.omid.library.applovin.internal.e sessionId = sessionContext.a();

        JSONArray array = new JSONArray();
        for (String s : sessionContext.b()) {
            array.put(s);
        }

        try {
            target.put(StringDecoder.decodeString(""), array);
            target.put(StringDecoder.decodeString(""), sessionId.d());
            target.put(StringDecoder.decodeString(""), sessionId.b());
            target.put(StringDecoder.decodeString(""), sessionId.a());
        } catch (JSONException e) {
            d.a(StringDecoder.decodeString(""), e);
        }
    }

    /**
     * A null Boolean makes org.json remove the key rather than store a null.
     */
    public static void a(JSONObject target, Boolean result) {
        try {
            target.put(StringDecoder.decodeString(""), result);
        } catch (JSONException e) {
            d.a(StringDecoder.decodeString(""), e);
        }
    }

    public static void a(JSONObject target, String message) {
        try {
            target.put(StringDecoder.decodeString(""), message);
        } catch (JSONException e) {
            d.a(StringDecoder.decodeString(""), e);
        }
    }

    /**
     * Catches NullPointerException as well as JSONException, and the log text includes the failing
     * key.
     */
    public static void a(JSONObject target, String key, Object value) {
        try {
            target.put(key, value);
        } catch (NullPointerException | JSONException e) {
            d.a(StringDecoder.decodeString("")
                    + key + StringDecoder.decodeString(""), e);
        }
    }

    /**
     * Appends ob to the array under a decoded key. When that key is absent or holds a non-array,
     * an empty array is attached first, so repeated calls collect into one array.
     */
    public static void a(JSONObject jsonObject, JSONObject ob) {
        JSONArray array;

        try {
            array = jsonObject.optJSONArray(StringDecoder.decodeString(""));
            if (array == null) {
                array = new JSONArray();
                jsonObject.put(StringDecoder.decodeString(""), array);
            }
            array.put(ob);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean a(OutputDeviceStatus outputDeviceStatus) {
        switch (outputDeviceStatus) {
            case NOT_DETECTED:
                return true;
            default:
                return false;
        }
    }

    /**
     * Checks only presence and length: two nulls match, a single null does not, and the callers
     * compare the contents.
     */
    private static boolean a(JSONArray array1, JSONArray array2) {
        if (array1 == null && array2 == null) {
            return true;
        } else return array1 != null && array2 != null && array1.length() == array2.length();
    }

    public static void b(JSONObject dimensionJson) {
        b displaySize = a(dimensionJson);

        try {
            dimensionJson.put(StringDecoder.decodeString(""), displaySize.a);
            dimensionJson.put(StringDecoder.decodeString(""), displaySize.b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void b(JSONObject target, String str) {
        try {
            target.put(StringDecoder.decodeString(""), str);
        } catch (JSONException e) {
            d.a(StringDecoder.decodeString(""), e);
        }
    }

    /**
     * Compares nested object arrays element by element through h(), so the comparison recurses; a
     * non-object element reads as null, and two nulls at the same index match.
     */
    private static boolean b(JSONObject first, JSONObject second) {
        JSONArray jsonArray1 = first.optJSONArray(StringDecoder.decodeString(""));
        JSONArray jsonArray2 = second.optJSONArray(StringDecoder.decodeString(""));
        //if both are null consider as same
        if (jsonArray1 == null && jsonArray2 == null) {
            return true;
        }
        //if both doesn't have same length they can't be same
        if (!a(jsonArray1, jsonArray2)) {
            return false;
        }
        // Both arrays are non-null here, because both-null returned above and a() rejects a single
        // null.
        for (int i = 0; i < jsonArray1.length(); i++) {
            JSONObject json1 = jsonArray1.optJSONObject(i);
            JSONObject json2 = jsonArray2.optJSONObject(i);
            //if values are not equal just return false
            if (!h(json1, json2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same as b() but for string arrays; missing entries read as the empty string.
     */
    private static boolean c(JSONObject first, JSONObject second) {
        JSONArray jsonArray1 = first.optJSONArray(StringDecoder.decodeString(""));
        JSONArray jsonArray2 = second.optJSONArray(StringDecoder.decodeString(""));
        //if both are null consider as same
        if (jsonArray1 == null && jsonArray2 == null) {
            return true;
        }
        //if both doesn't have same length they can't be same
        if (!a(jsonArray1, jsonArray2)) {
            return false;
        }
        for (int i = 0; i < jsonArray1.length(); i++) {
            String value1 = jsonArray1.optString(i, "");
            String value2 = jsonArray2.optString(i, "");
            //if values are not equal just return false
            if (!value1.equals(value2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * optBoolean defaults to false, so a missing key equals an explicit false; e() applies this
     * rule to another key.
     */
    private static boolean d(JSONObject first, JSONObject second) {
        Boolean booleanValue1 = Boolean.valueOf(first.optBoolean(StringDecoder.decodeString("")));
        Boolean booleanValue2 = Boolean.valueOf(second.optBoolean(StringDecoder.decodeString("")));
        return booleanValue1.equals(booleanValue2);
    }

    private static boolean e(JSONObject first, JSONObject second) {
        Boolean booleanValue1 = Boolean.valueOf(first.optBoolean(StringDecoder.decodeString("")));
        Boolean booleanValue2 = Boolean.valueOf(second.optBoolean(StringDecoder.decodeString("")));
        return booleanValue1.equals(booleanValue2);
    }

    private static boolean f(JSONObject first, JSONObject second) {
        boolean result = true;
        for (String key : b) {
            double doublePrice1 = first.optDouble(key);
            double doublePrice2 = second.optDouble(key);
            if (doublePrice1 != doublePrice2) {
                result = false;
                break;
            }
        }
        return result;
    }

    private static boolean g(JSONObject first, JSONObject second) {
        String string1 = first.optString(StringDecoder.decodeString(""), "");
        String string2 = second.optString(StringDecoder.decodeString(""), "");
        return string1.equals(string2);
    }

    /**
     * Cheap field checks run first and the recursive array check runs last. The null checks run
     * despite the annotation: two nulls are equal, a single null is not.
     */
    public static boolean h(@NonNull JSONObject first, @Nullable JSONObject second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        if (!f(first, second)) {
            return false;
        }
        if (!g(first, second)) {
            return false;
        }
        if (!e(first, second)) {
            return false;
        }
        if (!d(first, second)) {
            return false;
        }
        if (!c(first, second)) {
            return false;
        }
        return b(first, second);
    }

    /**
     * Width in a and height in b, both already divided by density.
     */
    public static class b {
        public final float a;
        public final float b;

        public b(float width, float height) {
            this.a = width;
            this.b = height;
        }
    }
}
