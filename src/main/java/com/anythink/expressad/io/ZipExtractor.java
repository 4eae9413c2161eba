/*
 * Extracts every entry of a zip archive into a directory and reports the outcome as an int code.
 * unzip walks the entries in order, rejects any entry whose name or canonical path fails the
 * prefix checks or lies outside outDir, creates directories for directory entries and copies file
 * entries in 1024-byte chunks. The first rejected entry stops extraction with code 2 and leaves
 * earlier entries on disk. writeEntry is a separate helper that copies the current entry of a
 * ZipInputStream to one file.
 */
package com.anythink.expressad.io;

import app.log.TextBuilders;

import android.text.TextUtils;

import app.strings.ReflectHelper;

import app.text.CommonUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public final class ZipExtractor {
    private static final String TAG = ReflectHelper.decodeString("");
    private static final int BUFFER_SIZE = 4096;

    /**
     * Returns -1 for null arguments, 1 if the archive is missing, 2 for a rejected entry,
     * 3 on an I/O failure and 0 on success.
     */
    public static int unzip(String zipPath, String outDir) {
        InputStream is = null;
        FileOutputStream fileOutputStream = null;
        // Null arguments are checked before the file system is touched, so -1 means nothing was
        // read or created.
        if (zipPath == null || outDir == null) {
            return -1;
        }
        // Adjust outDir when it lacks the expected suffix.
        if (!outDir.endsWith(ReflectHelper.decodeString(""))) {
            outDir = CommonUtils.appendDecoded("", TextBuilders.newBuilder(outDir));
        }
        File srcFile = new File(zipPath);
        // A missing archive returns 1 before ZipFile is opened, so code 3 only comes from archives
        // that exist.
        if (!srcFile.exists()) {
            return 1;
        }
        try {
            ZipFile zipFile = new ZipFile(srcFile);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                // A null entry aborts the whole extraction with 2, the same code as a rejected
                // name.
                if (entry == null) {
                    return 2;
                }
                String name = entry.getName();
                // Empty names and names starting with either rejected prefix stop extraction with
                // 2 before any path is built.
                if (TextUtils.isEmpty(name) || name.startsWith(ReflectHelper.decodeString("")) || name.startsWith(ReflectHelper.decodeString(""))) {
                    return 2;
                }
                // The entry name is appended to outDir as it stands, so directory parts inside the
                // name become subdirectories below outDir.
                String child = outDir + name;
                File outFile = new File(child);
                String canonicalPath = "";
                try {
                    // If canonicalization fails, canonicalPath stays empty, and the next check
                    // turns that into code 2.
                    canonicalPath = outFile.getCanonicalPath();
                } catch (IOException e) {
                }
                // The canonical path resolves relative steps and links, so a name whose parent
                // steps climb above outDir resolves to a path that no longer starts with outDir
                // and returns 2 instead of writing outside the target directory.
                if (TextUtils.isEmpty(canonicalPath) || canonicalPath.startsWith(ReflectHelper.decodeString("")) || canonicalPath.startsWith(ReflectHelper.decodeString("")) || !canonicalPath.startsWith(outDir)) {
                    return 2;
                }
                if (entry.isDirectory()) {
                    outFile.mkdirs();
                    continue;
                }
                // Parents are created for file entries because an archive need not list a
                // directory entry before the files inside it.
                if (!outFile.getParentFile().exists()) {
                    outFile.getParentFile().mkdirs();
                }
                // Each file entry opens a new stream that truncates any existing file at that
                // path.
                fileOutputStream = new FileOutputStream(outFile);
                is = zipFile.getInputStream(entry);
                byte[] buf = new byte[1024];
                while (true) {
                    int read = is.read(buf, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buf, 0, read);
                    fileOutputStream.flush();
                }
            }
            // Reached only after every entry was handled, so 0 means all file entries were fully
            // copied.
            zipFile.close();
            return 0;
        } catch (IOException e2) {
            e2.getMessage();
            return 3;
        } finally {
            // This block runs after each return above, including the early returns with 2, and
            // closes the most recently opened entry stream and file stream.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e3) {
                    e3.getMessage();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e4) {
                    e4.getMessage();
                }
            }
        }
    }

    /**
     * Creates the parent directories of outFilePath, then copies bytes from the current entry of
     * zipIn through a buffered stream in 4096-byte reads until read returns -1; the output is
     * closed in finally even when a write fails.
     */
    private static void writeEntry(ZipInputStream zipIn, String outFilePath) throws IOException {
        File outFile = new File(outFilePath);
        if (!outFile.getParentFile().exists()) {
            outFile.getParentFile().mkdirs();
        }
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(outFile));
            byte[] buf = new byte[BUFFER_SIZE];
            while (true) {
                int len = zipIn.read(buf);
                if (len == -1) {
                    break;
                } else {
                    out.write(buf, 0, len);
                }
            }
        } catch (IOException e) {
            // Rethrows as a new IOException with the original as its cause.
            throw new IOException(e);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }
}
