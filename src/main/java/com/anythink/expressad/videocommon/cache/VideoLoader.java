/*
 * Tracks how much of one campaign's video has been cached to a local file and reports that
 * progress to listeners and callbacks. The constructor takes the video URL as the cache key,
 * resolves the cache path and reads how many bytes are already on disk. start() either reports the
 * video ready at once or lazily builds a CacheLoader, whose chunk callback updates the byte counts
 * and posts status messages. A main-looper Handler turns those messages into status changes (2
 * paused, 4 error or stopped, 5 complete) and calls dispatchProgress. dispatchProgress fires
 * onStart when the target percentage is reached and forwards progress to the registered callbacks.
 * Download failures go through onLoadError, which schedules one delayed restart and reports an
 * error on the next failure.
 */
package com.anythink.expressad.videocommon.cache;

import logging.BuilderHelper;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.anythink.core.common.entity.CacheEntry2;
import com.anythink.core.common.entity.CacheManager;
import com.anythink.core.common.res.download.MediaDownloader;
import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.network.http.request.RequestConfig;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.foundation.util.FileUtils;
import com.anythink.expressad.videocommon.base.VideoListener;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public class VideoLoader implements Serializable {
    private static final long serialVersionUID = -510642107992871538L;

    private static final String TAG = ReflectHelper.decodeString("");
    private static final int RETRY_DELAY_MS = 2000;
    /**
     * The handler's switch uses these same numbers as literals: 1 redispatches progress, 2 marks
     * paused, 3 marks error, 4 marks complete, 5 restarts, and MSG_REPORT carries a report string.
     */
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_PAUSED = 2;
    private static final int MSG_ERROR = 3;
    private static final int MSG_COMPLETE = 4;
    private static final int MSG_RETRY = 5;
    private static final int MSG_REPORT = 10010;
    private static final int MSG_START = 1;

    public static final String KEY_PREFIX_A = ReflectHelper.decodeString("");
    public static final String KEY_PREFIX_B = ReflectHelper.decodeString("");
    private Context context;
    private Campaign2 adInfo;
    /**
     * Holds the campaign's video URL, set in the constructor; while it is empty, start() does
     * nothing.
     */
    private String cacheKey;
    private String placementId;
    private long totalBytes = 0;
    private long startTime;
    private String url;
    private boolean loading = false;
    /**
     * Mode 3 skips the cache: start() reports completion at once, checkCacheFile returns an empty
     * result and ensureCacheReady skips the cache read.
     */
    private int loadMode = 1;
    private ExecutorService executor;
    private boolean autoRetry = false;
    private RequestConfig.Options downloadTask;
    /**
     * Status codes: 0 reset, 1 loading, 2 paused, 4 error or stopped, 5 complete, and 6 is also
     * accepted by the one-shot callback check. The field is volatile because download callbacks,
     * stop() and the main-thread handler all read and write it.
     */
    private volatile int status = 0;
    /**
     * Copy-on-write, so dispatchProgress can iterate while callbacks are added. clearCallbacks
     * sets it to null, which is why every use checks for null first.
     */
    private CopyOnWriteArrayList<DeviceInfo> callbacks = new CopyOnWriteArrayList<>();
    /**
     * One-shot callback: dispatchProgress invokes it on the first dispatch whose status is 2, 4, 5
     * or 6, then clears it.
     */
    private DeviceInfo completeCallback;
    private boolean started = false;
    private long loadedBytes = 0;
    /**
     * Counts failures across calls to onLoadError and handleLoadError. A count of 1 schedules a
     * restart; 2 or more reports an error.
     */
    private int retryCount = 0;
    private boolean paused = false;
    private boolean keepAlive = false;
    private String urlHash;
    private String cacheName;
    private String cachePath;
    private int rate;
    private int priority = 1;
    /**
     * Percentage of totalBytes that counts as ready. With 80 and a total of 1000, onStart can fire
     * once 800 bytes are loaded; with 0, start() reports completion without downloading.
     */
    private int targetPercent = 100;
    /**
     * Once set, notifyStart sends no further onStart, so listeners hear it at most once per
     * loader.
     */
    private boolean notified = false;
    private LoadConfig config;
    private VideoListener primaryListener;
    private VideoListener secondaryListener;
    private Runnable retryTask;
    private Class reflectClassHolder;
    private Object reflectInstance;
    private Class reflectClass;
    private Object reportInstance;
    private int mode;
    private boolean playing;

    private Handler handler;

    public CacheLoader cacheLoader;

    // Creates the two reflection-loaded helpers once and initialises them with the placement and campaign.
    private void initReflectors() {
        try {
            // Each helper is created only while its class or instance is still null, so repeated
            // calls from stop() and the error path reuse the existing objects.
            if (this.reflectClassHolder == null || this.reflectInstance == null) {
                this.reflectClassHolder = Class.forName(ReflectHelper.decodeString(""));
                this.reflectInstance = this.reflectClassHolder.newInstance();
                Method method = this.reflectClassHolder.getMethod(ReflectHelper.decodeString(""), String.class, Campaign2.class);
                method.invoke(this.reflectInstance, placementId, this.adInfo);
            }
            if (this.reflectClass == null || this.reportInstance == null) {
                this.reflectClass = Class.forName(ReflectHelper.decodeString(""));
                this.reportInstance = this.reflectClass.newInstance();
                Method method2 = this.reflectClass.getMethod(ReflectHelper.decodeString(""), String.class, Campaign2.class);
                method2.invoke(this.reportInstance, placementId, this.adInfo);
            }
        } catch (Exception e) {
            // Any reflection failure is swallowed here. The fields that were not filled stay null,
            // so the next call tries again.
            e.getMessage();
        }
    }

    private void ensureCacheReady() {
        try {
            // Uses the same guard as the constructor: an empty key or mode 3 skips reading file
            // and cache-entry sizes.
            if (!TextUtils.isEmpty(this.cacheKey) && this.loadMode != 3) {
                refreshCacheInfo();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void initCacheLoader() {
        // The CacheLoader is created once and reused. Later start(), startDownload() or a retry
        // calls it again with the same listener.
        if (this.cacheLoader == null) {
            this.cacheLoader = new CacheLoader(this.cacheKey, this.targetPercent, this.priority);
            this.cacheLoader.addListener(new MediaDownloader.DownloadListener2() {
                @Override
                public final void onMetadataReady(MediaDownloader.DownloadProgress info) {
                }

                @Override
                public final void onFailed(String code, String msg) {
                    // The text passed to onLoadError combines the failure code and the failure
                    // message, which the listeners then receive.
                    StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
                    sb.append(code).append(ReflectHelper.decodeString("")).append(msg);
                    VideoLoader.onLoadError(VideoLoader.this, sb.toString());
                }

                @Override
                public final boolean onChunk(int progress, long loaded, long total) {
                    // The first chunk that reports a different total replaces totalBytes, so the
                    // percentage test in dispatchProgress uses the size the download reports.
                    if (VideoLoader.totalBytesOf(VideoLoader.this) != total) {
                        VideoLoader.setTotalBytes(VideoLoader.this, total);
                    }
                    VideoLoader.dispatchProgress(VideoLoader.this, loaded, VideoLoader.statusOf(VideoLoader.this));
                    // Returns true when the chunk's percentage reaches the target (complete plus
                    // report) or when the status is paused or stopped; otherwise it returns false.
                    if (progress >= VideoLoader.targetPercentOf(VideoLoader.this)) {
                        VideoLoader.this.sendComplete();
                        VideoLoader.this.sendReportMessage();
                        return true;
                    } else if (VideoLoader.statusOf(VideoLoader.this) == 2 || VideoLoader.statusOf(VideoLoader.this) == 4) {
                        // Status 4 maps to message 3 and status 2 maps to message 2. The handler
                        // acts only if the status has changed since; this chunk's progress was
                        // already dispatched above.
                        int msgType = VideoLoader.statusOf(VideoLoader.this) == 4 ? 3 : 2;
                        Message msg = Message.obtain();
                        msg.what = msgType;
                        VideoLoader.getHandler(VideoLoader.this).sendMessage(msg);
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    private boolean isRunning() {
        return this.started;
    }

    public final String getCacheKey() {
        return this.cacheKey;
    }

    private void notifyStart() {
        // onStart goes to the primary listener, then the secondary one, and only the first time
        // this runs.
        if (!this.notified) {
            this.notified = true;
            if (this.primaryListener != null) {
                this.primaryListener.onStart(this.cacheKey);
            }
            if (this.secondaryListener != null) {
                this.secondaryListener.onStart(this.cacheKey);
            }
        }
    }

    public final void setLoadMode(int i) {
        this.loadMode = i;
    }

    public final void setAdInfo(Campaign2 adInfo2) {
        this.adInfo = adInfo2;
    }

    private void refreshCacheInfo() {
        // loadedBytes comes from the current file length, so a partially cached file resumes its
        // count. A missing file gives length 0.
        DownloadManager.getInstance();
        this.cachePath = DownloadManager.getCachePath(this.cacheKey);
        File file = new File(this.cachePath);
        if (file.length() > 0) {
            this.loadedBytes = file.length();
        } else {
            this.loadedBytes = 0;
        }
        // The total is read from the CacheManager entry only while it is still unknown (0), so a
        // total already taken from a chunk is not overwritten.
        if (this.totalBytes == 0) {
            CacheManager instance = CacheManager.getInstance();
            CacheEntry2 entry = instance.getEntry(this.cacheKey);
            if (entry != null) {
                this.totalBytes = entry.getTotalSize();
            }
        }
    }

    private DeviceInfo progressListener = new DeviceInfo() {
        @Override
        public final void onProgress(long loadedBytes, int status) {
            // Forwards progress only while this loader has not started its own download. After
            // start(), its own chunk callback drives dispatchProgress instead.
            if (!VideoLoader.isStarted(VideoLoader.this)) {
                VideoLoader.dispatchProgress(VideoLoader.this, loadedBytes, status);
            }
        }
    };

    private DeviceInfo getProgressListener() {
        return this.progressListener;
    }

    public final void setCallback(DeviceInfo callback) {
        this.completeCallback = callback;
    }

    private void addCallback(DeviceInfo callback) {
        if (this.callbacks != null) {
            this.callbacks.add(callback);
        }
    }

    public final void setPrimaryListener(VideoListener listener) {
        this.primaryListener = listener;
    }

    private void setSecondaryListener(VideoListener listener) {
        this.secondaryListener = listener;
    }

    private void notifyError(String message) {
        if (this.primaryListener != null) {
            this.primaryListener.onError(message, this.cacheKey);
        }
        if (this.secondaryListener != null) {
            this.secondaryListener.onError(message, this.cacheKey);
        }
        this.status = 4;
        Message msg = Message.obtain();
        msg.what = 3;
        this.handler.sendMessage(msg);
    }

    public final void setUrl(String str) {
        this.url = str;
    }

    public final boolean isPlaying() {
        return this.playing;
    }

    public final void setPlaying(boolean playing2) {
        // Stopping playback also clears autoRetry. Starting playback leaves it unchanged.
        if (!playing2) {
            this.autoRetry = false;
        }
        this.playing = playing2;
    }

    public final void setRate(int i) {
        this.rate = i;
    }

    public final void setKeepAlive(boolean keepAlive2) {
        this.keepAlive = keepAlive2;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setPriority(int i) {
        this.priority = i;
        ReflectHelper.decodeString("");
    }

    public final void setTargetPercent(int i) {
        this.targetPercent = i;
        ReflectHelper.decodeString("");
    }

    public final boolean isKeepAlive() {
        return this.keepAlive;
    }

    public final String getCachePath() {
        return this.cachePath;
    }

    public final void setMode(int i) {
        this.mode = i;
    }

    public final long getTotalBytes() {
        return this.totalBytes;
    }

    public final void sendComplete() {
        // The status is set to 5 right away so readers see completion before the handler runs.
        // Message 4 then clears loading and dispatches progress with status 5.
        Message message = Message.obtain();
        this.status = 5;
        message.what = 4;
        this.handler.sendMessage(message);
    }

    public final void start() {
        if (!TextUtils.isEmpty(this.cacheKey)) {
            // The checks run in this order. An already complete loader only re-sends onStart,
            // which is skipped if it was sent before. Mode 3 or a target of 0 completes without
            // touching the network.
            if (this.status == 5) {
                notifyStart();
            } else if (this.loadMode == 3) {
                sendComplete();
            } else if (this.targetPercent == 0) {
                sendComplete();
            } else {
                // The cache info is refreshed before the loader starts, so loadedBytes and
                // totalBytes reflect any partial file when the first progress arrives.
                refreshCacheInfo();
                initCacheLoader();
                if (this.cacheLoader != null) {
                    this.status = 1;
                    this.started = true;
                    this.cacheLoader.start();
                }
            }
        }
    }

    /**
     * Like the last branch of start(), but with no key, mode or target checks, and it calls the
     * loader's startDownload instead of start.
     */
    public final void startDownload() {
        refreshCacheInfo();
        initCacheLoader();
        if (this.cacheLoader != null) {
            this.status = 1;
            this.started = true;
            this.cacheLoader.startDownload();
        }
    }

    public final void stop() {
        initReflectors();
        // stop() does not call the CacheLoader. The next chunk callback sees status 4 and posts
        // message 3.
        this.status = 4;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void reset() {
        this.status = 0;
    }

    // Rounds dividend / divisor half-up to the given number of decimal places.
    private static double divide(double dividend, double divisor, int scale) throws IllegalAccessException {
        // A negative scale throws. Rounding mode 4 is half-up, so divide(2, 3, 2) gives 0.67.
        if (scale < 0) {
            throw new IllegalAccessException(ReflectHelper.decodeString(""));
        }
        // Going through Double.toString makes 0.1 the decimal 0.1 rather than its exact binary
        // expansion before dividing.
        return new BigDecimal(Double.toString(dividend)).divide(new BigDecimal(Double.toString(divisor)), scale, 4).doubleValue();
    }

    /**
     * Instance form of dispatchProgress, with the same threshold, one-shot and callback rules.
     */
    private void onProgress(long downloaded, int speed) {
        this.loadedBytes = downloaded;
        if (100L * downloaded >= this.targetPercent * this.totalBytes && !this.notified && speed != 4) {
            if (this.targetPercent != 100 || speed == 5) {
                notifyStart();
            } else {
                this.status = 5;
                return;
            }
        }
        if (this.started) {
            if (this.callbacks != null) {
                Iterator it = this.callbacks.iterator();
                while (it.hasNext()) {
                    DeviceInfo callback = (DeviceInfo) it.next();
                    if (callback != null) {
                        callback.onProgress(downloaded, speed);
                    }
                }
            }
            if (this.completeCallback != null && (this.status == 5 || this.status == 4 || this.status == 2 || this.status == 6)) {
                this.completeCallback.onProgress(downloaded, speed);
                this.completeCallback = null;
            }
        }
    }

    public static void dispatchProgress(VideoLoader owner, long loadedBytes, int status) {
        owner.loadedBytes = loadedBytes;
        // The comparison is done in longs, multiplying by 100 instead of dividing. Example: target
        // 80, total 1000, loaded 800 gives 80000 >= 80000, so onStart fires. Status 4 never
        // triggers it. With a total of 0, any load passes the test.
        if (100L * loadedBytes >= owner.targetPercent * owner.totalBytes && !owner.notified && status != 4) {
            // With a target of 100, onStart waits for a status-5 dispatch. A plain progress update
            // that reaches 100% only sets status 5 and returns early, skipping the callbacks. The
            // complete message then dispatches with status 5 and fires onStart.
            if (owner.targetPercent != 100 || status == 5) {
                owner.notifyStart();
            } else {
                owner.status = 5;
                return;
            }
        }
        // Callbacks receive progress only after start() or startDownload() has set started.
        if (owner.started) {
            if (owner.callbacks != null) {
                Iterator it = owner.callbacks.iterator();
                while (it.hasNext()) {
                    DeviceInfo callback = (DeviceInfo) it.next();
                    if (callback != null) {
                        callback.onProgress(loadedBytes, status);
                    }
                }
            }
            // The one-shot callback fires for paused, error, complete or status 6, then is cleared
            // so later dispatches skip it.
            if (owner.completeCallback != null && (owner.status == 5 || owner.status == 4 || owner.status == 2 || owner.status == 6)) {
                owner.completeCallback.onProgress(loadedBytes, status);
                owner.completeCallback = null;
            }
        }
    }

    @SuppressLint({"MissingPermission"})
    private void handleLoadError(String errorInfo) {
        this.retryCount++;
        NetworkInfo networkInfo = null;
        try {
            if (this.context != null) {
                Object systemService = this.context.getSystemService(ReflectHelper.decodeString(""));
                if (systemService instanceof ConnectivityManager) {
                    networkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
                }
                if (networkInfo != null && !networkInfo.isAvailable()) {
                    return;
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (this.retryCount > 1) {
            initReflectors();
            if (this.primaryListener != null) {
                this.primaryListener.onError(errorInfo, this.cacheKey);
            }
            if (this.secondaryListener != null) {
                this.secondaryListener.onError(errorInfo, this.cacheKey);
            }
            this.status = 4;
            Message message = Message.obtain();
            message.what = 3;
            this.handler.sendMessage(message);
            return;
        }
        this.handler.sendEmptyMessageDelayed(5, 2000);
    }

    public static void onLoadError(VideoLoader loader, String errorInfo) {
        // The counter goes up before the network check. If active network info exists but reports
        // unavailable, the method returns with no retry and no error, yet the failure still
        // counts.
        loader.retryCount++;
        NetworkInfo networkInfo = null;
        try {
            if (loader.context != null) {
                Object systemService = loader.context.getSystemService(ReflectHelper.decodeString(""));
                // Only a ConnectivityManager result is used. With no active network info, the code
                // goes on to the retry logic.
                if (systemService instanceof ConnectivityManager) {
                    networkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
                }
                if (networkInfo != null && !networkInfo.isAvailable()) {
                    return;
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Trace: the first failure sets the count to 1 and posts message 5 after 2000 ms, so the
        // handler calls start() again. The second failure sets it to 2, sets up the reflection
        // helpers, notifies both listeners, sets status 4 and posts message 3.
        if (loader.retryCount > 1) {
            loader.initReflectors();
            if (loader.primaryListener != null) {
                loader.primaryListener.onError(errorInfo, loader.cacheKey);
            }
            if (loader.secondaryListener != null) {
                loader.secondaryListener.onError(errorInfo, loader.cacheKey);
            }
            loader.status = 4;
            Message message = Message.obtain();
            message.what = 3;
            loader.handler.sendMessage(message);
            return;
        }
        loader.handler.sendEmptyMessageDelayed(5, 2000);
    }

    public final void sendReportMessage() {
        // The handler's case for this code checks only that obj is non-null and then calls
        // prewarmSdkConfig. It does not read the report string.
        Message message = Message.obtain();
        message.what = MSG_REPORT;
        message.obj = buildReportInfo();
        this.handler.sendMessage(message);
    }

    private void queueReportMessage() {
        Message message = Message.obtain();
        message.what = MSG_REPORT;
        message.obj = buildReportInfo();
        this.handler.sendMessage(message);
    }

    private static void doNothingStatic() {
    }

    private static void doNothing2() {
    }

    private static void prewarmSdkContext() {
        SdkInfo.getInstance().getContext();
    }

    public final String checkCacheFile() {
        // Returns an empty string when the file looks usable or the cache is skipped. Otherwise it
        // returns a text describing an empty or unreadable file, or the exception's message, which
        // may be null.
        if (this.loadMode == 3) {
            return "";
        }
        File file = new File(this.cachePath);
        String errMsg = "";
        try {
            if (file.length() <= 0) {
                errMsg = ReflectHelper.decodeString("");
            } else if (!file.canRead()) {
                errMsg = ReflectHelper.decodeString("");
            } else if (file.length() <= 0) {
                errMsg = ReflectHelper.decodeString("");
            }
        } catch (Throwable throwable) {
            errMsg = throwable.getMessage();
            if (ExpressConstants.enableFeature) {
                throwable.printStackTrace();
            }
        }
        return errMsg;
    }

    public final Campaign2 getAdInfo() {
        return this.adInfo;
    }

    public final void clearCallbacks() {
        if (this.callbacks != null) {
            this.callbacks = null;
        }
    }

    public final long getLoadedBytes() {
        return this.loadedBytes;
    }

    private String buildReportInfo() {
        // Returns an empty string unless the campaign, placement id, campaign id and video URL are
        // all present.
        if (this.adInfo == null || TextUtils.isEmpty(this.placementId) || TextUtils.isEmpty(this.adInfo.getId()) || TextUtils.isEmpty(this.adInfo.getVideoUrl())) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(ReflectHelper.decodeString(""));
        CommonUtils.appendPair(builder, this.placementId, "");
        builder.append(this.adInfo.getId());
        builder.append(ReflectHelper.decodeString(""));
        builder.append(this.adInfo.getRequestId());
        builder.append(ReflectHelper.decodeString(""));
        builder.append(SdkInfo.getInstance().getPackageName());
        builder.append(ReflectHelper.decodeString(""));
        builder.append(SdkInfo.getInstance().getAppId());
        builder.append(ReflectHelper.decodeString(""));
        // The video URL is URL-encoded so separators inside it cannot split the fields of the
        // report string.
        builder.append(URLEncoder.encode(this.adInfo.getVideoUrl()));
        builder.append(ReflectHelper.decodeString(""));
        // After the ids, the report carries loaded bytes, total bytes, target percent, rate, the
        // campaign's extra report info and finally the current status.
        BuilderHelper.appendLong(builder, this.loadedBytes, "");
        BuilderHelper.appendLong(builder, this.totalBytes, "");
        CommonUtils.appendIntWithText(builder, this.targetPercent, "");
        CommonUtils.appendIntWithText(builder, this.rate, "");
        builder.append(this.adInfo.getExtraReportInfo());
        builder.append(ReflectHelper.decodeString(""));
        builder.append(this.status);
        return builder.toString();
    }

    public static boolean isStarted(VideoLoader loader) {
        return loader.started;
    }

    public VideoLoader(Context context2, Campaign2 campaign2, ExecutorService executorService, String placementId2) {
        // Applies state changes and progress dispatch on the main thread.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message message) {
                switch (message.what) {
                    case 1:
                        VideoLoader.dispatchProgress(VideoLoader.this, VideoLoader.loadedBytesOf(VideoLoader.this), VideoLoader.statusOf(VideoLoader.this));
                        return;
                    case 2:
                        // Acts only on a change to paused, so repeated pause messages dispatch
                        // progress once.
                        if (VideoLoader.statusOf(VideoLoader.this) != 2) {
                            VideoLoader.setStatus(VideoLoader.this, 2);
                            VideoLoader.dispatchProgress(VideoLoader.this, VideoLoader.loadedBytesOf(VideoLoader.this), VideoLoader.statusOf(VideoLoader.this));
                            return;
                        }
                        return;
                    case 3:
                        // An error message is ignored if the loader is already stopped, paused or
                        // complete, so a late failure cannot replace a completed status.
                        if (VideoLoader.statusOf(VideoLoader.this) != 4 && VideoLoader.statusOf(VideoLoader.this) != 2 && VideoLoader.statusOf(VideoLoader.this) != 5) {
                            VideoLoader.setStatus(VideoLoader.this, 4);
                            VideoLoader.dispatchProgress(VideoLoader.this, VideoLoader.loadedBytesOf(VideoLoader.this), VideoLoader.statusOf(VideoLoader.this));
                            return;
                        }
                        return;
                    case 4:
                        VideoLoader.setStatus(VideoLoader.this, 5);
                        VideoLoader.clearLoading(VideoLoader.this);
                        VideoLoader.dispatchProgress(VideoLoader.this, VideoLoader.loadedBytesOf(VideoLoader.this), VideoLoader.statusOf(VideoLoader.this));
                        return;
                    case 5:
                        // The retry goes through the full start() checks. An existing CacheLoader
                        // is reused and the status returns to 1.
                        VideoLoader.this.start();
                        return;
                    case VideoLoader.MSG_REPORT:
                        if (message.obj != null) {
                            VideoLoader.prewarmSdkConfig();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        };
        // Returns early only when both arguments are null. A null campaign with a context still
        // continues, leaving the cache key null.
        if (context2 == null && campaign2 == null) {
            return;
        }
        this.startTime = System.currentTimeMillis();
        // The context is taken from SdkInfo, and the context2 argument is used only in the null
        // check above.
        this.context = SdkInfo.getInstance().getContext();
        this.adInfo = campaign2;
        this.placementId = placementId2;
        this.executor = executorService;
        if (this.adInfo != null) {
            this.cacheKey = this.adInfo.getVideoUrl();
        }
        this.urlHash = FileUtils.hashString(this.cacheKey);
        DownloadManager.getInstance();
        this.cachePath = DownloadManager.getCachePath(this.cacheKey);
        this.autoRetry = false;
        try {
            // loadMode still has its default of 1 here, so in practice only an empty key skips
            // reading the cache sizes.
            if (!TextUtils.isEmpty(this.cacheKey) && this.loadMode != 3) {
                refreshCacheInfo();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void prewarmSdkConfig() {
        SdkInfo.getInstance().getContext();
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * These static accessors are how the anonymous listener and the handler above read and write
     * this loader's fields; the setters return the value written.
     */
    public static Handler getHandler(VideoLoader videoLoader) {
        return videoLoader.handler;
    }

    public static int setStatus(VideoLoader videoLoader, int status2) {
        videoLoader.status = status2;
        return status2;
    }

    public static boolean clearLoading(VideoLoader videoLoader) {
        videoLoader.loading = false;
        return false;
    }

    public static long totalBytesOf(VideoLoader videoLoader) {
        return videoLoader.totalBytes;
    }

    public static long setTotalBytes(VideoLoader videoLoader, long bytes) {
        videoLoader.totalBytes = bytes;
        return bytes;
    }

    public static int targetPercentOf(VideoLoader videoLoader) {
        return videoLoader.targetPercent;
    }

    public static int statusOf(VideoLoader videoLoader) {
        return videoLoader.status;
    }

    public static long loadedBytesOf(VideoLoader videoLoader) {
        return videoLoader.loadedBytes;
    }

    public void setPlayCompleted(boolean completed) {
    }
}
