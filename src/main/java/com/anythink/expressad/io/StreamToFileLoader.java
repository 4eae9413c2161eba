/*
 * Downloads a URL's body into a local file: the base downloader hands the response InputStream to
 * writeStream, which copies it to filePath in 2048-byte chunks and reports whether the copy
 * finished. No request headers are supplied, putHeader ignores its arguments, and onResult passes
 * the finished task to the shared ThreadDispatcher.
 */
package com.anythink.expressad.io;

import com.anythink.core.common.util.thread.PrioritizedTask;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;

public final class StreamToFileLoader extends com.anythink.core.common.res.image.ResourceDownloader {
    /**
     * Destination path written by writeStream; it is public, so it can be changed before the copy
     * starts.
     */
    public String filePath;

    private StreamToFileLoader(String url, String filePath) {
        super(url);
        this.filePath = filePath;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final void putHeader(String name, String value) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(PrioritizedTask task) {
        ThreadDispatcher.getInstance().execute(task, 2);
    }

    /**
     * Returns true once read reports end of stream (-1) and the file is closed; any Throwable
     * while opening, reading or writing returns false. Opening truncates an existing file, so a
     * copy that fails midway leaves a partial file.
     */
    @Override
    public final boolean writeStream(InputStream in) {
        FileOutputStream out;
        try {
            out = new FileOutputStream(this.filePath);
            byte[] buf = new byte[2048];
            while (true) {
                int len = in.read(buf);
                if (len != -1) {
                    out.write(buf, 0, len);
                } else {
                    out.close();
                    return true;
                }
            }
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public final void onRelease() {
    }

}
