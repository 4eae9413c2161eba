/*
 * Builds a signed, gzip-compressed request from the app's base parameters by filling in the hooks
 * of NetworkRequest. The constructor reads the app id and key from SdkCore once. getRequestBody
 * calls buildRequestBody, which calls getBaseParams: the parent's base and extra params are
 * merged, the app id is added, and so is a map of user info when there is one. A failed request is
 * posted back through load once after a delay, guarded by the retried flag; after that, failures
 * are reported through EventReporter.
 */
package com.anythink.core.common.request2;

import android.content.Context;

import app.strings.ReflectHelper;
import app.text.CommonUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.AdConfigReader;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.request.NetworkRequest;
import com.anythink.core.common.util.CodecUtils;
import com.anythink.core.common.util.Md5Util;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.core.config.PlacementConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequest2 extends NetworkRequest {

    private Context context;
    private String appId;
    private String appKey;

    private int format;
    private AdRequestInfo2 requestConfig;
    private PlacementConfig trackInfo;
    private String placementId;
    private String adSourceId;
    private String extra;
    /**
     * Set before the delayed reload is posted, so a second failure of the same instance goes
     * straight to error reporting; it is public and is never reset in this class.
     */
    public boolean retried = false;

    public AdRequest2(Context context, int format, String extra, AdRequestInfo2 config, PlacementConfig trackInfo, String placementId, String adSourceId) {
        this.context = context;
        // App id and key are captured once here, so later changes in SdkCore are not seen by this
        // instance; appKey also leads the string that is signed in buildRequestBody.
        this.appId = SdkCore.getInstance().getAppId();
        this.appKey = SdkCore.getInstance().getAppKey();
        this.format = format;
        this.requestConfig = config;
        this.trackInfo = trackInfo;
        this.placementId = placementId;
        this.adSourceId = adSourceId;
        this.extra = extra;
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public String getRequestUrl() {
        return AdConfigReader.getInstance().getImageUrl();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(CommonUtils.putDecoded("", headers, ReflectHelper.decode(""), ""), ReflectHelper.decode(""));
        return headers;
    }

    @Override
    public byte[] getRequestBody() {
        // The JSON string from buildRequestBody is compressed with gzipCompress, inherited from
        // the parent, so each call rebuilds and re-signs the body.
        return gzipCompress(buildRequestBody());
    }

    @Override
    public String getRequestId() {
        return ReflectHelper.decode("");
    }

    @Override
    public String getApiPath() {
        return appId;
    }

    @Override
    public JSONObject getBaseParams() {
        JSONObject baseParams = super.getBaseParams();

        // Extra params are copied over the base params key by key, so a key present in both ends
        // up holding the extra value.
        JSONObject extra = super.getExtraParams();

        Map<String, Object> map;
        try {
            baseParams.put(ReflectHelper.decode(""), appId);

            for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                String key = keys.next();
                baseParams.put(key, extra.opt(key));
            }

            map = SdkCore.getInstance().getUserInfoMap();
        } catch (JSONException e) {
            return baseParams;
        }

        // User info goes in as a nested object only when the map has at least one entry; null
        // values are dropped and others are stored via toString, so an Integer 3 becomes "3". Any
        // failure here is swallowed and the params are returned without it.
        try {
            if (map != null && map.size() > 0) {
                JSONObject userInfo = new JSONObject();

                Object value;
                for (String key : map.keySet()) {
                    value = map.get(key);
                    if (value != null) {
                        userInfo.put(key, value.toString());
                    }
                }

                baseParams.put(ReflectHelper.decode(""), userInfo);
            }
        } catch (Throwable e) {

        }


        return baseParams;
    }


    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public boolean isAcceptedCode(int code) {
        return false;
    }

    @Override
    public Object parseResponse(Object response) {
        return response;
    }

    /**
     * Retries once after five seconds unless the error code matches; otherwise reports the error.
     */
    @Override
    public void onFailure(AdError error) {

        try {
            if (!ReflectHelper.decode("").equals(error.getCode()) && !retried) {
                retried = true;
                // The reload runs on ThreadDispatcher after 5000 ms, reuses the parent's listener
                // field and passes 0 to load.
                ThreadDispatcher.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        load(0, listener);
                    }
                }, 5000L);
                return;
            }

                // Reporting uses the platform code and message, not the code checked above; any
                // exception thrown here or in the check is swallowed.
                EventReporter.reportPlacementError(placementId, adSourceId,requestConfig,
                        trackInfo, error.getPlatformCode(), error.getPlatformMSG());
        } catch (Throwable e) {
        }
    }

    @Override
    public void onError(AdError error) {
    }

    @Override
    public String buildRequestBody() {
        JSONObject requestBody = new JSONObject();

        JSONObject baseParams = getBaseParams();

        String token = this.appKey;

        // data is computed once and used in both the signature and the body, so the two carry the
        // same encoded base params.
        String data = CodecUtils.encode(baseParams.toString());

        // The signed string is the app key, a separator, data, another separator, the pair added
        // by CommonUtils.appendPair for extra, and then the format number; its MD5 becomes sign.
        StringBuilder sb = new StringBuilder();
        sb.append(token);
        sb.append(ReflectHelper.decode(""));
        sb.append(data);
        sb.append(ReflectHelper.decode(""));

        CommonUtils.appendPair(sb, extra, "");

        sb.append(format);

        String sign = Md5Util.md5(sb.toString());

        // If a put fails, the stack trace is printed and the body is returned with only the keys
        // added before it.
        try {
            requestBody.put(ReflectHelper.decode(""), data);
            requestBody.put(ReflectHelper.decode(""), format);
            requestBody.put(ReflectHelper.decode(""), extra);
            requestBody.put(ReflectHelper.decode(""), ReflectHelper.decode(""));
            requestBody.put(ReflectHelper.decode(""), sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return requestBody.toString();
    }

    @Override
    public Map<String, Object> getCustomParams() {
        return null;
    }
}
