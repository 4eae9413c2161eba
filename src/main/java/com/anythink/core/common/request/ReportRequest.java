/*
 * HTTP request, built on NetworkRequest, that uploads records held as UnitGroupJson.
 * buildRequestBody encodes the base parameters and the record array with CodecUtils and signs them
 * with MD5 over the app key and both strings. getRequestBody gzips the result. The URL is the
 * single offer's customId, or else the address from AdConfigReader. onError rebuilds the body with
 * every record flagged and passes it, with the URL and headers, to StatsReporter. onFailure sends
 * an event with the record count through EventReporter.
 */
package com.anythink.core.common.request;

import android.content.Context;

import app.strings.ReflectHelper;
import app.text.CommonUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.AdConfigReader;
import com.anythink.core.common.StatsReporter;
import com.anythink.core.common.cache2.ErrorReport;
import com.anythink.core.common.cache2.UnitGroupJson;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.util.CodecUtils;
import com.anythink.core.common.util.Md5Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest extends NetworkRequest {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;

    public static final int TYPE_25 = 25;
    public static final int TYPE_26 = 26;

    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_18 = 18;
    public static final int TYPE_19 = 19;
    public static final int TYPE_20 = 20;
    public static final int TYPE_21 = 21;
    public static final int TYPE_22 = 22;
    public static final int TYPE_23 = 23;
    public static final int TYPE_24 = 24;

    private final static String EMPTY_STRING = "";
    private Context context;
    private int format;
    private String appId;
    private String appKey;
    private UnitGroupJson offer;

    private List<UnitGroupJson> offers;
    /**
     * Set only for the duration of onError's rebuild, so addErrorFlag marks records in just that
     * copy of the body.
     */
    public boolean inError = false;

    public ReportRequest(Context context, int format, List<UnitGroupJson> offers) {
        this.context = context;
        this.format = format;
        this.appId = SdkCore.getInstance().getAppId();
        this.appKey = SdkCore.getInstance().getAppKey();
        this.offers = offers;
    }

    /**
     * While inError is set, puts the integer 1 under a fixed key in the record; a JSONException is
     * printed and the record is left unchanged.
     */
    private void addErrorFlag(JSONObject item) {
        if (inError) {
            if (item != null) {
                try {
                    item.put(ReflectHelper.decodeString(""), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final int getFlags() {
        return 6;
    }

    @Override
    public final int getRequestMethod() {
        return 1;
    }

    @Override
    public final Object parseResponse(Object obj) {
        return obj;
    }

    @Override
    public final void onError(AdError error) {
        JSONObject headers = new JSONObject();
        Map<String, String> headers2 = getHeaders();
        if (headers2 != null) {
            try {
                for (String key : headers2.keySet()) {
                    headers.put(key, headers2.get(key));
                }
            } catch (Exception e) {
            }
        }
        String headers3 = headers.toString();
        // The flag is set just before this rebuild and cleared right after; leaving it set would
        // flag records in every later getRequestBody call.
        inError = true;
        String body = buildRequestBody();
        inError = false;
        String url = getRequestUrl();
        String errorJson = ErrorReport.buildErrorJson(1000);
        // StatsReporter type 1 with error code 1000, where BatchMessage uses type 3 and 1001 for
        // its socket failures.
        StatsReporter.getInstance().report(1, url, headers3, body, errorJson);
    }

    @Override
    public final boolean isAcceptedCode(int i) {
        return false;
    }

    @Override
    public final String getRequestUrl() {
        if (offer != null) {
            return offer.unitGroupInfo.customId;
        }
        AdConfigReader.getInstance();
        return AdConfigReader.getVideoUrl();
    }

    @Override
    public final void onFailure(AdError error) {
        String s;
        List<UnitGroupJson> list = offers;
        if (list != null) {
            int size = list.size();
            s = String.valueOf(size);
        } else {
            s = "1";
        }
        EventReporter.reportErrorFull(ReflectHelper.decodeString(""), error.getPlatformCode(), error.getPlatformMSG(), getRequestUrl(), null, s, ReflectHelper.decodeString(""));
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        // The map has a single entry whose key comes from CommonUtils.putDecoded, which is also
        // handed the map itself.
        map.put(CommonUtils.putDecoded("", map, ReflectHelper.decodeString(""), ""), ReflectHelper.decodeString(""));
        return map;
    }

    @Override
    public final byte[] getRequestBody() {
        return gzipCompress(buildRequestBody());
    }

    @Override
    public final JSONObject getBaseParams() {
        JSONObject baseParams = super.getBaseParams();
        JSONObject extraParams = super.getExtraParams();
        Map<String, Object> userInfoMap;
        try {
            // appId and format go in first, so any same-named key from the extra parameters
            // overwrites them.
            baseParams.put(ReflectHelper.decodeString(""), appId);
            baseParams.put(ReflectHelper.decodeString(""), format);
            Iterator<String> keys = extraParams.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                baseParams.put(key, extraParams.opt(key));
            }
            userInfoMap = SdkCore.getInstance().getUserInfoMap();
        } catch (JSONException e) {
            return baseParams;
        }
        try {
            // Only non-null user info values are kept, each as its toString; any error here drops
            // the whole user info object but keeps the rest of the parameters.
            if (userInfoMap != null && userInfoMap.size() > 0) {
                JSONObject jSONObject = new JSONObject();
                for (String key2 : userInfoMap.keySet()) {
                    Object obj = userInfoMap.get(key2);
                    if (obj != null) {
                        jSONObject.put(key2, obj.toString());
                    }
                }
                baseParams.put(ReflectHelper.decodeString(""), jSONObject);
            }
        } catch (Throwable th) {
        }
        return baseParams;
    }

    @Override
    public final String buildRequestBody() {
        String requestData;
        JSONObject jSONObject = new JSONObject();
        String encode = CodecUtils.encode(getBaseParams().toString());
        JSONArray jSONArray = new JSONArray();
        // offers takes precedence over offer; with both null the array is empty, and the body is
        // still encoded and signed.
        if (offers != null) {
            for (UnitGroupJson unitGroupJson : offers) {
                JSONObject json = unitGroupJson.toJson();
                addErrorFlag(json);
                jSONArray.put(json);
            }
        } else if (offer != null) {
            JSONObject json2 = offer.toJson();
            addErrorFlag(json2);
            jSONArray.put(json2);
        }
        requestData = CodecUtils.encode(jSONArray.toString());
        // The signature covers the app key and both encoded strings, joined by separators in that
        // order; the strings stored below must be exactly the ones signed here.
        String md5 = Md5Util.md5(appKey + ReflectHelper.decodeString("") + encode + ReflectHelper.decodeString("") + requestData);
        try {
            jSONObject.put(ReflectHelper.decodeString(""), encode);
            jSONObject.put(ReflectHelper.decodeString(""), requestData);
            jSONObject.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            jSONObject.put(ReflectHelper.decodeString(""), md5);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return jSONObject.toString();
    }

    @Override
    public final String getApiPath() {
        return appId;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final String getAppKey() {
        return appKey;
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public final boolean isHighPriority() {
        return true;
    }
}
