/*
 * Copies a native library file for the running ABI into a destination file, trying several sources
 * in turn. extractLibrary first tries the base APK, then each split APK. As a last resort it scans
 * native library directories read through reflection from the app's BaseDexClassLoader and copies
 * the first file found. A null return means success; otherwise the string describes the last
 * failure. extractFromApk looks up the entry under the CPU ABI and, if that is absent, under the
 * ABI prefix before its first hyphen.
 */
package com.ralnevan.insight.library;

public class SoExtractor {
    private static java.util.List<java.lang.String> loadedNames;

    static {
        java.util.ArrayList arrayList = new java.util.ArrayList();
        loadedNames = arrayList;
    }

    @androidx.annotation.Nullable
    public static java.lang.String extractLibrary(android.content.Context context, java.lang.String libraryName, java.io.File destFile) {
        android.content.pm.ApplicationInfo applicationInfo = context.getApplicationInfo();
        java.lang.String extractFromApk = extractFromApk(applicationInfo.sourceDir, libraryName, destFile);
        if (extractFromApk == null) {
            return null;
        }
        // Split APKs are tried only after the base APK fails. Each attempt that finds the entry
        // rewrites destFile.
        java.lang.String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs != null) {
            for (java.lang.String splitDir : splitSourceDirs) {
                extractFromApk = extractFromApk(splitDir, libraryName, destFile);
                if (extractFromApk == null) {
                    return null;
                }
            }
        }
        try {
            // Falls back to the directories listed by the dex class loader.
            java.lang.ClassLoader classLoader = com.ralnevan.insight.library.SoExtractor.class.getClassLoader();
            // Climbs parent loaders until it reaches a BaseDexClassLoader or a loader with no
            // parent.
            while (!(classLoader instanceof dalvik.system.BaseDexClassLoader) && classLoader.getParent() != null) {
                classLoader = classLoader.getParent();
            }
            if (classLoader instanceof dalvik.system.BaseDexClassLoader) {
                // Reads two private fields by reflection: an inner object, then a String array of
                // directories. Any reflection failure lands in the catch, and its message becomes
                // the result.
                java.lang.reflect.Field declaredField = dalvik.system.BaseDexClassLoader.class.getDeclaredField(app.strings.ReflectHelper.decodeString(""));
                declaredField.setAccessible(true);
                java.lang.Object obj = declaredField.get(classLoader);
                java.lang.reflect.Field declaredField2 = obj.getClass().getDeclaredField(app.strings.ReflectHelper.decodeString(""));
                declaredField2.setAccessible(true);
                for (java.lang.String dir : (java.lang.String[]) declaredField2.get(obj)) {
                    // mapLibraryName adds the platform prefix and suffix, for example "foo"
                    // becomes "libfoo.so" on Android.
                    java.io.File libraryFile = new java.io.File(dir, java.lang.System.mapLibraryName(libraryName));
                    if (libraryFile.exists()) {
                        com.ralnevan.insight.filestore.CrashFileUtils.copyFile(libraryFile, destFile);
                        com.ralnevan.insight.filestore.IoUtils.reportEvent(destFile.getAbsolutePath(), 493);
                        return null;
                    }
                }
                // When no directory holds the file, a fixed decoded message is returned. If the
                // loader chain has no BaseDexClassLoader, the last APK message is kept.
                extractFromApk = app.strings.ReflectHelper.decodeString("");
            }
        } catch (java.lang.Throwable th) {
            extractFromApk = th.getMessage();
        }
        return extractFromApk;
    }

    public static java.lang.String extractFromApk(java.lang.String apkPath, java.lang.String libraryName, java.io.File destFile) {
        java.util.zip.ZipFile zipFile = null;
        java.io.InputStream inputStream = null;
        java.io.FileOutputStream fileOutputStream = null;
        try {
            // Mode 1 is ZipFile.OPEN_READ.
            zipFile = new java.util.zip.ZipFile(new java.io.File(apkPath), 1);
            java.lang.String abi = android.os.Build.CPU_ABI;
            java.util.zip.ZipEntry entry = zipFile.getEntry(app.strings.ReflectHelper.decodeString("") + abi + app.strings.ReflectHelper.decodeString("") + java.lang.System.mapLibraryName(libraryName));
            if (entry == null) {
                // Retry with the ABI cut at its first '-'.
                int indexOf = abi.indexOf(45);
                java.lang.String entryName = app.strings.ReflectHelper.decodeString("") + abi.substring(0, indexOf <= 0 ? abi.length() : indexOf) + app.strings.ReflectHelper.decodeString("") + java.lang.System.mapLibraryName(libraryName);
                entry = zipFile.getEntry(entryName);
                if (entry == null) {
                    // Returns a message that names the fallback entry that was not found.
                    return app.strings.ReflectHelper.decodeString("") + entryName;
                }
            }
            destFile.createNewFile();
            inputStream = zipFile.getInputStream(entry);
            fileOutputStream = new java.io.FileOutputStream(destFile);
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer);
                // Copies in 4 KB chunks and stops when read returns 0 or -1.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            com.ralnevan.insight.filestore.IoUtils.reportEvent(destFile.getAbsolutePath(), 493);
            return null;
        } catch (java.lang.Throwable th) {
            return th.getMessage();
        } finally {
            com.ralnevan.insight.filestore.IoUtils.closeQuietly(fileOutputStream);
            com.ralnevan.insight.filestore.IoUtils.closeQuietly(inputStream);
            com.ralnevan.insight.filestore.IoUtils.closeZipQuietly(zipFile);
        }
    }
}
