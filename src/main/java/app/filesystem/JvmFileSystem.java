/*
 * Carries out the file-system operations an OkHttp-style cache needs on top of java.io.File and
 * Okio. The create-style sinks recreate missing parent directories once, while reading and
 * querying never touch directories. Deletion treats a file that is already gone as success, and
 * rename relies on delete to clear the target first.
 */
package app.filesystem;

import app.strings.ReflectHelper;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.io.FileSystem;
import okio.Okio;
import okio.Sink;
import okio.Source;

public final class JvmFileSystem implements FileSystem {
    @Override
    public final Sink appendingSink(File file) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(file, ReflectHelper.decodeString(""));
        try {
            return Okio.appendingSink(file);
        } catch (FileNotFoundException e) {
            // create the missing parent directories and retry once
            file.getParentFile().mkdirs();
            // A second failure is not caught, so the FileNotFoundException reaches the caller.
            return Okio.appendingSink(file);
        }
    }

    @Override
    public final void delete(File file) throws IOException {
        Intrinsics.checkNotNullParameter(file, ReflectHelper.decodeString(""));
        // Throws only when deletion failed and the file is still there, so deleting a missing file
        // succeeds silently.
        if (!file.delete() && file.exists()) {
            throw new IOException(Intrinsics.stringPlus(ReflectHelper.decodeString(""), file));
        }
    }

    @Override
    public final void deleteContents(File file) throws IOException {
        Intrinsics.checkNotNullParameter(file, ReflectHelper.decodeString(""));
        File[] files = file.listFiles();
        // listFiles gives null when the path is not a directory or cannot be read, and that is
        // reported as an IOException instead of being treated as empty.
        if (files == null) {
            throw new IOException(Intrinsics.stringPlus(ReflectHelper.decodeString(""), file));
        }
        for (File child : files) {
            if (child.isDirectory()) {
                ReflectHelper.decodeString("");
                // Subdirectories are emptied depth-first before their own delete below, because
                // File.delete cannot remove a non-empty directory; the top directory itself is
                // kept.
                deleteContents(child);
            }
            if (!child.delete()) {
                throw new IOException(Intrinsics.stringPlus(ReflectHelper.decodeString(""), child));
            }
        }
    }

    @Override
    public final boolean exists(File file) {
        Intrinsics.checkNotNullParameter(file, ReflectHelper.decodeString(""));
        return file.exists();
    }

    @Override
    public final void rename(File file, File file2) throws IOException {
        Intrinsics.checkNotNullParameter(file, ReflectHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(file2, ReflectHelper.decodeString(""));
        // Clearing the target first keeps renameTo from failing on an existing file; if the target
        // cannot be removed, delete throws and no rename is attempted.
        delete(file2);
        if (!file.renameTo(file2)) {
            throw new IOException(ReflectHelper.decodeString("") + file + ReflectHelper.decodeString("") + file2);
        }
    }

    @Override
    public final Sink sink(File file) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(file, ReflectHelper.decodeString(""));
        try {
            return Okio.sink(file);
        } catch (FileNotFoundException e) {
            // create the missing parent directories and retry once
            file.getParentFile().mkdirs();
            return Okio.sink(file);
        }
    }

    @Override
    public final long size(File file) {
        Intrinsics.checkNotNullParameter(file, ReflectHelper.decodeString(""));
        // File.length returns 0 for a missing file, so absent and empty files give the same size.
        return file.length();
    }

    @Override
    public final Source source(File file) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(file, ReflectHelper.decodeString(""));
        // Unlike the sinks, no directory retry happens here: a missing file throws
        // FileNotFoundException straight away.
        return Okio.source(file);
    }

    @Override
    public final String toString() {
        return ReflectHelper.decodeString("");
    }
}
