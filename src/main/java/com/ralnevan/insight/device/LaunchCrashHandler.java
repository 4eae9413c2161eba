/*
 * Builds and saves a launch crash report when a Java crash is handed to it. onCrash passes
 * straight to reportLaunchCrash, which prepares a crash directory and then asks CrashReporter to
 * run an anonymous callback. The callback's fillEntry adds a group of fields for each step index,
 * and its saveEntry writes each step's JSON into that directory. Afterwards the returned report is
 * stamped with how long ago the crash happened.
 */
package com.ralnevan.insight.device;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.ralnevan.insight.AppHolder;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.anr.MessageQueues;
import com.ralnevan.insight.anr.MonitorHub;
import com.ralnevan.insight.cache.StartupMarker;
import com.ralnevan.insight.crash.CrashCallback;
import com.ralnevan.insight.crash.JavaCrashHandler;
import com.ralnevan.insight.entity.CrashData;
import com.ralnevan.insight.filestore.CrashFileUtils;
import com.ralnevan.insight.filestore.JsonUtils2;
import com.ralnevan.insight.filestore.MemoryInfoCollector;
import com.ralnevan.insight.filestore.PathUtils;
import com.ralnevan.insight.filestore.ThrowableUtils;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.Codec;
import com.ralnevan.insight.runtime.CrashController;
import com.ralnevan.insight.runtime.crash.CrashConfig;
import com.ralnevan.insight.runtime.crash.CrashHandler;
import com.ralnevan.insight.runtime.crash.CrashReporter;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class LaunchCrashHandler implements CrashCallback {
    private Context context;

    public LaunchCrashHandler(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Static accessor that the anonymous callback inside reportLaunchCrash uses to reach the
     * handler's context.
     */
    public static Context getContext(LaunchCrashHandler launchCrashHandler) {
        Context context = launchCrashHandler.context;
        return context;
    }

    @Override // com.ralnevan.insight.crash.CrashCallback
    public boolean canHandle(Throwable th) {
        // Returns true for any throwable, including null, without inspecting it.
        return true;
    }

    /**
     * Synchronized on the handler, so two crashes reported through the same instance are written
     * one after the other rather than interleaved.
     */
    private synchronized void reportLaunchCrash(final long crashTime, final Thread thread, final Throwable throwable, final String dirName, final File file, final String detail, final boolean detailFlag) {
        // The report directory is dirName under the app's crash files root; its name is also
        // registered as a custom key and used as the prefix of every per-step file.
        final File crashDir = new File(PathUtils.getFilesRootDir(this.context), dirName);
        JavaCrashHandler.getInstance().addCustomKey(crashDir.getName());
        crashDir.mkdirs();
        CrashFileUtils.createNativeMarker(crashDir);
        boolean isOutOfMemory = ThrowableUtils.isOutOfMemory(throwable);
        // Computed once so every step sees the same out-of-memory decision; it moves memory
        // collection between steps 2 and 4.
        final boolean outOfMemory = isOutOfMemory;
        CrashData launchData = CrashReporter.getInstance().reportWithCallback(CrashType.LAUNCH, null, new CrashHandler.Callback() {
            public long startTime = 0;

            @Override // com.ralnevan.insight.runtime.crash.CrashHandler.Callback
            public CrashData fillEntry(int step, CrashData crashData) {
                this.startTime = SystemClock.uptimeMillis();
                switch (step) {
                    // Step 0 adds the throwable's stack text, the out-of-memory flag, the crash
                    // time and the CrashConfig count and last time. detail is stored twice, with
                    // put and with putString, and detailFlag is added as the string "true" only
                    // when it is set.
                    case 0:
                        crashData.put(ReflectHelper.decodeString(""), (Object) ThrowableUtils.getStackTraceString(throwable));
                        crashData.put(ReflectHelper.decodeString(""), (Object) ReflectHelper.decodeString(""));
                        crashData.put(ReflectHelper.decodeString(""), Boolean.valueOf(outOfMemory));
                        crashData.put(ReflectHelper.decodeString(""), Long.valueOf(crashTime));
                        crashData.put(ReflectHelper.decodeString(""), Integer.valueOf(CrashConfig.getCount()));
                        crashData.put(ReflectHelper.decodeString(""), Long.valueOf(CrashConfig.getLastTime()));
                        if (detail != null) {
                            crashData.put(ReflectHelper.decodeString(""), (Object) detail);
                            crashData.putString(ReflectHelper.decodeString(""), detail);
                            if (detailFlag) {
                                crashData.putString(ReflectHelper.decodeString(""), String.valueOf(detailFlag));
                                break;
                            }
                        }
                        break;
                    // Step 1 adds process and thread facts. The thread name falls back to an empty
                    // string for a null thread, and myTid is the id of the thread running this
                    // callback, which need not be the crashed thread. Registered crash callbacks
                    // are then notified with this partial report.
                    case 1:
                        crashData.put(ReflectHelper.decodeString(""), Long.valueOf(crashTime));
                        crashData.put(ReflectHelper.decodeString(""), Boolean.valueOf(MemoryInfoCollector.isMainProcess(LaunchCrashHandler.getContext(LaunchCrashHandler.this))));
                        crashData.put(ReflectHelper.decodeString(""), CrashType.JAVA);
                        crashData.put(ReflectHelper.decodeString(""), thread != null ? (Object) thread.getName() : "");
                        crashData.put(ReflectHelper.decodeString(""), Integer.valueOf(android.os.Process.myTid()));
                        crashData.putString(ReflectHelper.decodeString(""), Npth.hasCrashWhenJavaCrash() ? ReflectHelper.decodeString("") : ReflectHelper.decodeString(""));
                        crashData.putString(ReflectHelper.decodeString(""), NativeImpl.isLoaded() ? ReflectHelper.decodeString("") : ReflectHelper.decodeString(""));
                        JavaCrashHandler.getInstance().notifyCrashCallbacks(thread, throwable, true, crashData);
                        break;
                    case 2:
                        // For an out-of-memory crash, memory info is gathered here, as early as
                        // possible; otherwise it waits until step 4.
                        if (outOfMemory) {
                            MemoryInfoCollector.putMemoryInfo(LaunchCrashHandler.getContext(LaunchCrashHandler.this), crashData.getJson());
                        }
                        crashData.put(ReflectHelper.decodeString(""), (Object) DeviceUuid.getDeviceId(LaunchCrashHandler.getContext(LaunchCrashHandler.this)));
                        JSONArray history = MonitorHub.getInstance().getHistory();
                        // One uptime reading is shared by the monitor snapshot and the
                        // message-queue dump, so both describe the same moment; 100 is passed as
                        // the message count argument.
                        long uptimeMillis = SystemClock.uptimeMillis();
                        JSONObject snapshot = MonitorHub.getInstance().getSnapshot(uptimeMillis).toJson();
                        JSONArray messages = MessageQueues.collectMessages(100, uptimeMillis);
                        crashData.put(ReflectHelper.decodeString(""), (Object) history);
                        crashData.put(ReflectHelper.decodeString(""), snapshot);
                        crashData.put(ReflectHelper.decodeString(""), (Object) messages);
                        crashData.putString(ReflectHelper.decodeString(""), String.valueOf(CrashController.getStatus()));
                        crashData.putString(ReflectHelper.decodeString(""), String.valueOf(StartupMarker.markOnce()));
                        break;
                    case 3:
                        // Step 3 looks up thread stacks by the name of the thread running this
                        // step; the entry is left out when none are returned.
                        JSONObject threadStacks = ThrowableUtils.getThreadStacks(Thread.currentThread().getName());
                        if (threadStacks != null) {
                            crashData.put(ReflectHelper.decodeString(""), threadStacks);
                        }
                        crashData.put(ReflectHelper.decodeString(""), (Object) Codec.toJsonArray(AppHolder.getContext()));
                        break;
                    case 4:
                        // Step 4 collects memory info for crashes that are not out of memory, the
                        // counterpart of the step 2 branch.
                        if (!outOfMemory) {
                            MemoryInfoCollector.putMemoryInfo(LaunchCrashHandler.getContext(LaunchCrashHandler.this), crashData.getJson());
                            break;
                        }
                        break;
                    case 5:
                        // Step 5 records the directory name, linking the report to the files
                        // saveEntry wrote.
                        crashData.put(ReflectHelper.decodeString(""), (Object) dirName);
                        break;
                }
                return crashData;
            }

            @Override // com.ralnevan.insight.runtime.crash.CrashHandler.Callback
            public void onError(Throwable th2) {
            }

            @Override // com.ralnevan.insight.runtime.crash.CrashHandler.Callback
            public CrashData saveEntry(int step, CrashData crashData, boolean flag) {
                // Writes the step's JSON to a file named after the directory plus the step number,
                // unless the flag mapped to that step is enabled. A write failure is printed and
                // the data is returned unchanged, as on every other path.
                if (!JsonUtils2.isFlagEnabled(JsonUtils2.flagForStep(step))) {
                    try {
                        CrashFileUtils.writeJsonObject(new File(crashDir, crashDir.getName() + ReflectHelper.decodeString("") + step), crashData.getJson(), false);
                        return crashData;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return crashData;
                    }
                }
                return crashData;
            }
        }, true);
        // Time from the crash to the end of report building, in milliseconds; the tag keeps
        // milliseconds and the string whole seconds by integer division, e.g. 2,500 ms gives "2".
        long elapsedMillis = System.currentTimeMillis() - crashTime;
        try {
            launchData.putString(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            launchData.putTag(ReflectHelper.decodeString(""), String.valueOf(elapsedMillis));
            launchData.putString(ReflectHelper.decodeString(""), String.valueOf(elapsedMillis / 1000));
        } catch (Throwable th2) {
            ErrorLogger.getInstance().logError(ReflectHelper.decodeString(""), th2);
        }
        if (JsonUtils2.isFlagEnabled(4)) {
            return;
        }
        if (!Npth.isStopUpload() && !JsonUtils2.isFlagEnabled(2048)) {
            return;
        }
    }

    @Override // com.ralnevan.insight.crash.CrashCallback
    public void onCrash(long crashTime, Thread thread, Throwable throwable, String dirName, File file, String detail, boolean detailFlag) {
        reportLaunchCrash(crashTime, thread, throwable, dirName, file, detail, detailFlag);
    }
}
