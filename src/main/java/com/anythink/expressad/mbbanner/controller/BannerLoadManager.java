/*
 * Keeps a process-wide singleton that starts banner ad loads and tracks per-unit state in
 * concurrent maps: cached unit entries, loading flags, Handlers and numeric load states.
 * loadBanner checks its input and refuses a second load for a unit whose loading flag is still
 * true. It then creates or reuses that unit's BannerUnitEntry and hands the work to a new
 * BannerLoader, whose finish callback clears the flag. updateState and cancelHandler act on the
 * same per-placement Handler and state maps, and clearAll removes queued Handler work before
 * emptying all four maps.
 */
package com.anythink.expressad.mbbanner.controller;

import android.content.Context;
import android.os.Handler;

import app.strings.StringDecoder;

import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.config.ConfigEntry;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.error.ErrorInfo;
import com.anythink.expressad.foundation.model.CampaignData;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.mbbanner.core.data.BannerUnitEntry;
import com.anythink.expressad.mbbanner.core.listener.BannerLoadListener;
import com.anythink.expressad.mbbanner.core.listener.LoadFinishListener;
import com.anythink.expressad.mbbanner.core.report.LoadResultReporter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Banner 广告加载管理类（单例）。
 */
public class BannerLoadManager {

    private static final String EMPTY = "";
    /**
     * volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed manager.
     */
    private volatile static BannerLoadManager instance = null;
    /**
     * Application context taken from SdkCore at construction; loadBanner reports error 880025 and
     * stops when it is null.
     */
    private Context context;
    private LoadResultReporter statsReporter;
    private Map<String, BannerUnitEntry> entries; // 按广告位 ID 缓存的广告位数据
    private Map<String, Boolean> loadingFlags; // 是否正在加载（key 是广告位 ID）
    /**
     * Per-placement Handlers whose queued callbacks and messages are removed by updateState,
     * cancelHandler and clearAll.
     */
    private Map<String, Handler> handlers;
    /**
     * Per-placement state numbers read and written by updateState; a placement with no entry
     * counts as state 0.
     */
    private Map<String, Integer> loadStates;

    /**
     * Private so instances only come from getInstance; the maps are concurrent because finish
     * callbacks can arrive on the loader's timer thread while loads start on the caller's thread.
     */
    private BannerLoadManager() {
        this.context = SdkCore.getInstance().getAppContext();
        this.statsReporter = new LoadResultReporter();

        this.entries = new ConcurrentHashMap<String, BannerUnitEntry>();
        this.loadingFlags = new ConcurrentHashMap<String, Boolean>();
        this.handlers = new ConcurrentHashMap<String, Handler>();
        this.loadStates = new ConcurrentHashMap<String, Integer>();
    }

    public static BannerLoadManager getInstance() {
        // The unlocked null check avoids taking the lock once the instance exists; the second
        // check inside the lock stops two threads that both saw null from creating two managers.
        if (instance == null) {
            synchronized (BannerLoadManager.class) {
                if (instance == null) {
                    instance = new BannerLoadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取该广告位对应的数据，不存在时按配置新建并缓存。
     *
     * @param placementId 广告位 ID
     * @return 广告位数据
     */
    private BannerUnitEntry obtainEntry(String placementId) {
        // The cache expiry comes from the app's config entry for this placement, or from
        // ConfigEntry.createDefault when none is found, and stays fixed for the life of the cached
        // entry; later calls return the same object.
        BannerUnitEntry entry;
        if (entries.containsKey(placementId)) {
            entry = entries.get(placementId);
        } else {
            String appId = SdkInfo.getInstance().getAppId();
            ConfigManager.getInstance();
            ConfigEntry configEntry = ConfigManager.findEntry(appId, placementId);
            if (configEntry == null) {
                configEntry = ConfigEntry.createDefault(placementId);
            }
            int cacheExpiryTime = configEntry.getCacheExpiryTime();
            entry = new BannerUnitEntry(placementId, EMPTY, cacheExpiryTime);
            entries.put(placementId, entry);
        }
        return entry;
    }

    // 根据新状态与当前状态更新广告位状态，必要时取消该广告位 Handler 中的待处理任务
    public final void updateState(int state, String placementId) {
        int currentState = loadStates.containsKey(placementId) ? loadStates.get(placementId) : 0;
        // Transitions: 2 applies only from state 1; 1 always applies; 4 from state 0 leaves 0,
        // otherwise applies; 3 moves state 2 or 4 back to 1; any other value changes nothing.
        // Applying 1, 2 or 4 first clears pending Handler work. Example: current 4, updateState(3)
        // gives 1, then updateState(2) clears the Handler and gives 2.
        switch (state) {
            case 2:
                if (currentState == 1) {
                    if (handlers.containsKey(placementId)) {
                        Handler handler = handlers.get(placementId);
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                    loadStates.put(placementId, state);
                }
                break;
            case 1:
                if (handlers.containsKey(placementId)) {
                    Handler handler = handlers.get(placementId);
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                }
                loadStates.put(placementId, state);

                break;
            case 4:
                if (currentState == 0) {
                    loadStates.put(placementId, 0);
                    return;
                }
                if (handlers.containsKey(placementId)) {
                    Handler handler = handlers.get(placementId);
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                }
                loadStates.put(placementId, state);
                break;
            case 3:
                if (currentState == 2 || currentState == 4) {
                    loadStates.put(placementId, 1);
                }
                break;
        }
    }

    /**
     * Unlike updateState this also drops the Handler from the map, so later state changes for that
     * placement find no Handler to clear.
     */
    public final void cancelHandler(String placementId) {
        if (handlers.containsKey(placementId)) {
            Handler handler = handlers.get(placementId);
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            handlers.remove(placementId);
        }
    }

    /**
     * 加载 Banner 广告；同一广告位正在加载时直接回调错误。
     *
     * @param placementId  广告位标识
     * @param unitId       广告单元 ID
     * @param campaignData 广告数据
     * @param loadListener 广告请求回调监听器
     */
    public final void loadBanner(String placementId, String unitId, CampaignData campaignData, BannerLoadListener loadListener) {
        // Locking on the singleton serialises the loading-flag check and set with the finish
        // callback, so two concurrent loads of one unit cannot both pass the check.
        synchronized (getInstance()) {
            // 应用 context 校验
            if (context == null) {
                // The checks run in order (context, arguments, loading flag); each failure reports
                // through reportLoadFailed and returns before the flag is set, so it leaves the
                // flag as it was.
                ErrorInfo error = new ErrorInfo(880025);
                error.setTrace(placementId);
                error.setHost(unitId);
                statsReporter.reportLoadFailed(loadListener, error);
                return;
            }

            // 入参校验
            if (campaignData == null || loadListener == null) {
                ErrorInfo error = new ErrorInfo(880001);
                error.setTrace(placementId);
                error.setHost(unitId);
                statsReporter.reportLoadFailed(loadListener, error);
                return;
            }

            // 是否正在加载
            if (loadingFlags != null) {
                // The loading flag is keyed by unitId, not placementId; a unit still loading gets
                // error 880016.
                if (loadingFlags.containsKey(unitId)) {
                    Boolean isLoading = loadingFlags.get(unitId);
                    if (isLoading != null && isLoading) {
                        ErrorInfo error = new ErrorInfo(880016,
                                StringDecoder.decodeString(""));
                        error.setTrace(placementId);
                        error.setHost(unitId);
                        statsReporter.reportLoadFailed(loadListener, error);
                        return;
                    }
                }
            }
            // Set before the loader starts; only the onLoadFinished callback below sets it back to
            // false.
            loadingFlags.put(unitId, true);

            BannerUnitEntry entry = null;
            // Same lookup-or-create as obtainEntry but keyed by unitId; the entry is reused across
            // loads, so the request id and loaded count BannerLoader writes to it carry over to
            // the next load.
            if (entries.containsKey(unitId)) {
                entry = entries.get(unitId);
            } else {
                String appId = SdkInfo.getInstance().getAppId();
                ConfigManager.getInstance();
                ConfigEntry configEntry = ConfigManager.findEntry(appId, unitId);
                if (configEntry == null) {
                    configEntry = ConfigEntry.createDefault(unitId);
                }
                int cacheExpiryTime = configEntry.getCacheExpiryTime();
                entry = new BannerUnitEntry(unitId, EMPTY, cacheExpiryTime);
                entries.put(unitId, entry);
            }

            // 启动 BannerLoader 开始请求，结束后清除加载中标记
            BannerLoader bannerLoader = new BannerLoader(context, entry, loadListener, statsReporter);
            // The callback's own unitId parameter decides which flag is reset, and it takes the
            // same lock as this method.
            bannerLoader.loadAds(unitId, campaignData, new LoadFinishListener() {
                @Override
                public final void onLoadFinished(String unitId) {
                    synchronized (getInstance()) {
                        loadingFlags.put(unitId, false);
                    }
                }
            });
        }
    }

    /**
     * 清空广告数据
     */
    public final void clearAll() {
        // Each map is null-checked; Handler work is removed before clearing so nothing posted
        // earlier runs after the reset.
        if (entries != null) {
            entries.clear();
        }
        if (loadingFlags != null) {
            loadingFlags.clear();
        }
        if (handlers != null) {
            for (Map.Entry<String, Handler> handler : handlers.entrySet()) {
                if (handler.getValue() != null) {
                    handler.getValue().removeCallbacksAndMessages(null);
                }
            }
            handlers.clear();
        }
        if (loadStates != null) {
            loadStates.clear();
        }
    }

}
