package com.ralnevan.insight.filestore;

import app.logging.BuilderHelper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralnevan.insight.AppHolder;

import java.io.File;

import static app.strings.ReflectHelper.decodeString;

/**
 * Builds the file and directory paths used under the application's files directory.
 * The files directory path and two of the directories are cached in static fields.
 */
public class PathUtils {

    private static String filesDirPath;
    private static File cacheDir;
    private static File versionDir;
    private static File baseDirOverride;

    /**
     * Returns the cached directory, building it from the application context when it is not set yet.
     * 
     * @return The cached directory
     */
    public static File getCacheDir() {
        if (cacheDir != null) {
            return cacheDir;
        }
        return getOrCreateCacheDir(AppHolder.getContext());
    }

    /**
     * Returns a fixed child of the files directory.
     * 
     * @param ctx Application context
     * @return The child directory
     */
    public static File getFilesRootDir(@NonNull Context ctx) {
        return new File(getFilesDirPath(ctx), decodeString(""));
    }

    /**
     * Returns a subdirectory within a fixed folder of the files directory.
     * 
     * @param ctx Application context
     * @param subDir Name of the subdirectory
     * @return Directory file object for the specified subdirectory
     */
    public static File getFilesSubDir(@NonNull Context ctx, String subDir) {
        return new File(getFilesDirPath(ctx) + "/" + decodeString("") + "/" + subDir);
    }

    /**
     * Returns a fixed child of the given directory.
     * 
     * @param rootDir Parent directory
     * @return Child file
     */
    public static File getChildRootDir(File rootDir) {
        return new File(rootDir, decodeString(""));
    }

    /**
     * Returns a file within the given directory, named after the directory plus the given suffix.
     * 
     * @param rootDir Parent directory
     * @param fileName Suffix appended to the directory's name
     * @return File object in the specified directory
     */
    public static File getChildFileNamed(File rootDir, String fileName) {
        String fullName = rootDir.getName() + fileName;
        return new File(rootDir, fullName);
    }

    /**
     * Builds a name from the given suffix.
     * 
     * @param suffix Value to append
     * @return The built name
     */
    public static String buildPathName(String suffix) {
        return BuilderHelper.appendThree("", new StringBuilder(), suffix);
    }

    /**
     * Returns a fixed child of the files directory.
     * 
     * @param ctx Application context
     * @return The child directory
     */
    public static File getLogRootDir(@NonNull Context ctx) {
        return new File(getFilesDirPath(ctx), decodeString(""));
    }

    /**
     * Returns a fixed child of the given directory.
     * 
     * @param parentDir Parent directory
     * @return Child file
     */
    public static File getLogChildDir(File parentDir) {
        return new File(parentDir, decodeString(""));
    }

    /**
     * Returns a fixed child of the named subdirectory.
     * 
     * @param parentName Subdirectory name
     * @return Child file
     */
    public static File getNamedAppDir(String parentName) {
        return new File(getFilesSubDir(AppHolder.getContext(), parentName), decodeString(""));
    }

    /**
     * Builds a name suffix from the application's version.
     * 
     * @return Suffix string
     */
    public static String getVersionSuffix() {
        return decodeString("") + AppHolder.getVersion();
    }

    /**
     * Returns a fixed child of the files directory.
     * 
     * @param ctx Application context
     * @return The child directory
     */
    public static File getCrashRootDir(@NonNull Context ctx) {
        return new File(getFilesDirPath(ctx), decodeString(""));
    }

    /**
     * Returns a fixed child of the given directory.
     * 
     * @param parentDir Parent directory
     * @return Child file
     */
    public static File getCrashChildDir(File parentDir) {
        return new File(parentDir, decodeString(""));
    }

    /**
     * Returns a fixed child of the named subdirectory.
     * 
     * @param parentName Subdirectory name
     * @return Child file
     */
    public static File getCrashNamedDir(String parentName) {
        return new File(getFilesSubDir(AppHolder.getContext(), parentName), decodeString(""));
    }

    /**
     * Formats the application's version into a name.
     * 
     * @return Formatted version string
     */
    public static String getFormattedVersion() {
        return String.format(decodeString(""), AppHolder.getVersion());
    }

    /**
     * Returns the cached directory, building it on first use.
     * Falls back to the application context when none is given.
     * 
     * @param ctx Application context
     * @return The cached directory
     */
    public static File getOrCreateCacheDir(@NonNull Context ctx) {
        if (cacheDir == null) {
            if (ctx == null) {
                ctx = AppHolder.getContext();
            }
            cacheDir = new File(getFilesDirPath(ctx), decodeString(""));
        }
        return cacheDir;
    }

    /**
     * Returns a fixed child of the subdirectory named after the given file.
     * 
     * @param file File whose name selects the subdirectory
     * @return Child file
     */
    public static File getDirForFile(File file) {
        return new File(getFilesSubDir(AppHolder.getContext(), file.getName()), decodeString(""));
    }

    /**
     * Returns a fixed child of the named subdirectory.
     * 
     * @param name Subdirectory name
     * @return Child file
     */
    public static File getDirForName(String name) {
        return new File(getFilesSubDir(AppHolder.getContext(), name), decodeString(""));
    }

    /**
     * Returns the cached version-specific directory, building it on first use.
     * 
     * @param ctx Application context
     * @return Version directory
     */
    public static File getOrCreateVersionDir(@NonNull Context ctx) {
        if (versionDir == null) {
            versionDir = new File(getFilesDirPath(ctx) + "/"
                    + decodeString("") + "/" + AppHolder.getVersionDirName());
        }
        return versionDir;
    }

    /**
     * Returns a fixed child of the given directory.
     * 
     * @param parentDir Parent directory
     * @return Child file
     */
    public static File getEventChildDir(File parentDir) {
        return new File(parentDir, decodeString(""));
    }

    /**
     * Returns a fixed child of the named subdirectory.
     * 
     * @param parentName Subdirectory name
     * @return Child file
     */
    public static File getEventNamedDir(String parentName) {
        return new File(getFilesSubDir(AppHolder.getContext(), parentName), decodeString(""));
    }

    /**
     * Returns a fixed child of the files directory.
     * 
     * @param ctx Application context
     * @return The child directory
     */
    public static File getNativeRootDir(Context ctx) {
        return new File(getFilesDirPath(ctx), decodeString(""));
    }

    /**
     * Returns a fixed child of the given directory.
     * 
     * @param parentDir Parent directory
     * @return Child file
     */
    public static File getNativeChildDir(File parentDir) {
        return new File(parentDir, decodeString(""));
    }

    /**
     * Returns a fixed child of the named subdirectory.
     * 
     * @param parentName Subdirectory name
     * @return Child file
     */
    public static File getNativeNamedDir(String parentName) {
        return new File(getFilesSubDir(AppHolder.getContext(), parentName), decodeString(""));
    }

    /**
     * Returns a fixed child of the files directory.
     * 
     * @param ctx Application context
     * @return The child directory
     */
    public static File getTombRootDir(Context ctx) {
        return new File(getFilesDirPath(ctx), decodeString(""));
    }

    /**
     * Returns a fixed child of the given directory.
     * 
     * @param parentDir Parent directory
     * @return Child file
     */
    public static File getTombChildDir(File parentDir) {
        return new File(parentDir, decodeString(""));
    }

    /**
     * Returns a fixed child of the named subdirectory.
     * 
     * @param parentName Subdirectory name
     * @return Child file
     */
    public static File getTombNamedDir(String parentName) {
        return new File(getFilesSubDir(AppHolder.getContext(), parentName), decodeString(""));
    }

    /**
     * Returns a directory two fixed levels below the files directory.
     * 
     * @param ctx Application context
     * @return Nested directory
     */
    public static File getNestedDataDir(Context ctx) {
        return new File(getFilesDirPath(ctx) + "/"
                + decodeString("") + "/"
                + decodeString(""));
    }

    /**
     * Returns a fixed child of the subdirectory named after the given file.
     * 
     * @param file File whose name selects the subdirectory
     * @return Child file
     */
    public static File getNestedFileDir(File file) {
        return new File(getFilesSubDir(AppHolder.getContext(), file.getName()), decodeString(""));
    }

    /**
     * Returns a fixed child of the files directory.
     * 
     * @param ctx Application context
     * @return The child directory
     */
    public static File getAnrRootDir(@NonNull Context ctx) {
        return new File(getFilesDirPath(ctx), decodeString(""));
    }

    /**
     * Returns a fixed child of the subdirectory named after the given file.
     * 
     * @param file File whose name selects the subdirectory
     * @return Child file
     */
    public static File getAnrNamedDir(File file) {
        return new File(getFilesSubDir(AppHolder.getContext(), file.getName()), decodeString(""));
    }

    /**
     * Gets the absolute path of the app's files directory, caching it once resolved.
     * Falls back to a fixed path when it cannot be read.
     * 
     * @param ctx Application context
     * @return Files directory path
     */
    public static String getFilesDirPath(@NonNull Context ctx) {
        if (TextUtils.isEmpty(filesDirPath)) {
            try {
                filesDirPath = ctx.getFilesDir().getAbsolutePath();
            } catch (Exception e) {
                filesDirPath = decodeString("");
                e.printStackTrace();
            }
        }
        return filesDirPath;
    }

    /**
     * Returns a fixed child of the subdirectory named after the given file.
     * 
     * @param file File whose name selects the subdirectory
     * @return Child file
     */
    public static File getJavaChildDir(File file) {
        return new File(getFilesSubDir(AppHolder.getContext(), file.getName()), decodeString(""));
    }

    /**
     * Returns a fixed child of the subdirectory named after the given file.
     * 
     * @param file File whose name selects the subdirectory
     * @return Child file
     */
    public static File getPendingDir(File file) {
        return new File(getFilesSubDir(AppHolder.getContext(), file.getName()), decodeString(""));
    }

    /**
     * Returns a fixed child of the subdirectory named after the given file.
     * 
     * @param file File whose name selects the subdirectory
     * @return Child file
     */
    public static File getSessionDir(File file) {
        return new File(getFilesSubDir(AppHolder.getContext(), file.getName()), decodeString(""));
    }

    /**
     * Returns a fixed child of the subdirectory named after the given file.
     * 
     * @param file File whose name selects the subdirectory
     * @return Child file
     */
    public static File getUploadDir(File file) {
        return new File(getFilesSubDir(AppHolder.getContext(), file.getName()), decodeString(""));
    }

    /**
     * Returns a fixed child of the subdirectory named after the given file.
     * 
     * @param file File whose name selects the subdirectory
     * @return Child file
     */
    public static File getArchiveDir(File file) {
        return new File(getFilesSubDir(AppHolder.getContext(), file.getName()), decodeString(""));
    }

    /**
     * Returns a fixed child of the given directory.
     * 
     * @param parentDir Parent directory
     * @return Child file
     */
    public static File getPlainChildDir(File parentDir) {
        return new File(parentDir, decodeString(""));
    }
}
