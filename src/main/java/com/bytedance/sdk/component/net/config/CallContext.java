/*
 * Tracks HTTP outcomes for one source type and decides when to trigger a config reload and when to
 * rewrite a URL's host. After init has set the context and config store, onResponse and onFailure
 * count non-success responses and transport failures, along with the distinct paths and resolved
 * IPs involved. Once thresholds from FetchSettings are met, they post a message to a main-looper
 * Handler, which calls sendReport to ask the Renderer loader to load. A successful response clears
 * all counters. A response header can carry a code and timestamp, which are persisted in
 * SharedPreferences; code 10000 schedules a forced reload after a random delay. rewriteUrl swaps
 * hosts using the config's extras map, unless the replacement host has at least three recorded
 * failures.
 */
package com.bytedance.sdk.component.net.config;

import formatting.StringFormatter;
import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.log.TextBuilders;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.config.FetchSettings;
import com.bytedance.sdk.component.config.SharedConfigStore;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.Response2;
import com.bytedance.sdk.component.net.utils.NetworkUtils;

import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CallContext {

    private boolean enabled;
    private Context context;
    private SharedConfigStore configManager;
    private ReportListener listener;
    private ConfigLoader sender;
    /**
     * Stores the elapsedRealtime in ms of the last load. While it is 0, the first non-forced
     * report goes through once uptime reaches cacheTtl seconds.
     */
    private long lastReportTime = 0;
    private boolean initialized = false;
    /**
     * Last accepted header values. A new pair is taken only when its time is strictly greater than
     * configTime, so the default is also the floor for the first update.
     */
    private int configCode = 0;
    private long configTime = 19700101000L;
    /**
     * The path and IP maps are used as sets, with every value 0, so their size() is the number of
     * distinct paths or IPs seen since the last reset.
     */
    private int failureCount = 0;
    private HashMap<String, Integer> failedPaths = new HashMap<>();
    private HashMap<String, Integer> failedIps = new HashMap<>();
    private int errorCount = 0;
    private HashMap<String, Integer> errorPaths = new HashMap<>();
    private HashMap<String, Integer> errorIps = new HashMap<>();

    /**
     * Selects the SharedPreferences name in buildKey, the SharedConfigStore and the Renderer
     * loader.
     */
    private int sourceType;
    /**
     * Copied from init's doRetry. When false, onResponse, onFailure and updateConfig return at
     * once.
     */
    private boolean switchOn = true;

    private CallContext() {
    }

    public CallContext(int type) {
        this.sourceType = type;
    }

    /**
     * Needs context to be set already, so it is only called from init after that assignment.
     */
    private void loadConfig() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(buildKey(), Context.MODE_PRIVATE);
        configCode = sharedPreferences.getInt(ReflectHelper.decodeString(""), 0);
        configTime = sharedPreferences.getLong(ReflectHelper.decodeString(""), 19700101000L);
    }

    private void resetCounters() {
        failureCount = 0;
        failedPaths.clear();
        failedIps.clear();
        errorCount = 0;
        errorPaths.clear();
        errorIps.clear();
    }

    /**
     * Performs a blocking DNS lookup of the request host. It returns an empty string when the URL
     * is missing or the lookup throws. onResponse drops requests with an empty IP, but onFailure
     * still records one.
     */
    private String resolveIp(Request request) {
        String ip = "";
        if (request != null && request.getHttpUrl() != null && request.getHttpUrl().getUrl() != null) {
            try {
                ip = InetAddress.getByName(request.getHttpUrl().getUrl().getHost()).getHostAddress();
            } catch (Exception ignored) {
            }
        }
        return ip;
    }

    public static void dispatchReport(CallContext opCall, boolean inactivate) {
        opCall.sendReport(inactivate);
    }

    /**
     * Expects a header that splits into exactly two parts: an int code and a long time. If parsing
     * fails, newTime stays 0, and the update is rejected because configTime starts positive and
     * only grows.
     */
    private void updateConfig(Response2 resp, String host) {
        if (resp == null) {
            return;
        }
        if (!switchOn) {
            return;
        }
        String header = resp.getHeader(ReflectHelper.decodeString(""), null);
        if (TextUtils.isEmpty(header)) {
            return;
        }
        String[] parts = header.split(ReflectHelper.decodeString(""));
        if (parts == null || parts.length != 2) {
            return;
        }
        int newCode = 0;
        long newTime = 0;
        try {
            newCode = Integer.parseInt(parts[0]);
            newTime = Long.parseLong(parts[1]);
        } catch (Throwable e) {
        }
        LogUtils.log("", "", "", "");
        // 只有more new的配置才更新
        if (newTime <= configTime) {
            return;
        }
        configCode = newCode;
        configTime = newTime;
        SharedPreferences sharedPreferences = context.getSharedPreferences(buildKey(), Context.MODE_PRIVATE);
        // Written with apply, so the in-memory fields change now and the prefs file is written
        // asynchronously.
        sharedPreferences.edit().putInt(ReflectHelper.decodeString(""), newCode)
                .putLong(ReflectHelper.decodeString(""), newTime).apply();
        // 检查code
        if (configCode == 10000) {
            FetchSettings config = getConfig();
            if (config == null) {
                return;
            }
            Random random = new Random(System.currentTimeMillis());
            int val = config.cacheSize;
            long delay = 0;
            if (val > 0) {
                delay = 1000L * random.nextInt(val);
            }
            ReflectHelper.decodeString("");
            scheduleReport(true, delay);
        }
    }

    /**
     * Allows at most one pending message 10000. A later request, forced or not, is dropped while
     * one is queued, and the queued message keeps its own arg1.
     */
    private void scheduleReport(boolean isConfig, long delay) {
        if (handler.hasMessages(10000)) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = 10000;
        message.arg1 = isConfig ? 1 : 0;
        if (delay > 0) {
            handler.sendMessageDelayed(message, delay);
        } else {
            handler.sendMessage(message);
        }
    }


    /**
     * Runs on the main looper, so sendReport and the loader call happen on the main thread. A
     * nonzero arg1 marks a forced reload.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10000) {
                boolean isConfig = msg.arg1 == 0 ? false : true;
                dispatchReport(CallContext.this, isConfig);
            }
        }
    };

    /**
     * Treats 2xx and 3xx as success, so redirects also clear the counters.
     */
    private boolean isSuccessCode(int code) {
        return code >= 200 && code < 400;
    }

    /**
     * Keyed by replacement hosts, the values of the extras map. Each entry counts the failures
     * seen on that host.
     */
    private Map<String, Integer> hostBlockCounts = new HashMap<>();

    /**
     * Only existing keys are reset. The request host is a key only when it is itself a replacement
     * target, so a success on an original host leaves counts alone.
     */
    private void resetHostBlock(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        if (!hostBlockCounts.containsKey(host)) {
            return;
        }
        hostBlockCounts.put(host, 0);
    }

    /**
     * Takes the original host, maps it to its replacement and checks that host's count. Example:
     * after three counted failures on the replacement, rewriteUrl keeps the original URL until the
     * count is reset.
     */
    private boolean isHostBlocked(String host) {
        Map<String, String> map = getReplaceMap();
        if (map == null) {
            return false;
        }
        String replace = map.get(host);
        if (TextUtils.isEmpty(replace)) {
            return false;
        }
        if (hostBlockCounts.get(replace) == null) {
            return false;
        }
        return hostBlockCounts.get(replace) >= 3;
    }

    /**
     * Counts only hosts that appear as values in the replacement map. The first failure stores 1.
     */
    private void incrementHostBlock(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        Map<String, String> map = getReplaceMap();
        if (map == null) {
            return;
        }
        if (!map.containsValue(host)) {
            return;
        }
        if (hostBlockCounts.get(host) == null) {
            hostBlockCounts.put(host, 1);
            return;
        }
        int count = hostBlockCounts.get(host);
        hostBlockCounts.put(host, count + 1);
    }

    /**
     * Non-forced calls are throttled to one per cacheTtl seconds. Example: ttl 60 with the last
     * load at 100000 ms and now at 150000 ms gives 160000 > 150000, so it skips. Forced calls
     * bypass the check but still update lastReportTime.
     */
    private void sendReport(boolean isConfig) {
        FetchSettings config = getConfig();
        if (config == null) {
            return;
        }
        long nowTime = SystemClock.elapsedRealtime();
        if (!isConfig) {
            if (lastReportTime + 1000L * config.cacheTtl > nowTime) {
                // 未到 上报间隔
                return;
            }
        }
        lastReportTime = nowTime;
        // 发送请求
        Renderer.getInstance().getLoader(sourceType, context).load();
    }

    /**
     * Returns true, which makes onResponse skip counting, for codes outside 100..999 or codes
     * whose decimal text occurs in config.source. Example: source "404,500" skips 500 but counts
     * 503.
     */
    private boolean shouldReportCode(int code) {
        if (code < 100 || code >= 1000) {
            return true;
        }
        FetchSettings config = getConfig();
        if (config == null) {
            return false;
        }
        if (TextUtils.isEmpty(config.source)) {
            return false;
        }
        return config.source.contains(String.valueOf(code));
    }

    /**
     * Maps original host to replacement host. Returns null before init or when no config is
     * available.
     */
    public Map<String, String> getReplaceMap() {
        FetchSettings config = getConfig();
        if (config != null) {
            return config.extras;
        }
        return null;
    }

    public void clearHostBlocks() {
        hostBlockCounts.clear();
    }

    public SharedConfigStore getConfigManager() {
        return configManager;
    }

    /**
     * Appends sourceType to a fixed prefix, giving each source type its own prefs file.
     */
    public String buildKey() {
        StringBuilder builder = new StringBuilder(ReflectHelper.decodeString(""));
        builder.append(sourceType);
        return builder.toString();
    }

    /**
     * Returns the input unchanged on any early exit, so callers can always use the result
     * directly.
     */
    public String rewriteUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // URLs containing any of these three markers are never rewritten.
        if (url.contains(ReflectHelper.decodeString(""))
                || url.contains(ReflectHelper.decodeString(""))
                || url.contains(ReflectHelper.decodeString(""))) {
            return url;
        }
        // 被替换的host
        String host = null;
        // 协议
        String protocol = null;
        try {
            URL url1 = new URL(url);
            protocol = url1.getProtocol();
            host = url1.getHost();
        } catch (Throwable e) {
        }

        if (TextUtils.isEmpty(protocol)) {
            return url;
        }
        if (!(ReflectHelper.decodeString("").equals(protocol)
                || ReflectHelper.decodeString("").equals(protocol))) {
            return url;
        }
        if (TextUtils.isEmpty(host)) {
            return url;
        }
        // 是否被禁用
        if (isHostBlocked(host)) {
            return url;
        }
        // 获取替换列表
        Map<String, String> map = getReplaceMap();
        if (map == null) {
            return url;
        }
        if (!map.containsKey(host)) {
            return url;
        }
        String sourceHost = host;
        // 替换后的host
        host = map.get(host);
        if (TextUtils.isEmpty(host)) {
            return url;
        }
        // oldHost
        String oldHost = StringFormatter.format("", TextBuilders.wrap(protocol), sourceHost);
        // newHost
        String newHost = StringFormatter.format("", TextBuilders.wrap(protocol), host);
        // 替换
        if (url.startsWith(oldHost)) {
            // replaceFirst treats oldHost as a regular expression. The startsWith check has
            // already confirmed the literal prefix is present at position 0.
            url = url.replaceFirst(oldHost, newHost);
            return url;
        } else {
            return url;
        }
    }

    /**
     * Synchronized and run once: later calls are ignored, whatever arguments they pass. With
     * doRetry false, persisted config is not loaded and all tracking stays off.
     */
    public synchronized void init(Context c, boolean doRetry) {
        if (initialized) {
            return;
        }
        context = c;
        switchOn = doRetry;
        // 初始化配置管理
        configManager = new SharedConfigStore(c, doRetry, sourceType);
        if (doRetry) {
            loadConfig();
        }
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        // 初始化发送器
        sender = Renderer.getInstance().getLoader(sourceType, context);
        initialized = true;
    }

    public void setListener(ReportListener listener) {
        this.listener = listener;
    }

    /**
     * Order matters here: updateConfig runs only when a config with retryEnabled exists, and it
     * runs before the status checks, so even a successful response can deliver a new config
     * header.
     */
    public synchronized void onResponse(Request request, Response2 response) {
        if (request == null || response == null) {
            return;
        }
        if (!switchOn) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        URL url = null;
        try {
            url = request.getHttpUrl().getUrl();
        } catch (Exception e) {
        }
        if (url == null) {
            return;
        }
        String protocol = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();
        String ip = resolveIp(request);
        int statusCode = response.getCode();
        if (!(ReflectHelper.decodeString("").equals(protocol)
                || ReflectHelper.decodeString("").equals(protocol))) {
            return;
        }
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        // 处理配置策略
        FetchSettings ipConfig = getConfig();
        if (ipConfig != null && ipConfig.retryEnabled) {
            // 检查更新配置
            updateConfig(response, host);
        }
        if (ipConfig == null) {
            return;
        }
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        failedPaths.size();
        ReflectHelper.decodeString("");
        failedIps.size();
        ReflectHelper.decodeString("");
        errorPaths.size();
        ReflectHelper.decodeString("");
        errorIps.size();
        // Non-positive codes are neither successes nor errors, so they leave every counter
        // untouched.
        if (statusCode <= 0) {
            return;
        }
        // 是否是成功响应
        if (isSuccessCode(statusCode)) {
            // 恢复全部计数
            if (failureCount > 0 || errorCount > 0) {
                resetCounters();
            }
            // 恢复此host的计数
            resetHostBlock(host);
            return;
        }
        // 不计数的响应码
        if (shouldReportCode(statusCode)) {
            return;
        }
        // 响应码触发的错误计数
        errorCount++;
        // 路径错误计数
        errorPaths.put(path, 0);
        // ip 地址错误
        errorIps.put(ip, 0);
        // 错误上报是否达到上报标准
        if (errorCount >= ipConfig.readTimeout && errorPaths.size() >= ipConfig.minInterval && errorIps.size() >= ipConfig.maxInterval) {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            // 发送上报
            scheduleReport(false, 0);
            // 重置失败计数
            resetCounters();
        }
        // 记录错误的实际数量
        incrementHostBlock(host);
    }

    /**
     * Counts transport exceptions the way onResponse counts bad codes, but uses the
     * connectTimeout, maxRetries and retryDelay thresholds. Here nothing resets the counters
     * except a report.
     */
    public synchronized void onFailure(Request request, Exception e) {
        if (request == null || request.getHttpUrl() == null || e == null) {
            return;
        }
        if (!switchOn) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        URL url = null;
        try {
            url = request.getHttpUrl().getUrl();
        } catch (Exception e2) {
        }
        if (url == null) {
            return;
        }
        String protocol = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();
        String ip = resolveIp(request);
        if (!(ReflectHelper.decodeString("").equals(protocol)
                || ReflectHelper.decodeString("").equals(protocol))) {
            return;
        }
        FetchSettings ipConfig = getConfig();
        if (ipConfig == null) {
            return;
        }
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        failedPaths.size();
        ReflectHelper.decodeString("");
        failedIps.size();
        ReflectHelper.decodeString("");
        errorPaths.size();
        ReflectHelper.decodeString("");
        errorIps.size();
        // 接口错误次数
        failureCount++;
        // 路径错误次数
        failedPaths.put(path, 0);
        // ip 地址错误次数
        failedIps.put(ip, 0);
        if (failureCount >= ipConfig.connectTimeout && failedPaths.size() >= ipConfig.maxRetries && failedIps.size() >= ipConfig.retryDelay) {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            // 发送上报请求
            scheduleReport(false, 0);
            // 重置失败计数
            resetCounters();
        }
        incrementHostBlock(host);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ReportListener getListener() {
        return listener;
    }

    public ConfigLoader getSender() {
        return sender;
    }

    /**
     * Returns null until init creates configManager. Every caller here treats null as "do
     * nothing".
     */
    public FetchSettings getConfig() {
        if (configManager == null) {
            return null;
        } else {
            FetchSettings config = configManager.getConfig();
            return config;
        }
    }
}
