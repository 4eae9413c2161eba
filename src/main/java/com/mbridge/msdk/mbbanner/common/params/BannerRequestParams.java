/*
 * Fills an outgoing banner ad request with device, app, network and SDK values on top of what the
 * base request params already add. addExtraParams first lets the superclass add its entries. It
 * then puts one value per key, reading most values from the stored context, and adds a start-state
 * entry only for one SDK type. It ends with the shared ParamsFiller steps for common, default and
 * session-count parameters.
 */
package com.mbridge.msdk.mbbanner.common.params;

import log.AnalyticsApi;

import android.content.Context;
import android.os.Build;

import com.mbridge.msdk.platform.SdkTypeFlags;
import com.mbridge.msdk.foundation.same.net.callback2.BaseRequestParams;
import com.mbridge.msdk.foundation.same.net.callback2.ParamsFiller;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.tools.ActivityStartHelper;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.SdkInfoUtils;

import app.strings.ReflectHelper;

public final class BannerRequestParams extends BaseRequestParams {
    public BannerRequestParams(Context context) {
        super(context);
    }

    @Override
    public final void addExtraParams(String str, RequestParams requestParams) {
        super.addExtraParams(str, requestParams);
        // The key for the OS release comes from AnalyticsApi.sendParam, which also receives the
        // request params, instead of directly from a decoded string like the other keys.
        requestParams.putParam(AnalyticsApi.sendParam("", requestParams, ReflectHelper.decodeString(""), ""), Build.VERSION.RELEASE);
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getLanguage(this.mContext));
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getAppVersionName(this.mContext));
        // Numeric values such as version code and orientation are turned into strings by
        // concatenating with "", so every value handed to putParam here is a string.
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getAppVersionCode(this.mContext) + "");
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getOrientation(this.mContext) + "");
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getModel());
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getBrand());
        // This key is always sent with an empty value.
        requestParams.putParam(ReflectHelper.decodeString(""), "");
        requestParams.putParam(ReflectHelper.decodeString(""), SdkInfoUtils.getSdkVersion());
        // The network type is read once, so the numeric code and the name derived from it below
        // describe the same reading.
        int m = DeviceInfoUtils.getNetworkType(this.mContext);
        requestParams.putParam(ReflectHelper.decodeString(""), m + "");
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getNetworkTypeName(this.mContext, m) + "");
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getUserAgent(this.mContext));
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getTimeZone());
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getManufacturer());
        // Width and height go out as a single value: width, then a decoded separator, then height.
        requestParams.putParam(AnalyticsApi.sendParam("", requestParams, ReflectHelper.decodeString(""), ""), DeviceInfoUtils.getScreenWidth(this.mContext) + ReflectHelper.decodeString("") + DeviceInfoUtils.getScreenHeight(this.mContext));
        requestParams.putParam(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        // The key is absent from the request unless SdkTypeFlags.isTypeTwo() is true.
        if (SdkTypeFlags.isTypeTwo()) {
            requestParams.putParam(ReflectHelper.decodeString(""), ActivityStartHelper.getStartState(this.mContext));
        }
        // These shared fillers run only after every banner-specific entry has been put.
        ParamsFiller.addAllParams(requestParams, this.mContext);
        ParamsFiller.addDefaultParams(requestParams);
        ParamsFiller.addSessionCount(requestParams);
    }
}
