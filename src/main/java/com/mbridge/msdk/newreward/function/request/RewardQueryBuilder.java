/*
 * Builds the parameter map for a reward query and turns it into a URL-encoded query string.
 * buildParams starts from the inherited common parameters and adds the extra value only for
 * ResultTypes.WITH_EXTRA. It always adds the custom value and adds the network type only under the
 * type-two SDK flag, then appends OAID, minimal and permission groups. toQueryString calls
 * buildParams again on every call, so setters must run before it to take effect.
 */
package com.mbridge.msdk.newreward.function.request;

import android.text.TextUtils;

import com.mbridge.msdk.config.request.OaidParams;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.net.NetworkInfoProvider;
import com.mbridge.msdk.foundation.same.net.callback2.ParamsFiller;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.newreward.function.core.constant.ResultTypes;
import com.mbridge.msdk.platform.SdkTypeFlags;

import java.net.URLEncoder;
import java.util.Map;

import app.strings.ReflectHelper;

/**
 * 奖励查询请求参数封装类
 */
public final class RewardQueryBuilder extends BaseRequestParams{


    /**
     * Defaults to 0, so the extra value is sent only after setResultType is given
     * ResultTypes.WITH_EXTRA.
     */
    private int resultType;

    private String extraValue;

    private int adType;
    private String customValue;

    public final void setAdType(int v) {
        adType = v;
    }

    public final void setExtraValue(String s) {
        extraValue = s;
    }

    public final String getExtraValue() {
        return extraValue;
    }

    public final void setResultType(int i) {
        resultType = i;
    }

    public final void setCustomValue(String s) {
        customValue = s;
    }

    public final Map<String, String> buildParams() {
        RequestParams params = new RequestParams(getCommonParams());
        // Both conditions must hold: with WITH_EXTRA but a null or empty extraValue the key is
        // left out entirely rather than sent as an empty format result.
        if (resultType == ResultTypes.WITH_EXTRA && !TextUtils.isEmpty(extraValue)) {
            params.putParam(ReflectHelper.decodeString(""), String.format(ReflectHelper.decodeString(""), extraValue));
        }

        // The key is always present; a null or empty customValue is sent as an empty string.
        params.putParam(ReflectHelper.decodeString(""), TextUtils.isEmpty(customValue) ? "" : customValue);

        if (SdkTypeFlags.isTypeTwo()) {
            String networkType = NetworkInfoProvider.getNetworkType();
            if (!TextUtils.isEmpty(networkType)) {
                params.putParam(ReflectHelper.decodeString(""), networkType);
            }
        }

        OaidParams.addOaid(SdkController.getInstance().getContext(), params);
        ParamsFiller.addMinimalParams(params);
        ParamsFiller.addPermissionParams(params);

        return params.getParams();
    }

    public final String toQueryString() {
        StringBuilder sb = new StringBuilder();
          try {
            for (Map.Entry<String, String> entry : buildParams().entrySet()) {
                // A separator goes before every entry but the first, so "a=1" then "b=2" gives
                // "a=1&b=2" with no trailing '&'.
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), ReflectHelper.decodeString("")));
                sb.append(ReflectHelper.decodeString(""));
                sb.append(URLEncoder.encode(entry.getValue(), ReflectHelper.decodeString("")));
            }
        } catch (Throwable th) {
            // Any Throwable ends the loop and is only logged, and the text built so far is still
            // returned, so a failure can yield a truncated or empty string.
            SdkLog.logError(ReflectHelper.decodeString(""), th.getMessage());
        }
        return sb.toString();
    }
}
