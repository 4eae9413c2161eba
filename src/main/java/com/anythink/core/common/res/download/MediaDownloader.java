/*
 * Downloads a media resource into a cache file whose name comes from the MD5 of its URL, and
 * resumes a partial file by skipping that many input bytes and appending. Each written chunk
 * updates a percent stored in CacheManager and is reported to the registered DownloadListener2
 * objects. A listener that returns true from onChunk is removed. For larger resources, canContinue
 * ends the read loop once the target percent is reached in mode 2 or no listeners remain.
 * startDownload must set up filePath through prepareFilePath before the inherited task calls
 * writeToFile.
 */
package com.anythink.core.common.res.download;

import text.LogReporter;

import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.entity.CacheManager;
import com.anythink.core.common.res.ResourceCacheManager;
import com.anythink.core.common.res.image.ResourceDownloadTask;
import com.anythink.core.common.util.Md5Util;
import com.anythink.core.common.util.thread.PrioritizedTask;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.strings.ReflectHelper;

public class MediaDownloader extends ResourceDownloadTask {

    public final String cacheKey;
    public DownloadStatus statusInfo;
    /**
     * Starts at -1 so the first notifyProgress call always differs from it, whatever percent it
     * passes.
     */
    public int percent = -1;
    private final int statusIdle;
    private final int statusActive;
    /**
     * 500 * 1024 = 512000 bytes; resources no larger than this only reach listeners at 100
     * percent.
     */
    private final long sizeThreshold;
    private Object lock;
    private long downloadedBytes;
    /**
     * Largest totalBytes seen across merged listener statuses; the duration estimate in
     * writeToFile uses it.
     */
    private long totalBytes;
    private int state;
    private MediaMetadataRetriever retriever;
    private String filePath;
    public ProgressListener progressListener;
    /**
     * Integer percent from downloadedBytes / contentSize, e.g. 256000 of 1024000 bytes gives 25.
     */
    private int currentPercent;

    public List<DownloadListener2> listeners = new ArrayList<>();
    private boolean paused;


    public MediaDownloader(String url) {
        super(url);
        cacheKey = "";
        this.statusIdle = 0;
        this.statusActive = 1;
        this.sizeThreshold = 500 * 1024L;
        this.lock = new Object();
        this.statusInfo = new DownloadStatus();
        this.currentPercent = 0;
        this.downloadedBytes = 0L;
        this.paused = false;
        this.totalBytes = 0L;

        this.state = statusIdle;
    }


    private void setState(int state) {
        this.state = state;
    }


    /**
     * Records progress in CacheManager with a false final flag on every call, even when no
     * listener is told. Example: a 400 KiB resource at 50 percent notifies no one, but at 100
     * percent every listener gets onChunk. If a listener returns true before 100 percent, it is
     * removed and the cache entry is written again.
     */
    private synchronized void notifyProgress(int percent, long bytesDownloaded) {
        if (this.percent != percent) {
            ReflectHelper.decode("");
            this.percent = percent;
        }
        CacheManager.getInstance().put(
                this.url,
                this.filePath,
                this.contentSize,
                bytesDownloaded,
                percent,
                false
        );

        // 只有资源大于 500k 或进度为 100 时才通知监听者,返回 true 的监听者会被移除
        boolean needUpdate = false;
        Iterator<DownloadListener2> iterator = this.listeners.iterator();
        if (this.contentSize > this.sizeThreshold || percent == 100) {
            while (iterator.hasNext()) {
                DownloadListener2 listener = iterator.next();
                if (listener.onChunk(percent, bytesDownloaded, this.contentSize)) {
                    if (percent != 100) {
                        needUpdate = true;
                    }
                    iterator.remove();
                }
            }
        }
        if (needUpdate) {
            CacheManager.getInstance().put(this.url, this.filePath, this.contentSize, bytesDownloaded, percent, false);
        }
    }

    /**
     * Passes the metadata result to every listener; unlike onChunk, no listener is removed here.
     */
    private synchronized void dispatchMetadata(DownloadProgress progress) {
        ReflectHelper.decode("");
        ReflectHelper.decode("");
        long fileSize = progress.contentLength;
        ReflectHelper.decode("");

        Iterator<DownloadListener2> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            DownloadListener2 listener = iterator.next();
            listener.onMetadataReady(progress);
        }

    }

    private void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }


    /**
     * Acts only at 100 percent: it writes the cache entry with the final flag true and reports the
     * inherited timing fields to progressListener. Because writeToFile calls it from finally, it
     * also runs after a failed write.
     */
    private void notifyFinished(int percent, long bytesDownloaded) {
        ReflectHelper.decode("");

        if (percent == 100) {
            // 最终进度了,不受大小限制
            CacheManager.getInstance().put(
                    this.url,
                    this.filePath,
                    this.contentSize,
                    bytesDownloaded,
                    percent,
                    true);

            if (this.progressListener != null) {
                progressListener.onProgress(
                        this.contentSize,
                        this.startTime,
                        this.connectTime,
                        this.endTime,
                        this.readTime
                );
            }
        }
    }

    @Override
    public final void onError(String errorCode, String message) {
        notifyError(errorCode, message);
    }

    /**
     * Resets the state to idle so a later startDownload can run. Every listener gets onFailed and
     * then all are dropped, so none receives further events. progressListener, if set, gets
     * onFinished last.
     */
    private synchronized void notifyError(String errorCode, String message) {
        ReflectHelper.decode("");
        ReflectHelper.decode("");
        this.state = statusIdle;
        Iterator<DownloadListener2> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            DownloadListener2 listener = iterator.next();
            listener.onFailed(errorCode, message);
        }

        this.clearListeners();

        if (this.progressListener != null) {
            progressListener.onFinished(
                    errorCode,
                    message,
                    contentSize,
                    startTime,
                    endTime,
                    readTime
            );
        }
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    /**
     * Checked after each read, so the chunk that was read when this returns false is not written.
     * While paused it always allows continuing. Below 500 * 1024 bytes the download cannot be
     * interrupted. Example: with mode 2 and targetPercent 30, percent 30 returns false.
     */
    private boolean canContinue(int percent) {
        synchronized (lock) {
            if (paused) {
                return true;
            }
            // 不超过 500kb 的资源,一律不可打断
            if (this.contentSize < 500 * 1024) {
                return true;
            }
            if (this.statusInfo.mode == 2) {
                // 进度达到目标进度,就中断
                if (percent >= this.statusInfo.targetPercent) {
                    return false;
                }
            }

            // 没有监听者时中断
            if (this.listeners != null && this.listeners.size() == 0) {
                return false;
            }

            return true;
        }
    }

    private int getState() {
        return state;
    }

    /**
     * Uses cache directory type 4 and creates it if missing. An existing file's length becomes
     * downloadedBytes, which makes writeToFile resume from that offset. An empty directory path
     * reports an error with an empty code.
     */
    private void prepareFilePath() {
        String baseDir = ResourceCacheManager.getInstance(SdkCore.getInstance().getAppContext()).getDirPath(4);
        if (TextUtils.isEmpty(baseDir)) {
            notifyError("", ReflectHelper.decode(""));
            return;
        }
        File dirFile = new File(baseDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        filePath = ResourceCacheManager.getInstance(SdkCore.getInstance().getAppContext()).getFilePath(4, Md5Util.getMd5(url));
        File targetFile = new File(filePath);
        if (targetFile.exists()) {
            downloadedBytes = targetFile.length();
        }
    }

    /**
     * A download already at 100 percent replays the final progress and finish notifications and
     * returns false. Otherwise it allows a start only from the idle state.
     */
    private boolean shouldStart() {
        if (currentPercent == 100) {
            notifyProgress(currentPercent, downloadedBytes);
            notifyFinished(currentPercent, downloadedBytes);
            return false;
        }
        return state == statusIdle && !(currentPercent >= 100);
    }

    /**
     * Ignores a listener that is already present, as decided by contains, so each listener is
     * notified once per event.
     */
    public final synchronized void addListener(DownloadListener2 listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * 合并监听者的状态,目标进度和大小取较大者
     */
    public final void mergeStatus(DownloadStatus listenerStatus) {
        synchronized (this.lock) {
            ReflectHelper.decode("");

            final int target = listenerStatus.targetPercent;
            ReflectHelper.decode("");

            ReflectHelper.decode("");

            final long bytes = listenerStatus.totalBytes;
            if (this.statusInfo.targetPercent < listenerStatus.targetPercent) {
                this.statusInfo.targetPercent = listenerStatus.targetPercent;
            }
            if (bytes > this.totalBytes) {
                this.totalBytes = bytes;
            }

            // 下面处理一下 status 的mode, SDK 24 及以下固定为 1
            if (Build.VERSION.SDK_INT <= 24) {
                this.statusInfo.mode = 1;
            } else if (this.statusInfo.mode != 1) {
                this.statusInfo.mode = listenerStatus.mode;
            }
        }
    }

    @Override
    public final void trackEvent(final PrioritizedTask task) {
        // Hands the task to the shared ThreadDispatcher and passes 4 as its second argument.
        ThreadDispatcher.getInstance().execute(task, 4);
    }


    /**
     * 把数据写进本地文件
     */
    @Override
    public final boolean writeToFile(InputStream is) {
        FileOutputStream fos = null;
        try {
            if (TextUtils.isEmpty(filePath)) {
                return false;
            }
            long skipedBytes;
            // Resume path: if skip returns fewer bytes than already on disk, the thrown exception
            // makes the method return false rather than append at a wrong offset.
            if (downloadedBytes > 0) {
                // 当文件片已经生成,同时下载进度未完成时,则我们就需要进行接着前者文件再进行下载了
                skipedBytes = is.skip(downloadedBytes);
                fos = new FileOutputStream(filePath, true);
                currentPercent = (int) (downloadedBytes * 1.0 / contentSize * 100);
                if (downloadedBytes != skipedBytes) {
                    throw new Exception(ReflectHelper.decode(""));
                }
                notifyProgress(currentPercent, downloadedBytes);
            } else {
                fos = new FileOutputStream(filePath);
                currentPercent = 0;
            }

            byte[] buf = new byte[2048];
            int len;
            // The read happens before canContinue, so a refused chunk is dropped. The next resume
            // still starts from the file's real length.
            while ((len = is.read(buf)) != -1 && canContinue(currentPercent)) {
                fos.write(buf, 0, len);
                downloadedBytes += len;
                currentPercent = (int) (downloadedBytes * 1.0 / contentSize * 100);

                // 进度达到 5 后读取一次媒体时长,估算目标进度
                if (currentPercent >= 5 && totalBytes > 0 && retriever == null) {
                    long start = System.currentTimeMillis();
                    retriever = new MediaMetadataRetriever();
                    long contentLength = -1;
                    int guessPercent = statusInfo.targetPercent;
                    try {
                        retriever.setDataSource(filePath);
                        String string = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        contentLength = Long.parseLong(string);
                        if (contentLength > 0) {
                            // Example: totalBytes 1500 and a duration of 20000 give (2000 * 100) /
                            // 20000 = 10. Results above 100 are capped, and the target is only
                            // ever raised.
                            int foundPercent = (int) (((totalBytes + 500) * 100) / contentLength);
                            guessPercent = foundPercent > 100 ? 100 : foundPercent;
                            if (statusInfo.targetPercent < guessPercent) {
                                statusInfo.targetPercent = guessPercent;
                            }
                        }
                    } catch (Throwable th) {
                    }
                    try {
                        retriever.release();
                    } catch (Throwable th) {
                    }
                    long end = System.currentTimeMillis();
                    DownloadProgress progress = new DownloadProgress(
                            this.totalBytes,
                            contentLength,
                            end - start,
                            guessPercent);
                    // Listeners learn the metadata result even when reading it failed, with
                    // contentLength -1 in that case.
                    dispatchMetadata(progress);
                    ReflectHelper.decode("");
                    ReflectHelper.decode("");
                    ReflectHelper.decode("");
                    int millions = statusInfo.targetPercent;

                    ReflectHelper.decode("");
                }
                notifyProgress(currentPercent, downloadedBytes);
            }
            fos.close();

            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        } finally {
            // Closing again after the successful close is harmless, and this also closes the
            // stream on the exception path.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable th) {
                    // nothing to do.
                }
            }
            notifyFinished(currentPercent, downloadedBytes);
        }
    }

    @Override
    public final void onPrepare() {

    }

    @Override
    public final void onReset() {
        // Returning to idle lets shouldStart permit another start.
        state = statusIdle;
    }

    /**
     * State becomes active before startTask, so further start calls are refused until an error or
     * reset returns it to idle.
     */
    public final void startDownload() {
        ReflectHelper.decode("");
        shouldStart();
        if (shouldStart()) {
            // 准备文件位置
            prepareFilePath();
            state = statusActive;
            startTask();
        }
    }


    /**
     * Setting paused makes canContinue keep the read loop going regardless of target or listeners.
     * It then starts exactly as startDownload does when idle and incomplete.
     */
    public final void pauseDownload() {
        ReflectHelper.decode("");
        shouldStart();
        this.paused = true;
        if (shouldStart()) {
            // 准备文件位置
            prepareFilePath();
            state = statusActive;
            startTask();
        }
    }

    /**
     * Clears paused and returns to idle but starts nothing; a later startDownload is needed.
     */
    public final void resumeDownload() {
        ReflectHelper.decode("");
        ReflectHelper.decode("");
        paused = false;
        int percent = statusIdle;
        setState(percent);
    }

    /**
     * An inner, non-static class, so instances need an enclosing MediaDownloader. contentLength
     * holds the metadata duration or -1. elapsedMillis is the time spent reading metadata, and
     * percent is the estimated target.
     */
    public final class DownloadProgress {
        public long totalBytes;
        public long contentLength;
        public long elapsedMillis;
        public int percent;


        public DownloadProgress(long bytes, long sec, long duration, int foundPercent) {
            this.totalBytes = bytes;
            this.contentLength = sec;
            this.elapsedMillis = duration;
            this.percent = foundPercent;
        }

        public final long getTotalBytes() {
            return totalBytes;
        }

        public final long getContentLength() {
            return contentLength;
        }

        public final long getElapsedMillis() {
            return elapsedMillis;
        }

        public final int getPercent() {
            return percent;
        }

    }

    /**
     * Same duration estimate as the one inside writeToFile. It returns early when no totalBytes
     * has been merged or when an attempt was already made. It also reports through LogReporter
     * after dispatching.
     */
    private void fetchDuration() {
        if (this.totalBytes <= 0) {
            return;
        }
        if (retriever != null) {
            return;
        }
        long start = System.currentTimeMillis();
        retriever = new MediaMetadataRetriever();
        long contentLength = -1;
        int percent = statusInfo.targetPercent;
        try {
            retriever.setDataSource(this.filePath);
            String string = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            contentLength = Long.parseLong(string);
            if (contentLength > 0) {
                percent = (int) (((totalBytes + 500) * 100) / contentLength);
                percent = percent > 100 ? 100 : percent;
                if (statusInfo.targetPercent < percent) {
                    statusInfo.targetPercent = percent;
                }
            }
        } catch (Throwable th) {

        }
        try {
            retriever.release();
        } catch (Throwable th) {
        }
        long end = System.currentTimeMillis();
        DownloadProgress progress = new DownloadProgress(totalBytes, contentLength, end - start, percent);
        dispatchMetadata(progress);

        LogReporter.report("", "", "");
        int millions = statusInfo.targetPercent;
        ReflectHelper.decode("");

    }


    /**
     * Synchronized like the other methods that iterate the list, so clearing does not interleave
     * with those notifications.
     */
    private synchronized void clearListeners() {
        this.listeners.clear();
    }

    /**
     * Returning true from onChunk asks for removal from the listener list; onFailed is the last
     * event a listener receives.
     */
    public abstract static class DownloadListener2 {

        public abstract void onMetadataReady(DownloadProgress progress);

        public abstract boolean onChunk(int percent, long downloadedBytes, long totalBytes);

        public abstract void onFailed(String errorCode, String message);

    }

    /**
     * onProgress fires once the download reaches 100 percent; onFinished fires on error with the
     * error details and timings.
     */
    public abstract static class ProgressListener {

        public abstract void onProgress(long contentSize, long startTime, long connectTime, long endTime, long readTime);

        public abstract void onFinished(String errorCode, String message, long contentSize, long startTime, long endTime, long readTime);
    }

}
