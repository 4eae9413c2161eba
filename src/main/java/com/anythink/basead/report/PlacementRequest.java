/*
 * Requests the data for an ad placement. It uses overrideUrl when one is set, and otherwise the
 * URL from AdConfigReader.getSlotTitle. The body holds the encoded base parameters (app,
 * placement, device identifiers, screen density, device info), the encoded extra parameters, the
 * ad source and the unit id. Responses pass to the superclass only after they parse as JSON and
 * have a non-empty required field.
 */
package com.anythink.basead.report;

import log.AnalyticsApi;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.AdConfigReader;
import com.anythink.core.common.request.NetworkRequest;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.CodecUtils;
import com.anythink.core.common.request.RequestDataBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class PlacementRequest extends NetworkRequest {

    public int sourceType;
    public String requestTag;
    public String overrideUrl;

    public String placementId;
    public String adSourceId;
    public String unitId;
    public int format;

    /**
     * placementInfo must be non-null; format is taken from its adType and sourceType from its
     * networkFirmId.
     */
    public PlacementRequest(PlacementInfo placementInfo) {
        unitId = placementInfo.unitId;
        adSourceId = placementInfo.adSourceId;
        placementId = placementInfo.placementId;
        format = placementInfo.adType;
        sourceType = placementInfo.networkFirmId;
        requestTag = placementInfo.requestTag;
        overrideUrl = placementInfo.overrideUrl;
    }

    @Override
    public final String getApiPath() {
        return null;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final String getAppKey() {
        return null;
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public final String getRequestUrl() {
        // An empty or null overrideUrl falls back to the configured address.
        if (!TextUtils.isEmpty(overrideUrl)) {
            return overrideUrl;
        }

        AdConfigReader.getInstance();
        return AdConfigReader.getSlotTitle();
    }

    @Override
    public final int getRequestMethod() {
        return 1;
    }

    @Override
    public final Object parseResponse(Object responseBody) {

        return responseBody;
    }

    /**
     * The codes match PlacementDetailRequest: -10001 for null, -10002 for a missing field and
     * -99999 for unparseable text; the message is a fixed string and the raw response is passed
     * only to getErrorCode.
     */
    @Override
    public final void notifySuccess(int statusCode, Object responseData) {

        if (responseData == null) {
            notifyError(statusCode, -10001,
                    ReflectHelper.decode(""),
                    ErrorCode.getErrorCode(ReflectHelper.decode(""), "",
                            ""));
            return;
        }
        JSONObject dataObj;
        try {
            dataObj = new JSONObject(responseData.toString());
            if (TextUtils.isEmpty(dataObj.optString(ReflectHelper.decode("")))) {
                notifyError(statusCode, -10002,
                        ReflectHelper.decode(""), ErrorCode.getErrorCode(ReflectHelper.decode(""),
                                "", responseData.toString())
                );

                return;
            }
        } catch (Throwable e) {
            notifyError(statusCode, -99999
                    , ReflectHelper.decode(""), ErrorCode.getErrorCode(ReflectHelper.decode(""),
                            "", responseData.toString()));
            return;
        }
        super.notifySuccess(statusCode, dataObj);
    }

    @Override
    public final void onFailure(AdError errorData) {

    }

    @Override
    public final void onError(AdError errorData) {

    }

    @Override
    public final boolean isAcceptedCode(int statusCode) {
        return false;
    }

    @Override
    public final int getFlags() {
        return 34;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(AnalyticsApi.prepareKey("", hashMap, ReflectHelper.decode(""),
                ""), ReflectHelper.decode(""));
        return hashMap;
    }

    /**
     * On a rejected charset the body is rebuilt with the default charset, so getBaseParams runs
     * twice.
     */
    @Override
    public final byte[] getRequestBody() {

        try {
            return buildRequestBody().getBytes(ReflectHelper.decode(""));
        } catch (Exception e) {
        }
        return buildRequestBody().getBytes();
    }

    /**
     * An exception stops adding fields but keeps the ones already set; unlike
     * PlacementDetailRequest, no privacy information is added.
     */
    @Override
    public final JSONObject getBaseParams() {
        JSONObject baseParams = super.getBaseParams();
        try {
            baseParams.put(ReflectHelper.decode(""), SdkCore.getInstance().getAppId());
            baseParams.put(ReflectHelper.decode(""), placementId);
            baseParams.put(ReflectHelper.decode(""), SdkCore.getInstance().getStoredValue(placementId));
            baseParams.put(ReflectHelper.decode(""), format);
            baseParams.put(ReflectHelper.decode(""), sourceType);
            String androidId = SdkCore.getInstance().getAndroidId();
            if (!TextUtils.isEmpty(androidId)) {
                baseParams.put(ReflectHelper.decode(""), androidId);
            }
            String oaId = SdkCore.getInstance().getOaid();
            if (!TextUtils.isEmpty(oaId)) {
                baseParams.put(ReflectHelper.decode(""), oaId);
            } else {
                String tempId = SdkCore.getInstance().getImei();
                SdkCore.getInstance().setOaid(tempId);
                baseParams.put(ReflectHelper.decode(""), SdkCore.getInstance().getImei());
            }
            baseParams.put(ReflectHelper.decode(""), DeviceInfo.getScreenDensity(SdkCore.getInstance().getAppContext()));

            final JSONObject deviceJson = RequestDataBuilder.buildDeviceInfoForPlacement(placementId);
            if (deviceJson != null) {
                baseParams.put(ReflectHelper.decode(""), deviceJson);
            }
        } catch (Exception e) {
        }
        return baseParams;
    }

    @Override
    public final JSONObject getExtraParams() {
        return super.getExtraParams();
    }

    /**
     * The body is only these four entries, with base and extra parameters encoded by CodecUtils.
     */
    @Override
    public final String buildRequestBody() {
        HashMap<String, Object> coreParasMap = new HashMap<>();

        String baseParam = getBaseParams().toString();
        String extraParam = getExtraParams().toString();

        coreParasMap.put(ReflectHelper.decode(""), CodecUtils.encode(baseParam));
        coreParasMap.put(ReflectHelper.decode(""), CodecUtils.encode(extraParam));
        coreParasMap.put(ReflectHelper.decode(""), adSourceId);
        coreParasMap.put(ReflectHelper.decode(""), unitId);
        return new JSONObject(coreParasMap).toString();
    }

}
