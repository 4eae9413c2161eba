/*
 * Serves one remote text through a process-wide singleton that looks first in an in-memory field,
 * then in a file in the config directory, and otherwise starts an asynchronous HTTP fetch while
 * returning a fixed fallback string. A successful fetch stores the text in memory, writes it to
 * the file through FileWriteTask on a new thread, and records the fetched address in CacheStore so
 * the same address is not requested again. getContent never waits for the network: a call made
 * while nothing is cached gets the fallback, and calls after the callback has run can get the
 * fetched value.
 */
package com.mbridge.msdk.config.cache;

import app.logging.LogUtils;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.config.request.HttpRequest;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.net.callback.StringCallback;
import com.mbridge.msdk.foundation.same.path.PathConstants;
import com.mbridge.msdk.foundation.same.path.PathUtils;
import com.mbridge.msdk.foundation.storage.CacheStore;
import com.mbridge.msdk.foundation.tools.FileIOUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;

import java.io.File;

import app.strings.StringDecoder;

/**
 * RemoteTextCache - 远程文本缓存
 *
 * 缓存层次：
 * 第1层：内存单例
 * 第2层：文件
 * 第3层：远程服务器（后台请求）
 * 第4层：默认值
 *
 * 特点：
 * - 使用本地记录的请求地址控制刷新
 * - 线程安全单例（双重检查锁定）
 * - 异常时返回默认值
 */
public class RemoteTextCache {

    /**
     * 单例实例（volatile保证可见性和禁止重排序）
     */
    private static volatile RemoteTextCache instance;

    /**
     * 缓存的文本（内存缓存）
     */
    private String cachedValue;

    /**
     * 默认文本（异常兜底）
     */
    private static final String fallbackValue = StringDecoder.decodeString("")
            .replaceAll(StringDecoder.decodeString(""), "")
            .replaceAll(StringDecoder.decodeString(""), "");

    /**
     * 私有构造函数
     */
    private RemoteTextCache() {
    }

    /**
     * 获取单例实例（双重检查锁定）
     */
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
     * 获取缓存的文本
     *
     * 执行顺序：
     * 1. 检查内存缓存 -> 有则直接返回
     * 2. 检查文件缓存 -> 有则加载并返回
     * 3. 都没有 -> 发起异步请求，返回默认值(不阻塞等待)
     */
    public String getContent() {
        try {
            // 1. 检查内存缓存
            if (TextUtils.isEmpty(cachedValue)) {
                // 2. 检查文件缓存
                cachedValue = readFromFile();
            }

            // 3. 未找到，异步请求更新
            if (TextUtils.isEmpty(cachedValue)) {
                // The request address comes from the loaded app config for the current app id; if
                // there is no config or the address is empty, nothing is fetched and the fallback
                // is still returned.
                AdConfig adConfig = ConfigManager.getInstance().loadConfig(SdkController.getInstance().getAppId());
                if (adConfig != null && !TextUtils.isEmpty(adConfig.getAppIdThree())) {
                    refresh(SdkController.getInstance().getContext(), adConfig.getAppIdThree());
                }
                // 返回默认值
                return fallbackValue;
            }

            // 4. 返回缓存数据
            return cachedValue;

        } catch (Exception e) {
            // 异常情况下返回默认值
            return fallbackValue;
        }
    }

    /**
     * 刷新远程文本（异步方式）
     *
     * 执行流程：
     * 1. 若本地记录的地址与传入地址相同，则不再请求
     * 2. 创建HttpRequest请求远程服务器
     * 3. 如果成功，缓存到内存和文件，并记录本次地址
     * 4. 如果失败，记录错误信息
     */
    public final void refresh(Context context, final String tag) {
        if (context == null) {
            return;
        }

        // This stored address is written only in deliverData after a non-empty response, so a
        // failed or empty request leaves it unchanged and a later call retries.
        final String tagCache = CacheStore.getInstance().getString(
                StringDecoder.decodeString(""));
        // If memory and file are both empty but the stored address equals tag, no request is made
        // and getContent keeps returning the fallback.
        if (!TextUtils.isEmpty(tagCache) && tagCache.equals(tag)) {
            return;
        }

        try {
            new HttpRequest(context).get(0, tag, null,
                    new StringCallback() {

                        @Override
                        public final void deliverData(String data) {
                            SdkLog.d(StringDecoder.decodeString(""),
                                    StringDecoder.decodeString("") + data);
                            // An empty response changes neither memory, file nor the stored
                            // address.
                            if (!TextUtils.isEmpty(data)) {
                                // The memory copy is set before the file write starts, so
                                // getContent can return it without waiting for the write.
                                cachedValue = data;
                                // 3. 保存到缓存（内存+文件）
                                saveAsync(data);
                                CacheStore.getInstance().putString(
                                        StringDecoder.decodeString(""), tag);
                            }
                        }

                        @Override
                        public final void deliverError(String error) {
                            // 4. 请求失败，记录错误信息
                            String errorTag = StringDecoder.decodeString("");
                            // The failure is only logged; no retry is scheduled here, and the next
                            // getContent call with an empty cache requests again.
                            LogUtils.appendAndLog("", new StringBuilder(), error, errorTag);
                        }
                    }, StringDecoder.decodeString(""), 60000L);
        } catch (Exception e) {
            SdkLog.e(StringDecoder.decodeString(""), e.getMessage());
        }
    }

    /**
     * 异步保存内容到文件
     */
    private void saveAsync(String value) {
        // Each save starts its own thread, and the caller does not wait for the write to finish.
        new Thread(new FileWriteTask(this, value)).start();
    }

    /**
     * 从文件读取缓存
     */
    private String readFromFile() {
        try {
            String appPath = PathUtils.getDirPath(PathConstants.CONFIG_DIR);

            File file = new File(appPath, StringDecoder.decodeString(""));

            // A missing or unreadable file, or a read error, yields "", which getContent treats as
            // no cache and so goes on to a fetch.
            if (file.exists() && file.canRead()) {
                return FileIOUtils.readText(file);
            }
        } catch (Exception e) {
            SdkLog.d(StringDecoder.decodeString(""), e.getMessage());
        }
        return "";
    }

}
