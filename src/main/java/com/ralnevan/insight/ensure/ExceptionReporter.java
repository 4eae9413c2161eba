/*
 * Turns a Throwable or a raw stack-frame array into a LogEntry tagged CrashType.ENSURE, hands it
 * to CrashReporter and then to EventQueue, and writes a debug line. The public entry points either
 * run on the caller's thread or post the same work to Scheduler. Throwable reports go through
 * reportCrash, and frame-array reports go through reportStackInternal. Each path swallows its own
 * failures, so a report that cannot be built is dropped rather than thrown to the caller.
 */
package com.ralnevan.insight.ensure;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CommonInfo;
import com.ralnevan.insight.entity.LogEntry;
import com.ralnevan.insight.filestore.DebugLogUtils;
import com.ralnevan.insight.filestore.ThrowableUtils;
import com.ralnevan.insight.runtime.Scheduler;
import com.ralnevan.insight.runtime.crash.CrashReporter;
import com.ralnevan.insight.upload.EventQueue;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ExceptionReporter {

  /**
   * Joins the frames from ensurePos to the end of the array; for example, with 5 frames and
   * ensurePos 2, it appends frames 2, 3 and 4. It returns an empty string when ensurePos is at or
   * past the end.
   */
  @Nullable
  private static String buildStackTrace(StackTraceElement[] elements, final int ensurePos) {
    if (elements == null || elements.length <= 0) return null;

    StringBuilder sb = new StringBuilder();
    for (int i = ensurePos; i < elements.length; i++) {
      ThrowableUtils.appendElement(elements[i], sb);
    }
    return sb.toString();
  }

  /**
   * Runs synchronously. The last argument becomes the log type inside reportInternal, which
   * supplies its own scope id from decodeString.
   */
  public static void reportThrowable(@Nullable Object instance, @Nullable final Throwable tr, String reason, boolean logcat, @Nullable Map<String, String> data, String scopeId) {
    reportInternal(instance, tr, reason, logcat, data, scopeId);
  }

  /**
   * Posting failures are swallowed, so the report is lost without notice. Because the work runs
   * later on a Scheduler thread, the thread name recorded in the entry is that thread's, not the
   * caller's.
   */
  public static void reportThrowableAsync(@Nullable final Object instance,
      @Nullable final Throwable tr, final String reason, final boolean logcat, final @Nullable Map<String, String> data, final String scopeId, @NonNull final String logType) {
    try {
      Scheduler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                reportFull(instance, tr, reason, logcat, data, scopeId, logType);
            }
        });
    } catch (Throwable ignored) {
    }
  }

  public static void reportSimple(@Nullable final Throwable tr, final String customTag, final boolean isOom) {
    reportWithTag(tr, customTag, isOom, app.strings.ReflectHelper.decodeString(""));
  }

  public static void reportWithTag(@Nullable final Throwable tr, final String customTag, final boolean isOom, @NonNull final String logType) {
    reportInBackground(tr, customTag, isOom, null, logType);
  }

  /**
   * The thread name recorded here is also the Scheduler thread's name.
   */
  public static void reportInBackground(@Nullable final Throwable tr, final String customTag, final boolean isOom, final @Nullable Map<String, String> data, @NonNull final String logType) {
    try {
      Scheduler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                reportThrowable(null, tr, customTag, isOom, data, logType);
            }
        });
    } catch (Throwable ignored) {
    }
  }

  /**
   * Nothing is attached when data is null, while an empty map still attaches an empty object. A
   * null key makes JSONObject.put throw before entry.put runs, so all extras are dropped. A null
   * value leaves its key out of the object.
   */
  private static void attachExtras(@Nullable final Map<String, String> data, LogEntry entry) {
    try {
      JSONObject extra = new JSONObject();
      if (data != null) {
        Set<String> keys = data.keySet();
        for (String key : keys) {
          extra.put(key, data.get(key));
        }
        entry.put(app.strings.ReflectHelper.decodeString(""), extra);
      }

    } catch (Throwable ignored) { }
  }

  public static void reportStack(@Nullable final StackTraceElement[] elements, final int ensureOrdinal, final String customTag, final String scopeId, final String logType, @Nullable final Map<String, String> data) {
    reportStackInternal(elements, ensureOrdinal, customTag, scopeId, logType, data);
  }

  /**
   * The log type is taken from decodeString rather than from the caller.
   */
  public static void reportStackInBackground(@Nullable final StackTraceElement[] elements, final int ensureOrdinal, @Nullable final String customTag, final String scopeId, @Nullable final Map<String, String> data) {
    try {
      Scheduler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                reportStack(elements, ensureOrdinal, customTag, scopeId, app.strings.ReflectHelper.decodeString(""), data);
            }
        });
    } catch (Throwable ignored) {
    }
  }

  private static void reportInternal(Object instance, final Throwable throwable, String customTag, boolean isOom, final Map<String, String> data, @NonNull String logType) {

    reportCrash(instance, throwable, customTag, isOom, data, app.strings.ReflectHelper.decodeString(""), logType);
  }

  public static void reportFull(Object instance, final Throwable throwable, String customTag, boolean isOom, final Map<String, String> data, String scopeId, @NonNull final String logType) {
    reportCrash(instance, throwable, customTag, isOom, data, scopeId, logType);
  }

  private static void reportStackInternal(@Nullable final StackTraceElement[] elements, final int ensureOrdinal, @Nullable final String customTag, final String scopeId, @NonNull final String logType, @Nullable final Map<String, String> data) {
    try {
      // At least one frame must follow the reported position.
      if (elements == null || elements.length <= ensureOrdinal + 1) {
        return;
      }

      final StackTraceElement element = elements[ensureOrdinal];
      if (element == null) {
        return;
      }

      // The body starts at the reported frame, so frames above it are left out.
      final String body = buildStackTrace(elements, ensureOrdinal);
      if (TextUtils.isEmpty(body)) {
        return;
      }
      // Passes true where reportCrash passes isOom.
      LogEntry entry = LogEntry.create(element, body, customTag, Thread.currentThread().getName(), true, scopeId, logType);

      attachExtras(data, entry);
      // The crash reporter sees the entry before it is queued. The frame-array path uses
      // EventQueue.add, while the throwable path uses enqueue with the instance.
      CrashReporter.getInstance().report(CrashType.ENSURE, entry);
      EventQueue.add(entry);
      DebugLogUtils.debugMessage(app.strings.ReflectHelper.decodeString("") + customTag);
    } catch (Throwable ex) {
      DebugLogUtils.debugError(ex);
    }
  }
  private static void reportCrash(@Nullable final Object instance, @Nullable final Throwable throwable, final String customTag, final boolean isOom, @Nullable final Map<String, String> data, final String scopeId, @NonNull final String logType) {
    if (throwable == null) {
      return;
    }

    try {
      final StackTraceElement[] elements = throwable.getStackTrace();
      // An empty stack trace makes this index throw, and the catch logs the error and drops the
      // report.
      final StackTraceElement element = elements[0];
      if (element == null) {
        return;
      }

      final String body = ThrowableUtils.getStackTraceString(throwable);
      if (TextUtils.isEmpty(body)) {
        return;
      }
      LogEntry entry = LogEntry.create(element, body, customTag, Thread.currentThread().getName(), isOom, scopeId, logType);

      // CommonInfo is built only when there is an instance to describe, and it receives the same
      // frames that were read above.
      if (instance != null) {
        entry.put(app.strings.ReflectHelper.decodeString(""), (Object) CommonInfo.create(instance, throwable, elements));
      }
      attachExtras(data, entry);
      CrashReporter.getInstance().report(CrashType.ENSURE, entry);
      EventQueue.enqueue(instance, entry);
      DebugLogUtils.debugMessage(app.strings.ReflectHelper.decodeString("") + customTag);
    } catch (Throwable ex) {
      DebugLogUtils.debugError(ex);
    }
  }
}
