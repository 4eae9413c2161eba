/*
 * Static helpers that close resources without letting close failures escape, plus a reflective
 * call that forwards a named event value.
 */
package com.ralnevan.insight.filestore;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.ZipFile;

import app.strings.ReflectHelper;

import com.ralnevan.insight.library.ReflectUtil;

public final class IoUtils {
    public IoUtils() {
    }

    /**
     * Every Throwable is swallowed, not only IOException, so it can run in finally blocks without
     * masking the original exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }

        }
    }

    public static void reportEvent(String name, int value) {
        String className = ReflectHelper.decodeString("");
        String methodName = ReflectHelper.decodeString("");
        // The target method gets four arguments: the name, the value boxed as an Integer, then -1
        // twice.
        Object[] args = new Object[]{name, value, -1, -1};
        ReflectUtil.invokeStatic(className, methodName, args);
    }

    /**
     * Unlike closeQuietly, only IOException is swallowed; runtime exceptions from close still
     * propagate.
     */
    public static void closeZipQuietly(ZipFile zipFile) {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException ignored) {
            }

        }
    }
}
