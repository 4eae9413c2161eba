/*
 * Serves as the static entry point through which ad events reach RequestManager, either as
 * CacheEntry objects queued one at a time or as raw strings and URL lists reported directly. Each
 * sending path first asks RequestManager.needsInit() and, if it returns true, calls init. init
 * uses the shared sInitialized flag so the request configuration is built and handed to
 * RequestManager at most once per process. fetchAds packs its work into a PriorityRunnable passed
 * to PlayableEventLogger, while flushCache and release delegate straight to RequestManager.
 */
package com.bytedance.sdk.openadsdk.device;

import android.content.Context;

import com.bytedance.sdk.component.stats.core.RequestConfig;
import com.bytedance.sdk.component.stats.core.RequestManager;
import com.bytedance.sdk.component.stats.core.model.entry.CacheEntry;
import com.bytedance.sdk.component.ymc.cfe.jiP.config.PoolConfig;
import com.bytedance.sdk.component.thread.PriorityRunnable;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.GeckoConfig;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.event.AdEventData;
import com.bytedance.sdk.openadsdk.event.PlayableEventLogger;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import strings.StringDecoder;

/**
 * 事件入口类
 * 1. 单条上报或批量上报
 * 2. 缓存刷新
 */
public class AdEventBridge {

    public static AtomicInteger sRequestCount = new AtomicInteger(0);
    /**
     * Set from false to true by the first init call and never reset here, so later init calls do
     * nothing, even with another context or process flag.
     */
    public static final AtomicBoolean sInitialized = new AtomicBoolean(false);

    public static com.bytedance.sdk.openadsdk.stats.upload.StatsUploader getDispatcher() {
        return StatsReporter.INSTANCE;
    }

    /**
     * 延迟初始化（线程安全 CAS，首次请求时触发）
     */
    public static void init(Context context, boolean isTopProcess) {
        // compareAndSet lets exactly one thread win, so concurrent first requests build and
        // register a single RequestConfig; the other callers return at once without waiting for
        // the winner to finish.
        if (sInitialized.compareAndSet(false, true)) {
            RequestConfig config = new RequestConfig.Builder()
                    .setLoader(new AdLoader2())
                    .setDefaultPool(PoolConfig.createDefault())
                    .setPrewarmedPool(PoolConfig.createPrewarmed())
                    .setNoExpiryPool(PoolConfig.createNoExpiry())
                    .setMainProcess(isTopProcess)
                    .setRequestConfig(new SdkRequestConfig())
                    .setDatabase(DatabaseHolder.instance)
                    .setMaxCacheSize(AppContextHolder.getSettings().getMaxCacheSize())
                    .setUploadInterval(AppContextHolder.getSettings().getUploadInterval())
                    .setEventOptions(AppContextHolder.getSettings().getEventOptions())
                    .build();
            RequestManager.init(config, context);
            release();
        }
    }

    /**
     * 发送事件
     *
     * @param eventData 数据
     */
    public static void sendEvent(AdEventData eventData) {
        CacheEntry entry = new CacheEntry(eventData.getKey(), eventData);
        // Status byte 1 marks events whose data reports needsCheck(), 2 marks all others; the type
        // byte is always 0 on this path.
        entry.setStatus(eventData.needsCheck() ? (byte) 1 : (byte) 2);
        entry.setType((byte) 0);
        // Lazy initialization comes before enqueue, so even the very first event is handed to
        // RequestManager only after its configuration has been attempted.
        if (RequestManager.needsInit()) {
            init(AppContextHolder.getContext(), MultiProcessHelper.isMainProcess());
        }
        RequestManager.enqueue(entry);
    }

    /**
     * 发送事件
     *
     * @param eventData 数据
     */
    public static void reportEvent(String eventData) {
        // Always passes isSingle as false.
        reportEventSync(eventData, false);
    }

    /**
     * 发送事件
     *
     * @param eventData 数据
     */
    public static void reportEventSync(String eventData, boolean isSingle) {
        if (RequestManager.needsInit()) {
            init(AppContextHolder.getContext(), MultiProcessHelper.isMainProcess());
        }
        RequestManager.report(eventData, isSingle);
    }

    public static void fetchAds(List<String> urls, int versionCode, String trace) {
        // A null list is ignored and nothing is scheduled; an empty list is still passed on.
        if (urls == null) {
            return;
        }
        // Initialization, if needed, and the report both happen inside this task, which is handed
        // to PlayableEventLogger.execute rather than run before scheduling.
        PlayableEventLogger.execute(new PriorityRunnable(StringDecoder.decodeString("")) {
            @Override
            public void run() {
                if (RequestManager.needsInit()) {
                    init(AppContextHolder.getContext(), MultiProcessHelper.isMainProcess());
                }
                RequestManager.reportList(GeckoConfig.getAccessKey(AppContextHolder.getContext()), urls, true, versionCode, trace);
            }
        });
    }

    public static void flushCache() {
        // Flush runs before persist; any Throwable from either, errors included, is logged with
        // its message only and never rethrown.
        try {
            RequestManager.flush();
            RequestManager.persist();
        } catch (Throwable tr) {
            Logger2.log(StringDecoder.decodeString(""), tr.getMessage());
        }
    }

    public static void release() {
        RequestManager.release();
    }
}
