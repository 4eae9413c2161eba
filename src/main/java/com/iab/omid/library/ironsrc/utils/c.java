/*
 * Builds and compares JSON objects that describe views and screen geometry in density-independent
 * units. The static density c_3 and window manager a_4 are shared state: the static initializer
 * sets the density from the system resources, and a(Context) replaces it and sets the window
 * manager, so a(Context) should run before geometry is read. The h method compares two view
 * objects field group by field group and recurses into child arrays; the writer methods put values
 * under fixed keys and pass any JSONException to d.a.
 */
package com.iab.omid.library.ironsrc.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.ironsrc.adsession.OutputDeviceStatus;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class c
{
    /**
     * Display density used by a(int) to divide pixel values. It holds the system value until
     * a(Context) supplies the context's value.
     */
    public static float c_3;
    /**
     * The four numeric keys that f compares.
     */
    private static String[] b;
    /**
     * Stays null until a(Context) runs. While it is null, the screen size reports 0 by 0.
     */
    private static WindowManager a_4;
    
    static {
        c.b = new String[] { StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString("") };
        c.c_3 = Resources.getSystem().getDisplayMetrics().density;
    }
    
    /**
     * Converts each of the four pixel arguments to dp with a(int). For example, at density 2.0, n
     * = 300 is stored as 150.0.
     */
    public static JSONObject a(final int n, final int n2, final int n3, final int n4) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decodeString(""), a(n));
            jsonObject.put(StringDecoder.decodeString(""), a(n2));
            jsonObject.put(StringDecoder.decodeString(""), a(n3));
            jsonObject.put(StringDecoder.decodeString(""), a(n4));
        }
        catch (JSONException ex) {
            d.a(StringDecoder.decodeString(""), ex);
        }
        return jsonObject;
    }
    
    /**
     * Both sides go through optBoolean, so a missing key counts as false and is equal to an
     * explicit false.
     */
    private static boolean d(final JSONObject jsonObject, final JSONObject jsonObject2) {
        return Boolean.valueOf(jsonObject.optBoolean(StringDecoder.decodeString(""))).equals(jsonObject2.optBoolean(StringDecoder.decodeString("")));
    }
    
    /**
     * Compares the child arrays in order by calling h on each element. optJSONObject gives null
     * for an element that is not an object, and h treats two nulls as equal.
     */
    private static boolean b(final JSONObject jsonObject, final JSONObject jsonObject2) {
        final JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.decodeString(""));
        final JSONArray optJSONArray2 = jsonObject2.optJSONArray(StringDecoder.decodeString(""));
        if (optJSONArray == null && optJSONArray2 == null) {
            return true;
        }
        // A false result here means exactly one array is missing or the lengths differ. After this
        // check, both arrays are non-null and have the same length, so indexing optJSONArray2 is
        // in range.
        if (!a(optJSONArray, optJSONArray2)) {
            return false;
        }
        for (int i = 0; i < optJSONArray.length(); ++i) {
            if (!h(optJSONArray.optJSONObject(i), optJSONArray2.optJSONObject(i))) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * optDouble returns NaN for a missing key, and NaN never equals NaN, so if either object lacks
     * one of these keys the result is false, even when both lack it.
     */
    private static boolean f(final JSONObject jsonObject, final JSONObject jsonObject2) {
        final String[] keys = c.b;
        for (int length = keys.length, i = 0; i < length; ++i) {
            final String s = keys[i];
            if (jsonObject.optDouble(s) != jsonObject2.optDouble(s)) {
                return false;
            }
        }
        return true;
    }
    
    private static boolean e(final JSONObject jsonObject, final JSONObject jsonObject2) {
        return Boolean.valueOf(jsonObject.optBoolean(StringDecoder.decodeString(""))).equals(jsonObject2.optBoolean(StringDecoder.decodeString("")));
    }
    
    /**
     * Compares a string array element by element and in order. optString with a "" default makes a
     * non-string element compare as empty.
     */
    private static boolean c(final JSONObject jsonObject, final JSONObject jsonObject2) {
        final JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.decodeString(""));
        final JSONArray optJSONArray2 = jsonObject2.optJSONArray(StringDecoder.decodeString(""));
        if (optJSONArray == null && optJSONArray2 == null) {
            return true;
        }
        if (!a(optJSONArray, optJSONArray2)) {
            return false;
        }
        for (int i = 0; i < optJSONArray.length(); ++i) {
            if (!optJSONArray.optString(i, "").equals(optJSONArray2.optString(i, ""))) {
                return false;
            }
        }
        return true;
    }
    
    private static boolean g(final JSONObject jsonObject, final JSONObject jsonObject2) {
        return jsonObject.optString(StringDecoder.decodeString(""), "").equals(jsonObject2.optString(StringDecoder.decodeString(""), ""));
    }
    
    /**
     * Two nulls are equal, and one null against a non-null is unequal. Otherwise the checks run in
     * the order numbers, string, two booleans, string array, child arrays, and stop at the first
     * mismatch. The child-array check calls back into h, so comparison depth follows the nesting
     * of the objects.
     */
    public static boolean h(@NonNull final JSONObject jsonObject, @Nullable final JSONObject jsonObject2) {
        if (jsonObject == null && jsonObject2 == null) {
            return true;
        }
        return jsonObject != null && jsonObject2 != null && f(jsonObject, jsonObject2) && g(jsonObject, jsonObject2) && e(jsonObject, jsonObject2) && d(jsonObject, jsonObject2) && c(jsonObject, jsonObject2) && b(jsonObject, jsonObject2);
    }
    
    /**
     * The puts are nested, so if an outer put throws, the puts inside it are skipped. Each failure
     * goes to d.a on its own.
     */
    public static void a(final JSONObject jsonObject, final com.iab.omid.library.ironsrc.walking.a.a_2 entry) {
        final com.iab.omid.library.ironsrc.internal.e entryData = entry.a();
        final JSONArray jsonArray = new JSONArray();
        final Iterator<String> iterator = entry.b().iterator();
        while (iterator.hasNext()) {
            jsonArray.put(iterator.next());
        }
        try {
            jsonObject.put(StringDecoder.decodeString(""), jsonArray);
            try {
                jsonObject.put(StringDecoder.decodeString(""), entryData.d());
                try {
                    jsonObject.put(StringDecoder.decodeString(""), entryData.b());
                    try {
                        jsonObject.put(StringDecoder.decodeString(""), entryData.a());
                    }
                    catch (JSONException ex) {
                        d.a(StringDecoder.decodeString(""), ex);
                    }
                }
                catch (JSONException ex2) {
                    d.a(StringDecoder.decodeString(""), ex2);
                }
            }
            catch (JSONException ex3) {
                d.a(StringDecoder.decodeString(""), ex3);
            }
        }
        catch (JSONException ex4) {
            d.a(StringDecoder.decodeString(""), ex4);
        }
    }
    
    /**
     * Appends the second object to an array under a fixed key on the first object, and creates and
     * attaches that array on first use. An exception only prints its stack trace.
     */
    public static void a(final JSONObject jsonObject, final JSONObject jsonObject2) {
        try {
            JSONArray optJSONArray;
            if ((optJSONArray = jsonObject.optJSONArray(StringDecoder.decodeString(""))) == null) {
                optJSONArray = new JSONArray();
                jsonObject.put(StringDecoder.decodeString(""), optJSONArray);
            }
            optJSONArray.put(jsonObject2);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Reads the display's real size in pixels and converts it to dp. For example, 1080 px at
     * density 2.625 gives about 411.43.
     */
    private static b a(final JSONObject jsonObject) {
        float x = 0.0f;
        float y = 0.0f;
        final WindowManager windowManager = c.a_4;
        if (windowManager != null) {
            final Point point = new Point(0, 0);
            c.a_4.getDefaultDisplay().getRealSize(point);
            x = a(point.x);
            y = a(point.y);
        }
        return new b(x, y);
    }
    
    /**
     * Returns true when both arrays are null, or when both exist with equal length. Its callers
     * rely on this before they index both arrays.
     */
    private static boolean a(final JSONArray jsonArray, final JSONArray jsonArray2) {
        if (jsonArray == null && jsonArray2 == null) {
            return true;
        }
        if (jsonArray == null || jsonArray2 == null) {
            return false;
        }
        final int length = jsonArray.length();
        return jsonArray2.length() == length;
    }
    
    /**
     * A null context leaves the previous density and window manager unchanged.
     */
    public static void a(final Context context) {
        if (context != null) {
            c.c_3 = context.getResources().getDisplayMetrics().density;
            c.a_4 = (WindowManager)context.getSystemService(StringDecoder.decodeString(""));
        }
    }
    
    /**
     * True only for NOT_DETECTED. Every other status maps to false.
     */
    private static boolean a(final OutputDeviceStatus outputDeviceStatus) {
        switch (outputDeviceStatus) {
            case NOT_DETECTED:
                return true;
            default:
                return false;
        }
    }
    
    /**
     * With org.json, putting a null value removes the key instead of storing null.
     */
    public static void a(final JSONObject jsonObject, final Boolean b) {
        try {
            jsonObject.put(StringDecoder.decodeString(""), b);
        }
        catch (JSONException ex) {
            d.a(StringDecoder.decodeString(""), ex);
        }
    }
    
    /**
     * Also catches NullPointerException. The reported message is a prefix, the key, and a suffix.
     */
    public static void a(final JSONObject jsonObject, final String s, final Object o) {
        try {
            jsonObject.put(s, o);
        }
        catch (NullPointerException | JSONException ex) {
            final StringBuilder sb = new StringBuilder(StringDecoder.decodeString(""));
            sb.append(s);
            sb.append(StringDecoder.decodeString(""));
            d.a(sb.toString(), ex);
        }
    }
    
    public static void a(final JSONObject jsonObject, final OutputDeviceStatus outputDeviceStatus) {
        final boolean notDetected = a(outputDeviceStatus);
        try {
            jsonObject.put(StringDecoder.decodeString(""), notDetected);
        }
        catch (JSONException ex) {
            d.a(StringDecoder.decodeString(""), ex);
        }
    }
    
    /**
     * Writes width, then height. The nested class keeps width in field a and height in field b.
     */
    public static void b(final JSONObject jsonObject) {
        final b screenSize = a(jsonObject);
        try {
            jsonObject.put(StringDecoder.decodeString(""), screenSize.a);
            jsonObject.put(StringDecoder.decodeString(""), screenSize.b);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    
    public static void a(final JSONObject jsonObject, final String s) {
        try {
            jsonObject.put(StringDecoder.decodeString(""), s);
        }
        catch (JSONException ex) {
            d.a(StringDecoder.decodeString(""), ex);
        }
    }
    
    public static void b(final JSONObject jsonObject, final String s) {
        try {
            jsonObject.put(StringDecoder.decodeString(""), s);
        }
        catch (JSONException ex) {
            d.a(StringDecoder.decodeString(""), ex);
        }
    }
    
    // Converts a pixel value to density-independent pixels.
    public static float a(final int n) {
        // Divides by the current density c_3, so the result depends on whether a(Context) has run.
        return n / c.c_3;
    }
    
    /**
     * Holds a width and height pair. The constructor stores width in a and height in b, the
     * reverse of the order the fields are declared in.
     */
    public static class b
    {
        public final float b;
        public final float a;
        
        public b(final float width, final float height) {
            this.a = width;
            this.b = height;
        }
    }
}
