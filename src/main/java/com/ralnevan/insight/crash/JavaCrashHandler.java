/*
 * Installs itself as the process-wide default uncaught exception handler and turns each uncaught
 * Java throwable into a crash record. uncaughtException loops over handleCrash, which writes a
 * crash file, asks the registered CrashHandlerHook objects and the ignore config whether the crash
 * is custom, and renames the directory when needed. It then records history, schedules an upload
 * and notifies callbacks. Ordinary crashes then wait for storage and for other in-flight crashes
 * before passing to the previously installed handler, while custom crashes run afterCrash hooks
 * and may re-enter the main Looper. crashCount and pendingCount are shared by every thread
 * handling a crash; static helpers queue non-fatal reports on the default Scheduler.
 */
package com.ralnevan.insight.crash;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.ICrashFilter;
import com.ralnevan.insight.IOOMCallback;
import com.ralnevan.insight.AppHolder;
import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.ExtendedCrashCallback;
import com.ralnevan.insight.entity.CommonInfo;
import com.ralnevan.insight.entity.CrashData;
import com.ralnevan.insight.filestore.CrashFileUtils;
import com.ralnevan.insight.filestore.CrashFiles;
import com.ralnevan.insight.filestore.DebugLogUtils;
import com.ralnevan.insight.filestore.DigestPrintStream.DigestListener;
import com.ralnevan.insight.filestore.IoUtils;
import com.ralnevan.insight.filestore.JsonUtils2;
import com.ralnevan.insight.filestore.MemoryInfoCollector;
import com.ralnevan.insight.filestore.PathUtils;
import com.ralnevan.insight.filestore.ThrowableUtils;
import com.ralnevan.insight.history.CrashHistory;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.CrashController;
import com.ralnevan.insight.runtime.NetworkState;
import com.ralnevan.insight.runtime.Scheduler;
import com.ralnevan.insight.runtime.crash.CrashReporter;
import com.ralnevan.insight.upload.CrashFileWriter;
import com.ralnevan.insight.upload.CrashUploader;
import com.ralnevan.insight.upload.StorageChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

import strings.StringDecoder;

public class JavaCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Set to true on a thread that enters handleCrash while another crash is already being
     * handled; read by isInCrashHandler. The shown code only ever sets it to true.
     */
    private static volatile ThreadLocal<Boolean> crashFlagLocal = new ThreadLocal<>();
    /**
     * Created on the first getInstance call; the constructor installs the handler.
     */
    private static JavaCrashHandler instance;
    /**
     * Becomes true on the first handled crash and is read by isHandlingCrash and by later entries
     * to handleCrash.
     */
    private volatile static boolean inCrashHandling;
    /**
     * Consulted in list order by notifyHandlers (checkCrash) and by runAfterCrashHandlers
     * (afterCrash).
     */
    private static ArrayList<CrashHandlerHook> crashHandlers = new ArrayList<>(); // 用于提供插入自定义Crash处理的接口
    /**
     * The default handler that was in place before installHandler; callPreviousHandler forwards
     * ordinary crashes to it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Once three crashes are counted, handleCrash drops further crashes unless flag 0x10000 is
     * set; custom crashes decrement it again, so they do not use up the limit.
     */
    private volatile int crashCount = 0;
    /**
     * Incremented on each entry to handleCrash and decremented by waitForPendingCrashes or by the
     * custom branch; waitForPendingCrashes polls it until it reaches zero.
     */
    private volatile int pendingCount = 0;
    /**
     * Used only for launch crashes that it can handle; any other crash falls through to
     * javaCrashCallback.
     */
    private CrashCallback crashCallback;
    private CrashCallback javaCrashCallback;
    /**
     * Used as a set: the values are placeholder objects and only key presence is checked.
     */
    private ConcurrentHashMap<String, Object> customKeys = new ConcurrentHashMap<>();
    /**
     * Crash files keyed by file name, added by writeCrashFile and cleared when flag 0x01 is set.
     */
    private ConcurrentHashMap<String, Object> crashFiles = new ConcurrentHashMap<>();
    /**
     * Extra info for the latest crash; it is handed to ExtendedCrashCallback in both the OOM and
     * the crash notifications, and a null value sends the crash to the alternate directory.
     */
    private JSONArray extraData;

    private JavaCrashHandler() {
        installHandler();
    }

    /**
     * ORs together every hook's checkCrash result; bit 0x1 makes handleCrash treat the crash as
     * custom. For example, hooks returning 0x2 and 0x1 give 0x3, which counts as custom. If get(i)
     * throws, the bits gathered so far are returned, and a hook that throws is logged and skipped.
     */
    private static int notifyHandlers(Throwable e, Thread t) {
        int result = 0;
        for (int i = 0; i < crashHandlers.size(); i++) {
            CrashHandlerHook h;
            try {
                h = crashHandlers.get(i);
            } catch (Throwable throwable) {
                return result;
            }
            try {
                result |= h.checkCrash(e, t);
            } catch (Throwable throwable) {
                ErrorLogger.getInstance().logError(StringDecoder.decode(""), throwable);
            }
        }
        return result;
    }

    /**
     * The first call constructs the instance and thereby installs it as the default handler.
     */
    public static JavaCrashHandler getInstance() {
        if (null == instance) {
            instance = new JavaCrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // handleCrash returns a throwable only from the custom path, when an afterCrash hook or
        // the re-entered Looper throws. Each such throwable is handled as a new crash, so the loop
        // ends only when handleCrash returns null.
        do {
            e = handleCrash(t, e);
        } while (e != null);
    }

    /**
     * @param ts 时间戳
     * @return 是否在冷启动阶段发生的Crash
     */
    public static boolean isLaunchCrash(long ts) {
        return LaunchTracker.isLaunchPeriod(ts);
    }

    private Throwable handleCrash(Thread t, Throwable e) {

        // Returning null ends the uncaughtException loop without calling the previous handler.
        if (crashCount >= 3 && !JsonUtils2.hasFlag(0x10000)) {
            return null;
        }

        crashCount++;
        pendingCount++;
        // A second entry while a crash is still being handled marks this thread for
        // isInCrashHandler.
        if (inCrashHandling) {
            crashFlagLocal.set(true);
        }
        inCrashHandling = true;
        long ts = System.currentTimeMillis();
        boolean isLaunchCrash = isLaunchCrash(ts);
        boolean isOOMCrash = false;
        boolean isOOMWithoutStack = false;
        // The OOM checks are guarded so that a failure while inspecting e cannot stop crash
        // handling; isOOMWithoutStack selects the native writing path in writeCrashFile.
        try {
            isOOMCrash = ThrowableUtils.isOutOfMemory(e);
            if (isOOMCrash) {
                isOOMWithoutStack = ThrowableUtils.isOutOfMemoryMessage(e);
            }
        } catch (Throwable ignored) {
        }
        boolean nativeCrashed = false;
        boolean customCrashed = false;
        try {
            // The last argument is false here; the alternate directory name at the rename step
            // uses true.
            String foname = AppHolder.getCrashDirName(ts, isLaunchCrash ? CrashType.LAUNCH : CrashType.JAVA, isOOMCrash, false);
            File dir = new File(PathUtils.getFilesRootDir(AppHolder.getContext()), foname);
            File file = new File(dir, StringDecoder.decode(""));

            // skey is the crash id from printAndDigest. It is null on the native OOM path or when
            // the stream cannot be opened or printing fails, and in that case the ignore check
            // below is skipped.
            String skey = writeCrashFile(file, isOOMCrash, e, foname, t, isOOMWithoutStack);
            final int resultCode = notifyHandlers(e, t);
            customCrashed = (resultCode & 0x1) != 0;
            // Besides a hook's 0x1 bit, a crash id listed in the ignore config also makes the
            // crash custom.
            if (!customCrashed && skey != null && AppHolder.getCrashIgnoreConfig().isCrashIgnored(skey)) {
                customCrashed = true;
            }
            this.extraData = CommonInfo.collectExtraInfo(e, t, dir);
            // When no extra info was collected, or the crash is custom, the directory is renamed
            // to the alternate name and file is rebuilt inside it, so history and callbacks get
            // the new paths.
            if (this.extraData == null || customCrashed) {
                foname = AppHolder.getCrashDirName(ts, isLaunchCrash ? CrashType.LAUNCH : CrashType.JAVA, isOOMCrash, true);
                File destDir = new File(PathUtils.getFilesRootDir(AppHolder.getContext()), foname);
                dir.renameTo(destDir);
                file = new File(destDir, StringDecoder.decode(""));
            }

            CrashFiles.collectLogs();

            CrashUploader.getInstance().scheduleDelayedUpload();

            // Decides where the OOM callbacks run. With native crash state they run here;
            // otherwise they run in the finally block before the previous handler, so each crash
            // triggers them at most once.
            nativeCrashed = hasNativeCrashState();

            if (isOOMWithoutStack && nativeCrashed) {
                notifyOomCallbacks(t, e, isLaunchCrash, ts);
            }

            if (JsonUtils2.hasFlag(0x01)) {
                crashFiles.clear();
            }

            CrashType type = isLaunchCrash ? CrashType.LAUNCH : CrashType.JAVA;

            DebugLogUtils.debugValue(StringDecoder.decode("") + isLaunchCrash);

            // Uses foname after any rename, so history matches the directory on disk.
            CrashHistory.getInstance().record(type, ts, foname);

            // The filter can only suppress the callbacks below; the file, log collection, upload
            // and history steps have already run.
            boolean allowed = isCrashAllowed(t, e);
            if (allowed) {
                // A launch crash that crashCallback is missing for or cannot handle still falls
                // through to javaCrashCallback.
                if (crashCallback != null && isLaunchCrash && this.crashCallback.canHandle(e)) {
                    this.crashCallback.onCrash(ts, t, e, foname, file, skey, customCrashed);
                    DebugLogUtils.debugValue(StringDecoder.decode("") + e.toString());
                } else if (javaCrashCallback != null && javaCrashCallback.canHandle(e)) {
                    this.javaCrashCallback.onCrash(ts, t, e, foname, file, skey, customCrashed);
                    DebugLogUtils.debugValue(StringDecoder.decode("") + e.toString());
                }
            }

        } catch (Throwable e2) {
            // OutOfMemory errors raised while handling are not logged; any other failure is logged
            // and the finally block still runs.
            if (!ThrowableUtils.isOutOfMemory(e2)) {
                DebugLogUtils.debugError(e2);
            }
        } finally {
            // Ordinary crashes run in this order: OOM callbacks if not already run, wait for
            // storage, wait for concurrent crashes, then the previous handler. Any failure is
            // swallowed, so the method returns null.
            if (!customCrashed) {
                try {
                    if (isOOMWithoutStack && !nativeCrashed) {
                        notifyOomCallbacks(t, e, isLaunchCrash, ts);
                    }

                    waitForDirsReady();

                    waitForPendingCrashes();

                    callPreviousHandler(t, e);
                } catch (Throwable ignored) {
                }
            } else {
                /**
                 * 自定义Crash直接运行 loop 方法; 不交给原来的处理器;
                 */
                synchronized (this) {
                    // Undoes both counters so that a custom crash neither blocks
                    // waitForPendingCrashes nor counts toward the three-crash limit.
                    pendingCount--;
                    crashCount--;
                }
                // Returning from finally hands any throwable from the hooks or the Looper back to
                // uncaughtException as the next crash.
                return runAfterCrashHandlers(e, t);
            }
        }
        return null;
    }

    /**
     * Extended callbacks also receive extraData; a callback that throws is logged and does not
     * stop the others.
     */
    private void notifyOomCallbacks(Thread t, Throwable e, boolean isLaunchCrash, long ts) {
        List<IOOMCallback> iOomCrashCallbacks = NetworkState.getInstance().getOomCallbacks();
        CrashType crashType = isLaunchCrash ? CrashType.LAUNCH : CrashType.JAVA;
        for (IOOMCallback oom : iOomCrashCallbacks) {
            try {
                if (oom instanceof ExtendedCrashCallback) {
                    ExtendedCrashCallback oom2 = (ExtendedCrashCallback) oom;
                    oom2.onOomWithExtra(crashType, e, t, ts, extraData);
                } else {
                    oom.onCrash(crashType, e, t, ts);
                }
            } catch (Throwable innerThrowable) {
                DebugLogUtils.debugThrowable(innerThrowable);
            }
        }
    }

    /**
     * Records the file in crashFiles, creates it and its directory, and lets the native side
     * prepare it before writing.
     */
    private String writeCrashFile(File file, boolean isOOMCrash, Throwable e, String foname, Thread t, boolean isOOMWithoutStack) {
        String path = file.getAbsolutePath();
        crashFiles.put(file.getName(), file);
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
            NativeImpl.prepareFile(path);
        } catch (Throwable ignored) {
        }
        String crashId = null;
        // This path writes through a native file descriptor: process name, message, class name
        // (followed by the message when it is non-null), thread name, a marker line, then the
        // throwable. No crash id is computed, so it returns null.
        if (isOOMWithoutStack) {
            int fd = NativeImpl.openFile(path);
            // When the native open does not return a positive descriptor, nothing is written.
            if (fd > 0) {
                try {
                    NativeImpl.writeFile(fd, MemoryInfoCollector.getProcessName(AppHolder.getContext()));
                    NativeImpl.writeFile(fd, "\n");
                    NativeImpl.writeFile(fd, e.getMessage());
                    NativeImpl.writeFile(fd, "\n");
                    NativeImpl.writeFile(fd, e.getClass().getName());
                    if (e.getMessage() != null) {
                        NativeImpl.writeFile(fd, StringDecoder.decode(""));
                        NativeImpl.writeFile(fd, e.getMessage());
                    }
                    NativeImpl.writeFile(fd, "\n");
                    NativeImpl.writeFile(fd, t.getName());
                    NativeImpl.writeFile(fd, "\n");
                } catch (Throwable innerThrowable) {
                }
                try {
                    NativeImpl.writeFile(fd, StringDecoder.decode(""));
                    NativeImpl.writeFile(fd, "\n");
                } catch (Throwable innerThrowable) {
                }
                ThrowableUtils.writeThrowable(e, fd);
                NativeImpl.closeFile(fd);
            }

        } else {
            // Append mode; if the stream cannot be opened, no id is produced and null is returned.
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file, true);
            } catch (Throwable ignored) {
                return null;
            }

            try {
                // Flags 0x8000, 0x2000 and 0x4000 force the header, the digest and the fallback
                // steps to fail. Each section is guarded on its own, so later sections are still
                // written.
                if (JsonUtils2.hasFlag(0x8000)) {
                    throw new RuntimeException(StringDecoder.decode(""));
                }
                fos.write((MemoryInfoCollector.getProcessName(AppHolder.getContext()) + "\n").getBytes());
                fos.write((e.getMessage() + "\n").getBytes());
                fos.write((e + "\n").getBytes());
                fos.write((t.getName() + "\n").getBytes());
            } catch (Throwable ignored) {
            }
            try {
                fos.write(StringDecoder.decode("").getBytes());
            } catch (Throwable ignored) {
            }
            try {
                if (JsonUtils2.hasFlag(0x2000)) {
                    throw new RuntimeException(StringDecoder.decode(""));
                }

                // 主线程上, 从第一条匹配的行开始不再接受后续的行
                DigestListener listener = new DigestListener();
                // On the main thread, the default listener is replaced by one that cuts the trace
                // at a marker line.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    // Accepts lines until the first one containing the marker; that line and all
                    // later ones are rejected. For example, lines A, B (matching) and C give only
                    // A.
                    listener = new DigestListener() {
                        public boolean found = false;

                        @Override
                        public boolean acceptLine(String line) {
                            if (!found && line.contains(StringDecoder.decode(""))) {
                                found = true;
                            }
                            return !found;
                        }
                    };
                }
                crashId = ThrowableUtils.printAndDigest(e, t, new PrintStream(fos), listener);
                IoUtils.closeQuietly(fos);
            } catch (Throwable e1) {
                // Fallback when the digest fails: print the plain stack trace, and if that also
                // fails, write a marker and both failure descriptions.
                try {
                    if (JsonUtils2.hasFlag(0x4000)) {
                        throw new RuntimeException(StringDecoder.decode(""));
                    }
                    e.printStackTrace(new PrintStream(fos));
                } catch (Throwable e2) {

                    try {
                        fos.write(StringDecoder.decode("").getBytes());
                        fos.write((e1 + "\n").getBytes()); // 写一份基本信息;
                        fos.write((e2 + "\n").getBytes());
                    } catch (Throwable ignored) {
                    }
                }
            }
            // Closes the stream on every path after it was opened, including both fallbacks.
            IoUtils.closeQuietly(fos);

        }
        return crashId;
    }

    public void setCrashCallback(CrashCallback crashCallback) {
        this.crashCallback = crashCallback;
    }

    /**
     * Only the key matters; hasCustomKey checks its presence.
     */
    public void addCustomKey(String k) {
        customKeys.put(k, new Object());
    }

    /**
     * 执行崩溃后的钩子; 在主线程上重新进入消息循环
     */
    private static Throwable runAfterCrashHandlers(Throwable t, Thread thread) {
        // Runs afterCrash in order. A hook that throws stops the remaining hooks, and its
        // throwable is returned as the next crash.
        for (int i = 0; i < crashHandlers.size(); i++) {
            CrashHandlerHook h;
            try {
                h = crashHandlers.get(i);
            } catch (Throwable innerThrowable) {
                break;
            }
            try {
                h.afterCrash(t, thread);
            } catch (Throwable innerThrowable) {
                return innerThrowable;
            }
        }
        // On the main thread, Looper.loop resumes message processing from inside the handler and
        // comes back only by throwing; on other threads, null is returned.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            try {
                Looper.loop();
            } catch (Throwable innerThrowable) {
                return innerThrowable;
            }
        }

        return null;
    }

    /**
     * Null is ignored. Otherwise the report is built on the default Scheduler, flagged with a key
     * set to 1, reported as CUSTOM_JAVA, and saved asynchronously only when the reporter returns
     * data; all errors are swallowed.
     */
    public static void reportThrowable(final Throwable te) {
        if (te == null) {
            return;
        }
        try {
            Scheduler.getDefault().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Context context = AppHolder.getContext();
                        CrashData data = CrashData.create(System.currentTimeMillis(), context, null, te);
                        data.put(StringDecoder.decode(""), 1);
                        CrashData finalData = CrashReporter.getInstance().report(CrashType.CUSTOM_JAVA, data);
                        if (null != finalData) {
                            CrashFileWriter.getInstance().saveAsync(finalData.getContent());
                        }
                    } catch (Throwable innerThrowable) {
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same flow as reportThrowable, except the CrashData holds only the message and the flag
     * instead of being built from a throwable.
     */
    public static void reportCustomError(final String message) {
        if (message == null) {
            return;
        }
        try {
            Scheduler.getDefault().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        CrashData data = new CrashData();
                        data.put(StringDecoder.decode(""), (Object) message);
                        data.put(StringDecoder.decode(""), 1);
                        CrashData finalData = CrashReporter.getInstance().report(CrashType.CUSTOM_JAVA, data);
                        if (finalData != null) {
                            CrashFileWriter.getInstance().saveAsync(finalData.getContent());
                        }
                    } catch (Throwable innerThrowable) {
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }

    private void callPreviousHandler(Thread t, Throwable e) {
        // Skips forwarding when there is no previous handler, when it is this instance (which
        // would recurse), or when flag 0x200 is set.
        if (defaultHandler != null && defaultHandler != this) {
            if (JsonUtils2.hasFlag(0x200)) {
                return;
            }
            defaultHandler.uncaughtException(t, e);
        }
    }

    public static boolean isInCrashHandler() {
        // True only on threads that entered handleCrash while another crash was in progress.
        Boolean is = crashFlagLocal.get();
        return is != null && is;
    }

    public static boolean isHandlingCrash() {
        return inCrashHandling;
    }

    private void installHandler() {
        // The current default is captured only when it is not already this instance, so the
        // handler never chains to itself.
        Thread.UncaughtExceptionHandler eh = Thread.getDefaultUncaughtExceptionHandler();
        if (eh != this) {
            defaultHandler = eh;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public boolean hasCustomKey(String k) {
        return customKeys.containsKey(k);
    }

    /**
     * Defaults to allowed when no filter is set or when the filter throws.
     */
    private boolean isCrashAllowed(Thread t, Throwable e) {
        ICrashFilter filter = AppHolder.getConfigHolder().getCrashFilter();
        boolean allowed = true;
        if (filter != null) {
            try {
                allowed = filter.onJavaCrashFilter(e, t);
            } catch (Throwable innerThrowable) {
            }
        }
        return allowed;
    }

    /**
     * Chooses the launch or Java callback list. Each callback gets
     * ThrowableUtils.toCallbackThrowable(e), and its running time in milliseconds is added to data
     * under its class name, whether it succeeds or throws.
     */
    public void notifyCrashCallbacks(Thread t, Throwable e, boolean isLaunchCrash, CrashData data) {
        List<ICrashCallback> iCrashCallbacks;
        CrashType crashType;
        if (isLaunchCrash) {
            iCrashCallbacks = NetworkState.getInstance().getLaunchCrashCallbacks();
            crashType = CrashType.LAUNCH;
        } else {
            iCrashCallbacks = NetworkState.getInstance().getJavaCrashCallbacks();
            crashType = CrashType.JAVA;
        }
        for (ICrashCallback c : iCrashCallbacks) {
            long ss = SystemClock.uptimeMillis();
            try {
                if (c instanceof ExtendedCrashCallback) {
                    ExtendedCrashCallback cr = (ExtendedCrashCallback) c;
                    final Throwable throwable = ThrowableUtils.toCallbackThrowable(e);
                    cr.onCrashWithExtra(crashType, throwable, t, this.extraData);
                } else {
                    c.onCrash(crashType, ThrowableUtils.toCallbackThrowable(e), t);
                }
                data.addCustomInfo(StringDecoder.decode("") + c.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - ss));
            } catch (Throwable ecb) {
                DebugLogUtils.debugThrowable(ecb);
                data.addCustomInfo(StringDecoder.decode("") + c.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - ss));
            }
        }
    }

    /**
     * Drops this crash's own count first, then polls every 50 ms until the other crashes finish or
     * 10 seconds pass. For example, if two threads crash, the first waits here until the second
     * has decremented.
     */
    private void waitForPendingCrashes() {
        // 如果有其他在进行的崩溃, 在这里等待, 最多10秒;
        synchronized (this) {
            pendingCount--;
        }
        long ss = SystemClock.uptimeMillis();
        while (pendingCount != 0) {
            if (SystemClock.uptimeMillis() - ss >= 10000) {
                break;
            }
            SystemClock.sleep(50);
        }
    }

    public void setJavaCrashCallback(CrashCallback callback) {
        this.javaCrashCallback = callback;
    }

    /**
     * Files和Cache目录检查不通过时, 最多等待10秒
     */
    private void waitForDirsReady() {
        // Returns at once when both the files and cache directories are accessible. Otherwise it
        // polls StorageChecker every 500 ms, about 20 checks before the 10-second limit.
        File dir = PathUtils.getFilesRootDir(AppHolder.getContext());
        File cdir = PathUtils.getCacheDir();
        if (CrashFileUtils.isAccessible(dir) && CrashFileUtils.isAccessible(cdir)) {
            return;
        }
        long d = SystemClock.uptimeMillis();
        while (!StorageChecker.isReady()) {
            if (SystemClock.uptimeMillis() - d >= 10000) {
                break;
            }
            try {
                SystemClock.sleep(500);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Only a state value of exactly 1 counts as a native crash.
     */
    private boolean hasNativeCrashState() {
        int result = CrashController.getState(new String[]{StringDecoder.decode(""), StringDecoder.decode("")});
        return result == 1;
    }

}
