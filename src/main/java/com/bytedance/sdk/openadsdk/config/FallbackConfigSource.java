package com.bytedance.sdk.openadsdk.config;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import strings.StringDecoder;

public class FallbackConfigSource implements ConfigSource {

   private ConfigSource delegate;
   /**
    * Holds the handler most recently created by getHandler when the delegate supplied none.
    */
   public Handler handler = null;

   /**
    * Wraps a ConfigSource so ConfigFetcher can call it without null checks. Headers, executor, app
    * name, handler and context come from the delegate only when it exists and returns a usable
    * value, and otherwise from a fallback: an empty map, a new cached thread pool, a decoded
    * default name, a handler on a newly started thread, or the Application found through
    * reflection. URL, request body and transformJson pass the delegate's result through even when
    * it is null, and without a delegate give null, null and the input JSON.
    */
   public FallbackConfigSource(ConfigSource delegate) {
      this.delegate = delegate;
   }

   @Override
   public Map<String, String> getHeaders() {
      if (delegate != null && delegate.getHeaders() != null) {
         return delegate.getHeaders();
      }
      return new HashMap<>();
   }

   @Override
   public String getUrl() {
      if (delegate != null) {
         return delegate.getUrl();
      }
      return null;
   }

   @Override
   public ExecutorService getExecutor() {
      if (delegate != null && delegate.getExecutor() != null) {
         return delegate.getExecutor();
      }
      return Executors.newCachedThreadPool();
   }

   @Override
   public JSONObject transformJson(JSONObject json) {
      if (delegate != null) {
         return delegate.transformJson(json);
      }
      return json;
   }

   @Override
   public String getAppName() {
      if (delegate != null && !TextUtils.isEmpty(delegate.getAppName())) {
         return delegate.getAppName();
      }
      return StringDecoder.decode("");
   }

   @Override
   public Handler getHandler() {
      if (delegate != null && delegate.getHandler() != null) {
         return delegate.getHandler();
      }
      HandlerThread thread = new HandlerThread(StringDecoder.decode(""), -1);
      // The thread must be started before getLooper, which waits until the looper exists.
      thread.start();
      handler = new Handler(thread.getLooper());
      return handler;
   }

   @Override
   public Context getContext() {
      if (delegate != null && delegate.getContext() != null) {
         return delegate.getContext();
      }
      // May return null; PrefsStore then leaves its preferences unopened and every read returns
      // its default.
      return findApplication();
   }

   @Override
   public JSONObject getRequestBody() {
      if (delegate != null) {
         return delegate.getRequestBody();
      }
      return null;
   }

   // Resolves the running Application through reflection; null if that fails.
   private Context findApplication() {
      try {
         Class<?> appGlobalsClass = Class.forName(StringDecoder.decode(""));
         Method method = appGlobalsClass.getMethod(StringDecoder.decode(""));
         method.setAccessible(true);
         // A null receiver calls the looked-up method as a static method; the cast below turns a
         // wrong result type into an exception that the catch converts to null.
         Object appGlobals = method.invoke(null);
         return (Application) appGlobals.getClass()
                 .getMethod(StringDecoder.decode(""))
                 .invoke(appGlobals);
      } catch (Throwable e) {
         return null;
      }
   }
}
