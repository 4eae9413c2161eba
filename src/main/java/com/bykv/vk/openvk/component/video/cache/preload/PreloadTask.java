/*
 * Fetches the start of a video, or the whole file, into a temp file and reports the outcome to
 * listeners. addListener is the entry point: the first call either finishes at once when enough is
 * cached, or marks the task running and starts an asynchronous request, and later calls only join
 * the listener list. The request resumes from the current temp-file length, and the callback
 * writes the body at that offset. It renames the temp file to the cache file when a full download
 * reaches the expected length, and always ends by unregistering through PreloadManager.cancel.
 */
package com.bykv.vk.openvk.component.video.cache.preload;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.NetworkFactory;
import com.bykv.vk.openvk.component.video.api.cache.listener.VideoCacheListener;
import com.bykv.vk.openvk.component.video.api.config.VideoPlayConfig;
import com.bykv.vk.openvk.component.video.cache.file.CacheFileUtils;
import com.bytedance.sdk.component.net.http.BaseEngine;
import com.bytedance.sdk.component.net.http.Callback;
import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.Response2;
import com.bytedance.sdk.component.net.http.ResponseBody;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.strings.ReflectHelper;

public class PreloadTask {

    private Context context;
    private VideoPlayConfig request;
    /**
     * Volatile because PreloadManager.cancel sets it on the caller's thread while the network
     * callback thread polls it.
     */
    private volatile boolean cancelled = false;
    private File tempFile = null;
    private File finalFile = null;
    /**
     * Guarded by the VideoCacheListener.class monitor in the notify methods and in addListener
     * once running.
     */
    private final List<VideoCacheListener> listeners = new ArrayList<>();

    /**
     * Set just before download starts; from then on addListener only appends listeners.
     */
    private volatile boolean running = false;

    public PreloadTask(Context context, VideoPlayConfig videoPlayConfig) {
        this.context = context;
        this.request = videoPlayConfig;
        // Both paths derive from key and play URL, so a later task for the same config finds the
        // partial data left by an earlier one.
        this.tempFile = CacheFileUtils.getTempFile(videoPlayConfig.getKey(), videoPlayConfig.getPlayUrl());
        this.finalFile = CacheFileUtils.getCacheFile(videoPlayConfig.getKey(), videoPlayConfig.getPlayUrl());
    }

    private void doRenameTempFile() {
        try {
            // renameTo returns false rather than throwing; the exception is caught below and its
            // message discarded, so the temp file stays and success is still reported.
            if (!tempFile.renameTo(finalFile)) {
                throw new IOException(new StringBuilder().append(ReflectHelper.decodeString("")).append(tempFile).append(ReflectHelper.decodeString("")).append(finalFile).append(ReflectHelper.decodeString("")).toString());
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    private void notifyStatus(VideoPlayConfig request, int status) {
        // The lock is the listener class object, shared by every task, so notifications cannot
        // interleave with addListener on a running task.
        synchronized (VideoCacheListener.class) {
            for (VideoCacheListener l :  listeners) {
                if (l != null) {
                    l.onSucceed(request, status);
                }
            }
        }
    }

    private void notifyError(VideoPlayConfig request, int status, String error) {
        synchronized (VideoCacheListener.class) {
            for (VideoCacheListener l :  listeners) {
                if (l != null) {
                    l.onFailed(request, status, error);
                }
            }
        }
    }

    private void notifyProgress(VideoPlayConfig request, int progress) {
        synchronized (VideoCacheListener.class) {
            for (VideoCacheListener l :  listeners) {
                if (l != null) {
                    // Cancellation is reported through onCancel; the caller passes the response
                    // code as the second argument.
                    l.onCancel(request, progress);
                }
            }
        }
    }

    private void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
            //ignored
        }
    }

    private void deleteFiles() {
        try {
            finalFile.delete();
            tempFile.delete();
        } catch (Throwable t) {
            //ignored
        }
    }

    /**
     * With isAvailable true only the final file counts. Otherwise enough temp bytes suffice: with
     * cacheSize 512000 and a 600000-byte temp file this returns true.
     */
    private boolean isDownloaded() {
        if (finalFile.exists()) {
            return true;
        } else if (!request.isAvailable()) {
            if (tempFile.length() >= request.getCacheSize()) {
                return true;
            }
            if (request.getExtraInt() > 0 && tempFile.length() >= request.getExtraInt()) {
                return true;
            }
        }
        return false;
    }

    public VideoPlayConfig getRequest() {
        return request;
    }

    public void addListener(VideoCacheListener listener) {
        if (running) {
            synchronized (VideoCacheListener.class) {
                listeners.add(listener);
            }
            return;
        }
        listeners.add(listener);
        // Served from cache: offset 1 and status 200 are reported, unlike offset 0 for a network
        // fetch. cancel re-enters the class lock that start already holds.
        if (isDownloaded()) {//预加载成功
            request.setOffset(1);
            notifyStatus(request, 200);
            PreloadManager.cancel(request);
            return;
        }
        running = true;
        request.setOffset(0);
        download();
    }

    private void download() {
        BaseEngine.EngineConfig builder;
        // Reuses the shared client's configuration when one exists; either way the three timeouts
        // are overridden in milliseconds from the request.
        if (NetworkFactory.getNetClient() != null) {
            builder = NetworkFactory.getNetClient().newBuilder();
        } else {
            builder = new BaseEngine.EngineConfig(ReflectHelper.decodeString(""));
        }
        builder
                .connectTimeout(request.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(request.getReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(request.getWriteTimeout(), TimeUnit.MILLISECONDS);
        BaseEngine engine = builder.build();
        Request.Builder request1 = new Request.Builder();
        // Resume point: bytes already on disk, captured final for use inside the callback.
        final long length = tempFile.length();
        int cacheSize = request.getCacheSize();
        boolean availableLength = request.isAvailable();
        int extraCacheSize = request.getExtraInt();
        // A positive extraInt overrides cacheSize. With fileSize 1000000, extraInt 300000 bounds
        // the fetch at 300000, while extraInt 1200000 switches to an open-ended whole-file fetch.
        if (extraCacheSize > 0) {
            if (extraCacheSize >= request.getFileSize()) {
                availableLength = true;
            } else {
                cacheSize = extraCacheSize;
            }
        }

        request1.tag(ReflectHelper.decodeString("")).priority(6);
        // The header value carries the resume offset; the bounded form also appends cacheSize as
        // the end.
        if (availableLength) {
            request1.addHeader(
                    ReflectHelper.decodeString(""),
                    new StringBuilder().append(ReflectHelper.decodeString("")).append(length).append(ReflectHelper.decodeString("")).toString()
            ).url(request.getUrl()).get().build();
        } else {
            request1.addHeader(
                    ReflectHelper.decodeString(""),
                    new StringBuilder().append(ReflectHelper.decodeString("")).append(length).append(ReflectHelper.decodeString("")).append(cacheSize).toString()
            ).url(request.getUrl()).get().build();
        }

        engine.newCall(request1.build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response2 response) throws IOException {

                // write offset in the temp file
                long start = length;
                InputStream is = null;
                RandomAccessFile raf = null;
                ResponseBody body = null;
                try {
                    if (response == null) {
                        notifyError(request, 601, ReflectHelper.decodeString(""));
                    } else if (response.isSuccessful()) {
                        body = response.body();
                        long responseLength = 0;
                        if (body != null) {
                            // Expected total length once written: e.g. 200000 bytes on disk plus
                            // an 800000-byte body gives 1000000.
                            responseLength = body.contentLength() + length;
                            is = body.byteStream();
                        }
                        if (is == null) {
                            notifyError(request, response.code(), response.message());
                        } else {
                            // Random access lets each chunk be written at an explicit position
                            // rather than appended.
                            raf = new RandomAccessFile(tempFile, ReflectHelper.decodeString(""));
                            int bufferSize = 8 * 1024;
                            byte[] buffer = new byte[bufferSize];
                            int off = 0;
                            int len = 0;
                            // bytes read from this response so far
                            long total = 0;
                            // Each read fills the buffer from off, so short reads accumulate until
                            // a flush.
                            while ((len = is.read(buffer, off, bufferSize - off)) != -1) {

                                // Checked after every read; returning skips the pending flush, but
                                // the finally block still closes streams and unregisters.
                                if (cancelled) {
                                    notifyProgress(request, response.code());
                                    return;
                                }
                                off += len;
                                total += len;
                                // Flushes when total reaches a multiple of 8192 or all expected
                                // body bytes have arrived, e.g. reads of 5000 and 3192 make total
                                // 8192, so 8192 bytes are written and start advances by that
                                // amount.
                                if (total % bufferSize == 0 || total == responseLength - length) {
                                    CacheFileUtils.writeToFile(raf, buffer, Long.valueOf(start).intValue(), off, request.getPlayUrl());
                                    start += off;
                                    off = 0;
                                }
                            }
                            // Writes bytes still buffered when the stream ended before a flush
                            // condition was met.
                            if (off > 0) {
                                CacheFileUtils.writeToFile(raf, buffer, Long.valueOf(start).intValue(), off, request.getPlayUrl());
                            }

                            // Only whole-file requests whose temp length matches the expected
                            // total are promoted; partial preloads stay in the temp file, which
                            // isDownloaded accepts.
                            if (request.isAvailable() && responseLength == tempFile.length()) {
                                doRenameTempFile();
                            }
                            notifyStatus(request, response.code());
                        }
                    } else {
                        notifyError(request, response.code(), response.message());
                    }
                } catch (Throwable e) {
                    // Any exception deletes both files, so the next attempt resumes from zero.
                    deleteFiles();
                    notifyError(request, response != null ? response.code() : 601, e.getMessage());
                } finally {
                    closeQuietly(raf);
                    closeQuietly(is);
                    closeQuietly(body);
                    closeQuietly(response);
                    ReflectHelper.decodeString("");
                    request.getUrl();
                    ReflectHelper.decodeString("");
                    request.getCacheSize();
                    // Runs on success, error and cancel alike, so a later start for this URL
                    // builds a fresh task.
                    PreloadManager.cancel(request);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures use 601, the same code reported when the response is null.
                notifyError(request, 601, e.getMessage());
                PreloadManager.cancel(request);
            }

        });
    }

    /**
     * Called by PreloadManager.cancel after the task has left the map.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
