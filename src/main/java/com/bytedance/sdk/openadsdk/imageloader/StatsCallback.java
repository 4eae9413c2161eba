/*
 * Wraps a ResponseCallback so that each fetch outcome goes to the delegate first and is then
 * logged as a stats event tied to an ad. Timing starts when the wrapper is built, so it should be
 * created just before the request is sent. Both paths log elapsed milliseconds, the slot id and
 * the ad's extra info; failures add the code and message, successes add the size in kilobytes and
 * a cache flag.
 */
package com.bytedance.sdk.openadsdk.imageloader;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.fetch.NetworkResponse;
import com.bytedance.sdk.component.fetch.ResponseCallback;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.stats.LogStatsCallback;
import com.bytedance.sdk.openadsdk.stats.LogStatsManager;
import com.bytedance.sdk.openadsdk.stats.LogStats;
import com.bytedance.sdk.openadsdk.stats.StatsReport;
import com.bytedance.sdk.openadsdk.utils.AdStatsUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public class StatsCallback<T> implements ResponseCallback<T> {

    /**
     * elapsedRealtime is monotonic and includes deep sleep, so wall-clock changes do not skew the
     * duration.
     */
    private final long startTime = SystemClock.elapsedRealtime();

    /**
     * May be null; the callbacks then only log stats.
     */
    private final ResponseCallback<T> delegate;

    private final AdModel adInfo;

    private final String adSlotId;

    public StatsCallback(AdModel adInfo, String adSlotId, ResponseCallback<T> delegate) {
        this.delegate = delegate;
        this.adInfo = adInfo;
        this.adSlotId = adSlotId;
    }
    @Override
    public void onFailure(int code, String message, @Nullable Throwable th) {
        // The delegate runs before any stats work; if it throws, the stats event is skipped.
        if (delegate != null) {
            delegate.onFailure(code, message, th);
        }
        // Failures are logged only for ads with a non-empty stats tag, whereas onSuccess needs
        // only a non-null ad.
        if (adInfo == null || TextUtils.isEmpty(AdStatsUtils.getStatsTag(adInfo))) {
            return;
        }

        // Measured before the callback is handed over, so the value does not depend on when
        // getLogStats runs.
        long duration = SystemClock.elapsedRealtime() - startTime;

        LogStatsManager.logStats(StringDecoder.decodeString(""), false, new LogStatsCallback() {
            @Nullable
            @Override
            public LogStats getLogStats() throws Exception {
                JSONObject extJson = new JSONObject();
                extJson.put(StringDecoder.decodeString(""), duration);
                extJson.put(StringDecoder.decodeString(""), adSlotId);
                extJson.put(StringDecoder.decodeString(""), code);
                extJson.put(StringDecoder.decodeString(""), message);
                extJson.put(StringDecoder.decodeString(""), adInfo.getExtraInfo());
                // The retry count is read from the ad model when getLogStats runs, not when the
                // failure happened.
                return StatsReport.create().setSessionId(StringDecoder
                        .decodeString("")).setRetryCount(adInfo.getRetryCount()).setStatsJson(extJson.toString());
            }
        });


    }

    @Override
    public void onSuccess(final NetworkResponse<T> networkResponse) {
        if (delegate != null) {
            delegate.onSuccess(networkResponse);
        }
        if (adInfo == null) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        // size is reported in kilobytes
        final int size = networkResponse.getSize() / 1024;
        // A cache hit is logged as 1, a network fetch as 0.
        final int val = networkResponse.isFromCache() ? 1 : 0;
        LogStatsManager.logStats(StringDecoder.decodeString(""), false, new LogStatsCallback() {
            @Nullable
            @Override
            public LogStats getLogStats() throws Exception {
                JSONObject extJson = new JSONObject();
                extJson.put(StringDecoder.decodeString(""), duration);
                extJson.put(StringDecoder.decodeString(""), adSlotId);
                extJson.put(StringDecoder.decodeString(""), size);
                extJson.put(StringDecoder.decodeString(""), val);
                extJson.put(StringDecoder.decodeString(""), adInfo.getExtraInfo());

                return StatsReport.create().setSessionId(StringDecoder
                        .decodeString("")).setRetryCount(adInfo.getRetryCount()).setStatsJson(extJson.toString());
            }
        });
    }
}
