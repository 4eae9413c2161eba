/*
 * Handles an uncaught Java throwable by building a crash report through the runtime CrashReporter
 * and saving the report's stages into a per-crash directory. onCrash creates that directory under
 * the files root, registers its name as a custom key and places a marker in it before any data is
 * collected. The anonymous callback given to reportWithCallback receives numbered steps. For each
 * step, fillEntry adds that step's fields to the shared CrashData, and saveEntry writes the step's
 * JSON to a file unless a step flag says to skip it. After reporting, the delay since the crash is
 * attached to the returned data.
 */
package com.ralnevan.insight.crash;

public class JavaCrashReporter implements CrashCallback {
    /**
     * Used to resolve the files root directory and to collect memory info. The anonymous callback
     * reads it through the static getContext accessor.
     */
    private android.content.Context context;

    public JavaCrashReporter(android.content.Context context) {
        this.context = context;
    }

    /**
     * Returns a fixed code and reads no state.
     */
    public static int getCrashType() {
        return 6;
    }

    /**
     * Static accessor that lets the anonymous callback read the enclosing reporter's context, as
     * fillEntry does in steps 2 and 4.
     */
    public static android.content.Context getContext(com.ralnevan.insight.crash.JavaCrashReporter javaCrashReporter) {
        return javaCrashReporter.context;
    }

    @Override
    public void onCrash(long crashTime, java.lang.Thread thread, java.lang.Throwable throwable, java.lang.String crashDirName, java.io.File file, java.lang.String extra, boolean extraFlag) {
        // The crash directory is the files root joined with the caller's crashDirName. Its name
        // also becomes the custom key and the prefix of every step file that saveEntry writes.
        final java.io.File crashDir = new java.io.File(com.ralnevan.insight.filestore.PathUtils.getFilesRootDir(this.context), crashDirName);
        com.ralnevan.insight.crash.JavaCrashHandler.getInstance().addCustomKey(crashDir.getName());
        // The directory is created before the marker is written into it. The result of mkdirs is
        // not checked.
        crashDir.mkdirs();
        com.ralnevan.insight.filestore.CrashFileUtils.createNativeMarker(crashDir);
        // Computed once, before reporting, so steps 0, 2 and 4 agree on whether this is an
        // out-of-memory crash.
        final boolean isOutOfMemory = com.ralnevan.insight.filestore.ThrowableUtils.isOutOfMemory(throwable);
        // Reports the crash as a JAVA crash. The returned CrashData is the same object the
        // callback filled and is tagged further below.
        com.ralnevan.insight.entity.CrashData reportWithCallback = com.ralnevan.insight.runtime.crash.CrashReporter.getInstance().reportWithCallback(com.ralnevan.insight.CrashType.JAVA, null, new com.ralnevan.insight.runtime.crash.CrashHandler.Callback() {
            public long startTime = 0;

            @Override
            public com.ralnevan.insight.entity.CrashData saveEntry(int i, com.ralnevan.insight.entity.CrashData crashData, boolean flag) {
                // When the flag for this step is set, nothing is written to disk. The data is
                // still returned, so the reporter can go on to later steps.
                if (com.ralnevan.insight.filestore.JsonUtils2.checkFlag(com.ralnevan.insight.filestore.JsonUtils2.flagForStep(i))) {
                    return crashData;
                }
                try {
                    // Writes one file per step number inside the crash directory. Write failures
                    // are only printed, so the remaining steps still run.
                    com.ralnevan.insight.filestore.CrashFileUtils.writeJsonObject(new java.io.File(crashDir, crashDir.getName() + app.strings.ReflectHelper.decodeString("") + i), crashData.getJson(), false);
                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                }
                return crashData;
            }

            @Override
            public void onError(java.lang.Throwable error) {
            }

            // Fills the report step by step; memory info goes in at step 2 for out-of-memory crashes, else at step 4.
            @Override
            public com.ralnevan.insight.entity.CrashData fillEntry(int i, com.ralnevan.insight.entity.CrashData crashData) {
                this.startTime = android.os.SystemClock.uptimeMillis();
                // Step 1 records the crashing thread's name (empty when thread is null), the
                // current thread id and two alternative markers. It then notifies the registered
                // crash callbacks with the partly filled data.
                if (i == 1) {
                    crashData.put(app.strings.ReflectHelper.decodeString(""), thread != null ? (java.lang.Object) thread.getName() : "");
                    crashData.put(app.strings.ReflectHelper.decodeString(""), java.lang.Integer.valueOf(android.os.Process.myTid()));
                    crashData.put(app.strings.ReflectHelper.decodeString(""), com.ralnevan.insight.Npth.hasCrashWhenJavaCrash() ? app.strings.ReflectHelper.decodeString("") : app.strings.ReflectHelper.decodeString(""));
                    crashData.put(app.strings.ReflectHelper.decodeString(""), com.ralnevan.insight.nativecrash.NativeImpl.isInstalled() ? app.strings.ReflectHelper.decodeString("") : app.strings.ReflectHelper.decodeString(""));
                    com.ralnevan.insight.crash.JavaCrashHandler.getInstance().notifyCrashCallbacks(thread, throwable, false, crashData);
                } else if (i == 2) {
                    if (isOutOfMemory) {
                        // For out-of-memory crashes, memory info is collected here, ahead of the
                        // history, snapshot and message collection below.
                        com.ralnevan.insight.filestore.MemoryInfoCollector.putMemoryInfo(com.ralnevan.insight.crash.JavaCrashReporter.getContext(com.ralnevan.insight.crash.JavaCrashReporter.this), crashData.getJson());
                    }
                    org.json.JSONArray history = com.ralnevan.insight.anr.MonitorHub.getInstance().getHistory();
                    // One uptime value is shared by the snapshot and the message collection, so
                    // both are taken relative to the same moment.
                    long uptimeMillis = android.os.SystemClock.uptimeMillis();
                    org.json.JSONObject snapshot = com.ralnevan.insight.anr.MonitorHub.getInstance().getSnapshot(uptimeMillis).toJson();
                    org.json.JSONArray collectMessages = com.ralnevan.insight.anr.MessageQueues.collectMessages(100, uptimeMillis);
                    crashData.put(app.strings.ReflectHelper.decodeString(""), history);
                    crashData.put(app.strings.ReflectHelper.decodeString(""), snapshot);
                    crashData.put(app.strings.ReflectHelper.decodeString(""), collectMessages);
                    crashData.put(app.strings.ReflectHelper.decodeString(""), java.lang.String.valueOf(com.ralnevan.insight.runtime.CrashController.getState()));
                    crashData.put(app.strings.ReflectHelper.decodeString(""), java.lang.String.valueOf(com.ralnevan.insight.cache.StartupMarker.markOnce()));
                } else if (i == 3) {
                    // Thread stacks are requested using the current thread's name. When that
                    // returns null, the key is left out of the report.
                    org.json.JSONObject threadStacks = com.ralnevan.insight.filestore.ThrowableUtils.getThreadStacks(java.lang.Thread.currentThread().getName());
                    if (threadStacks != null) {
                        crashData.put(app.strings.ReflectHelper.decodeString(""), threadStacks);
                    }
                    org.json.JSONArray appData = com.ralnevan.insight.runtime.Codec.toJsonArray(com.ralnevan.insight.AppHolder.getAppData());
                    crashData.put(app.strings.ReflectHelper.decodeString(""), appData);
                } else if (i == 4) {
                    if (!isOutOfMemory) {
                        com.ralnevan.insight.filestore.MemoryInfoCollector.putMemoryInfo(com.ralnevan.insight.crash.JavaCrashReporter.getContext(com.ralnevan.insight.crash.JavaCrashReporter.this), crashData.getJson());
                    }
                } else if (i == 5) {
                    // Step 5 records the crash directory name, which ties the report to the files
                    // written by saveEntry.
                    crashData.put(app.strings.ReflectHelper.decodeString(""), (java.lang.Object) crashDirName);
                } else if (i == 0) {
                    // Step 0 records the stack trace, the out-of-memory flag, a constant 1, the
                    // crash time, and the count and last time kept by CrashConfig.
                    crashData.put(app.strings.ReflectHelper.decodeString(""), (java.lang.Object) com.ralnevan.insight.filestore.ThrowableUtils.getStackTraceString(throwable));
                    crashData.put(app.strings.ReflectHelper.decodeString(""), java.lang.Boolean.valueOf(isOutOfMemory));
                    crashData.put(app.strings.ReflectHelper.decodeString(""), java.lang.Integer.valueOf(1));
                    crashData.put(app.strings.ReflectHelper.decodeString(""), java.lang.Long.valueOf(crashTime));
                    crashData.put(app.strings.ReflectHelper.decodeString(""), java.lang.Integer.valueOf(com.ralnevan.insight.runtime.crash.CrashConfig.getCount()));
                    crashData.put(app.strings.ReflectHelper.decodeString(""), java.lang.Long.valueOf(com.ralnevan.insight.runtime.crash.CrashConfig.getLastTime()));
                    // A null extra ends step 0 here. Otherwise extra is stored under two keys, and
                    // extraFlag is written only when it is true, so false leaves that key absent.
                    if (extra == null) {
                        return crashData;
                    }
                    crashData.put(app.strings.ReflectHelper.decodeString(""), (java.lang.Object) extra);
                    crashData.put(app.strings.ReflectHelper.decodeString(""), extra);
                    if (!extraFlag) {
                        return crashData;
                    }
                    crashData.put(app.strings.ReflectHelper.decodeString(""), java.lang.String.valueOf(extraFlag));
                }
                return crashData;
            }
        }, true);
        // Despite its name, this holds the milliseconds elapsed since crashTime. For example, a
        // crash 5400 ms ago gives 5400 here and 5 in the seconds field, because of integer
        // division.
        long currentTimeMillis = java.lang.System.currentTimeMillis() - crashTime;
        // Tagging failures are logged rather than rethrown, so onCrash still returns normally.
        try {
            reportWithCallback.put(app.strings.ReflectHelper.decodeString(""), app.strings.ReflectHelper.decodeString(""));
            reportWithCallback.putExtra(app.strings.ReflectHelper.decodeString(""), java.lang.String.valueOf(currentTimeMillis));
            reportWithCallback.put(app.strings.ReflectHelper.decodeString(""), java.lang.String.valueOf(currentTimeMillis / 1000));
        } catch (java.lang.Throwable th) {
            com.ralnevan.insight.ErrorLogger.getInstance().logError(app.strings.ReflectHelper.decodeString(""), th);
        }
        if (com.ralnevan.insight.filestore.JsonUtils2.checkFlag(4)) {
            return;
        }
        com.ralnevan.insight.filestore.JsonUtils2.checkFlag(2048);
    }

    @Override
    public boolean canHandle(java.lang.Throwable throwable) {
        // Returns true for every throwable, including null.
        return true;
    }
}
