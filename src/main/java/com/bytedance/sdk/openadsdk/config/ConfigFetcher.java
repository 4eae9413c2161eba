/*
 * Keeps a remote configuration cached in SharedPreferences and refreshes it on a timer. The
 * constructor wraps the given source in FallbackConfigSource, derives a preferences name from the
 * app name and opens a PrefsStore. scheduleRefresh posts refreshTask on the source's handler, and
 * the task runs fetchConfig, which sends the request body on the source's executor. On HTTP 200
 * fetchConfig replaces the stored values with the transformed JSON. On every attempt that reaches
 * the executor it records a timestamp and calls scheduleRefresh again, so each fetch schedules the
 * next one, while the getters read stored values with the caller's default as fallback.
 */
package com.bytedance.sdk.openadsdk.config;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

import strings.StringDecoder;

public class ConfigFetcher {

   private final String prefsKey = StringDecoder.decode("");
   private PrefsStore store = null;
   /**
    * Counts fetch attempts, failed ones included; it is never reset here, so scheduleRefresh stops
    * posting after the 25th attempt.
    */
   private int retryCount = 0;
   private ConfigSource provider;
   /**
    * Held in a field so scheduleRefresh can remove a pending run with removeCallbacks before
    * posting a new one.
    */
   private Runnable refreshTask = new Runnable() {
      @Override
      public void run() {
         fetchConfig();
      }
   };
   private FetchCallback listener;

   public ConfigFetcher(ConfigSource provider) {
      // Wrapping guarantees provider is non-null and that headers, executor, handler and context
      // have fallbacks.
      this.provider = new FallbackConfigSource(provider);
      String appName = this.provider.getAppName();
      String prefsName = appName;
      // The prefix is added only to a non-empty name that does not already start with it, so it is
      // never doubled.
      if (!TextUtils.isEmpty(appName)) {
         if (!appName.startsWith(StringDecoder.decode(""))) {
            prefsName = StringDecoder.decode("").concat(appName);
         }
      }
      this.store = new PrefsStore(this.provider.getContext(), prefsName);
   }

   private void fetchConfig() {
      // With no URL or body nothing runs, so no timestamp is written and no further refresh is
      // scheduled; polling stops here.
      if (provider != null && provider.getUrl() != null && provider.getRequestBody() != null) {
         provider.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
               // Incremented before the request, so exceptions and non-200 responses also count
               // toward the limit of 24.
               retryCount++;
               try {
                  if (listener != null) {
                     listener.onStart();
                  }
                  URL url = new URL(provider.getUrl());
                  HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                  if (provider.getHeaders() != null && provider.getHeaders().size() > 0) {
                     for (Map.Entry<String, String> entry : provider.getHeaders().entrySet()) {
                        connection.addRequestProperty(entry.getKey(), entry.getValue());
                     }
                  }
                  connection.setRequestMethod(StringDecoder.decode(""));
                  connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
                  OutputStream output = null;
                  try {
                     output = connection.getOutputStream();
                     // getBytes uses the platform default charset for the body.
                     output.write(provider.getRequestBody().toString().getBytes());
                  } finally {
                     if (output != null) {
                        output.close();
                     }
                  }
                  // Reading the response code completes the request; failures here land in the
                  // catch below.
                  int responseCode = connection.getResponseCode();
                  StringDecoder.decode("");
                  StringDecoder.decode("");
                  if (responseCode == 200) {
                     BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                     StringBuffer buffer = new StringBuffer();
                     String line;
                     while ((line = reader.readLine()) != null) {
                        buffer.append(line);
                     }
                     reader.close();
                     String responseBody = buffer.toString();
                     JSONObject result = new JSONObject(responseBody);
                     JSONObject transformed = provider.transformJson(result);
                     // Clearing first drops keys missing from the new response; clear commits
                     // synchronously before putAll queues the new values.
                     store.clear();
                     store.putAll(transformed);
                     if (listener != null) {
                        listener.onSuccess();
                     }
                  } else if (listener != null) {
                     listener.onError(responseCode, connection.getResponseMessage());
                  }
               } catch (Throwable e) {
                  StringDecoder.decode("");
                  if (e.getMessage() == null) {
                     StringDecoder.decode("");
                  } else {
                     e.getMessage();
                  }
                  if (listener != null) {
                     listener.onError(-1, e.getMessage());
                  }
               }
               // Written after the clear and whatever the outcome, so the next delay counts from
               // this attempt.
               store.putLong(StringDecoder.decode(""), System.currentTimeMillis());
               scheduleRefresh();
            }
         });
      }
   }

   public int getInt(String key, int defaultValue) {
      if (store == null) {
         return defaultValue;
      }
      return store.getInt(key, defaultValue);
   }

   public boolean getBoolean(String key, boolean defaultValue) {
      if (store == null) {
         return defaultValue;
      }
      return store.getBoolean(key, defaultValue);
   }

   public String getString(String key, String defaultValue) {
      if (store == null) {
         return defaultValue;
      }
      return store.getString(key, defaultValue);
   }

   public void setListener(FetchCallback listener) {
      this.listener = listener;
   }

   public void scheduleRefresh() {
      if (provider != null) {
         String key = StringDecoder.decode("");
         String interval = StringDecoder.decode("");
         // The stored poll interval, in milliseconds, defaults to one hour when absent.
         int poll = store.getInt(key, 3600000);
         long lastUpdate = store.getLong(interval, 0);
         // Stored interval must lie between 10 minutes and 24 hours, else one hour is used.
         if (poll < 600000 || poll > 86400000) {
            poll = 3600000;
         }
         long elapsed = System.currentTimeMillis() - lastUpdate;
         StringDecoder.decode("").concat(String.valueOf(elapsed));
         long delay = 0;
         // Example: poll 3600000 and elapsed 1000000 give delay 2600000; a first run (lastUpdate
         // 0), an overdue fetch or a negative elapsed after a clock change keeps delay 0 and
         // fetches at once.
         if (elapsed >= 0 && elapsed <= poll) {
            delay = poll - elapsed;
         }
         StringDecoder.decode("").concat(String.valueOf(delay));
         // Removing before the limit check means that passing the limit also cancels any run still
         // pending.
         provider.getHandler().removeCallbacks(refreshTask);
         if (retryCount > 24) {
            return;
         }
         provider.getHandler().postDelayed(refreshTask, delay);
      }
   }
}
