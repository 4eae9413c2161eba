/*
 * Singleton that turns ad-session events into JavaScript call strings and runs them in a WebView.
 * Most public overloads pick a function name and pack their arguments into an Object array for the
 * varargs builder. That builder writes fixed text around the function name and the serialized
 * parameters into a StringBuilder. The finished string then runs on the WebView's handler thread,
 * posted there when the caller is on another looper, and is finally evaluated by c(WebView,
 * String).
 */
package com.iab.omid.library.bytedance2.internal;

import app.text.MiscUtils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.iab.omid.library.bytedance2.adsession.ErrorType;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class g {
   /**
    * Created eagerly when the class loads; a() hands out this one instance.
    */
   private static g a = new g();

   private g() {
   }

   public static final g a() {
      return a;
   }

   public void a(WebView adSessionWebView) {
      a(adSessionWebView, ReflectHelper.decodeString(""), new Object[0]);
   }

   public void a(WebView adSessionWebView, float value) {
      a(adSessionWebView, ReflectHelper.decodeString(""), new Object[]{value});
   }

   /**
    * The error type goes in as its string form, so the parameter writer quotes it just like the
    * message.
    */
   public void a(WebView adSessionWebView, ErrorType errorType, String message) {
      a(adSessionWebView, ReflectHelper.decodeString(""), new Object[]{errorType.toString(), message});
   }

   public void a(WebView adSessionWebView, String string) {
      a(adSessionWebView, ReflectHelper.decodeString(""), new Object[]{string});
   }

   /**
    * Fills two placeholders in a script template and runs the result directly, without the thread
    * hop; nothing happens when the format is null or the parameters are null or empty.
    */
   public void a(WebView adSessionWebView, String scriptFormat, String scriptParameters) {
      if (scriptFormat != null && !TextUtils.isEmpty(scriptParameters)) {
         String script = ReflectHelper.decodeString("")
            .replace(ReflectHelper.decodeString(""), scriptFormat)
            .replace(ReflectHelper.decodeString(""), scriptParameters);
         this.c(adSessionWebView, script);
      }
   }

   /**
    * Without data only the name is sent, so the script call gets one argument instead of two.
    */
   public void a(WebView adSessionWebView, String name, JSONObject data) {
      if (data != null) {
         this.a(adSessionWebView, ReflectHelper.decodeString(""), new Object[]{name, data});
      } else {
         this.a(adSessionWebView, ReflectHelper.decodeString(""), new Object[]{name});
      }

   }

   public void a(
      WebView adSessionWebView, String sessionId, JSONObject timestamp, JSONObject loadDetails, JSONObject opportunityDetails
   ) {
      this.a(adSessionWebView, ReflectHelper.decodeString(""), new Object[]{sessionId, timestamp, loadDetails, opportunityDetails});
   }

   /**
    * With a null WebView no script is built; only a message with the function name is passed to
    * d.a.
    */
   public void a(WebView adSessionWebView, String func, Object... params) {
      if (adSessionWebView != null) {
         StringBuilder eventStringBuilder = new StringBuilder(128);
         eventStringBuilder.append(ReflectHelper.decodeString(""));
         eventStringBuilder.append(func);
         eventStringBuilder.append(ReflectHelper.decodeString(""));
         this.a(eventStringBuilder, params);
         eventStringBuilder.append(ReflectHelper.decodeString(""));
         this.a(adSessionWebView, eventStringBuilder);
      } else {
         com.iab.omid.library.bytedance2.utils.d.a(ReflectHelper.decodeString("") + func);
      }

   }

   public void a(final WebView adSessionWebView, StringBuilder eventStringBuilder) {
      String eventString = eventStringBuilder.toString();
      Handler handler = adSessionWebView.getHandler();
      // A WebView with no handler yet, or a caller already on its looper, runs the script at once;
      // otherwise it is posted and runs later.
      if (handler != null && Looper.myLooper() != handler.getLooper()) {
         handler.post(new Runnable() {
            @Override
            public void run() {
               g.this.c(adSessionWebView, eventString);
            }
         });
      } else {
         this.c(adSessionWebView, eventString);
      }

   }

   public void a(WebView adSessionWebView, JSONObject data) {
      this.a(adSessionWebView, ReflectHelper.decodeString(""), new Object[]{data});
   }

   /**
    * Strings that start with a fixed prefix are written as is, and other strings go inside double
    * quotes. Null becomes an empty quoted string, and any other object is written through its
    * toString, so a JSONObject lands as its JSON text. After the loop one trailing character is
    * removed; a null or empty array writes nothing and removes nothing.
    */
   public void a(StringBuilder eventStringBuilder, Object[] params) {
      if (params != null && params.length > 0) {
         int index = 0;

         for(int length = params.length; index < length; index = MiscUtils.appendAndAdvance("", eventStringBuilder, index, 1)) {
            Object param = params[index];
            if (param == null) {
               eventStringBuilder.append('"');
               eventStringBuilder.append('"');
            } else if (param instanceof String) {
               String string = param.toString();
               if (string.startsWith(ReflectHelper.decodeString(""))) {
                  eventStringBuilder.append(string);
               } else {
                  eventStringBuilder.append('"');
                  eventStringBuilder.append(string);
                  eventStringBuilder.append('"');
               }
            } else {
               eventStringBuilder.append(param);
            }
         }

         eventStringBuilder.setLength(eventStringBuilder.length() - 1);
      }

   }

   public void b(WebView adSessionWebView) {
      a(adSessionWebView, ReflectHelper.decodeString(""), new Object[0]);
   }

   public void b(WebView adSessionWebView, String metricName) {
      a(adSessionWebView, ReflectHelper.decodeString(""), new Object[]{metricName});
   }

   public void b(WebView adSessionWebView, @NonNull JSONObject data) {
      a(adSessionWebView, ReflectHelper.decodeString(""), new Object[]{data});
   }

   public void c(WebView adSessionWebView) {
      a(adSessionWebView, ReflectHelper.decodeString(""), new Object[0]);
   }

   public void c(WebView adSessionWebView, @NonNull JSONObject data) {
      a(adSessionWebView, ReflectHelper.decodeString(""), new Object[]{data});
   }

   /**
    * Returns true whenever the WebView is non-null and the script non-empty. That holds even when
    * evaluateJavascript throws IllegalStateException and the script is loaded through loadUrl with
    * a prefix instead; the script's result is never collected.
    */
   public boolean c(WebView adSessionWebView, String script) {
      if (adSessionWebView != null && !TextUtils.isEmpty(script)) {
         try {
            adSessionWebView.evaluateJavascript(script, null);
         } catch (IllegalStateException e) {
            adSessionWebView.loadUrl(ReflectHelper.decodeString("") + script);
         }

         return true;
      } else {
         return false;
      }
   }
}
