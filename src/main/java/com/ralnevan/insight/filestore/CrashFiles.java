/*
 * Gathers diagnostic snapshots into files under the app's files directory: a logcat dump, dump
 * info, memory info, thread info, status, and a size-bounded copy of a log file. Each getter
 * builds a path, returns the file unchanged if it is already there, and otherwise creates the
 * parent directories and an empty file, then passes the absolute path to a NativeImpl method that
 * fills it. collectLogs runs the logcat dump and the four other native snapshots in a fixed order.
 * Because existing files are reused, each snapshot is written at most once per path until the file
 * is removed.
 */
package com.ralnevan.insight.filestore;

import androidx.annotation.NonNull;

import com.ralnevan.insight.AppHolder;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.CrashController;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import app.strings.ReflectHelper;

public class CrashFiles {

    public CrashFiles() {
    }

    @NonNull
    public static File createLogcatFile(String dirName, int dumpCount, int level) {
        // Unlike the other snapshots, the logcat file lives in the named subdirectory of the files
        // dir, not in the per-version directory.
        File logcatFile = new File(PathUtils.getFilesSubDir(AppHolder.getContext(), dirName), ReflectHelper.decodeString(""));
        // A present but empty file counts as missing, so a dump that wrote nothing is retried on
        // the next call; the other getters check only existence.
        if (logcatFile.exists() && logcatFile.length() > 0L) {
            return logcatFile;
        } else {
            // The result of mkdirs is ignored; if the directory cannot be made, createNewFile
            // throws, that IOException is swallowed, and the native dump still receives the path.
            logcatFile.getParentFile().mkdirs();

            try {
                logcatFile.createNewFile();
            } catch (IOException ignored) {
            }

            // Both numbers reach native code as decimal strings, e.g. dumpCount 500 and level 3
            // become "500" and "3".
            NativeImpl.dumpLogcat(logcatFile.getAbsolutePath(), String.valueOf(dumpCount), String.valueOf(level));
            return logcatFile;
        }
    }

    /**
     * Config values are read fresh on each call; any Throwable in one step skips every later step
     * but never reaches the caller.
     */
    public static void collectLogs() {
        try {
            int dumpCount = AppHolder.getConfig().getLogcatDumpCount();
            int level = AppHolder.getConfig().getLogcatLevel();
            createLogcatFile(AppHolder.getLogcatDirName(), dumpCount, level);
            // Return values are discarded; these calls only ensure the files exist and are filled.
            getDumpInfoFile();
            getMemInfoFile();
            getThreadInfoFile();
            getStatusFile();
        } catch (Throwable ignored) {
        }

    }

    @NonNull
    public static File getDumpInfoFile() {
        File file = new File(PathUtils.getOrCreateVersionDir(AppHolder.getContext()), ReflectHelper.decodeString(""));
        if (file.exists()) {
            return file;
        } else {
            // Same create-then-fill pattern as the logcat file; the empty file is created before
            // the native write, so a later call returns it as is even if the write added nothing.
            file.getParentFile().mkdirs();

            try {
                file.createNewFile();
            } catch (IOException ignored) {
            }

            NativeImpl.writeDumpInfo(file.getAbsolutePath());
            return file;
        }
    }

    @NonNull
    public static File getThreadInfoFile() {
        // Thread info goes to the per-version directory, like dump info.
        File file = new File(PathUtils.getOrCreateVersionDir(AppHolder.getContext()), ReflectHelper.decodeString(""));
        if (file.exists()) {
            return file;
        } else {
            file.getParentFile().mkdirs();

            try {
                file.createNewFile();
            } catch (IOException ignored) {
            }

            NativeImpl.writeThreadInfo(file.getAbsolutePath());
            return file;
        }
    }

    public static File getMemInfoFile() {
        // Same existence check and native fill as the other per-version snapshots.
        File file = new File(PathUtils.getOrCreateVersionDir(AppHolder.getContext()), ReflectHelper.decodeString(""));
        if (file.exists()) {
            return file;
        } else {
            file.getParentFile().mkdirs();

            try {
                file.createNewFile();
            } catch (IOException ignored) {
            }

            NativeImpl.writeMemInfo(file.getAbsolutePath());
            return file;
        }
    }

    public static File getStatusFile() {
        // Same pattern again, filled by NativeImpl.writeStatus.
        File file = new File(PathUtils.getOrCreateVersionDir(AppHolder.getContext()), ReflectHelper.decodeString(""));
        if (file.exists()) {
            return file;
        } else {
            file.getParentFile().mkdirs();

            try {
                file.createNewFile();
            } catch (IOException ignored) {
            }

            NativeImpl.writeStatus(file.getAbsolutePath());
            return file;
        }
    }

    // Copies the source file line by line, stopping once about 1 MiB has been written.
    public static File copyLogFile() {
        File target = new File(PathUtils.getOrCreateVersionDir(AppHolder.getContext()), ReflectHelper.decodeString(""));
        // The target is returned in every case, also when copying is disabled, the source is
        // missing or opening fails, so callers must check exists() themselves.
        if (target.exists()) {
            return target;
        } else {
            if (!CrashController.isEnabled()) {
                return target;
            }
            File source = new File(ReflectHelper.decodeString(""));
            if (!source.exists()) {
                return target;
            }

            BufferedReader reader = null;
            BufferedWriter writer = null;
            try {
                target.getParentFile().mkdirs();
                // Only the reader is opened here; writer is still null, and closeQuietly skips
                // nulls, so the cleanup below is harmless.
                reader = new BufferedReader(new FileReader(source));
            } catch (IOException e) {
                IoUtils.closeQuietly(reader);
                IoUtils.closeQuietly(writer);
                return target;
            } catch (Throwable e) {
                IoUtils.closeQuietly(reader);
                IoUtils.closeQuietly(writer);
                // Non-IO throwables are rethrown after cleanup, while an IOException just yields
                // the uncopied target.
                throw e;
            }

            try {
                // FileWriter creates the target, or truncates it if it appeared in the meantime.
                writer = new BufferedWriter(new FileWriter(target));
                int total = 0;

                while(true) {
                    String line;
                    if ((line = reader.readLine()) != null) {
                        writer.write(line);
                        // Character 10 is the newline; readLine strips line terminators, so each
                        // line gets one back.
                        writer.write(10);
                        total += line.length();
                        // The limit is checked after writing and counts only line characters, not
                        // newlines, so the crossing line is kept whole: after 1,048,000 chars a
                        // 1,000-char line is written, total becomes 1,049,000 and copying stops.
                        if (total < 1048576) {
                            continue;
                        }
                    }

                    // Reached at end of input or once the limit is hit; the finally block closes
                    // both again, which closeQuietly tolerates.
                    IoUtils.closeQuietly(reader);
                    IoUtils.closeQuietly(writer);
                    return target;
                }
            } catch (IOException ignored) {
            } finally {
                IoUtils.closeQuietly(reader);
                IoUtils.closeQuietly(writer);
            }

            // Reached after an IOException mid-copy, in which case the target may hold a partial
            // copy.
            return target;
        }
    }
}
