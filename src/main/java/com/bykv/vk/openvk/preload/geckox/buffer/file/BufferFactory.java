/*
 * Builds a file-backed Buffer for a file: a limit of zero or less gives an unbounded FileBuffer,
 * and a positive limit gives a LimitedFileBuffer whose file is sized to that limit. create
 * delegates to createBuffer, logs the chosen buffer's class at debug level and returns it. A
 * failure during construction is rethrown with the file's absolute path and the cause message
 * attached.
 */
package com.bykv.vk.openvk.preload.geckox.buffer.file;

import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;

import java.io.File;
import java.io.IOException;

import app.strings.ReflectHelper;

public final class BufferFactory {
    public static Buffer create(File file, long limit) throws IOException {
        Buffer buffer = createBuffer(file, limit);
        GeckoLogger.d(ReflectHelper.decodeString(""), new StringBuilder(ReflectHelper.decodeString("")).append(buffer.getClass()).toString());
        return buffer;
    }

    private static Buffer createBuffer(File file, long limit) throws IOException {
        if (limit <= 0L) {
            try {
                return new FileBuffer(file);
            } catch (Exception e) {
                throw new IOException(new StringBuilder(ReflectHelper.decodeString(""))
                        .append(file.getAbsolutePath())
                        .append(ReflectHelper.decodeString(""))
                        .append(e.getMessage())
                        .toString(), e);
            }
        } else {
            try {
                return new LimitedFileBuffer(limit, file);
            } catch (Exception e) {
                // A failure in the bounded branch is rethrown as an unchecked RuntimeException,
                // not as an IOException.
                throw new RuntimeException(new StringBuilder(ReflectHelper.decodeString(""))
                        .append(file.getAbsolutePath())
                        .append(ReflectHelper.decodeString(""))
                        .append(e.getMessage())
                        .toString(), e);
            }
        }
    }
}
