/*
 * Provides JSON helpers for view geometry, device and session state, and compares two such state
 * objects for equality. Pixel values are converted to dp using the cached density in c_3.
 * a(Context) refreshes both that density and the cached WindowManager; until it runs, screen size
 * reads as zero. Every put helper catches JSONException and logs it, so callers receive a possibly
 * partial object rather than an exception. h() compares two objects one field group at a time and
 * recurses into their child arrays.
 */
package com.iab.omid.library.vungle.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.vungle.adsession.OutputDeviceStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class c {
    /**
     * Seeded from the system resources so that dp conversion works before a(Context) supplies the
     * app's own density.
     */
    public static float c_3 = Resources.getSystem().getDisplayMetrics().density;
    /**
     * The numeric keys that f() compares one by one.
     */
    private static String[] b = {StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString("")};

    /**
     * Stays null until a(Context) is given a non-null context; while null, the screen size helper
     * reports 0 by 0.
     */
    private static WindowManager a_4;

    /**
     * Only NOT_DETECTED maps to true; every other status maps to false.
     */
    private static boolean a(OutputDeviceStatus outputDeviceStatus) {
        switch (outputDeviceStatus) {
            case NOT_DETECTED:
                return true;

            default:
                return false;
        }
    }

    /**
     * Each of the four values is converted to dp through a(int) before it is stored; if a put
     * fails, the failure is logged and the partly filled object is still returned.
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

    // Pixels to density-independent pixels
    public static float a(int px) {
        // For example, 300 px at density 2.0 gives 150.0 dp; the result depends on whichever
        // density a(Context) last stored.
        return (float) px / c_3;
    }

    public static void a(JSONObject target, String value) {
        try {
            target.put(StringDecoder.decodeString(""), value);
        } catch (JSONException e) {
            d.a(StringDecoder.decodeString(""), e);
        }
    }

    public static void a(JSONObject target, Boolean value) {
        try {
            target.put(StringDecoder.decodeString(""), value);
        } catch (JSONException e) {
            d.a(StringDecoder.decodeString(""), e);
        }
    }

    /**
     * Copies the walker's obstructed-view strings into a new array, then stores that array and
     * three values from the walker's time object. A failure stops the remaining puts but keeps the
     * ones already made.
     */
    public static void a(JSONObject target, com.iab.omid.library.vungle.walking.a.a_2 treeWalker) {
        com.iab.omid.library.vungle.internal.e treeWalkerTimes = treeWalker.a();

        JSONArray obstructedViewsArray = new JSONArray();

        for (String obstructedView : treeWalker.b()) {
            obstructedViewsArray.put(obstructedView);
        }

        try {
            target.put(StringDecoder.decodeString(""), obstructedViewsArray);
            target.put(StringDecoder.decodeString(""), treeWalkerTimes.d());
            target.put(StringDecoder.decodeString(""), treeWalkerTimes.b());
            target.put(StringDecoder.decodeString(""), treeWalkerTimes.a());
        } catch (JSONException e) {
            d.a(StringDecoder.decodeString(""), e);
        }
    }

    public static void a(JSONObject target, OutputDeviceStatus status) {
        // Stores the NOT_DETECTED flag computed above, not the status value itself.
        boolean isNotDetected = a(status);
        try {
            target.put(StringDecoder.decodeString(""), isNotDetected);
        } catch (JSONException e) {
            d.a(StringDecoder.decodeString(""), e);
        }
    }

    /**
     * A null context is ignored, so the previously cached density and window manager stay in
     * place.
     */
    public static void a(Context context) {
        if (context != null) {
            c_3 = context.getResources().getDisplayMetrics().density;
            a_4 = (WindowManager) context.getSystemService(StringDecoder.decodeString(""));
        }
    }

    /**
     * Catches NullPointerException as well as JSONException, and puts the key name into the logged
     * message so the failing field can be identified.
     */
    public static void a(JSONObject target, String name, Object value) {
        try {
            target.put(name, value);
        } catch (JSONException | NullPointerException e) {
            d.a(StringDecoder.decodeString("")
                    + name
                    + StringDecoder.decodeString(""), e);
        }
    }

    public static void b(JSONObject target, String value) {
        try {
            target.put(StringDecoder.decodeString(""), value);
        } catch (JSONException e) {
            d.a(StringDecoder.decodeString(""), e);
        }
    }

    /**
     * Only a true value is written; false leaves the target unchanged.
     */
    public static void b(JSONObject target, Boolean value) {
        if (value) {
            try {
                target.put(StringDecoder.decodeString(""), value);
            } catch (JSONException e) {
                d.a(StringDecoder.decodeString(""), e);
            }
        }
    }

    /**
     * Writes width and then height in dp; both are 0 if a(Context) has not yet supplied a window
     * manager.
     */
    public static void b(JSONObject target) {
        b screenSize = a(target);
        try {
            target.put(StringDecoder.decodeString(""), screenSize.a);
            target.put(StringDecoder.decodeString(""), screenSize.b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Real screen size in dp, zero while no window manager is known
    private static b a(JSONObject target) {
        float screenWidth = 0;
        float screenHeight = 0;

        if (a_4 != null) {
            Point screenPoint = new Point(0, 0);
            // getRealSize reports the full display size without subtracting window decor, and the
            // result is then converted from px to dp.
            a_4.getDefaultDisplay().getRealSize(screenPoint);
            screenWidth = c.a(screenPoint.x);
            screenHeight = c.a(screenPoint.y);
        }
        return new b(screenWidth, screenHeight);
    }

    /**
     * Immutable pair that holds the width in a and the height in b.
     */
    public static class b {
        public final float a;
        public final float b;

        public b(float width, float height) {
            a = width;
            b = height;
        }
    }

    /**
     * Appends to a child array stored under one key. The array is created and stored on first use,
     * so repeated calls add to the same array.
     */
    public static void a(JSONObject target, JSONObject objectToAppend) {
        try {
            JSONArray jsonArray = target.optJSONArray(StringDecoder.decodeString(""));
            if (jsonArray == null) {
                jsonArray = new JSONArray();
                target.put(StringDecoder.decodeString(""), jsonArray);
            }
            jsonArray.put(objectToAppend);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only nullness and length, not contents: two nulls are equal, one null is unequal, and
     * otherwise the lengths decide.
     */
    private static boolean a(JSONArray first, JSONArray second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null || first.length() != second.length()) {
            return false;
        }
        return true;
    }

    /**
     * Compares the child arrays position by position, recursing through h(), so nested objects are
     * compared to any depth.
     */
    private static boolean b(JSONObject first, JSONObject second) {
        JSONArray firstArray = first.optJSONArray(StringDecoder.decodeString(""));
        JSONArray secondArray = second.optJSONArray(StringDecoder.decodeString(""));
        if (firstArray == null && secondArray == null) {
            return true;
        }
        if (!a(firstArray, secondArray)) {
            return false;
        }
        // Both arrays are non-null and of equal length here, because the both-null case has
        // returned and a() rejects any single null.
        for (int i = 0; i < firstArray.length(); i++) {
            if (!h(firstArray.optJSONObject(i), secondArray.optJSONObject(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares string arrays by position; a missing or non-string element is read as "" on both
     * sides.
     */
    private static boolean c(JSONObject first, JSONObject second) {
        JSONArray firstArray = first.optJSONArray(StringDecoder.decodeString(""));
        JSONArray secondArray = second.optJSONArray(StringDecoder.decodeString(""));
        if (firstArray == null && secondArray == null) {
            return true;
        }
        if (!a(firstArray, secondArray)) {
            return false;
        }
        for (int i = 0; i < firstArray.length(); i++) {
            if (!firstArray.optString(i, "").equals(secondArray.optString(i, ""))) {
                return false;
            }
        }
        return true;
    }

    /**
     * optBoolean reads a missing key as false, so a missing value and false count as equal.
     */
    private static boolean d(JSONObject first, JSONObject second) {
        Boolean firstValue = Boolean.valueOf(first.optBoolean(StringDecoder.decodeString("")));
        return firstValue.equals(second.optBoolean(StringDecoder.decodeString("")));
    }

    private static boolean e(JSONObject first, JSONObject second) {
        Boolean firstValue = Boolean.valueOf(first.optBoolean(StringDecoder.decodeString("")));
        return firstValue.equals(second.optBoolean(StringDecoder.decodeString("")));
    }

    /**
     * Compares each key listed in b as a double value; the first difference stops the check.
     */
    private static boolean f(JSONObject first, JSONObject second) {
        for (String key : b) {
            if (first.optDouble(key) != second.optDouble(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A missing string value reads as "" on both sides, so missing and empty count as equal.
     */
    private static boolean g(JSONObject first, JSONObject second) {
        return first.optString(StringDecoder.decodeString(""), "").equals(second.optString(StringDecoder.decodeString(""), ""));
    }

    /**
     * Two nulls are equal and exactly one null is unequal. The checks then run in order: numeric
     * keys, the string, two booleans, the string array and the child array, and the first mismatch
     * stops the comparison.
     */
    public static boolean h(@NonNull JSONObject controlledJsonObject, @Nullable JSONObject providedJsonObject) {
        if (controlledJsonObject == null && providedJsonObject == null) {
            return true;
        }
        if (controlledJsonObject == null || providedJsonObject == null) {
            return false;
        }
        if (!f(controlledJsonObject, providedJsonObject) || !g(controlledJsonObject, providedJsonObject) || !e(controlledJsonObject, providedJsonObject) || !d(controlledJsonObject, providedJsonObject) || !c(controlledJsonObject, providedJsonObject) || !b(controlledJsonObject, providedJsonObject)) {
            return false;
        }
        return true;
    }
}
