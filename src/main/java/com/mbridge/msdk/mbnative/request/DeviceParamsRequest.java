/*
 * Adds device, app and SDK fields to a request's parameters after the base class has added its own
 * extras. Values come from helper classes using the stored context, including OS release, package
 * and version data, orientation, model, brand, SDK version, GAID data, network type, language,
 * time zone and screen size. Two of the keys are returned by AnalyticsApi.sendParam, which is
 * given the parameter set itself, rather than being fixed strings. One SDK type also gets activity
 * start information. Three ParamsFiller passes then add shared, default and session-count
 * parameters.
 */
package com.mbridge.msdk.mbnative.request;

import android.content.Context;
import android.os.Build;

import com.mbridge.msdk.foundation.same.net.callback2.BaseParamsRequest;
import com.mbridge.msdk.foundation.same.net.callback2.ParamsFiller;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.tools.ActivityStartHelper;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.SdkInfoUtils;
import com.mbridge.msdk.platform.SdkTypeFlags;

import log.AnalyticsApi;
import app.strings.ReflectHelper;

public final class DeviceParamsRequest extends BaseParamsRequest {
    public DeviceParamsRequest(Context context) {
        super(context);
    }

    @Override
    public final void addExtraParams(String appId, RequestParams requestParams) {
        // The base class extras are written before any of the fields below.
        super.addExtraParams(appId, requestParams);

        // The key is whatever sendParam returns; the value is the OS release string.
        requestParams.putParam(AnalyticsApi.sendParam("", requestParams, ReflectHelper.decodeString(""), ""), Build.VERSION.RELEASE);
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getPackageName(this.mContext));
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getAppVersionName(this.mContext));
        // Numeric values are turned into strings by concatenation with an empty string.
        requestParams.putParam(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getAppVersionCode(this.mContext));
        requestParams.putParam(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getOrientation(this.mContext));
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getModel());
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getBrand());
        // This parameter is always sent with an empty value.
        requestParams.putParam(ReflectHelper.decodeString(""), "");
        requestParams.putParam(ReflectHelper.decodeString(""), SdkInfoUtils.getSdkVersion());
        // The status is read once and reused, so the status parameter and the GAID value come from
        // the same check.
        int gaid2CheckStatus = DeviceInfoUtils.getGaid2CheckStatus(this.mContext);
        requestParams.putParam(ReflectHelper.decodeString(""), "" + gaid2CheckStatus);
        requestParams.putParam(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getGaid2(this.mContext, gaid2CheckStatus));
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getNetworkType(this.mContext));
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getLanguage());
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getTimeZone());

        // Width and height go into one value, joined by a separator string, under a key returned
        // by sendParam.
        requestParams.putParam(AnalyticsApi.sendParam("", requestParams, ReflectHelper.decodeString(""), ""), DeviceInfoUtils.getScreenWidth(this.mContext) + ReflectHelper.decodeString("") + DeviceInfoUtils.getScreenHeight(this.mContext));

        // The activity start parameter is added only when this SDK type flag is set.
        if (SdkTypeFlags.isTypeTwo()) {
            requestParams.putParam(ReflectHelper.decodeString(""), ActivityStartHelper.getActivityStartInfo(this.mContext));
        }



        // These passes run last, in the order all, default, then session count.
        ParamsFiller.addAllParams(requestParams, mContext);
        ParamsFiller.addDefaultParams(requestParams);
        ParamsFiller.addSessionCount(requestParams);
    }
}
