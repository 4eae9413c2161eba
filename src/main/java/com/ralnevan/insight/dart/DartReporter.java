/*
 * Turns a Dart exception string into a crash record and saves it on the scheduler's thread. The
 * shorter overloads pass null for what they lack. On the scheduler, the full overload builds
 * CrashData and passes it through CrashReporter as the DART type. It then merges the optional
 * filter, user-info and extra-data maps into nested JSON objects, writes the record with
 * CrashFileWriter and hands the saved flag to the callback.
 */
package com.ralnevan.insight.dart;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ralnevan.insight.AppHolder;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ResultCallback;
import com.ralnevan.insight.entity.CrashData;
import com.ralnevan.insight.runtime.Scheduler;
import com.ralnevan.insight.runtime.crash.CrashReporter;
import com.ralnevan.insight.upload.CrashFileWriter;

import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class DartReporter {

    public static void report(String exception) {
        report(exception, null, null, null);
    }

    public static void report(String exception, @Nullable Map<? extends String,? extends String> filters,
                              @Nullable Map<String, String> userInfo, @Nullable ResultCallback callback) {
       report(exception, filters, userInfo, null, callback);
    }

    public static void report(final String exception,
                              @Nullable final Map<? extends String, ? extends String> filters,
                              @Nullable final Map<String, String> userInfo,
                              @Nullable final Map<String, String> data,
                              @Nullable final ResultCallback callback) {
        // The time is taken on the caller's thread, so it records when report was called rather
        // than when the queued task runs, and the same value keys the saved event.
        final long timeStamp = System.currentTimeMillis();
        try {
            // If submission itself throws, the outer catch swallows it and the callback is never
            // called.
            Scheduler.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    // This stays false if any step below throws, so the callback still hears false
                    // instead of nothing.
                    boolean sendResult = false;
                    try {
                        Context context = AppHolder.getContext();
                        CrashData crashData = CrashData.create(timeStamp, context, exception);
                        // The returned record replaces the local one, and that result is what gets
                        // enriched and saved.
                        crashData = CrashReporter.getInstance().report(CrashType.DART, crashData);
                        if (filters != null) {
                            // An existing nested object is reused so its entries are kept and the
                            // map's entries are added to it. The put afterwards stores it back,
                            // which also attaches a newly created one.
                            JSONObject filter = crashData.getData().optJSONObject(ReflectHelper.decodeString(""));
                            if (filter == null) {
                                filter = new JSONObject();
                            }
                            CrashData.fillJson(filter, filters);
                            crashData.put(ReflectHelper.decodeString(""), filter);
                        }
                        if (userInfo != null) {
                            JSONObject user = crashData.getData().optJSONObject(ReflectHelper.decodeString(""));
                            if (user == null) {
                                user = new JSONObject();
                            }
                            CrashData.fillJson(user, userInfo);
                            crashData.put(ReflectHelper.decodeString(""), user);
                        }
                        if (data != null) {
                            JSONObject info = crashData.getData().optJSONObject(ReflectHelper.decodeString(""));
                            if (info == null) {
                                // The new object is attached before it is filled, so this block
                                // needs no put afterwards.
                                info = new JSONObject();
                                crashData.put(ReflectHelper.decodeString(""), info);
                            }
                            CrashData.fillJson(info, data);
                        }

                        sendResult = CrashFileWriter.getInstance().saveEvent(timeStamp, crashData.getData());
                    } catch (Throwable ignore) {
                    }
                    try {
                        if (callback != null) {
                            callback.onResult(sendResult);
                        }
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }
}
