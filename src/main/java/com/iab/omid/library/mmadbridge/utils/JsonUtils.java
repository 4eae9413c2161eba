/*
 * Turns view geometry, screen size and session data into JSONObject fields, and compares such
 * objects. Pixel values become dp by dividing by a shared static density, which starts from the
 * system display and is replaced by init, along with the window manager that screen sizes rely on.
 * The put helpers catch JSONException and either log it through Logger2 or print it, so callers
 * never see it. areJsonObjectsEqual checks only a fixed set of keys: numbers, a string, two
 * booleans, a string array and an object array, and it recurses into the objects in that array.
 */
package com.iab.omid.library.mmadbridge.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.mmadbridge.adsession.OutputDeviceStatus;
import com.iab.omid.library.mmadbridge.internal.ObstructionEntry;
import com.iab.omid.library.mmadbridge.walking.ViewLookup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

public class JsonUtils {

    /**
     * Keys whose values areNumbersEqual compares as doubles, in this order.
     */
    private static String[] numberKeys = {
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString("")
    };

    /**
     * Null until init gets a non-null context; while it is null, screen size reads as 0 by 0.
     */
    private static WindowManager windowManager;

    /**
     * Read once at class load from the system display metrics; init overwrites it with the density
     * of the context's display.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    public static float toDp(int px) {
        // Example: with density 2.75, 550 px gives 200 dp.
        return px / density;
    }

    private static ScreenSize getScreenSize(JSONObject object) {
        float width = 0, height = 0;
        // Reads the real size of the default display in pixels and converts each side to dp.
        if (windowManager != null) {
            Point point = new Point(0, 0);
            windowManager.getDefaultDisplay().getRealSize(point);
            width = toDp(point.x);
            height = toDp(point.y);
        }
        return new ScreenSize(width, height);
    }

    /**
     * Immutable pair of dimensions, already in dp.
     */
    public static class ScreenSize {
        public final float width;
        public final float height;

        public ScreenSize(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }


    /**
     * Builds a JSONObject from four pixel values, each converted to dp.
     */
    public static JSONObject createRectJson(int left, int top, int width, int height) {
        // The four values go under four separate keys in this order; if one put throws, the later
        // ones are skipped and the partly filled object is still returned.
        JSONObject rectJson = new JSONObject();
        try {
            rectJson.put(StringDecoder.decodeString(""), toDp(left));
            rectJson.put(StringDecoder.decodeString(""), toDp(top));
            rectJson.put(StringDecoder.decodeString(""), toDp(width));
            rectJson.put(StringDecoder.decodeString(""), toDp(height));
        } catch (JSONException e) {
            Logger2.logError(StringDecoder.decodeString(""), e);
        }
        return rectJson;
    }

    public static void init(Context context) {
        // A null context leaves both density and windowManager as they were; init must run with a
        // context before putScreenSize can report a nonzero size.
        if (context != null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            density = displayMetrics.density;
            windowManager =
                    (WindowManager) context.getSystemService(StringDecoder.decodeString(""));
        }
    }

    private static boolean isNotDetected(OutputDeviceStatus outputDeviceStatus) {
        // A null status makes this enum switch throw NullPointerException.
        switch (outputDeviceStatus) {
            case NOT_DETECTED:
                return true;
            default:
                return false;
        }
    }

    /**
     * Appends whether no output device was detected to the given JSONObject
     */
    public static void putOutputDeviceStatus(JSONObject obj, OutputDeviceStatus outputDeviceStatus) {
        // Only NOT_DETECTED writes true; UNKNOWN and every other status write false.
        boolean notDetected = isNotDetected(outputDeviceStatus);
        try {
            obj.put(StringDecoder.decodeString(""), notDetected);
        } catch (JSONException e) {
            Logger2.logError(StringDecoder.decodeString(""), e);
        }
    }

    public static void putSessionDetails(JSONObject obj, ViewLookup.ObstructionDetails sessionDetails) {
        ObstructionEntry obstructionEntry = sessionDetails.getObstructionEntry();

        // IDs are copied in the order getIds yields them; then the array and the entry's purpose,
        // reason and name are stored, and a put that throws skips the puts after it.
        JSONArray detectedObstructions = new JSONArray();
        for (String detectedOutputDevice : sessionDetails.getIds()) {
            detectedObstructions.put(detectedOutputDevice);
        }

        try {
            obj.put(StringDecoder.decodeString(""), detectedObstructions);
            obj.put(StringDecoder.decodeString(""), obstructionEntry.getPurpose());
            obj.put(StringDecoder.decodeString(""), obstructionEntry.getReason());
            obj.put(StringDecoder.decodeString(""), obstructionEntry.getName());
        } catch (JSONException e) {
            Logger2.logError(StringDecoder.decodeString(""), e);
        }
    }

    /**
     * Appends a boolean to the given JSONObject
     */
    public static void putBoolean(JSONObject obj, Boolean aBoolean) {
        try {
            // The key is fixed, so each call replaces the value written by the one before.
            obj.put(StringDecoder.decodeString(""), aBoolean);
        } catch (JSONException e) {
            Logger2.logError(StringDecoder.decodeString(""), e);
        }
    }

    /**
     * Appends a String to the given JSONObject
     */
    public static void putString(JSONObject obj, String string) {
        try {
            obj.put(StringDecoder.decodeString(""), string);
        } catch (JSONException e) {
            Logger2.logError(StringDecoder.decodeString(""), e);
        }
    }

    /**
     * Appends an Object to the given JSONObject
     */
    public static void putValue(JSONObject obj, String dataKey, Object object) {
        try {
            // Both NullPointerException and JSONException are caught and logged with dataKey
            // placed between two decoded strings, so this method always returns normally.
            obj.put(dataKey, object);
        } catch (NullPointerException e) {
            Logger2.logError(StringDecoder.decodeString("")
                    + dataKey
                    + StringDecoder.decodeString(""), e);
        } catch (JSONException e) {
            Logger2.logError(StringDecoder.decodeString("")
                    + dataKey
                    + StringDecoder.decodeString(""), e);
        }
    }

    /**
     * Appends/Adds an element(of JSONObject type) to the Array within the given JSONObject
     */
    public static void appendToArray(JSONObject obj, JSONObject item) {
        JSONArray array = null;
        try {
            // Reuses the array already stored under the fixed key, or stores a new empty one the
            // first time, then appends item; repeated calls therefore build one list in call
            // order. A non-array value under that key reads as null and is replaced.
            array = obj.optJSONArray(StringDecoder.decodeString(""));
            if (array == null) {
                array = new JSONArray();
                obj.put(StringDecoder.decodeString(""), array);
            }
            array.put(item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches two JSONArrays on the basis of their length
     */
    private static boolean haveSameLength(JSONArray array1, JSONArray array2) {
        //if we feel both arrays are null matching each other, return true
        if (array1 == null && array2 == null) {
            return true;
        }

        //If one of the array is null return false
        if (array1 == null || array2 == null) {
            return false;
        }

        // Only lengths are compared; callers compare the elements.
        if (array1.length() != array2.length()) {
            return false;
        }
        return true;
    }

    /**
     * appends information on current screen size to JSONObject in dp
     */
    public static void putScreenSize(JSONObject object) {
        // Width, then height, both in dp; both are 0 when init has not set a window manager.
        ScreenSize size = getScreenSize(object);
        try {
            object.put(StringDecoder.decodeString(""), size.width);
            object.put(StringDecoder.decodeString(""), size.height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a boolean to the given JSONObject
     */
    public static void putBooleanIfTrue(JSONObject obj, Boolean aBoolean) {
        // False writes nothing, so the key stays absent instead of holding false.
        if (aBoolean) {
            try {
                obj.put(StringDecoder.decodeString(""), aBoolean);
            } catch (JSONException e) {
                Logger2.logError(StringDecoder.decodeString(""), e);
            }
        }
    }

    /**
     * Appends a String to the given JSONObject
     */
    public static void putStringField(JSONObject obj, String val) {
        try {
            // Same single fixed key on every call, so a later value replaces an earlier one.
            obj.put(StringDecoder.decodeString(""), val);
        } catch (JSONException e) {
            Logger2.logError(StringDecoder.decodeString(""), e);
        }
    }

    /**
     * Matches two JSONObject for equality,
     *
     * @param jsonObject2 {@link androidx.annotation.Nullable} compares the jsonObject2 with jsonObject1.
     */
    public static boolean areJsonObjectsEqual(@NonNull JSONObject jsonObject1, @Nullable JSONObject jsonObject2) {
        //if we feel b0th objects are null matching each other, return true
        if (jsonObject1 == null && jsonObject2 == null) {
            return true;
        }

        if ((jsonObject1 == null || jsonObject2 == null)) {
            return false;
        }

        // The && chain stops at the first aspect that differs; keys outside these checks never
        // affect the result.
        return areNumbersEqual(jsonObject1, jsonObject2)
                && areStringsEqual(jsonObject1, jsonObject2)
                && areBooleanFlagsEqual(jsonObject1, jsonObject2)
                && areBooleansEqual(jsonObject1, jsonObject2)
                && areStringArraysEqual(jsonObject1, jsonObject2)
                && areObjectArraysEqual(jsonObject1, jsonObject2);

    }

    /**
     * Matches two JSONObject containing JSONArray of jsonObjects for equality
     */
    private static boolean areObjectArraysEqual(JSONObject jsonObject1, JSONObject jsonObject2) {
        JSONArray jsonArray1 = jsonObject1.optJSONArray(StringDecoder.decodeString(""));
        JSONArray jsonArray2 = jsonObject2.optJSONArray(StringDecoder.decodeString(""));
        // Two absent arrays match; if only one is absent, haveSameLength rejects the pair.
        if (jsonArray1 == null && jsonArray2 == null) {
            return true;
        }
        if (!haveSameLength(jsonArray1, jsonArray2)) {
            return false;
        }
        //After above condition we know that both Json Objects contain equal length arrays
        for (int i = 0; i < jsonArray1.length(); i++) {
            // optJSONObject yields null for an element that is not an object, and two nulls
            // compare equal in areJsonObjectsEqual, so such positions count as matching.
            JSONObject object1 = jsonArray1.optJSONObject(i);
            JSONObject object2 = jsonArray2.optJSONObject(i);
            if (!areJsonObjectsEqual(object1, object2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Matches two JSONObject containing JSONArray of Strings for equality
     */
    private static boolean areStringArraysEqual(JSONObject jsonObject1, JSONObject jsonObject2) {
        JSONArray jsonArray1 = jsonObject1.optJSONArray(StringDecoder.decodeString(""));
        JSONArray jsonArray2 = jsonObject2.optJSONArray(StringDecoder.decodeString(""));
        if (jsonArray1 == null && jsonArray2 == null) {
            return true;
        }
        if (!haveSameLength(jsonArray1, jsonArray2)) {
            return false;
        }
        //After above condition we know that both Json Objects contain equal length arrays
        for (int i = 0; i < jsonArray1.length(); i++) {
            // Positions are compared pairwise, so ["a","b"] and ["b","a"] differ.
            String val1 = jsonArray1.optString(i, "");
            String val2 = jsonArray2.optString(i, "");
            if (!val1.equals(val2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Matches two JSONObject containing Boolean for equality
     */
    private static boolean areBooleansEqual(JSONObject jsonObject1, JSONObject jsonObject2) {
        // optBoolean yields false for a missing key, so an absent flag equals an explicit false.
        return Boolean.valueOf(jsonObject1.optBoolean(StringDecoder.decodeString("")))
                .equals(Boolean.valueOf(jsonObject2.optBoolean(StringDecoder.decodeString(""))));
    }

    /**
     * Matches two JSONObject containing BooleanFlag for equality
     */
    private static boolean areBooleanFlagsEqual(JSONObject jsonObject1, JSONObject jsonObject2) {
        // Same rule as areBooleansEqual, applied to a different key: absent reads as false.
        return Boolean.valueOf(jsonObject1.optBoolean(StringDecoder.decodeString("")))
                .equals(Boolean.valueOf(jsonObject2.optBoolean(StringDecoder.decodeString(""))));
    }

    /**
     * Matches two JSONObject containing Number for equality
     */
    private static boolean areNumbersEqual(JSONObject jsonObject1, JSONObject jsonObject2) {
        boolean eq = true;
        for (String key : numberKeys) {
            // The loop stops at the first key whose two doubles differ.
            double val1 = jsonObject1.optDouble(key);
            double val2 = jsonObject2.optDouble(key);
            if (val1 != val2) {
                eq = false;
                break;
            }
        }
        return eq;
    }

    /**
     * Matches two JSONObject containing String for equality
     */
    private static boolean areStringsEqual(JSONObject jsonObject1, JSONObject jsonObject2) {
        // A missing key reads as "", so an absent value and an empty one match.
        return jsonObject1.optString(StringDecoder.decodeString(""), "")
                .equals(jsonObject2.optString(StringDecoder.decodeString(""), ""));
    }
}
