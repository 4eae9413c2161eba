/*
 * Gives the event upload component its configuration and callbacks: fixed feature flags, a
 * multi-process flag, executors from ThreadUtils, AES string transforms keyed by CryptoKeys, a
 * storage provider, and the upload result callback. reportResult records each outcome in
 * EventCounter. It reports successes at once. For failures it uses the retry policy from
 * SdkSettings to schedule a delayed retry of the same record, or it reports the failure. Several
 * hooks only record counts or return null.
 */
package com.bytedance.sdk.openadsdk.device;

import android.content.Context;

import com.bytedance.sdk.component.crypto.CipherUtil;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.event.core.CacheConfig;
import com.bytedance.sdk.component.ipc.aidl.CacheService;
import com.bytedance.sdk.component.event.core.ResponseMetrics;
import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.event.queue.EventRecord;
import com.bytedance.sdk.component.event.core.task.StatsHandler;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CryptoKeys;
import com.bytedance.sdk.openadsdk.core.GeckoConfig;
import com.bytedance.sdk.openadsdk.core.settings.SdkSettings;
import com.bytedance.sdk.openadsdk.multipro.aidl.BinderPoolService;
import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;
import com.bytedance.sdk.openadsdk.report.LogStatsManager;
import com.bytedance.sdk.openadsdk.utils.AdStatsUtils;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class SdkRequestConfig implements CacheConfig {
    private final String stringKey = ReflectHelper.decodeString("");

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public boolean isLogEnabled() {
        return false;
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public boolean isAsync() {
        return true;
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public boolean isBlocked() {
        return false;
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public boolean isDisabled() {
        return false;
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public boolean isEnabled() {
        return true;
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public boolean isMultiProcess() {
        // Reads the static flag on each call, so later changes to it take effect.
        return BinderPoolService.multiProcessEnabled;
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public String decodeString(String str) {
        // Returns the AES encryption of the input under the shared key; transformString performs
        // the matching decryption.
        return CipherUtil.encryptAes(str, CryptoKeys.getKey());
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public void reportResult(boolean success, int code, long duration, EventRecord eventRecord) {
        if (eventRecord == null) {
            // A null record is ignored before anything is counted.
            return;
        }
        // Every non-null outcome, successful or not, is tallied with its code and duration.
        EventCounter.recordDetail(EventCounter.tertiaryCounter, success, code, duration);
        if (success) {
            LogStatsManager.reportLogStats(ReflectHelper.decodeString(""), false, new LogStatsReporter(true, eventRecord));
            return;
        }
        // The policy is fetched again on each failure, so updated settings apply to the next retry
        // decision.
        RetryPolicy retryPolicy = SdkSettings.getInstance().getRetryPolicy();
        // Attempts remain: retry later if retrying is enabled; otherwise report the failure
        if (retryPolicy != null && eventRecord.getAttempts() < retryPolicy.getMaxRetries(eventRecord.getCategory())) {
            if (retryPolicy.isRetryEnabled()) {
                // The retry reuses the same record, so its attempt count drives the next
                // comparison. If no runnable is created, the method still returns and no failure
                // report is sent. For example, with a category maximum of 3, a record with 1
                // attempt is rescheduled, and one with 3 attempts is reported as failed.
                Runnable createRunnable = eventRecord.createRunnable(GeckoConfig.create(AppContextHolder.getContext()), null);
                if (createRunnable != null) {
                    // The delay is per category and is given in seconds.
                    ThreadUtils.getScheduler().schedule(createRunnable, retryPolicy.getRetryDelaySeconds(eventRecord.getCategory()), TimeUnit.SECONDS);
                }
                return;
            }
        }
        LogStatsManager.reportLogStats(ReflectHelper.decodeString(""), false, new LogStatsReporter(false, eventRecord));
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public boolean checkNetwork(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public void setLogEnabled(boolean enabled) {
        // Does not switch logging on or off; it only records the flag in tertiaryTrackCounter.
        EventCounter.recordResult(EventCounter.tertiaryTrackCounter, enabled);
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public String transformString(String str) {
        return CipherUtil.decryptAes(str, CryptoKeys.getKey());
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public String getAppName() {
        return AdStatsUtils.getAppName();
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public Executor getIoExecutor() {
        return ThreadUtils.getIoExecutor();
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public Executor getWorkExecutor() {
        return ThreadUtils.getWorkExecutor();
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public int getConfigInt(String str) {
        // Returns the retry maximum for the given category key.
        return SdkSettings.getInstance().getRetryPolicy().getMaxRetries(str);
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public ResponseMetrics getErrorReporter() {
        return null;
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public CacheEntry parseResponse(JSONObject json) {
        return null;
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public CacheService getStorage() {
        CacheService provider;
        // Serializes provider lookups on this instance.
        synchronized (this) {
            provider = ProviderClient.getProvider(AppContextHolder.getContext());
        }
        return provider;
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public int getVersion() {
        return 1;
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public void flush() {
        // Flushing only records a request in tertiaryTrackCounter.
        EventCounter.recordRequest(EventCounter.tertiaryTrackCounter);
    }

    @Override // com.bytedance.sdk.component.event.core.CacheConfig
    public StatsHandler createStatsHandler() {
        // Creates a new handler on each call.
        return new RequestAdapter();
    }
}
