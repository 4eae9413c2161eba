/*
 * Runs requests for a FileInfo on their own threads. Each request builds an AnalyticsApi from the
 * trigger, the request type, two config values given in seconds and converted to milliseconds, and
 * the cache directory. It is wrapped in a CacheHolder together with a Handler and run as a Thread.
 * The CallbackHandler made in the constructor is the one startRequest passes, so results posted to
 * it reach CallbackHandler.callback. A single shared instance lives in a static field from
 * getInstance until release clears it.
 */
package com.ironsource.sdk.worker;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.environment.threads.a;
import com.ironsource.sdk.storage.FileInfo;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import download.AnalyticsApi;
import download.CacheHolder;

import strings.StringDecoder;

public final class RequestWorker {
    public static RequestWorker instance;
    public final String cacheName;
    public final JSONObject config;

    public CallbackHandler handler;
    public Thread thread;

    public RequestWorker(String cacheName, JSONObject config) {
        this.cacheName = cacheName;
        Looper cbLooper = a.a();
        handler = new CallbackHandler(cbLooper);
        this.config = config;

        // start with an empty cache folder
        IronSourceStorageUtils.deleteFolder(getCacheDir());
        IronSourceStorageUtils.makeDir(getCacheDir());
    }

    /**
     * Only the first call's cacheName and config take effect; while an instance exists, later
     * calls return it unchanged.
     */
    public synchronized static RequestWorker getInstance(String cacheName, a backgroundThread, JSONObject config) {

        if (instance == null) {
            instance = new RequestWorker(cacheName, config);
        }

        return instance;
    }

    public void startRequest(FileInfo trigger, String requestType) {
        // optInt falls back to 5 when the key is missing or not numeric, so the default becomes 5
        // * 1000 = 5000 ms after the conversion below.
        int connectionRetries = config.optInt(StringDecoder.decode(""), 5);
        int retryInterval = config.optInt(StringDecoder.decode(""), 5);
        AnalyticsApi filler = new AnalyticsApi(trigger, requestType,
                (int) TimeUnit.SECONDS.toMillis(connectionRetries),
                (int) TimeUnit.SECONDS.toMillis(retryInterval),
                getCacheDir());

        Runnable filePipe = new CacheHolder(filler, handler);
        // The thread is kept so isRunning can report on it; each call replaces the previous
        // reference.
        thread = new Thread(filePipe);
        thread.start();
    }

    /**
     * Builds the same pipeline as startRequest but with the caller's handler, and returns the
     * thread unstarted and unstored, so isRunning does not see it. A value of 0 or less falls back
     * to config, e.g. 0 becomes 5, which becomes 5000 ms.
     */
    public Thread createThread(FileInfo trigger, String requestType,
                               int connectionRetries, int retryInterval, Handler handler) {
        if (connectionRetries <= 0) {
            connectionRetries = config.optInt(StringDecoder.decode(""),
                    5);
        }
        if (retryInterval <= 0) {
            retryInterval = config.optInt(StringDecoder.decode(""),
                    5);
        }
        AnalyticsApi filler = new AnalyticsApi(trigger, requestType,
                (int) TimeUnit.SECONDS.toMillis(connectionRetries),
                (int) TimeUnit.SECONDS.toMillis(retryInterval),
                getCacheDir());

        Runnable filePipe = new CacheHolder(filler, handler);
        Thread thread = new Thread(filePipe);
        return thread;
    }

    /**
     * Clearing the static field makes the next getInstance build a fresh worker, which wipes the
     * cache folder again. Clearing the callback means messages still in flight are only logged,
     * and the running thread is left untouched.
     */
    public synchronized void release() {
        RequestWorker.instance = null;
        if (null != handler) {
            handler.callback = null;
            handler = null;
        }
    }

    public boolean isRunning() {
        return thread != null && thread.isAlive();
    }

    /**
     * Path of a fixed subdirectory inside the cache directory named by cacheName.
     */
    public String getCacheDir() {
        return IronSourceStorageUtils.buildAbsolutePathToDirInCache(
                cacheName,
                StringDecoder.decode(""));
    }
}
