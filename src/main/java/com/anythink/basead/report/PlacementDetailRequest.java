/*
 * Requests details for an ad placement. The constructor copies the placement fields from a
 * PlacementInfo. buildRequestBody encodes the base parameters (app, placement, device identifiers,
 * screen density, device info, privacy data) and the extra parameters. It then adds the ad source,
 * network type, format and optional tags, device-id JSON and an extra key/value pair, plus two
 * arrays chosen by modeFlag. notifySuccess passes a response to the superclass only after it
 * parses as JSON and has a non-empty required field. Otherwise it reports one of three error
 * codes.
 */
package com.anythink.basead.report;

import log.AnalyticsApi;
import text.LogReporter;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.AdConfigReader;
import com.anythink.core.common.request.NetworkRequest;
import com.anythink.core.common.util.CodecUtils;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.request.RequestDataBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class PlacementDetailRequest extends NetworkRequest {

    public String adSourceId;
    public String placementId;
    public String networkType;
    public int adType;
    public int format;
    public String[] tags;

    public int extraKey;
    public int extraValue;
    public int networkFirmId;
    public String sessionTag;
    public int modeFlag;

    /**
     * placementInfo must be non-null; the strings array is stored by reference, so later changes
     * to the caller's array appear in the body.
     */
    public PlacementDetailRequest(PlacementInfo placementInfo, int extraKey, int extraValue, String[] strings, String sessionTag) {
        adSourceId = placementInfo.adSourceId;
        placementId = placementInfo.placementId;
        networkType = placementInfo.networkType;
        format = placementInfo.format;
        this.extraKey = extraKey;
        this.extraValue = extraValue;
        this.tags = strings;
        adType = placementInfo.adType;
        networkFirmId = placementInfo.networkFirmId;
        modeFlag = placementInfo.modeFlag;
        this.sessionTag = sessionTag;
    }

    public String label = ReflectHelper.decode("");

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
        // The instance call's result is not used; the URL comes from the static getSlotIcon.
        AdConfigReader.getInstance();
        return AdConfigReader.getSlotIcon();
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
     * A null response gives -10001, for example; valid JSON without the required field, such as
     * {}, gives -10002; text that does not parse, such as abc, gives -99999.
     */
    @Override
    public final void notifySuccess(int statusCode, Object responseData) {

        if (responseData == null) {
            // server responseData is null.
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
                        responseData.toString(), ErrorCode.getErrorCode(ReflectHelper.decode(""),
                                "", responseData.toString())
                );
                return;
            }
        } catch (Throwable e) {
            // resolve responseData error
            notifyError(statusCode, -99999
                    , responseData.toString(), ErrorCode.getErrorCode(ReflectHelper.decode(""), "", responseData.toString()));
            return;
        }
        // The parsed JSONObject, not the raw response, is handed on.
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
        return 130;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(AnalyticsApi.prepareKey("", hashMap, ReflectHelper.decode(""),
                ""), ReflectHelper.decode(""));
        return hashMap;
    }

    /**
     * If the named charset is rejected, the body is built a second time with the default charset,
     * so getBaseParams runs again.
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
     * An exception stops adding fields, but the parameters added before it are still returned.
     */
    @Override
    public final JSONObject getBaseParams() {
        JSONObject baseParams = super.getBaseParams();
        try {
            baseParams.put(ReflectHelper.decode(""), SdkCore.getInstance().getAppId());
            baseParams.put(ReflectHelper.decode(""), placementId);
            baseParams.put(ReflectHelper.decode(""), SdkCore.getInstance().getStoredValue(placementId));
            baseParams.put(ReflectHelper.decode(""), adType);
            baseParams.put(ReflectHelper.decode(""), networkFirmId);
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

            // Privacy information is added last; PlacementRequest does not add it.
            RequestDataBuilder.putPrivacyInfo(baseParams);
        } catch (Exception e) {
        }
        return baseParams;
    }

    @Override
    public final JSONObject getExtraParams() {
        return super.getExtraParams();
    }

    @Override
    public final String buildRequestBody() {
        HashMap<String, Object> coreParasMap = new HashMap<>();
        String baseParam = getBaseParams().toString();
        String extraParam = getExtraParams().toString();

        // Base and extra parameters are each serialised to a string and encoded with CodecUtils
        // before being placed in the body.
        coreParasMap.put(ReflectHelper.decode(""), CodecUtils.encode(baseParam));
        coreParasMap.put(ReflectHelper.decode(""), CodecUtils.encode(extraParam));
        coreParasMap.put(ReflectHelper.decode(""), adSourceId);
        // networkType must be a decimal integer string; otherwise parseInt throws, and nothing
        // here catches it.
        coreParasMap.put(ReflectHelper.decode(""), Integer.parseInt(networkType));
        coreParasMap.put(ReflectHelper.decode(""), format);

        // Tags are sent only when the array is non-null and non-empty.
        if (tags != null && tags.length > 0) {
            JSONArray jsonArray = new JSONArray();
            for (String str : tags) {
                jsonArray.put(str);
            }
            coreParasMap.put(ReflectHelper.decode(""), jsonArray);
        }

        if (SdkCore.getInstance().getDeviceIdJson() != null) {
            coreParasMap.put(ReflectHelper.decode(""), CodecUtils.encode(SdkCore.getInstance().getDeviceIdJson().toString()));
        }

        // The extra pair is added only when both values are positive; its key comes from
        // LogReporter.prepareParamKey.
        if (extraKey > 0 && extraValue > 0) {
            String extraName = ReflectHelper.decode("");
            coreParasMap.put(LogReporter.prepareParamKey(extraKey, coreParasMap, extraName, ""), extraValue);
        }

        final JSONObject jsonObject = new JSONObject(coreParasMap);
        try {
            // match the mode flag against the supported modes
            String mode = String.valueOf(modeFlag);
            int modeIndex = 0;
            // Hash codes 49 to 52 belong to the one-character strings "1" to "4", so only those
            // modeFlag values can reach a match; any other value gives -1.
            switch (mode.hashCode()) {
                case 49:
                    if (mode.equals(ReflectHelper.decode(""))) {
                        modeIndex = 3;
                        break;
                    }
                    modeIndex = -1;
                    break;
                case 50:
                    if (mode.equals(ReflectHelper.decode(""))) {
                        break;
                    }
                    modeIndex = -1;
                    break;
                case 51:
                    if (mode.equals(ReflectHelper.decode(""))) {
                        modeIndex = 2;
                        break;
                    }
                    modeIndex = -1;
                    break;
                case 52:
                    if (mode.equals(ReflectHelper.decode(""))) {
                        modeIndex = 1;
                        break;
                    }
                    modeIndex = -1;
                    break;
                default:
                    modeIndex = -1;
                    break;
            }
            // Any match, including the one in case 50 that keeps index 0, adds the same two
            // arrays; for any other value they are left out.
            if (modeIndex == 0 || modeIndex == 1 || modeIndex == 2 || modeIndex == 3) {
                jsonObject.put(ReflectHelper.decode(""), new JSONArray(ReflectHelper.decode("")));
                jsonObject.put(ReflectHelper.decode(""), new JSONArray(ReflectHelper.decode("")));
            }
        } catch (Throwable e) {
        }
        return jsonObject.toString();
    }

}
