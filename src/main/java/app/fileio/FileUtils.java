/*
 * Removes all contents under a directory depth first, leaving the directory itself, and holds the
 * charset LineReader requires.
 */
package app.fileio;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import app.strings.ReflectHelper;

public final class FileUtils {

    public static final Charset CHARSET = Charset.forName(ReflectHelper.decode(""));

    static {
        // Looks up a second charset only to make sure it is available.
        Charset.forName(ReflectHelper.decode(""));
    }

    public static void deleteRecursively(File file) throws IOException {
        File[] listFiles = file.listFiles();
        // Null means the path is not a listable directory, and it is reported as an IOException
        // naming that path.
        if (listFiles == null) {
            throw new IOException(ReflectHelper.decode("")
                    + file);
        }
        for (File file2 : listFiles) {
            if (file2.isDirectory()) {
                deleteRecursively(file2);
            }
            // Children go first because a non-empty directory cannot be deleted, and the first
            // failed delete aborts the walk.
            if (!file2.delete()) {
                throw new IOException(ReflectHelper.decode("")
                        + file2);
            }
        }
    }
}
