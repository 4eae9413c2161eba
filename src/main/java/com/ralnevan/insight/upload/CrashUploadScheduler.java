/*
 * Pulls upload configuration from the configured URL and retries through a runnable that reposts
 * itself while a retry budget remains. scheduleRetry sets the budget to 40 and posts the task.
 * Each run calls uploadPending only when the network is up, then reposts after 15 s in the main
 * process or 60 s elsewhere while the count is positive. uploadPending spends one unit per
 * attempt, takes 10 more when the main process gets no config array, and sets the count to zero on
 * success, which ends the loop.
 */
package com.ralnevan.insight.upload;

import androidx.annotation.Nullable;

import com.ralnevan.insight.AppHolder;
import com.ralnevan.insight.entity.CommonInfo;
import com.ralnevan.insight.filestore.DebugLogUtils;
import com.ralnevan.insight.filestore.MemoryInfoCollector;
import com.ralnevan.insight.filestore.NetworkUtils;
import com.ralnevan.insight.runtime.CrashController;
import com.ralnevan.insight.runtime.Scheduler;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * 拉取上传配置，联网时重试，
 * 主进程每 15s、其他进程每 60s 重试一次
 */
public class CrashUploadScheduler {

    private static Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            if (NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
                retry();
            }

            // This check runs even when the network was down; offline runs repost without spending
            // budget, because only uploadPending decrements.
            if (getRetryCount() > 0) {
                if (MemoryInfoCollector.isMainProcess(AppHolder.getContext())) {
                    Scheduler.getTaskQueue().postDelayed(getRetryTask(), 15 * 1000L);
                } else {
                    Scheduler.getTaskQueue().postDelayed(getRetryTask(), 60 * 1000);
                }
            }
        }
    };

    private static int retryCount = 0;

    public static void scheduleRetry() {
        // Posting while a chain is already scheduled starts a second chain of reposts that shares
        // the same counter.
        retryCount = 40;
        Scheduler.getTaskQueue().post(retryTask);
    }

    /**
     * Loads the cache if it was never initialised, then uploads only when the device is online and
     * the cache reports expiry.
     */
    public static void trySend() {
        if (!UploadCacheManager.isInitialized()) {
            UploadCacheManager.loadCache();
        }
        if (NetworkUtils.isNetworkAvailable(AppHolder.getContext()) && UploadCacheManager.isExpired(false)) {
            uploadPending();
        }
    }

    public static boolean isRunning() {
        return false;
    }

    public static void reset() {

    }

    public static void retry() {
        uploadPending();
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static Runnable getRetryTask() {
        return retryTask;
    }

    @Nullable
    private static byte[] fetchConfig() {
        try {
            // Posts the common-info JSON bytes with a null second argument. Any throwable yields
            // null, which the caller treats as a failed fetch.
            return CrashTransport.post(AppHolder.getConfig().getConfigUrl(), null,
                    CommonInfo.build().toString().getBytes());
        } catch (Throwable e) {
            DebugLogUtils.debugError(e);
        }
        return null;
    }

    /**
     * Synchronized so calls from trySend and from the retry task cannot interleave their counter
     * updates.
     */
    private static synchronized void uploadPending() {
        if (retryCount > 0) {
            retryCount--;
        }
        //策略1，尝试拉取config 成功直接返回
        DebugLogUtils.debugValue(ReflectHelper.decodeString(""));
        if(MemoryInfoCollector.isMainProcess(AppHolder.getContext())) {
            JSONArray array = null;
            try {
                byte[] bytes = fetchConfig();
                if (bytes != null) {
                    array = new JSONObject(new String(bytes))
                            .optJSONArray(ReflectHelper.decodeString(""));
                }
            } catch (Throwable e) {
                DebugLogUtils.debugMessageError(ReflectHelper.decodeString(""), e);
            }
            DebugLogUtils.debugValue(ReflectHelper.decodeString("") + array);
            if (array == null) {
                // Together with the decrement above, a failed fetch costs 11. Starting from 40,
                // successive failures leave 29, 18, 7 and then -4. The positive-only decrement
                // never raises a negative count, so the loop stops.
                retryCount = retryCount - 10;
                return;
            }
            CrashController.applyConfig(array, true);
        }else{
            // Non-main processes do not fetch. They reload the cache and keep retrying until it
            // reports loaded.
            UploadCacheManager.loadCache();
            if(!UploadCacheManager.isLoaded()){
                return;
            }
        }
        retryCount = 0;
    }


}
