/*
 * Loads the reward-video settings and the per-unit video config from the local cache, hands itself
 * to the caller, and then refreshes either part from the network when its TTL has run out. load
 * fills cachedOffer and currentCache, falling back to defaults, and reports failure only if this
 * local step throws. After the caller's success callback, a RewardQueryBuilder request may start a
 * settings request and a unit request. Their anonymous callbacks replace cachedOffer or
 * currentCache through the static helpers and report outcomes via reportEvent, with type 2 for
 * settings and 3 for the unit.
 */
package com.mbridge.msdk.newreward.function.reward;

import android.text.TextUtils;

import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.same.net.hosts.HostSettings;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams2;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.newreward.function.command.CommandType;
import com.mbridge.msdk.newreward.function.request.RewardQueryBuilder;
import com.mbridge.msdk.newreward.request.RequestCallback;
import com.mbridge.msdk.newreward.request.RewardRequestSender;
import com.mbridge.msdk.newreward.request.RewardUnitRequestSender;
import com.mbridge.msdk.videocommon.setting.VideoCacheConfig;
import com.mbridge.msdk.videocommon.setting.VideoCacheManager;
import com.mbridge.msdk.videocommon.setting.VideoConfig;

import java.io.IOException;

import strings.StringDecoder;

public final class RewardVideoLoader {
    /**
     * Read once, when the loader is constructed, and used as the key for the config and cache
     * lookups in load.
     */
    private String appId = SdkController.getInstance().getAppId();
    private AdConfig configCache;
    private VideoCacheConfig cachedOffer;
    private VideoConfig currentCache;
    /**
     * Filled only while empty, from the first RewardQueryBuilder passed to load; later calls keep
     * the first value.
     */
    private String adUnitId;
    private int templateType;

    public VideoCacheConfig getCachedOffer() {
        return this.cachedOffer;
    }

    /**
     * These static accessors let the anonymous callbacks in load read and write the loader's
     * fields; the setters return the value they stored.
     */
    public static VideoCacheConfig setCachedOffer(RewardVideoLoader rewardVideoLoader, VideoCacheConfig vccf) {
        rewardVideoLoader.cachedOffer = vccf;
        return vccf;
    }

    public static VideoConfig setCurrentCache(RewardVideoLoader rewardVideoLoader, VideoConfig videoConfig) {
        rewardVideoLoader.currentCache = videoConfig;
        return videoConfig;
    }

    public VideoConfig getCurrentCache() {
        return this.currentCache;
    }

    public static VideoConfig getCurrentCache(RewardVideoLoader rewardVideoLoader) {
        return rewardVideoLoader.currentCache;
    }

    public static String getAdUnitId(RewardVideoLoader rewardVideoLoader) {
        return rewardVideoLoader.adUnitId;
    }

    /**
     * Builds one report with the outcome code, the request type (2 settings, 3 unit), the monitor
     * URL and the message, then hands it to ReportCacheManager.
     */
    private void reportEvent(CommandType type, int requestType, String message) {
        try {
            ReportParams reportParams = new ReportParams();
            ReportParams2 reportParams2 = new ReportParams2();
            reportParams2.put(StringDecoder.decode(""), StringDecoder.decode(""));
            reportParams2.put(StringDecoder.decode(""),
                    Integer.valueOf(HostSettings.getInstance().protocolType));
            // Outcome codes are REQUEST 3, SUCCESS 1 and FAILURE 2; any other command type stays
            // 0.
            int result = 0;
            if (type == CommandType.REQUEST) {
                result = 3;
            } else if (type == CommandType.SUCCESS) {
                result = 1;
            } else if (type == CommandType.FAILURE) {
                result = 2;
            }
            reportParams2.put(StringDecoder.decode(""), Integer.valueOf(result));
            reportParams2.put(StringDecoder.decode(""), Integer.valueOf(requestType));
            // The monitor URL follows the current transport: the TCP one when useTcp is set, the
            // settings one otherwise.
            String url = HostSettings.getInstance().useTcp ? HostSettings.getInstance().tcpMonitorUrl
                    : HostSettings.getInstance().settingMonitorUrl;
            reportParams2.put(StringDecoder.decode(""), url);
            reportParams2.put(StringDecoder.decode(""), message);
            reportParams.putRequestParams(StringDecoder.decode(""), reportParams2);
            ReportCacheManager.getInstance().report(StringDecoder.decode(""), reportParams);
        } catch (Throwable throwable) {
            SdkLog.error(StringDecoder.decode(""), throwable.getMessage());
        }
    }

    public static void reportEvent(RewardVideoLoader rewardVideoLoader, CommandType type, int requestType, String message) {
        rewardVideoLoader.reportEvent(type, requestType, message);
    }

    public final void load(Object request, RequestCallback requestCallback) {
        RewardVideoLoader loader = this;
        try {
            // Other request types leave the id unset, so the cache lookup below uses whatever
            // value it already has, possibly null.
            if (TextUtils.isEmpty(loader.adUnitId)) {
                if (request instanceof RewardQueryBuilder) {
                    loader.adUnitId = ((RewardQueryBuilder) request).getExtraValue();
                }
            }
        } catch (Throwable throwable) {
            SdkLog.error(StringDecoder.decode(""), throwable.getMessage());
        }
        boolean configExpired;
        boolean entryExpired = true;
        try {
            loader.configCache = ConfigManager.getInstance().loadConfig(loader.appId);
            loader.cachedOffer = VideoCacheManager.getInstance().loadCacheConfig();
            // A missing cached settings object is replaced with a default, so the TTL checks below
            // have values to read.
            if (loader.cachedOffer == null) {
                loader.cachedOffer = VideoCacheManager.getInstance().createDefaultConfig();
            }
            // A failing entry lookup is ignored and treated like a cache miss.
            try {
                loader.currentCache = VideoCacheManager.getInstance().loadCacheEntry(loader.appId, loader.adUnitId);
            } catch (Exception ignored) {
            }
            // On a miss the default entry depends on whether templateType equals 287; H5
            // preloading here runs only for an entry found in the cache.
            if (loader.currentCache == null) {
                loader.currentCache = VideoCacheManager.getInstance()
                        .createDefaultEntry(loader.templateType == 287);
            } else {
                VideoCacheManager.getInstance().preloadH5(loader.adUnitId, VideoConfig.extraData);
            }
        } catch (Throwable configError) { // 配置加载失败则回调失败
            requestCallback.reqFailed(
                    new ErrorInfo(880000, StringDecoder.decode("") + configError.getMessage()));
            return;
        }
        // The caller receives this loader before any refresh starts, so it first sees the cached
        // or default values; refreshed values replace the fields when the callbacks run.
        requestCallback.reqSuccessful(this);
        if (request instanceof RewardQueryBuilder) {
            RewardQueryBuilder queryBuilder = (RewardQueryBuilder) request;
            if (cachedOffer != null) {
                long ttl = cachedOffer.getCacheTtlMillis();
                long currentTime = System.currentTimeMillis();
                // 判断是否过期
                configExpired = (cachedOffer.getUpdateTime() + ttl) > currentTime ? false : true;
            } else {
                configExpired = true;
            }
            if (configExpired) { // 如果过期，再次请求
                try {
                    // On success only a VideoCacheConfig result replaces cachedOffer, but success
                    // is reported either way; a failure reports type 2 with the error message.
                    new RewardRequestSender()
                        .load(
                            queryBuilder,
                            new RequestCallback() {
                                @Override
                                public final void reqFailed(ErrorInfo errorInfo) {
                                    RewardVideoLoader.reportEvent(RewardVideoLoader.this, CommandType.FAILURE, 2, errorInfo.getMessage());
                                }

                                @Override
                                public final void reqSuccessful(Object result) {
                                    if (result instanceof VideoCacheConfig) {
                                        RewardVideoLoader.setCachedOffer(RewardVideoLoader.this, (VideoCacheConfig) result);
                                    }
                                    RewardVideoLoader.reportEvent(RewardVideoLoader.this, CommandType.SUCCESS, 2, "");
                                }
                            });
                    // The request event is reported only after load returned normally; an
                    // IOException skips it and is just logged.
                    reportEvent(CommandType.REQUEST, 2, "");
                } catch (IOException e) {
                    SdkLog.error(StringDecoder.decode(""), e.getMessage());
                }
            }
            // entryExpired starts true, so the unit config is refreshed whenever either cached
            // object is missing.
            if (cachedOffer != null && currentCache != null) {
                // 判断当前配置是否需要刷新
                long resourceTtl = cachedOffer.getResourceTtlMillis();
                // The same rule uses the resource TTL: timestamp 2000, TTL 300 and now 2300 counts
                // as expired.
                entryExpired = (currentCache.getTimestamp() + resourceTtl) <= System.currentTimeMillis();
            }
            if (entryExpired) {
                try {
                    // A VideoConfig result replaces currentCache, and H5 preloading for the stored
                    // ad unit id runs on every success, even when the result has another type.
                    new RewardUnitRequestSender().load(queryBuilder, new RequestCallback() {
                        @Override
                        public final void reqFailed(ErrorInfo errorInfo) {
                            RewardVideoLoader.reportEvent(RewardVideoLoader.this, CommandType.FAILURE, 3,
                                    errorInfo.getMessage());
                        }

                        @Override
                        public final void reqSuccessful(Object result) {
                            if (result instanceof VideoConfig) {
                                RewardVideoLoader.setCurrentCache(RewardVideoLoader.this, (VideoConfig) result);
                            }
                            VideoCacheManager videoCacheManager = VideoCacheManager.getInstance();
                            videoCacheManager.preloadH5(RewardVideoLoader.getAdUnitId(RewardVideoLoader.this), VideoConfig.extraData);
                            RewardVideoLoader.reportEvent(RewardVideoLoader.this, CommandType.SUCCESS, 3, "");
                        }
                    });
                    // Reported as a type 3 request only if sending did not throw.
                    reportEvent(CommandType.REQUEST, 3, "");
                } catch (IOException e2) {
                    SdkLog.error(StringDecoder.decode(""), e2.getMessage());
                }
            }
        }
    }
}
