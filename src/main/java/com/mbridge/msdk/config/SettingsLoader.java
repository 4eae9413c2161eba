/*
 * Fetches app-wide and per-placement settings over the network, stores what comes back through
 * ConfigManager, and reports each request's state to ReportCacheManager. requestBidSettings sends
 * through sendRequest. On success it may merge the reply into the stored config, stamps it, fills
 * in a host, saves it, reloads HostSettings, refreshes the two remote caches and runs initSdk. On
 * failure it advances a spare-host index and calls loadConfig. loadConfig either retries through
 * requestBidSettings or first collects a spare host list from the local cache or a CDN. All
 * routing state lives in the HostSettings singleton: useTcp, cycleSpareHosts, the two spare host
 * lists and their indexes.
 */
package com.mbridge.msdk.config;

import app.log.TextBuilders;
import app.logging.LogUtils;
import app.strings.ReflectHelper;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.config.cache.RemoteDataCache;
import com.mbridge.msdk.config.cache.RemoteTextCache;
import com.mbridge.msdk.foundation.same.net.callback2.DeviceParamsRequest;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.net.callback.StringCallback;
import com.mbridge.msdk.foundation.same.net.callback2.BaseRequest;
import com.mbridge.msdk.foundation.same.net.callback2.JsonResponseHandler;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.same.net.hosts.HostSettings;
import com.mbridge.msdk.foundation.same.report.SessionReporter;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams2;
import com.mbridge.msdk.foundation.storage.CacheStore;
import com.mbridge.msdk.foundation.tools.AdCacheChecker;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.omid.OmidHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsLoader {

    /**
     * Tag passed to every SdkLog call in this class, including those in the anonymous callbacks
     * through getLogTag().
     */
    private static final String logTag = "";

    public static String getLogTag() {
        return logTag;
    }

    /**
     * 上报setting接口状态
     *
     * @param callback 1：成功  2：错误  3：发起请求
     * @param type     0：请求setting接口  1：请求广告位setting接口
     */

    private void reportStatus(int callback, int type, String errorMsg) {
        // The whole body sits in a try block, so a failure while building or queuing the report is
        // only logged and never reaches the request callbacks that call this method.
        try {
            ReportParams rp = new ReportParams();
            ReportParams2 metrics = new ReportParams2();
            metrics.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            // The default port from HostSettings is sent with every status report, along with the
            // callback code and the request type.
            metrics.put(ReflectHelper.decodeString(""), Integer.valueOf(HostSettings.getInstance().defaultPort));
            metrics.put(ReflectHelper.decodeString(""), Integer.valueOf(callback));
            metrics.put(ReflectHelper.decodeString(""), Integer.valueOf(type));

            String host = "";
            // For type 0 the host comes from getRequestUrl(), which may pick a spare TCP host. Any
            // other type uses the TCP or plain analytics URL directly.
            if (type == 0) {
                host = getRequestUrl();
            } else {
                if (HostSettings.getInstance().useTcp) {
                    host = HostSettings.getInstance().tcpAnalyticsUrl;
                } else {
                    host = HostSettings.getInstance().analyticsUrl;
                }
            }

            metrics.put(ReflectHelper.decodeString(""), host);
            metrics.put(ReflectHelper.decodeString(""), errorMsg);

            rp.putRequestParams(ReflectHelper.decodeString(""), metrics);
            // The nested metrics are wrapped in the outer params and queued under one event key.
            ReportCacheManager.getInstance().report(ReflectHelper.decodeString(""), rp);
        } catch (Throwable e) {
            SdkLog.error(logTag, e.getMessage());
        }
    }

    /**
     * If context is null the method returns before any request is built, so the caller's handler
     * is never called.
     */
    private void sendRequest(final Context context, String appId, String appKey, String type, JsonResponseHandler callBack) {
        if (context == null) {
            return;
        }
        RequestParams rp = new RequestParams();
        rp.putParam(ReflectHelper.decodeString(""), appId);
        // The signature parameter is the MD5 of appId and appKey joined with no separator, so "a"
        // and "b" give MD5("ab").
        rp.putParam(ReflectHelper.decodeString(""), SameMD5.getMD5(appId + appKey));
        // If the stored placement setting id is null or empty it is sent as "". If the lookup
        // throws, the parameter is left out and the request still goes out.
        try {
            String sdkPlacementSetting = ConfigManager.getInstance().getConfig(appId).getSdkPlacementSetting();
            if (TextUtils.isEmpty(sdkPlacementSetting)) {
                sdkPlacementSetting = "";
            }
            rp.putParam(ReflectHelper.decodeString(""), sdkPlacementSetting);
        } catch (Throwable e) {
            SdkLog.error(logTag, e.getMessage());
        }

        // The port parameter is added only while spare hosts are being cycled.
        if (HostSettings.getInstance().cycleSpareHosts) {
            rp.putParam(ReflectHelper.decodeString(""), HostSettings.getInstance().defaultPort + "");
        }

        rp.putParam(ReflectHelper.decodeString(""), type);
        BaseRequest rq = new DeviceParamsRequest(context);
        // analyticsUrl is the default even when useTcp is set. It is replaced only when TCP and
        // cycling are both on, the spare TCP index is in range, and the entry starts with one of
        // two accepted prefixes; a fixed suffix is then appended. The bounds check keeps get()
        // from throwing once the index has run past the list.
        String requestUrl = HostSettings.getInstance().analyticsUrl;
        try {
            if (HostSettings.getInstance().useTcp && HostSettings.getInstance().cycleSpareHosts) {
                if (HostSettings.getInstance().spareTcpSettingIndex < HostSettings.getInstance().spareTcpSettingHosts.size()) {
                    String tempUrl = HostSettings.getInstance().spareTcpSettingHosts.get(HostSettings.getInstance().spareTcpSettingIndex);
                    if (!TextUtils.isEmpty(tempUrl)) {
                        if (tempUrl.startsWith(ReflectHelper.decodeString("")) || tempUrl.startsWith(ReflectHelper.decodeString(""))) {
                            requestUrl = tempUrl + ReflectHelper.decodeString("");
                        }
                    }
                }
            }
        } catch (Throwable e) {
            SdkLog.error(logTag, e.getMessage());
        }

        // Method code 1 with a timeout of 60 * 1000 = 60000 ms.
        rq.get(1, requestUrl, rp, callBack, ReflectHelper.decodeString(""), 60 * 1000L);
    }

    public static void reportSession(SettingsLoader settingsLoader) {
        try {
            // Any failure is logged and swallowed. Both callbacks of requestBidSettings call this
            // as their last step.
            new SessionReporter(SdkController.getInstance().getContext()).report();

        } catch (Throwable e) {
            SdkLog.error(logTag, e.getMessage());
        }
    }

    /**
     * @param appId   用于初始化OMSDK
     */

    public static void initSdk(SettingsLoader settingsLoader, Context context, String appId) {
        // 初始化 OMSDK
        ConfigManager manager = ConfigManager.getInstance();
        // The loaded config's region and user-agent values are written into the two global OMID
        // URL constants before the script fetches. If no config is found the constants keep their
        // earlier values, but both fetches still run.
        if (manager != null) {
            AdConfig config = manager.loadConfig(appId);
            if (config != null) {
                MBridgeConstans.OMID_JS_SERVICE_URL = config.getRegion();
                MBridgeConstans.OMID_JS_H5_URL = config.getUserAgent();
            }
        }

        OmidHelper.fetchServiceScript(context);

        OmidHelper.fetchH5Script(context);
    }

    /**
     * Chooses the same spare TCP host as sendRequest, but starts from tcpAnalyticsUrl rather than
     * analyticsUrl when useTcp is set. Only reportStatus calls it, for type 0.
     */
    private String getRequestUrl() {
        String requestUrl;
        if (HostSettings.getInstance().useTcp) {
            requestUrl = HostSettings.getInstance().tcpAnalyticsUrl;
        } else {
            requestUrl = HostSettings.getInstance().analyticsUrl;
        }

        try {
            if (HostSettings.getInstance().useTcp && HostSettings.getInstance().cycleSpareHosts) {
                if (HostSettings.getInstance().spareTcpSettingIndex < HostSettings.getInstance().spareTcpSettingHosts.size()) {
                    String tempUrl = HostSettings.getInstance().spareTcpSettingHosts.get(HostSettings.getInstance().spareTcpSettingIndex);
                    if (!TextUtils.isEmpty(tempUrl)) {
                        if (tempUrl.startsWith(ReflectHelper.decodeString("")) || tempUrl.startsWith(ReflectHelper.decodeString(""))) {
                            requestUrl = tempUrl + ReflectHelper.decodeString("");
                        }
                    }
                }
            }
        } catch (Throwable e) {
            SdkLog.error(logTag, e.getMessage());
        }

        return requestUrl;
    }

    /**
     * Entered after a bid-settings request fails. If HostSettings can switch to another host, the
     * request is retried at once. Otherwise the method tries once per cycle to gather more spare
     * hosts.
     */
    private void loadConfig(final Context context, final String appId, final String appKey) {
        if (!HostSettings.getInstance().switchToNextHost()) {
            try {
                if (!HostSettings.getInstance().cycleSpareHosts) {
                    // The flag is set before any lookup, so failures that arrive while a
                    // spare-list fetch is running start no second fetch. It is set back to false
                    // on a CDN error or an exception. After a successful fetch it stays true, so a
                    // later call that cannot switch hosts does nothing.
                    HostSettings.getInstance().cycleSpareHosts = true;
                    Long tpi = CacheStore.getInstance().getLong(ReflectHelper.decodeString(""));
                    // The cached list is read once at least 24 h (86400000 ms) have passed since
                    // the stored timestamp. For a stamp at T, a call at T+25 h takes this branch,
                    // while a call at T+1 h skips to the CDN request.
                    if (System.currentTimeMillis() >= tpi + 24 * 60 * 60 * 1000L) {
                        // 读取缓存数据，请求配置
                        String response = CacheStore.getInstance().getString(ReflectHelper.decodeString(""));
                        if (!TextUtils.isEmpty(response)) {
                            // The body is split on newlines and each line is trimmed. Blank lines
                            // and hosts already in the plain list are skipped, and each new host
                            // is added to the plain and the TCP spare lists together.
                            String[] result = response.split("\n");
                            for (String item : result) {
                                if (!TextUtils.isEmpty(item.trim()) && !HostSettings.getInstance().spareSettingHosts.contains(item.trim())) {
                                    HostSettings.getInstance().spareSettingHosts.add(item.trim());
                                    HostSettings.getInstance().spareTcpSettingHosts.add(item.trim());
                                }
                            }
                            // Re-enters with the longer lists. Because cycleSpareHosts is now
                            // true, that call either retries through requestBidSettings or does
                            // nothing. The return skips the CDN request. An empty cached body
                            // falls through to it instead.
                            loadConfig(context, appId, appKey);
                            return;
                        }
                    }
                    // 请求备用配置
                    RequestParams rp = new RequestParams();
                    BaseRequest rq = new BaseRequest(context.getApplicationContext());
                    // Plain BaseRequest with method code 0 and a 60 s timeout, aimed at the CDN
                    // spare-settings URL.
                    rq.get(0, HostSettings.getInstance().cdnSpareSettingUrl, rp, new StringCallback() {
                        @Override
                        public void deliverError(String exception) {
                            // Clearing the flag lets a later failure try to fetch the spare list
                            // again.
                            HostSettings.getInstance().cycleSpareHosts = false;
                            LogUtils.logMessage("", new StringBuilder(), exception, getLogTag());
                        }

                        @Override
                        public void deliverData(String response) {
                            SdkLog.debug(getLogTag(), ReflectHelper.decodeString("") + response);
                            // An empty body changes nothing and leaves the flag true. A non-empty
                            // body is first stamped and cached, which restarts the 24 h window,
                            // then parsed like the cached copy before retrying.
                            if (!TextUtils.isEmpty(response)) {
                                CacheStore.getInstance().putLong(ReflectHelper.decodeString(""), System.currentTimeMillis());
                                CacheStore.getInstance().putString(ReflectHelper.decodeString(""), response);
                                String[] result = response.split("\n");
                                for (String item : result) {
                                    if (!TextUtils.isEmpty(item.trim()) && !HostSettings.getInstance().spareSettingHosts.contains(item.trim())) {
                                        HostSettings.getInstance().spareSettingHosts.add(item.trim());
                                        HostSettings.getInstance().spareTcpSettingHosts.add(item.trim());
                                    }
                                }
                                loadConfig(context, appId, appKey);
                            }
                        }
                    }, ReflectHelper.decodeString(""), 60 * 1000L);
                }
            } catch (Throwable e) {
                // Any exception in this branch also clears the flag so that a later attempt is
                // possible.
                HostSettings.getInstance().cycleSpareHosts = false;
                SdkLog.error(logTag, e.getMessage());
            }

        } else {
            // A next host is available, so the bid-settings request is sent again against it.
            requestBidSettings(context, appId, appKey);
        }
    }


    /**
     * On success, if the reply contains a given key, its string is passed to
     * AdCacheChecker.update(). Failures are ignored.
     */
    final public void requestSettings(Context context, final String appId, final String appKey) {
        JsonResponseHandler handler = new JsonResponseHandler() {
            @Override public void onRequestSucceeded(JSONObject data) {
                if (data != null && data.has(ReflectHelper.decodeString(""))) {
                    try {
                        AdCacheChecker.getInstance().update(data.getString(ReflectHelper.decodeString("")));
                    } catch (Exception e) {
                        SdkLog.error(getLogTag(), e.getMessage());
                    }
                }
            }

            @Override
            public void onRequestFailed(String reason) {

            }
        };

        sendRequest(context, appId, appKey, ReflectHelper.decodeString(""), handler);
    }

    final public void requestUnitSettings(final Context context, String appId, String appKey, final String unitId) {
        // If either credential is empty, both are replaced with the SdkController values, even
        // when only one was missing.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            appId = SdkController.getInstance().getAppId();
            appKey = SdkController.getInstance().getAppKey();
        }
        // Because && short-circuits, the frequency check runs, and records the attempt, only when
        // canRequestSetting allows the request.
        if ((ConfigManager.getInstance().canRequestSetting(unitId, appId))
                && ConfigManager.getInstance().checkAndRecordFrequency(appId, 2, unitId)) {
            RequestParams rp = new RequestParams();
            // The built placementId is used for the request parameter and for the stored setting
            // lookup, while replies are saved and cached under the raw unitId.
            String placementId = TextBuilders.appendStringPair("", new StringBuilder(), unitId, "");
            rp.putParam(ReflectHelper.decodeString(""), placementId);
            rp.putParam(ReflectHelper.decodeString(""), appId);
            rp.putParam(ReflectHelper.decodeString(""), SameMD5.getMD5(appId + appKey));

            try {
                // A null or empty setting id is sent as "". If the lookup throws, the parameter is
                // omitted.
                String unitSetting = ConfigManager.getInstance().getValidSetting(appId, placementId).getSettingId();
                if (TextUtils.isEmpty(unitSetting)) {
                    unitSetting = "";
                }
                rp.putParam(ReflectHelper.decodeString(""), unitSetting);
            } catch (Throwable e) {
                SdkLog.error(logTag, e.getMessage());
            }

            // appId may be reassigned above, so a final copy is needed for the anonymous callback
            // to capture it.
            final String requestAppId = appId;
            JsonResponseHandler callback = new JsonResponseHandler() {
                @Override
                public void onRequestSucceeded(JSONObject data) {
                    try {
                        // When the reply is not valid, only the stored setting's timestamp is
                        // refreshed. Success is still reported below.
                        if (NumberUtils.isValid(data)) {
                            String status = data.optString(ReflectHelper.decodeString(""), "");
                            String msg = data.optString(ReflectHelper.decodeString(""), "");
                            JSONArray arr = data.optJSONArray(ReflectHelper.decodeString(""));
                            // Only the first element of the array is used. A missing or empty
                            // array saves nothing, yet success is still reported.
                            if (arr != null && arr.length() > 0) {
                                JSONObject placementSetting = arr.optJSONObject(0);
                                // A flag value of 1 means the reply holds partial data. It is
                                // merged over the cached JSON stored under requestAppId plus a
                                // separator plus unitId. If the cached text cannot be parsed, the
                                // unmerged reply is kept.
                                if (data.optInt(ReflectHelper.decodeString(""), 0) == 1) {
                                    // 有拼接数据
                                    ConfigManager configManager = ConfigManager.getInstance();
                                    String cacheData = "";
                                    String key = requestAppId + ReflectHelper.decodeString("") + unitId;
                                    cacheData = CacheStore.getInstance().getString(key);
                                    if (!TextUtils.isEmpty(cacheData)) {
                                        try {
                                            placementSetting = configManager.mergeJson(new JSONObject(cacheData), placementSetting);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // The time of receipt and the reply's status and message are added
                                // to the setting before it is saved as a string.
                                placementSetting.put(ReflectHelper.decodeString(""), System.currentTimeMillis());
                                placementSetting.put(ReflectHelper.decodeString(""), status);
                                placementSetting.put(ReflectHelper.decodeString(""), msg);
                                ConfigManager.getInstance().saveSetting(requestAppId, unitId, placementSetting.toString());
                            }
                        } else {
                            ConfigManager.getInstance().updateSettingTimestamp(requestAppId, unitId);
                        }
                        // Reached after both the save and the timestamp-only paths. An exception
                        // thrown earlier in the try skips it.
                        reportStatus(1, 1, "");
                    } catch (Exception e) {
                        SdkLog.error(getLogTag(), e.getMessage());
                    }
                }

                @Override
                public void onRequestFailed(String errorMsg) {
                    reportStatus(2, 1, "");
                }
            };
            callback.setUnitId(unitId);
            BaseRequest rq = new DeviceParamsRequest(context);
            // This request always uses the plain analyticsUrl, whatever useTcp says. The "started"
            // status is reported right after dispatch.
            rq.get(1, HostSettings.getInstance().analyticsUrl, rp, callback, ReflectHelper.decodeString(""), 60 * 1000L);
            reportStatus(3, 1, "");
        }
    }


    final public void requestBidSettings(final Context context, final String appId, final String appKey) {
        if (context == null) {
            return;
        }
        JsonResponseHandler handler = new JsonResponseHandler() {
            @Override
            public void onRequestSucceeded(JSONObject data) {
                try {
                    // The success report has its own try block, so a reporting failure cannot stop
                    // the config from being processed.
                    reportStatus(1, 0, "");
                } catch (Throwable e) {
                    SdkLog.error(getLogTag(), e.getMessage());
                }
                try {
                    if (NumberUtils.isValid(data)) {
                        // A flag value of 1 marks partial data, which is merged over the config
                        // already stored for appId. If the merge fails, the reply is kept as
                        // received.
                        if (data.optInt(ReflectHelper.decodeString(""), 0) == 1) {
                            // 有拼接数据
                            String settingValue = ConfigManager.getInstance().getStoredString(appId);
                            if (!TextUtils.isEmpty(settingValue)){
                                try {
                                    data = ConfigManager.getInstance().mergeJson(new JSONObject(settingValue), data);
                                } catch (Exception e){
                                    SdkLog.error(getLogTag(), e.getMessage());
                                }

                            }
                        }
                        data.put(ReflectHelper.decodeString(""), System.currentTimeMillis());

                        // If the reply carries no host under the expected key, the current TCP or
                        // plain setting host is filled in, depending on useTcp.
                        if (HostSettings.getInstance().useTcp) {
                            if (TextUtils.isEmpty(data.optString(ReflectHelper.decodeString("")))) {
                                data.put(ReflectHelper.decodeString(""), HostSettings.getInstance().tcpSettingHost);
                            }
                        } else {
                            if (TextUtils.isEmpty(data.optString(ReflectHelper.decodeString("")))) {
                                data.put(ReflectHelper.decodeString(""), HostSettings.getInstance().settingHost);
                            }
                        }

                        // The config is saved first and HostSettings is reloaded afterwards.
                        ConfigManager.getInstance().saveConfig(appId, data.toString());
                        HostSettings.getInstance().loadSettings();

                        try {
                            // The text-cache refresh has its own try block, so a failure there
                            // still lets the data cache refresh and initSdk run.
                            if (!TextUtils.isEmpty(data.optString(ReflectHelper.decodeString("")))) {
                                RemoteTextCache.getInstance().refresh(context, data.optString(ReflectHelper.decodeString("")));
                            }
                        } catch (Exception e) {
                            SdkLog.error(getLogTag(), e.getMessage());
                        }

                        // This refresh has no guard of its own. If it throws, the outer catch
                        // skips initSdk and reportSession.
                        if (!TextUtils.isEmpty(data.optString(ReflectHelper.decodeString("")))) {
                            RemoteDataCache.getInstance().refresh(context, data.optString(ReflectHelper.decodeString("")));
                        }

                        initSdk(SettingsLoader.this, context, appId);

                    } else {
                        // 更新缓存配置时间戳
                        ConfigManager.getInstance().updateTimestamp(appId);
                    }
                    // Runs for both valid and invalid replies, unless an exception earlier in the
                    // try reached the catch.
                    reportSession(SettingsLoader.this);
                } catch (Exception e) {
                    SdkLog.error(getLogTag(), e.getMessage());
                }
            }

            @Override
            public void onRequestFailed(String errorMsg) {
                try {
                    reportStatus(2, 0, errorMsg);
                } catch (Throwable e) {
                    SdkLog.error(getLogTag(), e.getMessage());
                }

                // The spare index for the current transport moves on before loadConfig runs. For
                // example, with useTcp on, spareTcpSettingIndex goes from 0 to 1, so the next
                // sendRequest reads spareTcpSettingHosts.get(1) if that index is in range.
                if (!HostSettings.getInstance().useTcp) {
                    HostSettings.getInstance().spareSettingIndex++;
                } else {
                    HostSettings.getInstance().spareTcpSettingIndex++;
                }

                loadConfig(context, appId, appKey);
                reportSession(SettingsLoader.this);
                TextBuilders.logMessage("", new StringBuilder(), errorMsg, getLogTag());
            }
        };
        sendRequest(context, appId, appKey, ReflectHelper.decodeString(""), handler);
        // The "started" status (3) is queued after the request has been dispatched.
        reportStatus(3, 0, "");
    }
}
