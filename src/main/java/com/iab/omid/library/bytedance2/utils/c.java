/*
 * Converts screen geometry from pixels into density-independent units and writes it into JSON
 * objects, along with session and device status fields, passing put failures to d.a instead of
 * throwing. Density is read from the system resources at class load. a(Context) replaces it and
 * also sets the WindowManager used for screen size, so it must run before screen sizes mean
 * anything. h() compares two view-tree JSON nodes field by field and recurses into their child
 * arrays.
 */
package com.iab.omid.library.bytedance2.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.bytedance2.adsession.OutputDeviceStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class c {
   /**
    * Stays null until a(Context) gets a non-null context; while null, the screen size reads as
    * zero by zero.
    */
   private static WindowManager a_4;
   private static String[] b = new String[]{
      ReflectHelper.decodeString(""),
      ReflectHelper.decodeString(""),
      ReflectHelper.decodeString(""),
      ReflectHelper.decodeString("")
   };
   /**
    * Pixels per density-independent unit, the divisor for every pixel value in this class.
    */
   public static float c_3 = Resources.getSystem().getDisplayMetrics().density;

   /**
    * Divides by the current density, e.g. 300 px at density 2.0 gives 150.0; the result is neither
    * clamped nor rounded.
    */
   public static float a(int px) {
      return (float)px / c_3;
   }

   private static c.b a(JSONObject adSessionSerializer) {
      WindowManager windowManager = a_4;
      float screenWidth = 0.0F;
      float screenHeight = 0.0F;
      if (windowManager != null) {
         Point screenLayout = new Point(0, 0);
         // getRealSize reports the full display size, without subtracting window decoration,
         // before conversion to dp.
         windowManager.getDefaultDisplay().getRealSize(screenLayout);
         screenWidth = a(screenLayout.x);
         screenHeight = a(screenLayout.y);
      }

      return new c.b(screenWidth, screenHeight);
   }

   /**
    * Each of the four pixel values is converted to dp under its own key; a JSONException leaves
    * the keys already written in place.
    */
   public static JSONObject a(int left, int top, int right, int bottom) {
      JSONObject map = new JSONObject();

      try {
         map.put(ReflectHelper.decodeString(""), a(left));
         map.put(ReflectHelper.decodeString(""), a(top));
         map.put(ReflectHelper.decodeString(""), a(right));
         map.put(ReflectHelper.decodeString(""), a(bottom));
      } catch (JSONException e) {
         d.a(ReflectHelper.decodeString(""), e);
      }

      return map;
   }

   public static void a(Context context) {
      if (context != null) {
         c_3 = context.getResources().getDisplayMetrics().density;
         a_4 = (WindowManager)context.getSystemService(ReflectHelper.decodeString(""));
      }

   }

   /**
    * Writes true only for NOT_DETECTED and false for every other status.
    */
   public static void a(JSONObject adSessionSerializer, OutputDeviceStatus outputDeviceStatus) {
      boolean deviceNotDetected = a(outputDeviceStatus);

      try {
         adSessionSerializer.put(ReflectHelper.decodeString(""), deviceNotDetected);
      } catch (JSONException e) {
         d.a(ReflectHelper.decodeString(""), e);
      }

   }

   /**
    * Writes the view-state strings as an array, then three values from the session, in that order.
    * The first failing put goes to d.a and ends the method, so the remaining keys stay unset.
    */
   public static void a(JSONObject adSessionSerializer, com.iab.omid.library.bytedance2.walking.a.a_2 sessionState) {
      com.iab.omid.library.bytedance2.internal.e session = sessionState.a();
      JSONArray viewList = new JSONArray();

      for (String viewState : sessionState.b()) {
         viewList.put(viewState);
      }

      try {
         adSessionSerializer.put(ReflectHelper.decodeString(""), viewList);
      } catch (JSONException e) {
         d.a(ReflectHelper.decodeString(""), e);
         return;
      }

      try {
         adSessionSerializer.put(ReflectHelper.decodeString(""), session.d());
      } catch (JSONException e) {
         d.a(ReflectHelper.decodeString(""), e);
         return;
      }

      try {
         adSessionSerializer.put(ReflectHelper.decodeString(""), session.b());
      } catch (JSONException e) {
         d.a(ReflectHelper.decodeString(""), e);
         return;
      }

      try {
         adSessionSerializer.put(ReflectHelper.decodeString(""), session.a());
      } catch (JSONException e) {
         d.a(ReflectHelper.decodeString(""), e);
      }

   }

   public static void a(JSONObject jsonObject, Boolean value) {
      try {
         jsonObject.put(ReflectHelper.decodeString(""), value);
      } catch (JSONException e) {
         d.a(ReflectHelper.decodeString(""), e);
      }

   }

   public static void a(JSONObject jsonObject, String value) {
      try {
         jsonObject.put(ReflectHelper.decodeString(""), value);
      } catch (JSONException e) {
         d.a(ReflectHelper.decodeString(""), e);
      }

   }

   /**
    * Both a NullPointerException and a JSONException are caught and passed to d.a with the name.
    * With org.json, a null value removes any existing entry for the name.
    */
   public static void a(JSONObject jsonObject, String name, Object value) {
      try {
         jsonObject.put(name, value);
      } catch (NullPointerException | JSONException e) {
         d.a(
            new StringBuilder(ReflectHelper.decodeString("")).append(name).append(ReflectHelper.decodeString("")).toString(),
            e
         );
      }

   }

   /**
    * Appends element to an array under a fixed key and creates that array when it is absent. A
    * value there that is not an array is replaced by a new one, and failures are dropped silently.
    */
   public static void a(JSONObject jsonObject, JSONObject element) {
      try {
         JSONArray array = jsonObject.optJSONArray(ReflectHelper.decodeString(""));
         if (array == null) {
            array = new JSONArray();
            jsonObject.put(ReflectHelper.decodeString(""), array);
         }

         array.put(element);
      } catch (JSONException e) {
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
    * Two null arrays match and one null does not; otherwise only the lengths are compared, and the
    * callers check the contents.
    */
   private static boolean a(JSONArray objectObject, JSONArray thisObject) {
      if (objectObject == null && thisObject == null) {
         return true;
      } else {
         return objectObject != null && thisObject != null ? objectObject.length() == thisObject.length() : false;
      }
   }

   /**
    * Stores the screen width and height in dp, both 0 when no WindowManager is set; a failed put
    * stops the writes without any report.
    */
   public static void b(JSONObject jsonObject) {
      c.b sizes = a(jsonObject);

      try {
         jsonObject.put(ReflectHelper.decodeString(""), sizes.a);
         jsonObject.put(ReflectHelper.decodeString(""), sizes.b);
      } catch (JSONException e) {
      }

   }

   public static void b(JSONObject jsonObject, String value) {
      try {
         jsonObject.put(ReflectHelper.decodeString(""), value);
      } catch (JSONException e) {
         d.a(ReflectHelper.decodeString(""), e);
      }

   }

   /**
    * Compares child node arrays pairwise through h, so the children must be in the same order.
    * Entries that are not objects read as null on both sides and count as equal.
    */
   private static boolean b(JSONObject objectObject, JSONObject thisObject) {
      JSONArray objectArray = objectObject.optJSONArray(ReflectHelper.decodeString(""));
      JSONArray thisArray = thisObject.optJSONArray(ReflectHelper.decodeString(""));
      if (objectArray == null && thisArray == null) {
         return true;
      } else if (!a(objectArray, thisArray)) {
         return false;
      } else {
         for (int i = 0; i < objectArray.length(); i++) {
            if (!h(objectArray.optJSONObject(i), thisArray.optJSONObject(i))) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * Compares string arrays position by position, with missing entries read as the empty string.
    */
   private static boolean c(JSONObject objectObject, JSONObject thisObject) {
      JSONArray objectArray = objectObject.optJSONArray(ReflectHelper.decodeString(""));
      JSONArray thisArray = thisObject.optJSONArray(ReflectHelper.decodeString(""));
      if (objectArray == null && thisArray == null) {
         return true;
      } else if (!a(objectArray, thisArray)) {
         return false;
      } else {
         for (int i = 0; i < objectArray.length(); i++) {
            if (!objectArray.optString(i, "").equals(thisArray.optString(i, ""))) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * optBoolean reads a missing or unconvertible value as false, so a key absent on one side
    * equals false on the other.
    */
   private static boolean d(JSONObject objectObject, JSONObject thisObject) {
      Boolean objectBoolean = objectObject.optBoolean(ReflectHelper.decodeString(""));
      Boolean thisBoolean = thisObject.optBoolean(ReflectHelper.decodeString(""));
      return objectBoolean.equals(thisBoolean);
   }

   private static boolean e(JSONObject objectObject, JSONObject thisObject) {
      Boolean objectBoolean = objectObject.optBoolean(ReflectHelper.decodeString(""));
      Boolean thisBoolean = thisObject.optBoolean(ReflectHelper.decodeString(""));
      return objectBoolean.equals(thisBoolean);
   }

   /**
    * Compares the four keys listed in b as doubles. A key missing from both sides reads as NaN on
    * each, and since NaN != NaN, that case also returns false.
    */
   private static boolean f(JSONObject objectObject, JSONObject thisObject) {
      for (String key : b) {
         double objectDouble = objectObject.optDouble(key);
         double thisDouble = thisObject.optDouble(key);
         if (objectDouble != thisDouble) {
            return false;
         }
      }

      return true;
   }

   private static boolean g(JSONObject objectObject, JSONObject thisObject) {
      String objectString = objectObject.optString(ReflectHelper.decodeString(""), "");
      String thisString = thisObject.optString(ReflectHelper.decodeString(""), "");
      return objectString.equals(thisString);
   }

   /**
    * Null on both sides counts as equal and null on one side as different. Otherwise the scalar
    * checks run first and the child recursion last, and && stops at the first mismatch.
    */
   public static boolean h(@NonNull JSONObject objectObject, @Nullable JSONObject thisObject) {
      if (objectObject == null && thisObject == null) {
         return true;
      } else {
         return objectObject != null && thisObject != null
            ? f(objectObject, thisObject)
               && g(objectObject, thisObject)
               && e(objectObject, thisObject)
               && d(objectObject, thisObject)
               && c(objectObject, thisObject)
               && b(objectObject, thisObject)
            : false;
      }
   }

   /**
    * Screen size in dp: a is the width and b the height.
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
