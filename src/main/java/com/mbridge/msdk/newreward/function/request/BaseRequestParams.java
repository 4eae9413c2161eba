/*
 * Assembles the request fields that every subclass's parameter map starts from. It collects
 * Android release, app package and version, orientation, device model and brand, SDK info, network
 * type, locale, time zone, user agent, screen size, app id, network client status, SDK version,
 * optional authority and domain flags, the API key, a timestamp, and an MD5 signature over the key
 * and timestamp. The map is stored in a static field. Subclasses such as the campaign builder call
 * getCommonParams and then add their own entries.
 */
package com.mbridge.msdk.newreward.function.request;

import log.AnalyticsApi;
import app.strings.StringDecoder;

import android.content.Context;
import android.os.Build;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.controller.authoritycontroller.AuthorityChecker;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.DomainNameUtils;
import com.mbridge.msdk.foundation.same.net.NetworkClient;
import com.mbridge.msdk.foundation.same.net.NetworkInfoProvider;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.same.net.hosts.NetUtils;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.SdkInfoUtils;
import com.mbridge.msdk.platform.SdkTypeFlags;

import java.util.Map;

public abstract class BaseRequestParams {
    // Built once and shared; only the adid entry is refreshed on each call.
    private static Map<String, String> cachedParams;

    public BaseRequestParams() {
    }

    public final Map<String, String> getCommonParams() {
        // The block runs only while the static map is unset, so fields read here, such as
        // orientation and network type, keep the values from the first call.
        if (cachedParams == null) {
            RequestParams params = new RequestParams();
            // The key for this entry is whatever AnalyticsApi.sendParam returns; that call also
            // receives the params being built.
            params.putParam(AnalyticsApi.sendParam("", params, StringDecoder.decodeString(""), ""), Build.VERSION.RELEASE);

            Context ctx = SdkController.getInstance().getContext();
            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getPackageName(ctx));

            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getAppVersionName(ctx));
            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getAppVersionCode(ctx) + "");
            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getOrientation(ctx) + "");
            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getModel());
            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getBrand());
            params.putParam(StringDecoder.decodeString(""), SdkInfoUtils.getSdkInfo());
            params.putParam(StringDecoder.decodeString(""), "");

            // The type is read once and passed to getNetworkTypeName, so the numeric entry and the
            // name entry describe the same reading.
            int netType = DeviceInfoUtils.getNetworkType(ctx);
            params.putParam(StringDecoder.decodeString(""), netType + "");
            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getNetworkTypeName(ctx, netType));

            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getLanguage(ctx));
            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getTimeZone());
            params.putParam(StringDecoder.decodeString(""), DeviceInfoUtils.getUserAgent());
            // Width and height go into one value joined by a decoded separator, not into two
            // entries.
            params.putParam(AnalyticsApi.sendParam("", params, StringDecoder.decodeString(""), ""), DeviceInfoUtils.getScreenWidth(ctx) + StringDecoder.decodeString("") + DeviceInfoUtils.getScreenHeight(ctx));


            String appId = SdkController.getInstance().getAppId();
            NetUtils.putParamIfValid(params, StringDecoder.decodeString(""), appId);

            params.putParam(StringDecoder.decodeString(""), NetworkClient.getInstance().getStatus() + "");
            params.putParam(StringDecoder.decodeString(""), CommonConstants.SDK_VERSION);

            // This entry is added only when AuthorityChecker reports that the app is not
            // authorized.
            if (!AuthorityChecker.isAuthorized()) {
                params.putParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            }

            if (DomainNameUtils.getInstance().isExcludeCNDomain())
                params.putParam(StringDecoder.decodeString(""), StringDecoder.decodeString(""));

            // The timestamp is captured once, so the sent timestamp and the value signed below are
            // the same number.
            long timestamp = System.currentTimeMillis();
            String apiKey = SdkController.getInstance().getApiKey();
            NetUtils.putParamIfValid(params, StringDecoder.decodeString(""), apiKey);
            params.putParam(StringDecoder.decodeString(""), "" + timestamp);

            // The flag sets the order of the hashed string: with apiKey "k" and timestamp 1000,
            // type two hashes "k1000" and any other type hashes "1000k".
            if (SdkTypeFlags.isTypeTwo()) {
                params.putParam(StringDecoder.decodeString(""), SameMD5.getMD5(apiKey + timestamp));
            } else {
                params.putParam(StringDecoder.decodeString(""), SameMD5.getMD5(timestamp + apiKey));
            }

            // Because the field is static, every instance of every subclass reads this same map
            // from now on.
            cachedParams = params.getParams();
        }

        if (cachedParams != null) {
            // A null adid is stored as an empty string, so the entry is not left out.
            String adid = NetworkInfoProvider.getAdid();
            if (adid == null) adid = "";
            cachedParams.put(StringDecoder.decodeString(""), adid);
        }

        return cachedParams;
    }
}
