/*
 * Drives ad loading for one placement and unit pair. load passes a source index to that pair's
 * AdLoadManager. The success and failure callbacks reach the listener only while CacheManager
 * reports the placement's cache as valid. A failure with forceRetry set queues retryTask on
 * TaskScheduler with an exponential delay; when the task fires it checks validity again and
 * reloads with source index 4, using SdkCore's activity context. cancel removes that same task.
 */
package com.anythink.core.common.retry;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.AdLoadManager;
import com.anythink.core.common.CacheManager;
import com.anythink.core.common.cache2.AdEventParams;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.schedule.DelayedTask;
import com.anythink.core.common.schedule.TaskScheduler;

import java.util.List;

import app.strings.ReflectHelper;

public class RetryLoader implements AdLoader2 {
    public String placementId;
    public String unitId;
    public String scene = "";

    public LoadListener listener;

    public RetryLoader(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    @Override
    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a load for this placement with the given source index.
     */
    @Override
    public void load(Context context, int loadSourceId) {
        // The params carry only the context and the source index; the manager is looked up again
        // for this placement and unit on every call.
        AdEventParams params = new AdEventParams();
        params.setContext(context);

        params.sourceIndex = loadSourceId;
        AdLoadManager loadManager = AdLoadManager.obtainManager(context, placementId, unitId);
        loadManager.loadAdWithCache(context, unitId, placementId, params, null);
    }

    @Override
    public boolean isValid() {
        return CacheManager.getInstance().isCacheValid(placementId);
    }

    @Override
    public void onLoadSuccess() {
        if (isValid()) {
            if (listener != null) {
                listener.onLoadSuccess(placementId);
            }

        }
    }

    @Override
    public void onLoadFailed(AdError adError, int retriedTime, boolean forceRetry) {

        // The retry is queued before the listener hears of the failure, and both happen only while
        // the cache is valid; otherwise the failure is dropped without a callback.
        if (isValid()) {
            if (forceRetry) {
                scheduleRetry(retriedTime);
            }
            if (listener != null) {
                listener.onLoadFailed(placementId, adError);
            }
        }
    }

    /**
     * Checks the given status against the allowed list; a null list allows every status.
     */
    @Override
    public boolean isAllowedStatus(int status, List<String> allowedStatus) {
        if (allowedStatus == null) {
            return true;
        }

        // Statuses other than 4 to 7 keep this default string. If FILL equals the value compared
        // below, any status passes; otherwise it must appear in allowedStatus.
        String FILL = ReflectHelper.decode("");
        switch (status) {
            case 4:
                FILL = ReflectHelper.decode("");
                break;
            case 5:
                FILL = ReflectHelper.decode("");
                break;
            case 6:
                FILL = ReflectHelper.decode("");
                break;
            case 7:
                FILL = ReflectHelper.decode("");
                break;
        }

        if (TextUtils.equals(FILL, ReflectHelper.decode(""))) {
            ReflectHelper.decode("");
            ReflectHelper.decode("");
            allowedStatus.toString();
            ReflectHelper.decode("");
            return true;
        }

        if (allowedStatus.contains(FILL)) {
            ReflectHelper.decode("");
            ReflectHelper.decode("");
            allowedStatus.toString();
            ReflectHelper.decode("");
            return true;
        }

        ReflectHelper.decode("");
        ReflectHelper.decode("");
        allowedStatus.toString();
        ReflectHelper.decode("");
        return false;
    }
    /**
     * A single shared task instance, so scheduling and cancel refer to the same object; run checks
     * isValid again because the cache may change during the delay.
     */
    public DelayedTask retryTask = new DelayedTask() {
        @Override
        public void run() {
            if (!isValid()) {
                return;
            }
            load(SdkCore.getInstance().getActivityContext(), 4);
        }
    };

    /**
     * Schedules a retry after 2^retriedTime seconds.
     */
    @Override
    public void scheduleRetry(int retriedTime) {
        // retriedTime 0 gives 1000 ms and 3 gives 8000 ms; the power is cast to long before it is
        // multiplied by 1000.
        long timeout = (long) Math.pow(2.0D, (double) retriedTime) * 1000L;
        TaskScheduler.getInstance().schedule(retryTask, timeout, false);
    }

    @Override
    public void cancel() {
        TaskScheduler.getInstance().cancelTask(retryTask);
    }

}
