/*
 * Wraps one SharedPreferences file opened at construction. Reads check that the key exists, catch
 * every Throwable and return the caller's default on any problem. putAll copies the top-level
 * values of a JSON object into the file by type in a single batch, and clear empties the file
 * synchronously. ConfigFetcher calls clear and then putAll to replace the whole stored
 * configuration, and putLong to record its own timestamp.
 */
package com.bytedance.sdk.openadsdk.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONObject;

import strings.StringDecoder;

public class PrefsStore {

   private final String prefsName;
   private SharedPreferences prefs;

   public PrefsStore(Context context, String prefsName) {
      this.prefsName = prefsName;
      // An empty name or null context leaves prefs null, so reads return defaults and writes do
      // nothing.
      if (!TextUtils.isEmpty(prefsName) && context != null) {
         this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      }
   }

   public int getInt(String key, int defaultValue) {
      try {
         // The catch also covers a key stored under another type: an Integer written by putAll
         // read through getLong throws and yields the default.
         if (prefs != null && prefs.contains(key)) {
            return prefs.getInt(key, defaultValue);
         } else {
            return defaultValue;
         }
      } catch (Throwable e) {
         StringDecoder.decode("");
         e.getMessage();
         return defaultValue;
      }
   }

   public boolean getBoolean(String key, boolean defaultValue) {
      try {
         if (prefs != null && prefs.contains(key)) {
            return prefs.getBoolean(key, defaultValue);
         } else {
            return defaultValue;
         }
      } catch (Throwable e) {
         StringDecoder.decode("");
         e.getMessage();
         return defaultValue;
      }
   }

   public String getString(String key, String defaultValue) {
      try {
         if (prefs != null && prefs.contains(key)) {
            return prefs.getString(key, defaultValue);
         } else {
            return defaultValue;
         }
      } catch (Throwable e) {
         StringDecoder.decode("");
         e.getMessage();
         return defaultValue;
      }
   }

   public void clear() {
      if (prefs != null) {
         SharedPreferences.Editor editor = prefs.edit();
         editor.clear();
         // commit writes synchronously, unlike the apply used by the other write methods.
         editor.commit();
      }
   }

   public long getLong(String key, long defaultValue) {
      try {
         if (prefs != null && prefs.contains(key)) {
            return prefs.getLong(key, defaultValue);
         } else {
            return defaultValue;
         }
      } catch (Throwable e) {
         StringDecoder.decode("");
         e.getMessage();
         return defaultValue;
      }
   }

   public void putLong(String key, long value) {
      try {
         if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            // apply writes asynchronously; the in-memory value is visible to later reads at once.
            editor.apply();
         }
      } catch (Throwable e) {
         StringDecoder.decode("");
         e.getMessage();
      }
   }

   public void putAll(JSONObject json) {
      try {
         if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // Only top-level keys are copied; nested objects, arrays and JSON nulls match no
            // branch and are skipped.
            Iterator<String> keys = json.keys();
            String key = null;
            while (keys.hasNext()) {
               key = keys.next();
               // A per-key catch keeps one failing key from stopping the rest.
               try {
                  if (!TextUtils.isEmpty(key)) {
                     Object object = json.get(key);
                     if (object instanceof Integer) {
                        editor.putInt(key, (Integer) object);
                     } else if (object instanceof Long) {
                        editor.putLong(key, (Long) object);
                     } else if (object instanceof String) {
                        editor.putString(key, (String) object);
                     } else if (object instanceof Boolean) {
                        editor.putBoolean(key, (Boolean) object);
                     } else if (object instanceof Float) {
                        editor.putFloat(key, (Float) object);
                     } else if (object instanceof Double) {
                        // Doubles are narrowed, SharedPreferences has no double type.
                        editor.putFloat(key, ((Double) object).floatValue());
                     }
                  }
               } catch (Throwable e) {
                  StringDecoder.decode("");
                  e.getMessage();
               }
            }
            // One apply publishes all values from this call together.
            editor.apply();
         }
      } catch (Throwable e) {
         StringDecoder.decode("");
         e.getMessage();
      }
   }
}
