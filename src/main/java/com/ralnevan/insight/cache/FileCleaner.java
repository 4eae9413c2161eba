/*
 * Empties a subdirectory of the app's private files directory. Each entry's name is split on a
 * separator, entries whose first part is "0" are handed to processParts, and every entry is then
 * deleted.
 */
package com.ralnevan.insight.cache;

import com.ralnevan.insight.AppHolder;
import com.ralnevan.insight.ErrorLogger;

import java.io.File;

import app.strings.ReflectHelper;

public class FileCleaner {


    public static void clearOldFiles() {
        File parent = new File(AppHolder.getContext().getFilesDir(),
                ReflectHelper.decodeString(""));
        if (!parent.exists()) {
            return;
        }
        // listFiles returns null when the path is not a directory or cannot be read, and both
        // cases end the sweep quietly.
        File[] files = parent.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                String[] buffer = file.getName().split(ReflectHelper.decodeString(""));
                if (buffer[0].equals(String.valueOf(0))) {
                    processParts(buffer);
                }
                file.delete();
            } catch (Throwable e) {
                // A failure on one entry is logged and the entry is still deleted, so one bad name
                // cannot stop the loop or survive to the next run.
                ErrorLogger.getInstance().error(ReflectHelper.decodeString(""), e);
                try {
                    file.delete();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    private static void processParts(String... buffer) {
    }
}
