package com.mbridge.msdk.config.cache;

import app.logging.LogUtils;

import android.content.Context;
import android.text.TextUtils;

import app.strings.ReflectHelper;

import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.config.request.HttpRequest;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.b.PathConstants;
import com.mbridge.msdk.foundation.same.b.PathUtils;
import com.mbridge.msdk.foundation.same.net.ResponseListener;
import com.mbridge.msdk.foundation.same.net.callback.StringCallback;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.storage.CacheStore;
import com.mbridge.msdk.foundation.tools.FileIOUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;

import java.io.File;

/**
 * SDK 文本缓存
 * 1. 实现数据在内存(String)和磁盘(SDK目录写入一个文件)两个层面的缓存
 * 2. 优先使用内存缓存，内存未命中时读取磁盘
 * 3. 异步更新缓存，不阻塞主线程
 */
public class RemoteTextCache {

    private static volatile RemoteTextCache instance;
    private static String fallbackValue = ReflectHelper.decodeString("");
    private static String TAG = ReflectHelper.decodeString("");

    // 内存缓存
    private String cachedValue;

    private RemoteTextCache() {
    }

    public static RemoteTextCache getInstance() {
        if (instance == null) {
            synchronized (RemoteTextCache.class) {
                if (instance == null) {
                    instance = new RemoteTextCache();
                }
            }
        }
        return instance;
    }

    /**
     * 获取缓存的值（优先从内存缓存读取，未命中时读取磁盘缓存）
     */
    public final String getCachedValue() {
        try {
            if (TextUtils.isEmpty(cachedValue)) {
                // 尝试从磁盘缓存读取
                String diskValue = loadFromDisk();
                if (!TextUtils.isEmpty(diskValue)) {
                    this.cachedValue = diskValue;
                }
            }

            if (TextUtils.isEmpty(cachedValue)) {
                // 读取配置中的地址并异步刷新
                final AdConfig adConfig = ConfigManager.getInstance().loadConfig(SdkController.getInstance().getAppId());
                if (adConfig != null && !TextUtils.isEmpty(adConfig.getTextUrl())) {
                    final String url = adConfig.getTextUrl();
                    refresh(SdkController.getInstance().getContext(), url);
                }
                return ReflectHelper.decodeString("");
            }
        } catch (Exception e) {
            return ReflectHelper.decodeString("");
        }
        return cachedValue;
    }

    /**
     * 刷新缓存，地址与上次请求的相同时跳过
     */
    public final void refresh(final Context context, final String url) {
        if (context == null) {
            return;
        }
        // 从本地存储读取上次请求的地址
        String lastUrl = CacheStore.getInstance().getString(fallbackValue);
        if (TextUtils.isEmpty(lastUrl) || !lastUrl.equals(url)) {
            try {
                new HttpRequest(context).get(0, url, (RequestParams) null, (ResponseListener) new StringCallback() {
                    @Override
                    public final void deliverError(String reason) {
                        LogUtils.logAppend("", new StringBuilder(), reason, readFromFile());
                    }

                    @Override
                    public final void deliverData(String data) {
                        // 打印
                        SdkLog.d(readFromFile(), ReflectHelper.decodeString("") + data);
                        if (!TextUtils.isEmpty(data)) {
                            setCachedValue(RemoteTextCache.this, data);
                            saveAsync(RemoteTextCache.this, data);
                            // 存储本次请求的地址
                            CacheStore.getInstance().putString(getFallbackValue(), url);
                        }
                    }
                }, ReflectHelper.decodeString(""), 60 * 1000L);
            } catch (Exception e) {
                SdkLog.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * 从磁盘加载缓存
     */
    private String loadFromDisk() {
        String content = "";
        try {
            String cacheDirPath = PathUtils.getPath(PathConstants.CACHE_DIR);
            String fileName = ReflectHelper.decodeString("");
            File cacheFile = new File(cacheDirPath, fileName);
            if (cacheFile.exists() && cacheFile.canRead()) {
                content = FileIOUtils.readString(cacheFile);
            }
        } catch (Exception e) {
            SdkLog.d(TAG, e.getMessage());
        }
        return content;
    }

    /**
     * 更新内存缓存
     */
    public static String setCachedValue(RemoteTextCache cache, String value) {
        cache.cachedValue = value;
        return value;
    }

    /**
     * 异步写入文件缓存
     */
    public static void saveAsync(RemoteTextCache cache, String value) {
        new Thread(new CacheWriteTask(cache, value)).start();
    }

    public static String getFallbackValue() {
        return fallbackValue;
    }

    public static String readFromFile() {
        return TAG;
    }
}
