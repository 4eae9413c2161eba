/*
 * Drops an empty file named with a prefix plus the current time in milliseconds into a
 * subdirectory of the app's files directory. markOnce allows this at most once per process, and
 * only while the crash controller reports itself enabled.
 */
package com.ralnevan.insight.cache;

import com.ralnevan.insight.AppHolder;
import com.ralnevan.insight.runtime.CrashController;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.strings.ReflectHelper;

public class StartupMarker {

    private static AtomicBoolean started = new AtomicBoolean(false);
    public static boolean markOnce() {
        // The flag is set before the file is attempted. A first call that fails, or that finds
        // crash handling disabled, still makes every later markOnce return false.
        synchronized (started) {
            if (started.get()) {
                return false;
            } else {
                started.set(true);
            }
        }
        return createMarkerFile();
    }

    public static  boolean createMarkerFile() {
        if (!CrashController.isEnabled()) {
            return false;
        }
        try {
            File parent = new File(AppHolder.getApplicationContext().getFilesDir(),
                    ReflectHelper.decodeString(""));
            parent.mkdirs();
            String markerFile = ReflectHelper.decodeString("") + System.currentTimeMillis();
            new File(parent, markerFile).createNewFile();
        } catch (Throwable e) {
            return false;
        }
        return true;
    }
}
