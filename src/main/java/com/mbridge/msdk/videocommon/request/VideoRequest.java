/*
 * Sends the app-level and unit-level settings requests and handles their responses. Each request
 * is signed with an MD5 of the app id plus a salt and carries the extra text from any cached
 * config. Both go through DeviceInfoRequest to HostSettings' settingMonitorUrl. On a valid
 * response, a type 1 reply is first merged into the cached raw JSON, then stamped with the current
 * time and stored through VideoCacheManager. Every send, success and failure is also recorded
 * through report.
 */
package com.mbridge.msdk.videocommon.request;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.foundation.controller.SdkController2;
import com.mbridge.msdk.foundation.same.net.callback2.JsonResponseHandler;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.same.net.hosts.HostSettings;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams2;
import com.mbridge.msdk.foundation.same.threads2.ThreadPools;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.videocommon.setting.VideoCacheConfig;
import com.mbridge.msdk.videocommon.setting.VideoCacheManager;
import com.mbridge.msdk.videocommon.setting.VideoConfig;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class VideoRequest {
    private static final String tag = "com.mbridge.msdk.videocommon.c.a";

    /**
     * Files one metric with ReportCacheManager. From the callers, reportName is 1 on success, 2 on
     * failure and 3 when a request is sent. requestPhase is 2 for the app-level request and 3 for
     * the unit request. The monitor URL depends on HostSettings.useTcp. Any throwable is logged,
     * not propagated.
     */
    private void report(int reportName, int requestPhase, String message) {
        try {
            ReportParams params = new ReportParams();
            ReportParams2 metric = new ReportParams2();

            metric.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            metric.put(StringDecoder.decodeString(""), HostSettings.getInstance().protocolType);
            metric.put(StringDecoder.decodeString(""), reportName);
            metric.put(StringDecoder.decodeString(""), requestPhase);
            String url = HostSettings.getInstance().useTcp
                    ? HostSettings.getInstance().tcpMonitorUrl
                    : HostSettings.getInstance().settingMonitorUrl;
            metric.put(StringDecoder.decodeString(""), url);
            metric.put(StringDecoder.decodeString(""), message);

            params.putRequestParams(StringDecoder.decodeString(""), metric);
            ReportCacheManager.getInstance().report(StringDecoder.decodeString(""), params);
        } catch (Throwable t) {
            SdkLog.log(tag, t.getMessage());
        }
    }

    /**
     * The app-level request. If no cached config exists, or its extra info is empty, an empty
     * string is sent in that field.
     */
    public final void requestCampaign(Context context, final String appId, String salt) {
        RequestParams params = new RequestParams();

        params.putParam(StringDecoder.decodeString(""), appId);
        // The signature is MD5 of appId concatenated with salt, so the server can check it with
        // the same salt.
        params.putParam(StringDecoder.decodeString(""), SameMD5.getMD5(appId + salt));

        try {
            VideoCacheConfig config = VideoCacheManager.getInstance().loadCacheConfig();
            if (config == null) {
                params.putParam(StringDecoder.decodeString(""), "");
            } else {
                String extra = config.getExtraInfo();
                if (TextUtils.isEmpty(extra)) {
                    extra = "";
                }
                params.putParam(StringDecoder.decodeString(""), extra);
            }
        } catch (Throwable t) {
            SdkLog.log(tag, t.getMessage());
        }

        JsonResponseHandler handler = new JsonResponseHandler() {
            @Override
            public final void onRequestFailed(String msg) {
                // Clears the requesting flag so a later app-level request can start.
                VideoCacheManager.getInstance().setRequesting(false);

                SdkLog.log(getTag(), msg);
                report(2, 2, msg);
            }

            @Override
            public final void onRequestSucceeded(JSONObject json) {
                try {
                    if (NumberUtils.isValid(json)) {
                        VideoCacheManager.getInstance().setRequesting(false);

                        // type 1 is a partial update that is merged into the cached config
                        int type = json.optInt(StringDecoder.decodeString(""), 0);
                        if (type == 1) {
                            // The merge only happens when a cached raw config exists for this app.
                            // If the merge fails, the unmerged response is saved.
                            String old = VideoCacheManager.getInstance().getRawCacheByKey(appId);
                            if (!TextUtils.isEmpty(old)) {
                                try {
                                    json = ConfigManager.getInstance().mergeJson(new JSONObject(old), json);
                                } catch (Exception e) {
                                    SdkLog.log(getTag(), e.getMessage());
                                }
                            }
                        }
                        try {
                            // The time of receipt is stored inside the JSON before it is saved, so
                            // the cached copy carries its own timestamp.
                            json.put(StringDecoder.decodeString(""), System.currentTimeMillis());
                            VideoCacheManager.getInstance().saveConfig(appId, json.toString());
                        } catch (JSONException e) {
                            SdkLog.log(getTag(), e.getMessage());
                        }
                    } else {
                        // When the response does not pass NumberUtils.isValid, nothing is saved;
                        // only the cached timestamp for the app is refreshed.
                        VideoCacheManager.getInstance().updateTimestampByKey(appId);
                    }
                    report(1, 2, "");


                } catch (Throwable t) {

                    SdkLog.log(getTag(), t.getMessage());
                }
            }
        };
        new DeviceInfoRequest(context).get(
                1, HostSettings.getInstance().settingMonitorUrl,
                params, handler, StringDecoder.decodeString(""), 60 * 1000);

        // Records the send right after get is called, independent of which callback later runs.
        report( 3, 2, "");
    }

    /**
     * The unit request works like requestCampaign but is scoped to one unit id. It reports to the
     * listener, which may be null, and stores the config per app and unit.
     */
    public final void requestUnit(Context context, final String appId,
                                     String salt, final String unitId, final RequestCallback listener) {
        RequestParams params = new RequestParams();
        params.putParam(StringDecoder.decodeString(""), appId);
        params.putParam(StringDecoder.decodeString(""), SameMD5.getMD5(appId + salt));
        // The unit id is wrapped between two decoded strings to form this parameter's value.
        params.putParam(StringDecoder.decodeString(""),
                StringDecoder.decodeString("") + unitId + StringDecoder.decodeString(""));

        try {
            VideoConfig config = VideoCacheManager.getInstance().loadCacheEntry(appId, unitId);
            if (config == null) {
                params.putParam(StringDecoder.decodeString(""), "");
            } else {
                String extra = config.getExtraText();
                if (TextUtils.isEmpty(extra)) {
                    extra = "";
                }
                params.putParam(StringDecoder.decodeString(""), extra);
            }
        } catch (Throwable t) {
            SdkLog.log(tag, t.getMessage());
        }

        JsonResponseHandler handler = new JsonResponseHandler() {
            @Override
            public final void onRequestFailed(String msg) {
                try {
                    // The unit is taken off the pending list before the listener hears of the
                    // failure.
                    VideoCacheManager.getInstance().removePending(unitId);
                } catch (Exception e) {
                    SdkLog.log(getTag(), e.getMessage());
                }
                // An empty failure message is replaced with a fixed decoded message, so onFailed
                // always receives text.
                if (!TextUtils.isEmpty(msg)) {
                    if (listener != null) {
                        listener.onFailed(msg);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(StringDecoder.decodeString(""));
                    }
                }
                report(2, 3, msg);
            }

            @Override
            public final void onRequestSucceeded(JSONObject json) {
                try {
                    try {
                        // Pending state is cleared first on success too, whatever the response
                        // holds.
                        VideoCacheManager.getInstance().removePending(unitId);
                    } catch (Exception e) {

                        SdkLog.log(getTag(), e.getMessage());
                    }

                    if (NumberUtils.isValid(json)) {
                        // type 1 is a partial update that is merged into the cached config
                        int type = json.optInt(StringDecoder.decodeString(""), 0);
                        if (type == 1) {
                            String old = VideoCacheManager.getInstance().getRawCache(appId, unitId);
                            if (!TextUtils.isEmpty(old)) {
                                try {
                                    json = ConfigManager.getInstance().mergeJson(new JSONObject(old), json);
                                } catch (Exception e) {
                                    SdkLog.log(getTag(), e.getMessage());
                                }
                            }
                        }

                        // A merged or fresh response is kept only if
                        // VideoCacheManager.hasValidResources accepts it. Otherwise the listener
                        // gets onFailed and nothing is saved.
                        boolean valid = VideoCacheManager.hasValidResources(json.toString());
                        if (valid) {
                            json.put(StringDecoder.decodeString(""), System.currentTimeMillis());
                            // the config is stored on a background thread
                            final JSONObject savedJson = json;
                            SdkController2.getInstance();
                            // The save and the H5 cache refresh run on the large thread pool, so
                            // onSuccess below may fire before the cache is written.
                            ThreadPools.getLargePool().execute(() -> {
                                VideoCacheManager.getInstance().saveCache(appId, unitId, savedJson.toString());
                                VideoCacheManager.getInstance().refreshH5Cache(unitId);
                            });

                            if (listener != null) {
                                listener.onSuccess(StringDecoder.decodeString(""));
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailed(StringDecoder.decodeString(""));
                            }
                        }
                    } else {
                        // For a response that fails NumberUtils.isValid, only the unit's timestamp
                        // is refreshed, and neither listener method is called.
                        VideoCacheManager.getInstance().updateTimestamp(appId, unitId);
                    }

                    report(1, 3, "");
                } catch (Throwable t) {
                    SdkLog.log(getTag(), t.getMessage());
                }
            }

        };
        handler.setUnitId(unitId);
        new DeviceInfoRequest(context).get(
                1, HostSettings.getInstance().settingMonitorUrl, params, handler,
                StringDecoder.decodeString(""),
                60 * 1000);

        report( 3, 3, "");
    }

    public static String getTag() {
        return tag;
    }

    /**
     * Lets callers holding a VideoRequest record a metric through the private report method.
     */
    public static void reportFrom(VideoRequest request, int reportName, int requestPhase, String message) {
        request.report(reportName, requestPhase, message);
    }

}
