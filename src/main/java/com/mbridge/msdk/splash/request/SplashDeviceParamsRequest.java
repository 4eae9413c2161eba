/*
 * Extends the base parameter builder so that each splash request also carries device, app and SDK
 * details read from the stored context. addExtraParams first lets the parent add its parameters,
 * then appends a fixed sequence of keys, optionally device data, and finally the shared fillers
 * for common, default and session-count values.
 */
package com.mbridge.msdk.splash.request;

import android.content.Context;
import android.os.Build;

import com.mbridge.msdk.foundation.same.net.callback2.ParamsBuilder;
import com.mbridge.msdk.foundation.same.net.callback2.ParamsFiller;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.tools.ActivityStartHelper;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.SdkInfoUtils;
import com.mbridge.msdk.platform.SdkTypeFlags;

import app.log.TextBuilders;
import app.strings.ReflectHelper;

/**
 * Adds device and app parameters to splash requests.
 */
public final class SplashDeviceParamsRequest extends ParamsBuilder {
    public SplashDeviceParamsRequest(Context context) {
        super(context);
    }

    @Override
    public final void addExtraParams(String url, RequestParams params) {
        // The parent's parameters go in first, so every value below is added after them.
        super.addExtraParams(url, params);
        params.add(TextBuilders.sendParam("", params, ReflectHelper.decodeString(""), ""), Build.VERSION.RELEASE);
        params.add(ReflectHelper.decodeString(""), DeviceInfoUtils.getPackageName(this.mContext));
        params.add(ReflectHelper.decodeString(""), DeviceInfoUtils.getVersionName(this.mContext));
        params.add(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getVersionCode(this.mContext));
        params.add(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getOrientation(this.mContext));
        params.add(ReflectHelper.decodeString(""), DeviceInfoUtils.getModel());
        params.add(ReflectHelper.decodeString(""), DeviceInfoUtils.getBrand());
        // This key is always sent with an empty value.
        params.add(ReflectHelper.decodeString(""), "");
        params.add(ReflectHelper.decodeString(""), SdkInfoUtils.getSdkVersion());
        // Network type is read once and reused, so the numeric type and its name describe the same
        // reading.
        int networkType = DeviceInfoUtils.getNetworkType(this.mContext);
        params.add(ReflectHelper.decodeString(""), "" + networkType);
        params.add(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getNetworkTypeName(this.mContext, networkType));
        params.add(ReflectHelper.decodeString(""), DeviceInfoUtils.getLanguage(this.mContext));
        params.add(ReflectHelper.decodeString(""), DeviceInfoUtils.getTimeZone());
        params.add(ReflectHelper.decodeString(""), DeviceInfoUtils.getUserAgent());
        // Screen size travels as one value: width, a separator string, then height.
        params.add(TextBuilders.sendParam("", params, ReflectHelper.decodeString(""), ""), DeviceInfoUtils.getScreenWidth(this.mContext) + ReflectHelper.decodeString("") + DeviceInfoUtils.getScreenHeight(this.mContext));
        params.add(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        // Device data is added only when the SDK type flag reports type two.
        if (SdkTypeFlags.isTypeTwo()) {
            params.add(ReflectHelper.decodeString(""), ActivityStartHelper.getDeviceData(this.mContext));
        }

        // The shared fillers run last, after all the splash-specific keys are in place.
        ParamsFiller.addAllParams(params, this.mContext);
        ParamsFiller.addDefaultParams(params);
        ParamsFiller.addSessionCount(params);
    }
}
