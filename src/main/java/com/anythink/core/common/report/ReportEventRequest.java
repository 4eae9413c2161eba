/*
 * Builds and sends a batch of event items. getBytes turns the items list into a JSON body with
 * three parts: an encoded header carrying app and user data, an encoded item array, and an MD5
 * sign over both, and it then gzips that body. When onResult runs and isReport is false, the items
 * are logged as an event record. They are also rebuilt with a per-item flag set to 1 and passed to
 * StatsReporter with error code 1000. isReport also drives isAsync, so it must be set before the
 * request is handed off.
 */
package com.anythink.core.common.report;

import app.log.TextBuilders;
import app.logging.LogUtils;
import app.strings.ReflectHelper;

import com.anythink.core.common.StatsReporter;
import com.anythink.core.common.cache2.ErrorReport;
import com.anythink.core.common.cache2.UnitGroupJson;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.util.CodecUtils;
import com.anythink.core.common.util.Md5Util;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportEventRequest extends Message2 {

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final int getPriority() {
        return 3;
    }

    @Override
    public final byte[] getBytes() {
        // A null or empty list yields an empty byte array rather than a compressed empty batch.
        if (items != null && items.size() > 0) {
            return gzip(buildRequestBody(false));
        }
        return new byte[0];
    }

    private String buildRequestBody(boolean isReRequest) {
        JSONObject requestBody = new JSONObject();
        // Header
        JSONObject header = buildHeader();
        JSONObject extra = buildExtra();
        try {
            header.put(ReflectHelper.decodeString(""), SdkCore.getInstance().getAppId());
            header.put(ReflectHelper.decodeString(""), code);
            header.put(ReflectHelper.decodeString(""), message);
            // Extra keys are copied after the app id, code and message, so an extra key with the
            // same name overwrites that value.
            Iterator keys = extra.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                header.put(key, extra.opt(key));
            }

            /**
             * 获取用户自定义数据
             */
            Map<String, Object> userInfo = SdkCore.getInstance().getUserInfoMap();
            // User info values are turned into strings and null values are dropped. Any failure
            // here is swallowed, so the header still goes out without the user info.
            try {
                if (userInfo != null && userInfo.size() > 0) {
                    JSONObject userInfoObject = new JSONObject();
                    for (String key : userInfo.keySet()) {
                        Object value = userInfo.get(key);
                        if (value != null) {
                            userInfoObject.put(key, value.toString());
                        }
                    }
                    header.put(ReflectHelper.decodeString(""), userInfoObject);
                }
            } catch (Throwable e) {
            }
        } catch (JSONException e) {
        }

        String str3 = CodecUtils.encode(header.toString()); // header

        JSONArray jSONArray = new JSONArray();
        if (items != null) {
            for (UnitGroupJson json : items) {
                JSONObject jSONObject = json.toJson();
                // Only the rebuilt body gets the flag, and only on non-null items; a null item
                // JSON is still put into the array.
                if (isReRequest && jSONObject != null) {
                    try {
                        jSONObject.put(ReflectHelper.decodeString(""), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                jSONArray.put(jSONObject);
            }
        }
        String str4 = CodecUtils.encode(jSONArray.toString()); // body
        // The sign is the MD5 of the app key, the encoded header and the encoded body, joined by
        // two decoded separators. It must therefore be computed from the same encoded strings that
        // go into the body.
        String sign = Md5Util.md5(SdkCore.getInstance().getAppKey() + ReflectHelper.decodeString("") + str3 + ReflectHelper.decodeString("") + str4);
        try {
            requestBody.put(ReflectHelper.decodeString(""), str3); // header
            requestBody.put(ReflectHelper.decodeString(""), str4); // body
            requestBody.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            requestBody.put(ReflectHelper.decodeString(""), sign);
        } catch (Exception e) {
        }

        return requestBody.toString();
    }

    @Override
    public final void onResult(String moduleName, String networkName, String requestId, int count) {
        // With isReport true nothing is recorded or resent. The record carries the request id
        // followed by count, and the item count as text (0 for a null list).
        if (!isReport) {
            EventReporter.reportEventRecord(ReflectHelper.decodeString(""), moduleName, networkName, LogUtils.appendInt("", TextBuilders.newBuilder(requestId), count), null, String.valueOf(items != null ? items.size() : 0), ReflectHelper.decodeString(""));
            String requestBody = buildRequestBody(true);
            String errorJson = ErrorReport.buildErrorJson(1000);
            StatsReporter.getInstance().report(3, "", "", requestBody, errorJson);
        }
    }

    @Override
    public final boolean isAsync() {
        return isReport;
    }

    @Override
    public final int getRetryCount() {
        return 6;
    }

    public List<UnitGroupJson> items;

    private final String placeholder = "";
    public boolean isReport;

    public ReportEventRequest(List<UnitGroupJson> list) {
        // The list reference is kept as given, so later changes to that list change what getBytes
        // sends.
        items = list;
    }
}
