/*
 * Starts loading an ad video described by a VideoPlayConfig, adds playback statistics around the
 * caller's callback, and runs the work off the main thread. play skips configs that need no
 * loading by reporting progress 100, sets 6000 ms network timeouts, and reads an ad model and ad
 * slot from the config extras. When both extras are present, it sends a start event, and its
 * wrapper callback later reports progress, errors and completion, timed from an elapsedRealtime
 * start mark. Each private reporter first asks canPlay, so all stats are suppressed for type 0
 * configs below API 23.
 */
package com.bytedance.sdk.openadsdk.core.video.playback;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.config.VideoPlayConfig;
import com.bykv.vk.openvk.component.video.api.player.PlayerFactory;
import com.bykv.vk.openvk.component.video.cache.preload.player.PreloadPlayerFactory;
import com.bykv.vk.openvk.component.video.cache.proxy.preload.ProxyCacheManager;
import com.bytedance.sdk.component.net.http.MethodHandler;
import com.bytedance.sdk.component.thread.PriorityRunnable;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.log.LogStatsManager;
import com.bytedance.sdk.openadsdk.report.payload.CountersWithLabel;
import com.bytedance.sdk.openadsdk.report.payload.KeyCountEvent;
import com.bytedance.sdk.openadsdk.report.payload.KeyTimestampEvent;
import com.bytedance.sdk.openadsdk.report.payload.StatsEntry;
import com.bytedance.sdk.openadsdk.report.payload.VideoDetails;
import com.bytedance.sdk.openadsdk.videostats.VideoStatsReporter;
import com.bytedance.sdk.openadsdk.utils.AdStatsUtils;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class VideoPlayHelper {
    /**
     * One shared factory serves every play call on API 23 and above.
     */
    public static final PlayerFactory playerFactory = new PreloadPlayerFactory();

    /**
     * videoConfig must be non-null because it is dereferenced at once; callback may be null, since
     * every forward to it is null-checked.
     */
    public static void play(final VideoPlayConfig videoConfig, final PlayerFactory.PlayCallback callback) {
        // 无缓存大小且不可用，或类型为 -2 时直接回调
        if (videoConfig.getCacheSize() <= 0 && !videoConfig.isAvailable() || videoConfig.getType() == -2) {
            // Because && binds tighter than ||, cache size 0 with isAvailable false ends here,
            // while cache size 0 with isAvailable true and type 0 goes on to load.
            if (callback != null) {
                callback.onProgress(videoConfig, 100);
            }
            return;
        }

        // Type 1 also counts as already done: it gets progress 100 and no request is made.
        if (videoConfig.getType() == 1) {
            if (callback != null) {
                callback.onProgress(videoConfig, 100);
            }
            return;
        }

        // These timeouts are written into the caller's config before any dispatch, so they replace
        // whatever values it carried.
        videoConfig.setConnectTimeout(6000);
        videoConfig.setReadTimeout(6000);
        videoConfig.setWriteTimeout(6000);

        // Each extra is fetched by a decoded key and type-checked with instanceof, and stats need
        // both to match. If either extra is missing or of another type, play proceeds with no
        // reporting at all.
        boolean isAdModel = videoConfig.getExtra(ReflectHelper.decodeString("")) != null
                && videoConfig.getExtra(ReflectHelper.decodeString("")) instanceof AdModel;
        boolean isAdSlot = videoConfig.getExtra(ReflectHelper.decodeString("")) != null
                && videoConfig.getExtra(ReflectHelper.decodeString("")) instanceof AdSlot;

        AdModel adModel = null;
        AdSlot adSlot = null;
        if (isAdModel && isAdSlot) {
            adModel = (AdModel) videoConfig.getExtra(ReflectHelper.decodeString(""));
            adSlot = (AdSlot) videoConfig.getExtra(ReflectHelper.decodeString(""));
            // The start event goes out before the URL is validated, so it can be followed by the
            // error report from the invalid-URL branch below.
            reportVideoEvent(videoConfig, adModel, adSlot);
        }

        // These final copies let the anonymous callback capture the extras; if they are null,
        // every stats branch inside it is skipped.
        final AdModel finalAdModel = adModel;
        final AdSlot finalAdSlot = adSlot;

        // elapsedRealtime is monotonic, so durations in milliseconds are unaffected by wall-clock
        // changes.
        final long startTime = SystemClock.elapsedRealtime();

        // Each override forwards to the caller first and only then builds stats, so the caller is
        // notified before any reporting work.
        PlayerFactory.PlayCallback newCallback = new PlayerFactory.PlayCallback() {
            @Override
            public void onProgress(VideoPlayConfig videoPlayConfig, int currentPosition) {
                if (callback != null) {
                    callback.onProgress(videoPlayConfig, currentPosition);
                }
                if (finalAdModel != null && finalAdSlot != null) {
                    // A report is sent on every progress callback; progress arriving 1500 ms after
                    // startTime reports a duration of 1500.
                    long duration = SystemClock.elapsedRealtime() - startTime;
                    reportPlayDuration(videoConfig, finalAdModel, finalAdSlot, duration);
                }
            }

            @Override
            public void onError(VideoPlayConfig videoPlayConfig, int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(videoPlayConfig, errorCode, errorMessage);
                }

                if (finalAdModel != null && finalAdSlot != null) {
                    long duration = SystemClock.elapsedRealtime() - startTime;
                    reportPlayError(videoConfig, finalAdModel, finalAdSlot, duration, errorCode, errorMessage);
                }
            }

            @Override
            public void onComplete(VideoPlayConfig videoPlayConfig, int hasCache) {
                if (callback != null) {
                    callback.onComplete(videoPlayConfig, hasCache);
                }
                if (finalAdModel != null && finalAdSlot != null) {
                    reportPlayable(videoConfig, finalAdModel, finalAdSlot);
                }
                ReflectHelper.decodeString("");
                videoConfig.getPlayUrl();
            }
        };

        // On this path, play returns before any task is scheduled, so the wrapper callback is
        // never used. The caller gets code 404, while the stats record code -1.
        if (!isValidUrl(videoConfig.getUrl())) {
            if (callback != null) {
                callback.onError(videoConfig, 404, ReflectHelper.decodeString("") + videoConfig.getUrl());
            }
            if (adModel != null && adSlot != null) {
                reportPlayError(videoConfig, adModel, adSlot, SystemClock.elapsedRealtime() - startTime, -1, ReflectHelper.decodeString(""));
            }
            return;
        }

        // The task either runs inline or is posted, as decided at the end of play.
        PriorityRunnable videoRequestTask = new PriorityRunnable(ReflectHelper.decodeString("")) {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        // The wrapper callback goes to the factory, so stats follow the real
                        // playback events.
                        playerFactory.play(AppContextHolder.getContext(), videoConfig, newCallback);
                    } catch (Throwable ignored) {
                        ignored.getMessage();
                    }
                } else {
                    // Below API 23, only the config is enqueued, and the wrapper callback is not
                    // passed on here.
                    ProxyCacheManager.getInstance().enqueue(videoConfig);
                }
            }
        };

        // 主线程时切到后台线程执行
        if (ThreadUtils.isMainThread()) {
            // Off the main thread, the task runs synchronously on the calling thread instead.
            ThreadUtils.post(videoRequestTask);
        } else {
            videoRequestTask.run();
        }
    }

    /**
     * This is the public entry for the completion report and delegates unchanged.
     */
    public static void reportPlayable(VideoPlayConfig videoConfig, AdModel adModel, AdSlot adSlot) {
        reportPlayableShow(videoConfig, adModel, adSlot);
    }

    /**
     * This is the public entry for the per-progress report and delegates unchanged.
     */
    public static void reportPlayDuration(VideoPlayConfig videoConfig, AdModel adModel, AdSlot adSlot, long playDuration) {
        reportVideoProgress(videoConfig, adModel, adSlot, playDuration);
    }

    /**
     * This is the public entry for the failure report and delegates unchanged.
     */
    public static void reportPlayError(VideoPlayConfig videoConfig, AdModel adModel, AdSlot adSlot, long playDuration, int errorCode, String errorMessage) {
        reportVideoFailure(videoConfig, adModel, adSlot, playDuration, errorCode, errorMessage);
    }

    /**
     * Every reporter uses this as its gate. On API 23 and above it always passes; below that, only
     * a non-zero type passes, so API 21 with type 0 sends nothing.
     */
    private static boolean canPlay(VideoPlayConfig videoConfig) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        }
        if (videoConfig.getType() != 0) {
            return true;
        }
        return false;
    }

    public static boolean isValidUrl(String path) {
        //确认url合法
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        String usePath = path;
        // regionMatches with ignoreCase true compares only the first 3 characters and returns
        // false if the path is shorter. On a match, those characters are swapped for another
        // decoded prefix and the rest is kept; the 4-character check runs only when the
        // 3-character one fails.
        if (path.regionMatches(true, 0, ReflectHelper.decodeString(""), 0, 3)) {
            usePath = ReflectHelper.decodeString("") + path.substring(3);
        } else if (path.regionMatches(true, 0, ReflectHelper.decodeString(""), 0, 4)) {
            usePath = ReflectHelper.decodeString("") + path.substring(4);
        }

        // The URL is valid exactly when MethodHandler.resolve yields a non-null result for the
        // rewritten path.
        return MethodHandler.resolve(usePath) != null;
    }

    private static void reportPlayableShow(VideoPlayConfig videoConfig, AdModel adModel, AdSlot adSlot) {
        if (!canPlay(videoConfig)) {
            return;
        }

        String slotType = AdStatsUtils.getSlotTypeName(adSlot.getDurationSlotType());
        JSONObject extraObj = VideoStatsReporter.buildStatsJson(adModel, null, -1, videoConfig);
        // The payload pairs the URL with the config's cache size.
        KeyTimestampEvent payload = new KeyTimestampEvent(videoConfig.getUrl(), videoConfig.getCacheSize());
        StatsEntry<KeyTimestampEvent> jsonObject = new StatsEntry<>(
                adModel,
                slotType,
                extraObj,
                payload
        );

        // This report goes through sendTypedEvent rather than LogStatsManager.
        VideoStatsReporter.sendTypedEvent(jsonObject);
    }

    private static void reportVideoEvent(VideoPlayConfig videoConfig, AdModel adModel, AdSlot adSlot) {
        if (!canPlay(videoConfig)) {
            return;
        }

        // If isAvailable is true, the file size is reported; otherwise the cache size is. For
        // example, available with file size 5000000 and cache size 1000000 reports 5000000.
        long cacheOrFileSize = videoConfig.isAvailable() ? videoConfig.getFileSize() : videoConfig.getCacheSize();

        String slotType = AdStatsUtils.getSlotTypeName(adSlot.getDurationSlotType());
        JSONObject extraObj = VideoStatsReporter.buildStatsJson(adModel, null, -1, videoConfig);
        KeyCountEvent keyCountEvent = new KeyCountEvent(
                videoConfig.getUrl(),
                cacheOrFileSize
        );
        StatsEntry<KeyCountEvent> jsonObject = new StatsEntry<>(
                adModel,
                slotType,
                extraObj,
                keyCountEvent
        );
        // The event name passed to LogStatsManager is a decoded string.
        LogStatsManager.report(ReflectHelper.decodeString(""), jsonObject);
    }

    private static void reportVideoProgress(VideoPlayConfig videoConfig, AdModel adModel, AdSlot adSlot, long playDuration) {
        if (!canPlay(videoConfig)) {
            return;
        }

        String slotType = AdStatsUtils.getSlotTypeName(adSlot.getDurationSlotType());
        JSONObject extraObj = VideoStatsReporter.buildStatsJson(adModel, null, -1, videoConfig);
        CountersWithLabel countersWithLabel = new CountersWithLabel();
        countersWithLabel.setLabel(videoConfig.getUrl());
        // The count field carries the cache size, and the elapsed field carries the time since
        // play started.
        countersWithLabel.setCount(videoConfig.getCacheSize());
        countersWithLabel.setElapsedMs(playDuration);
        // Offset is reduced to a flag: exactly 1 gives 1, and any other offset, including 0 or 2,
        // gives 0.
        if (videoConfig.getOffset() == 1) {
            countersWithLabel.setLastSeenMs(1L);
        } else {
            countersWithLabel.setLastSeenMs(0L);
        }
        StatsEntry<CountersWithLabel> jsonObject = new StatsEntry<>(
                adModel,
                slotType,
                extraObj,
                countersWithLabel
        );
        LogStatsManager.report(ReflectHelper.decodeString(""), jsonObject);
    }

    private static void reportVideoFailure(VideoPlayConfig videoConfig, AdModel adModel, AdSlot adSlot, long playDuration, int errorCode, String errorMessage) {
        if (!canPlay(videoConfig)) {
            return;
        }

        String slotType = AdStatsUtils.getSlotTypeName(adSlot.getDurationSlotType());
        JSONObject extraObj = VideoStatsReporter.buildStatsJson(adModel, null, -1, videoConfig);
        VideoDetails videoDetails = new VideoDetails();
        videoDetails.setTitle(videoConfig.getUrl());
        videoDetails.setQuality(errorCode);
        // Fields are filled as written: the cache size goes into setDurationMs and the elapsed
        // play time into setSizeBytes. Readers of this payload must follow that mapping.
        videoDetails.setDurationMs((long) videoConfig.getCacheSize());
        videoDetails.setSizeBytes(playDuration);
        // A null or empty error message becomes an empty string, and the cover URL is always
        // empty.
        videoDetails.setSourceUrl(TextUtils.isEmpty(errorMessage) ? "" : errorMessage);
        videoDetails.setCoverUrl("");
        StatsEntry<VideoDetails> jsonObject = new StatsEntry<>(
                adModel,
                slotType,
                extraObj,
                videoDetails
        );

        // Failures go through sendDetailsEvent, separately from the LogStatsManager reports.
        VideoStatsReporter.sendDetailsEvent(jsonObject);
    }
}
