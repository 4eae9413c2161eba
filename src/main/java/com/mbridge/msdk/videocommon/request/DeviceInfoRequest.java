/*
 * Builds the device and app parameters sent with each settings request. It chains onto
 * BaseRequest's own parameters, then adds OS, app, screen, network, locale and user-agent values
 * from DeviceInfoUtils. It then adds fields that depend on the SDK type flag, and finishes with
 * ParamsFiller's minimal set.
 */
package com.mbridge.msdk.videocommon.request;

import android.content.Context;
import android.os.Build;

import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.net.callback2.BaseRequest;
import com.mbridge.msdk.foundation.same.net.callback2.ParamsFiller;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.tools.ActivityStartHelper;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.SdkInfoUtils;
import com.mbridge.msdk.platform.SdkTypeFlags;

import strings.StringDecoder;

public final class DeviceInfoRequest extends BaseRequest {

    public DeviceInfoRequest(Context context) {
        super(context);
    }


    @Override
    public final void addExtraParams(String method, RequestParams params) {
        try {
            // The base class's parameters go in first, so the values set below are added after
            // them.
            super.addExtraParams(method, params);

            params.putParam(
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""));
            params.putParam(StringDecoder.decodeString(""), Build.VERSION.RELEASE);

            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getPackageName(mContext));
            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getVersionName(mContext));
            params.putParam(StringDecoder.decodeString(""),
                    String.valueOf(DeviceInfoUtils.getVersionCode(mContext)));
            params.putParam(StringDecoder.decodeString(""),
                    String.valueOf(DeviceInfoUtils.getOrientation(mContext)));

            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getModel());
            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getBrand());

            // The network type is read once and reused, so the code and its name describe the same
            // reading.
            int aType = DeviceInfoUtils.getNetworkType(mContext);
            params.putParam(StringDecoder.decodeString(""), String.valueOf(aType));
            params.putParam(StringDecoder.decodeString(""), String.valueOf(DeviceInfoUtils.getNetworkTypeName(mContext, aType)));

            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getLanguage(mContext));

            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getTimeZone());
            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getUserAgent());
            params.putParam(StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""));
            // Width and height are joined by a decoded separator into a single value.
            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getScreenWidth(mContext)
                    + StringDecoder.decodeString("") + DeviceInfoUtils.getScreenHeight(mContext));

            // Type-two builds send activity-start info and CommonConstants.platformExtra. All
            // other builds send SdkInfoUtils.getSdkInfo instead.
            if (SdkTypeFlags.isTypeTwo()) {
                params.putParam(StringDecoder.decodeString(""), "");
                params.putParam(StringDecoder.decodeString(""), ActivityStartHelper.getStartInfo(mContext));
                params.putParam(StringDecoder.decodeString(""), CommonConstants.platformExtra);
            } else {
                params.putParam(StringDecoder.decodeString(""), SdkInfoUtils.getSdkInfo());
            }
            // The minimal parameters are added last, after every device field.
            ParamsFiller.addMinimalParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
