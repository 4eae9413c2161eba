/*
 * Collects device facts as strings: manufacturer and model joined through CommonUtils.appendPair,
 * a fixed platform string, and the SDK level in decimal, so API level 30 gives "30". d() puts all
 * three into one JSONObject through c.a, which catches put failures instead of throwing.
 */
package com.iab.omid.library.bytedance2.utils;

import app.text.CommonUtils;

import android.os.Build;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class b {
   public static String a() {
      StringBuilder sb = new StringBuilder();
      CommonUtils.appendPair(sb, Build.MANUFACTURER, "");
      sb.append(Build.MODEL);
      return sb.toString();
   }

   public static String b() {
      return ReflectHelper.decodeString("");
   }

   public static String c() {
      return Integer.toString(Build.VERSION.SDK_INT);
   }

   public static JSONObject d() {
      JSONObject object = new JSONObject();
      String deviceModel = a();
      c.a(object, ReflectHelper.decodeString(""), deviceModel);
      String osVersion = c();
      c.a(object, ReflectHelper.decodeString(""), osVersion);
      String platform = b();
      c.a(object, ReflectHelper.decodeString(""), platform);
      return object;
   }
}
