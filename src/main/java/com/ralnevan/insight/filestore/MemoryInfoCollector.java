/*
 * Gathers process and device memory figures into a JSON object for crash data, and answers
 * questions about the current process: whether it is in an error state, whether it is in the
 * foreground, whether it is the main process, and what its name is. putMemoryInfo fills nested
 * objects in a fixed order: Debug memory first, then system memory from ActivityManager, then heap
 * info, which also records two boolean flags through CrashData.putValue. The process name, the
 * reflective field handles and the looked-up class are cached in static fields, so the first
 * successful lookup decides every later result.
 */
package com.ralnevan.insight.filestore;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.ralnevan.insight.entity.CrashData;
import com.ralnevan.insight.runtime.crash.CrashConfig;

import app.strings.ReflectHelper;

public final class MemoryInfoCollector {

    /**
     * Cached handle for a static field of targetClass, read by getStaticString; it stays null
     * while the field is absent, so the lookup is repeated on each call until it succeeds.
     */
    private static Field stringFieldRef;
    private static Field intFieldRef;
    private static Class<?> targetClass;
    /**
     * Set after the first Class.forName attempt whether or not it found the class, so a missing
     * class is not searched for again.
     */
    private static boolean targetLookupDone;
    /**
     * Filled by setProcessName or by the first getProcessName lookup; a non-empty value
     * short-circuits every later lookup.
     */
    private static String processName;

    /**
     * Debug memory goes first because it needs no ActivityManager. Heap info is written even when
     * the manager is null and only skips the memory-class values. Any Throwable stops the
     * remaining steps silently, and data keeps whatever was already put into it.
     */
    public static void putMemoryInfo(Context context, JSONObject data) {
        try {
            putDebugMemory(data);
            ActivityManager manager = (ActivityManager) context
                    .getSystemService(ReflectHelper.decodeString(""));
            if (manager != null) {
                putSystemMemory(data, manager);
            }
            putHeapInfo(data, manager);
        } catch (Throwable throwable) {
        }
    }

    public static void setProcessName(String name) {
        processName = name;
    }

    /**
     * Negative counts clamp to 0. Multiplying by 1024L widens to long before the multiply, so
     * 3,000,000 KB becomes 3,072,000,000 bytes without int overflow.
     */
    private static long toBytes(int kbytes) {
        return kbytes < 0 ? 0 : kbytes * 1024L;
    }

    private static void putDebugMemory(JSONObject data) throws JSONException {
        Debug.MemoryInfo debug = new Debug.MemoryInfo();
        Debug.getMemoryInfo(debug);
        JSONObject obj = new JSONObject();
        obj.put(ReflectHelper.decodeString(""), toBytes(debug.dalvikPrivateDirty));
        obj.put(ReflectHelper.decodeString(""), toBytes(debug.dalvikPss));
        obj.put(ReflectHelper.decodeString(""), toBytes(debug.dalvikSharedDirty));
        obj.put(ReflectHelper.decodeString(""), toBytes(debug.nativePrivateDirty));
        obj.put(ReflectHelper.decodeString(""), toBytes(debug.nativePss));
        obj.put(ReflectHelper.decodeString(""), toBytes(debug.nativeSharedDirty));
        obj.put(ReflectHelper.decodeString(""), toBytes(debug.otherPrivateDirty));
        obj.put(ReflectHelper.decodeString(""), toBytes(debug.otherPss));
        obj.put(ReflectHelper.decodeString(""), debug.otherSharedDirty);

        // getMemoryStat only exists from API 23. Its string is treated as kilobytes, so "2048" is
        // stored as 2,097,152 bytes. A string that is empty or unparsable is skipped without
        // affecting the other entries.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                String rssInKbytes = debug.getMemoryStat(ReflectHelper.decodeString(""));
                if (!TextUtils.isEmpty(rssInKbytes)) {
                    obj.put(ReflectHelper.decodeString(""), toBytes(Integer.parseInt(rssInKbytes)));
                }
            } catch (Throwable throwable) {
            }
        }

        obj.put(ReflectHelper.decodeString(""), DebugMemoryStats.getTotalPrivateClean(debug));
        obj.put(ReflectHelper.decodeString(""), debug.getTotalPrivateDirty());
        obj.put(ReflectHelper.decodeString(""), toBytes(debug.getTotalPss()));
        obj.put(ReflectHelper.decodeString(""), DebugMemoryStats.getTotalSharedClean(debug));
        obj.put(ReflectHelper.decodeString(""), toBytes(debug.getTotalSharedDirty()));
        obj.put(ReflectHelper.decodeString(""), toBytes(DebugMemoryStats.getTotalSwappablePss(debug)));

        data.put(ReflectHelper.decodeString(""), obj);
    }

    /**
     * Collects native heap sizes from Debug and Java heap sizes from Runtime into one object, and
     * also writes two "true"/"false" flags into data.
     */
    private static void putHeapInfo(JSONObject data, ActivityManager manager) throws JSONException {
        JSONObject heap = new JSONObject();
        long nativeAlloc = Debug.getNativeHeapAllocatedSize();
        // The flag is true when the native allocation exceeds 200 << 20 = 209,715,200 bytes. For
        // example, 250,000,000 bytes gives "true".
        CrashData.putValue(data, ReflectHelper.decodeString(""),
                ReflectHelper.decodeString(""),
                String.valueOf(nativeAlloc > 200 << 20));
        heap.put(ReflectHelper.decodeString(""), Debug.getNativeHeapSize());
        heap.put(ReflectHelper.decodeString(""), Debug.getNativeHeapAllocatedSize());
        heap.put(ReflectHelper.decodeString(""), Debug.getNativeHeapFreeSize());

        Runtime runtime = Runtime.getRuntime();
        long maxMem = runtime.maxMemory();
        long freeMem = runtime.freeMemory();
        long total = runtime.totalMemory();

        heap.put(ReflectHelper.decodeString(""), maxMem);
        heap.put(ReflectHelper.decodeString(""), freeMem);
        heap.put(ReflectHelper.decodeString(""), total);

        // Used heap is total minus free, and the flag is true when it exceeds 95% of maxMemory.
        // With a max of 268,435,456 bytes, the threshold is about 255,013,683 bytes.
        CrashData.putValue(data, ReflectHelper.decodeString(""),
                ReflectHelper.decodeString(""),
                String.valueOf(total - freeMem > maxMem * 0.95f));

        if (manager != null) {
            heap.put(ReflectHelper.decodeString(""), manager.getMemoryClass());
            heap.put(ReflectHelper.decodeString(""), manager.getLargeMemoryClass());
        }

        data.put(ReflectHelper.decodeString(""), heap);
    }

    /**
     * Copies the fields of ActivityManager.MemoryInfo into one object; the caller only invokes
     * this when the manager is non-null.
     */
    private static void putSystemMemory(JSONObject data, ActivityManager manager) throws JSONException {
        JSONObject sysInfo = new JSONObject();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);

        sysInfo.put(ReflectHelper.decodeString(""), info.availMem);
        sysInfo.put(ReflectHelper.decodeString(""), info.lowMemory);
        sysInfo.put(ReflectHelper.decodeString(""), info.threshold);
        sysInfo.put(ReflectHelper.decodeString(""), ActivityMemoryStats.getTotalMemory(info));

        data.put(ReflectHelper.decodeString(""), sysInfo);
    }

    /**
     * Returns the first error-state entry that matches this pid, or null. An attempts value of 0
     * or less skips the loop and returns null at once. With attempts = 5, it makes at most 5
     * queries and sleeps 4 times, about 800 ms in total.
     */
    public static ActivityManager.ProcessErrorStateInfo findProcessErrorState(Context context, int attempts) {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(ReflectHelper.decodeString(""));
        if (manager == null) {
            return null;
        }

        int pid = android.os.Process.myPid();
        int count = 0;

        // Poll every 200 ms until this process shows up in an error state
        while (count < attempts) {
            List<ActivityManager.ProcessErrorStateInfo> errors = manager.getProcessesInErrorState();
            if (errors != null) {
                for (ActivityManager.ProcessErrorStateInfo info : errors) {
                    // Only entries for this pid whose condition equals 2 match; other conditions
                    // for the same pid are skipped.
                    if (info.pid == pid && info.condition == 2) {
                        return info;
                    }
                }
            }
            // Incrementing before the compare breaks right after the last query, so no sleep
            // follows it. An AnrMonitor stop request also ends the polling early.
            if (attempts == ++count || com.ralnevan.insight.anr.AnrMonitor.isStopped()) {
                break;
            }
            SystemClock.sleep(200L);
        }

        return null;
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit in the application's flags.
     */
    public static boolean isDebuggable(Context ctx) {
        return (ctx.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * With a null context, only the CrashConfig flag decides. Otherwise, either that flag or the
     * running-process check is enough to return true.
     */
    public static boolean isAppForeground(Context ctx) {
        return ctx == null ? CrashConfig.getInstance().isForeground()
                : (CrashConfig.getInstance().isForeground() || isForeground(ctx));
    }

    /**
     * Looks only at the first running process marked IMPORTANCE_FOREGROUND and compares its first
     * package with this app's package; later foreground entries are never examined. A missing
     * manager, an empty list or any failure yields false.
     */
    private static boolean isForeground(Context ctx) {
        String pkg = ctx.getPackageName();

        try {
            ActivityManager manager = (ActivityManager) ctx.getSystemService(ReflectHelper.decodeString(""));
            if (manager == null) {
                return false;
            }

            List<ActivityManager.RunningAppProcessInfo> procs = manager.getRunningAppProcesses();
            if (procs != null) {
                for (ActivityManager.RunningAppProcessInfo proc : procs) {
                    if (proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return pkg.equals(proc.pkgList[0]);
                    }
                }
            }
        } catch (Throwable t) {
        }

        return false;
    }

    /**
     * A name that contains the decoded marker is rejected first. Otherwise the name must equal
     * either the package name or applicationInfo.processName. A null name gives false.
     */
    public static boolean isMainProcess(Context ctx) {
        String name = getProcessName(ctx);
        boolean result = false;

        if (name != null && name.contains(ReflectHelper.decodeString(""))) {
            return false;
        }

        if (name != null && name.equals(ctx.getPackageName())) {
            result = true;
        } else if (name != null && name.equals(ctx.getApplicationInfo().processName)) {
            result = true;
        }

        return result;
    }

    /**
     * The lookup order is the cached value, then the running-process entry whose pid matches, then
     * the file read. Any failure in the running-process lookup falls through to the file.
     */
    public static String getProcessName(Context ctx) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) ctx.getSystemService(ReflectHelper.decodeString(""));
            if (manager != null) {
                List<ActivityManager.RunningAppProcessInfo> procs = manager.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo info : procs) {
                    if (info.pid == pid) {
                        processName = info.processName;
                        return processName;
                    }
                }
            }
        } catch (Throwable t) {
        }

        String fromFile = readProcStatus();
        // A null file result is cached too, but isEmpty treats it as unset, so the next call tries
        // again. Callers receive "" instead of null.
        processName = fromFile;
        return fromFile == null ? "" : fromFile;
    }

    /**
     * The path is built from a decoded prefix, the current pid and a decoded suffix, and the file
     * is read with a decoded charset name. Any failure returns null after closing the reader.
     */
    private static String readProcStatus() {
        BufferedReader reader = null;
        String status;

        try {
            String path = ReflectHelper.decodeString("")
                    + android.os.Process.myPid()
                    + ReflectHelper.decodeString("");
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path),
                    ReflectHelper.decodeString("")));

            // Read up to the first NUL character
            StringBuilder sb = new StringBuilder();
            int ch;
            // read() returns -1 at the end of the stream, so the test "> 0" stops at either the
            // end or a zero character.
            while ((ch = reader.read()) > 0) {
                sb.append((char) ch);
            }

            status = sb.toString();
        } catch (Throwable t) {
            IoUtils.closeQuietly(reader);
            return null;
        }
        IoUtils.closeQuietly(reader);
        return status;
    }

    /**
     * String.valueOf turns a null field value into "null". The method returns "" when the class or
     * field is missing or the read throws.
     */
    public static String getStaticString(Context ctx) {
        Class<?> clazz = getTargetClass(ctx);

        if (stringFieldRef == null && clazz != null) {
            try {
                stringFieldRef = clazz.getDeclaredField(ReflectHelper.decodeString(""));
            } catch (NoSuchFieldException e) {
            }
        }

        if (stringFieldRef != null) {
            try {
                return String.valueOf(stringFieldRef.get(null));
            } catch (Throwable t) {
            }
        }

        return "";
    }

    /**
     * A null value fails when unboxed, and a non-Integer value fails the cast; both are caught, so
     * every such case returns -1.
     */
    public static int getStaticInt(Context ctx) {
        Class<?> clazz = getTargetClass(ctx);

        if (intFieldRef == null && clazz != null) {
            try {
                intFieldRef = clazz.getDeclaredField(ReflectHelper.decodeString(""));
            } catch (NoSuchFieldException e) {
            }
        }

        if (intFieldRef != null) {
            try {
                return (Integer) intFieldRef.get(null);
            } catch (Throwable t) {
            }
        }

        return -1;
    }

    // Loads a class named after the app package; tried only once
    private static Class<?> getTargetClass(Context ctx) {
        // The context is used only on the first call; later calls return the cached result, which
        // may be null, without looking again.
        if (targetClass == null && !targetLookupDone) {
            try {
                targetClass = Class.forName(ctx.getPackageName() + ReflectHelper.decodeString(""));
            } catch (ClassNotFoundException e) {
            }
            targetLookupDone = true;
        }
        return targetClass;
    }
}
