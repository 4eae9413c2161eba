/*
 * Tracks which native libraries have already been extracted into the app's files directory, and
 * extracts missing ones on a background scheduler. A lazily built static map holds, per library
 * name, the text read from a companion status file. loadCache fills the map once from a directory
 * listing and deletes entries that match neither of two suffixes. asyncLoad skips a library whose
 * status value and extracted file both check out. Otherwise it deletes any stale file and calls
 * SoExtractor.extractLibrary. On success it writes a status file; on failure it retries once after
 * three seconds. Session events record each outcome.
 */
package com.ralnevan.insight.library;

public class AppFileCache {
    /**
     * Null until loadCache runs. isCacheValid reads it directly, so init must run before isCached
     * is called.
     */
    private static java.util.HashMap<java.lang.String, java.lang.String> cacheMap;

    public static java.lang.String getFilesDirPath() {
        return com.ralnevan.insight.AppHolder.getContext().getFilesDir() + app.strings.ReflectHelper.decodeString("");
    }

    /**
     * The path is the files directory, then decoded path segments, then the library name.
     */
    public static java.lang.String getFilePath(java.lang.String name) {
        return com.ralnevan.insight.AppHolder.getContext().getFilesDir() + app.strings.ReflectHelper.decodeString("") + app.strings.ReflectHelper.decodeString("") + name + app.strings.ReflectHelper.decodeString("");
    }

    public static void init() {
        loadCache();
    }

    /**
     * Returns the shared map itself, so asyncLoad's put is seen by later isCached calls.
     */
    public static java.util.HashMap getCache() {
        return cacheMap;
    }

    public static void asyncLoad(final java.lang.String libraryName) {
        com.ralnevan.insight.runtime.Scheduler.getInstance().post(new java.lang.Runnable() {
            // The same runnable instance is reposted on failure, so this flag limits the failure
            // path to one delayed retry.
            public boolean rescheduled = false;

            @Override
            public void run() {
                com.ralnevan.insight.library.AppFileCache.init();
                if (com.ralnevan.insight.library.AppFileCache.isCached(libraryName)) {
                    return;
                }
                com.ralnevan.insight.runtime.SessionUtils.recordEvent(app.strings.ReflectHelper.decodeString(""), libraryName);
                java.io.File file = new java.io.File(com.ralnevan.insight.library.AppFileCache.getFilePath(libraryName));
                // The parent directory is created and any existing file is removed, so extraction
                // starts from an empty destination.
                file.getParentFile().mkdirs();
                if (file.exists()) {
                    file.delete();
                }
                com.ralnevan.insight.filestore.DebugLogUtils.debugMessage(app.strings.ReflectHelper.decodeString("") + libraryName);
                // Stays null when extractLibrary reports success, which selects the success branch
                // below.
                java.lang.String error = null;
                try {
                    error = com.ralnevan.insight.library.SoExtractor.extractLibrary(com.ralnevan.insight.AppHolder.getContext(), libraryName, file);
                } catch (java.lang.Throwable th) {
                    com.ralnevan.insight.runtime.SessionUtils.recordEvent(app.strings.ReflectHelper.decodeString(""), libraryName);
                    com.ralnevan.insight.ErrorLogger.getInstance().logError(app.strings.ReflectHelper.decodeString(""), th);
                }
                java.lang.String statusKey;
                if (error == null) {
                    // On success, the map gets the file name with a status value, and a status
                    // file is written at getSoPath. Failures writing the status file are ignored.
                    com.ralnevan.insight.library.AppFileCache.getCache().put(file.getName(), app.strings.ReflectHelper.decodeString(""));
                    try {
                        com.ralnevan.insight.filestore.CrashFileUtils.writeText(new java.io.File(com.ralnevan.insight.library.AppFileCache.getSoPath(libraryName)), app.strings.ReflectHelper.decodeString(""), false);
                    } catch (java.lang.Throwable ignored) {
                    }
                    statusKey = "";
                } else {
                    // Retry once after a delay before reporting the failure.
                    if (!this.rescheduled) {
                        this.rescheduled = true;
                        com.ralnevan.insight.runtime.SessionUtils.recordEvent(app.strings.ReflectHelper.decodeString(""), libraryName);
                        // The reposted runnable keeps rescheduled set to true, so a second failure
                        // falls through to the reporting branch below.
                        com.ralnevan.insight.runtime.Scheduler.getInstance().postDelayed(this, 3000L);
                        return;
                    }
                    statusKey = "";
                }
                // Records one final event for the library, with the key chosen by the branch
                // above.
                com.ralnevan.insight.runtime.SessionUtils.recordEvent(app.strings.ReflectHelper.decodeString(statusKey), libraryName);
            }
        });
    }

    public static boolean isCached(java.lang.String name) {
        return isCacheValid(name);
    }

    public static java.lang.String getSoPath(java.lang.String name) {
        return buildPath(name);
    }

    private static void loadCache() {
        // Built at most once per process. Later calls return at once, even if the directory has
        // changed since.
        if (cacheMap != null) {
            return;
        }
        cacheMap = new java.util.HashMap<>();
        java.io.File file = new java.io.File(com.ralnevan.insight.AppHolder.getContext().getFilesDir(), app.strings.ReflectHelper.decodeString(""));
        // File.list returns null when the directory is missing or unreadable, and the map then
        // stays empty.
        java.lang.String[] names = file.list();
        if (names == null) {
            return;
        }
        for (java.lang.String name : names) {
            if (name.endsWith(app.strings.ReflectHelper.decodeString(""))) {
                // The key is the file name with the suffix removed, keeping name.length() minus
                // the suffix length characters.
                java.lang.String libraryName = name.substring(0, name.length() - app.strings.ReflectHelper.decodeString("").length());
                try {
                    cacheMap.put(libraryName, com.ralnevan.insight.filestore.CrashFileUtils.readTextByPathLines(file.getAbsolutePath() + app.strings.ReflectHelper.decodeString("") + name));
                } catch (java.lang.Throwable th) {
                    com.ralnevan.insight.ErrorLogger.getInstance().logError(app.strings.ReflectHelper.decodeString(""), th);
                }
            } else if (!name.endsWith(app.strings.ReflectHelper.decodeString(""))) {
                // Names that match neither suffix are deleted recursively, which clears leftovers
                // from the directory.
                com.ralnevan.insight.filestore.CrashFileUtils.deleteRecursively(new java.io.File(file, name));
            }
        }
    }

    private static java.lang.String buildPath(java.lang.String name) {
        return com.ralnevan.insight.AppHolder.getContext().getFilesDir() + app.strings.ReflectHelper.decodeString("") + name + app.strings.ReflectHelper.decodeString("");
    }

    private static boolean isCacheValid(java.lang.String name) {
        // Valid only when the stored status equals the expected decoded value and the extracted
        // file exists. A missing key yields null, which fails the equals check.
        if (!app.strings.ReflectHelper.decodeString("").equals(cacheMap.get(name))) {
            return false;
        }
        if (new java.io.File(getFilePath(name)).exists()) {
            return true;
        }
        return false;
    }
}
