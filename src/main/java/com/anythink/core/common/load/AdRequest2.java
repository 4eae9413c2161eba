/*
 * Drives one ad load for a placement and reports its outcome to a LoadCallback. applyParams copies
 * in the placement, format, listener and timeout settings, and must run before load, which reads
 * them. load gets an AdSourceLoader for adKey and unitId, arms an AdRequestTimeout when timeouts
 * are enabled, then starts loadAd. The loader's failure and success callbacks pass through the
 * static dispatch methods into synchronized notify methods. Those methods remove the pending
 * timeout task from the scheduler before calling the listener.
 */
package com.anythink.core.common.load;

import app.log.TextBuilders;
import app.strings.ReflectHelper;

import com.anythink.core.api.AdError;
import com.anythink.core.common.AdSourceLoader;
import com.anythink.core.common.cache2.AdEventParams;
import com.anythink.core.common.config.AdLoadListener;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.schedule.DelayedTask;
import com.anythink.core.common.schedule.TaskScheduler;

public class AdRequest2 {
    private static final String EMPTY_STRING = "";
    public int format;
    /**
     * Null until an outcome is recorded; isWaiting treats null as still loading.
     */
    public Boolean loadSuccess;
    public LoadCallback listener;
    public DelayedTask timeoutTask;
    public PlacementItem placement;
    public String requestId;
    public String adKey;
    public long timeout;
    public boolean timeoutEnabled;
    public int unitId;
    public boolean ready;

    public AdRequest2(String key) {
        this.adKey = key;
        // The request id is the ad key, then a separator, then this object's hash code, so two
        // requests for the same key normally get different ids.
        this.requestId = TextBuilders.newBuilder(key).append(ReflectHelper.decodeString("")).append(hashCode()).toString();
    }

    private synchronized void notifyFail(AdError error) {
        ReflectHelper.decodeString("");
        // placement must already be set by applyParams when a callback arrives, because it is
        // dereferenced here.
        placement.toString();

        // The timeout task is removed first, so it cannot run after the failure has been reported.
        this.cancelTimeout();
        if (this.listener != null) {
            this.listener.onLoadFailed(this.requestId, this.placement, error);
        }

    }

    public static void dispatchShown(AdRequest2 request) {
        request.notifyShown();
    }

    public static void dispatchFail(AdRequest2 request, AdError error) {
        request.notifyFail(error);
    }

    private void setLoadSuccess(Boolean success) {
        this.loadSuccess = success;
    }

    public static void dispatchLoaded(AdRequest2 request) {
        request.notifyLoaded();
    }

    private Boolean getLoadSuccess() {
        return this.loadSuccess;
    }

    private void startTimeout() {
        if (this.timeoutEnabled) {
            // A timeout of -1 means no timer is armed, even when timeouts are enabled.
            if (this.timeout != -1L) {
                ReflectHelper.decodeString("");
                this.timeoutTask = new AdRequestTimeout(this);
                TaskScheduler.getInstance().schedule(this.timeoutTask, this.timeout, false);
            }
        }
    }

    private void cancelTimeout() {
        if (this.timeoutTask != null) {
            ReflectHelper.decodeString("");
            this.placement.toString();

            // Removes the task from both scheduler handlers; timeoutTask itself stays assigned.
            TaskScheduler.getInstance().cancel(this.timeoutTask);
        }
    }

    private AdSourceLoader createTracker() {
        return AdSourceLoader.obtainManager(SdkCore.getInstance().getAppContext(), this.adKey, String.valueOf(this.unitId));
    }

    private synchronized void notifyLoaded() {
        ReflectHelper.decodeString("");
        placement.toString();

        this.cancelTimeout();
        if (this.listener != null) {
            this.listener.onLoaded(this.requestId, this.placement);
        }
    }

    private synchronized void notifyShown() {
        ReflectHelper.decodeString("");
        placement.toString();

        // Unlike load success and failure, a shown event leaves the timeout as it is.
        if (this.listener != null) {
            this.listener.onShown(this.requestId, this.placement);
        }

    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final void applyParams(RequestParams params) {
        this.placement = params.placement;
        this.format = params.format;
        // unitId is read from the placement, so params.placement must be non-null.
        this.unitId = this.placement.unitId;
        this.listener = params.listener;
        this.timeoutEnabled = params.timeoutEnabled;
        this.timeout = params.timeout;
    }

    public final boolean isWaiting() {
        // Returns true until a success value has been stored and ready is set. For example,
        // loadSuccess FALSE with ready true gives false.
        return this.loadSuccess == null || !this.ready;
    }

    public final void load() {
        ReflectHelper.decodeString("");
        PlacementItem placement = this.placement;
        if (placement != null) {
            placement.toString();
        } else {
            ReflectHelper.decodeString("");
        }

        // The unit id is passed as its decimal string, so 42 becomes "42".
        AdSourceLoader loader = AdSourceLoader.obtainManager(SdkCore.getInstance().getAppContext(), this.adKey, String.valueOf(this.unitId));
        if (this.timeoutEnabled) {
            if (this.timeout != -1L) {
                ReflectHelper.decodeString("");
                this.timeoutTask = new AdRequestTimeout(this);
                // Passing false puts the timeout on the scheduler's worker handler rather than the
                // main thread.
                TaskScheduler.getInstance().schedule(this.timeoutTask, this.timeout, false);
            }
        }

        AdEventParams eventParams = new AdEventParams();
        eventParams.setContext(SdkCore.getInstance().getActivityContext());
        eventParams.format = this.format;
        // loadAd receives the same app context and unit id string that obtainManager received.
        loader.loadAd(SdkCore.getInstance().getAppContext(), String.valueOf(this.unitId), this.adKey, eventParams, new AdLoadListener() {
            /**
             * 加载失败
             *
             * @param error 错误信息
             */
            @Override
            public final void onAdLoadFail(AdError error) {
                // Goes through the static dispatcher, so the synchronized notifyFail runs on this
                // request.
                AdRequest2.dispatchFail(AdRequest2.this, error);
            }

            /**
             * 加载成功
             */
            @Override
            public final void onAdLoaded() {
                AdRequest2.dispatchLoaded(AdRequest2.this);
            }
        });
    }

    public final int getFormat() {
        return this.format;
    }

    public final String getAdKey() {
        return this.adKey;
    }
}
