/*
 * Makes sure a file exists at a local path and reports the outcome to a single Callback, keyed by
 * the tag. start() either reuses a non-empty file already at filePath or starts a transfer through
 * RequestSender. A successful transfer also ends in deliverCachedResult, which checks the file's
 * length on disk to pick success or error. Transfer errors, exceptions and OutOfMemoryError all go
 * through notifyError, which does nothing while no listener is set, so setListener must be called
 * before start for any result to be seen.
 */
package com.anythink.expressad.foundation.download;

import appenders.BuilderAppender;
import joiners.BuilderJoiner;
import app.strings.ReflectHelper;

import android.text.TextUtils;

import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.foundation.request.Response2;
import com.anythink.expressad.foundation.request.SimpleListener;
import com.anythink.expressad.foundation.common.request.error.RequestError;
import com.anythink.expressad.foundation.request.send.RequestSender;
import com.anythink.expressad.foundation.task.Task2;

import java.io.File;

public final class FileDownloader extends Task2 {
    private static final String DECODED_TEXT = ReflectHelper.decodeString("");

    private String url;
    private String tag;
    private String filePath;
    private boolean force = false;
    /**
     * Null until setListener is called; notifySuccess and notifyError check for null and drop the
     * event when it is unset.
     */
    private Callback listener;

    private static void doNothing() {
    }

    public interface Callback {
        void onSuccess(String tag, String filePath);

        void onError(String tag, String msg);
    }

    public FileDownloader(String url, String tag, String filePath) {
        this.url = url;
        this.tag = tag;
        this.filePath = filePath;
    }

    /**
     * Clears the target path before the transfer. If nothing exists at filePath, mkdirs creates
     * the whole path, including its last part, as directories. The second exists check then
     * passes, so delete removes that last entry, or an existing file, and leaves only the parent
     * directories.
     */
    private void downloadFile() {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }

            if (file.exists()) {
                file.delete();
            }
            RequestSender.uploadFile(file, url, new SimpleListener<Void>() {
                @Override
                public void onProgress(long time, long total) {

                }

                @Override
                public void onError(RequestError requestError) {
                    // The error text is a decoded prefix, then the request error code, then this
                    // downloader's tag.
                    StringBuilder builder = new StringBuilder(ReflectHelper.decodeString(""));
                    BuilderAppender.appendAll(builder, requestError.code, "");
                    notifyError(tag, builder.append(getTag()).toString());
                }

                @Override
                public void onResponse(Response2<Void> response) {
                    // The response body is ignored; success is decided by re-reading the file
                    // length on disk, so a transfer that leaves an empty file is reported as an
                    // error.
                    deliverCachedResult();
                }

                @Override
                public void onFinish() {

                }
            });
        } catch (Exception e) {
            notifyError(tag, e.getMessage());
            if (ExpressConstants.enableFeature) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            notifyError(tag, e.getMessage());
        }
    }

    @Override
    public void cancel() {
        // No action needed for cancel operation
    }

    @Override
    public void pause() {
        // No pause operation supported
    }

    @Override
    public void start() {
        // Without force, an existing file longer than zero bytes is reused with no network call.
        // For example, a 2048-byte file leads straight to onSuccess, a 0-byte or missing file
        // triggers downloadFile, and an empty path reports an error without touching the disk.
        if (!force) {
            if (TextUtils.isEmpty(filePath)) {
                notifyError(tag, ReflectHelper.decodeString(""));
            } else {
                File file = new File(filePath);
                if ((!file.exists() || file.length() <= 0L)) {
                    downloadFile();
                } else {
                    deliverCachedResult();
                    return;
                }
            }
        } else {
            // With force set, the existing file and the empty-path check are both bypassed and a
            // transfer always starts.
            downloadFile();
        }

    }

    public void setListener(Callback callback) {
        this.listener = callback;
    }

    private void notifySuccess(String tag, String filePath) {
        if (this.listener != null) {
            this.listener.onSuccess(tag, filePath);
        }
    }

    private void notifyError(String tag, String msg) {
        if (listener != null) {
            listener.onError(tag, msg);
        }
    }

    /**
     * Reports the file at the target path to the listener, or an error when it is empty.
     */
    public void deliverCachedResult() {
        File cachedFile = new File(filePath);
        if (cachedFile.length() > 0L) {
            notifySuccess(tag, filePath);
        } else {
            // The error text joins a decoded prefix with the file path, so the listener can see
            // which path was empty or missing.
            notifyError(tag, BuilderJoiner.joinToString(new StringBuilder(ReflectHelper.decodeString("")), filePath, ""));
        }
    }

    /**
     * When set, the file is downloaded again even if a non-empty copy already exists.
     */
    public void setForce(boolean force) {
        this.force = force;
    }

    private String getUrl() {
        return this.url;
    }

    private String getTag() {
        return this.tag;
    }

    private String getFilePath() {
        return this.filePath;
    }

    private boolean isForce() {
        return this.force;
    }

    private Callback getListener() {
        return this.listener;
    }

    /**
     * These static methods expose the private getters and notifyError to code that holds a
     * FileDownloader instance.
     */
    public static String getFilePath(FileDownloader downloader) {
        return downloader.getFilePath();
    }

    public static void dispatchError(FileDownloader downloader, String tag, String msg) {
        downloader.notifyError(tag, msg);
    }

    public static String getTag(FileDownloader downloader) {
        return downloader.getTag();
    }
}
