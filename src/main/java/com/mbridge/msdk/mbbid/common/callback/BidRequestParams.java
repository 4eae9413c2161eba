/*
 * Adds device and app details to an outgoing request's parameters. addExtraParams first lets the
 * superclass add its own values, then makes sure ConfigManager resolves a config, creating the
 * default one if it does not. It then writes about fifteen device readings into the given
 * RequestParams under keys from ReflectHelper.decodeString. Finally it passes the same params
 * object through the four ParamsFiller helpers in a fixed order.
 */
package com.mbridge.msdk.mbbid.common.callback;

import android.content.Context;
import android.os.Build;

import app.log.TextBuilders;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.config.DefaultConfig;
import com.mbridge.msdk.foundation.same.net.callback2.AdditionalParamsHandler;
import com.mbridge.msdk.foundation.same.net.callback2.ParamsFiller;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.SdkInfoUtils;

public final class BidRequestParams extends AdditionalParamsHandler {
    public BidRequestParams(Context context) {
        super(context);
    }

    @Override
    public final void addExtraParams(String postBody, RequestParams params) {
        super.addExtraParams(postBody, params);
        // When no config resolves, a default one is created; the result of the getInstance() call
        // on the next line is not kept.
        if (CommonUtils.resolveRequest(ConfigManager.getInstance()) == null) {
            ConfigManager.getInstance();
            DefaultConfig.createDefaultConfig();
        }
        // The key here is built by TextBuilders.sendParam from the params and a decoded string,
        // rather than taken straight from decodeString; the value is the Android release string.
        params.putParam(TextBuilders.sendParam("", params, ReflectHelper.decodeString(""), ""), Build.VERSION.RELEASE);

        String connection_type = DeviceInfoUtils.getNetworkType(mContext);
        params.putParam(ReflectHelper.decodeString(""), connection_type);

        String carrier = DeviceInfoUtils.getCarrier(mContext);
        params.putParam(ReflectHelper.decodeString(""), carrier);

        int screenDensity = DeviceInfoUtils.getScreenDensity(mContext);
        // putParam receives strings, so numeric readings are turned into text by concatenating "",
        // e.g. a density of 2 is sent as "2".
        params.putParam(ReflectHelper.decodeString(""), screenDensity + "");

        String model = DeviceInfoUtils.getDeviceModel();
        params.putParam(ReflectHelper.decodeString(""), model);

        String ua = DeviceInfoUtils.getUserAgent();
        params.putParam(ReflectHelper.decodeString(""), ua);

        // The store URL is always sent as an empty string.
        String store_url = "";
        params.putParam(ReflectHelper.decodeString(""), store_url);
        String open_ad_sdk = SdkInfoUtils.getSdkInfo();
        params.putParam(ReflectHelper.decodeString(""), open_ad_sdk);

        int orientation = DeviceInfoUtils.getOrientation(mContext);
        params.putParam(ReflectHelper.decodeString(""), orientation + "");

        // getConnectionType takes the orientation read just above, so the orientation lookup must
        // stay before this line.
        int connectionType = DeviceInfoUtils.getConnectionType(mContext, orientation);
        params.putParam(ReflectHelper.decodeString(""), connectionType + "");
        String memoryInfo = DeviceInfoUtils.getMemoryInfo(mContext);
        params.putParam(ReflectHelper.decodeString(""), memoryInfo);

        String deviceId = DeviceInfoUtils.getDeviceId();
        params.putParam(ReflectHelper.decodeString(""), deviceId);

        String language = DeviceInfoUtils.getLanguage();
        params.putParam(ReflectHelper.decodeString(""), language);

        // The title joins the app name, a decoded separator and the screen info into one string.
        String ua_title = DeviceInfoUtils.getAppName(mContext) + ReflectHelper.decodeString("") + DeviceInfoUtils.getScreenInfo((mContext));
        params.putParam(TextBuilders.sendParam("", params, ReflectHelper.decodeString(""), ""), ua_title);

        // The ParamsFiller helpers run only after every device field is in place, and each one
        // receives the same params object.
        ParamsFiller.addAllParams(params, mContext);

        ParamsFiller.addDefaultParams(params);

        ParamsFiller.addConfigParam(params);

        ParamsFiller.addSessionCount(params);

    }
}
