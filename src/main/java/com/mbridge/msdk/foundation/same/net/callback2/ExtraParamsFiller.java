/*
 * Builds a JSON object of device and SDK details, encodes it with CodecUtil and stores the result
 * as a single request parameter. Each group of details is added only when AuthorityController
 * allows it. The encoded string lives in a static field shared by every call. Null params make
 * appendDeviceInfo a no-op, and any exception is swallowed and logged only in debug builds.
 */
package com.mbridge.msdk.foundation.same.net.callback2;

import android.content.Context;
import android.text.TextUtils;

import app.strings.ReflectHelper;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.foundation.controller.authoritycontroller.AuthorityChecker;
import com.mbridge.msdk.foundation.controller.authoritycontroller.AuthorityController;
import com.mbridge.msdk.foundation.tools.CodecUtil;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.SdkInfoUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;

import org.json.JSONObject;

public final class ExtraParamsFiller {
    private static String encodedParams = "";
    private static String lastParamsJson = "";

    public static void fillPrimary(RequestParams requestParams) {
    }

    public static void fillContext(RequestParams requestParams, Context context) {
    }

    public static void appendDeviceInfo(RequestParams requestParams, Context context, boolean withRules, AdConfig adConfig2) {
        if (requestParams == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            // Each permission check gates a whole group, so a denied check leaves those keys out
            // of the JSON rather than sending empty values.
            if (AuthorityController.getInstance().isAllowed(ReflectHelper.decodeString(""))) {
                json.put(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getOsVersion());
                json.put(ReflectHelper.decodeString(""), DeviceInfoUtils.getModel());
                json.put(ReflectHelper.decodeString(""), "" + SdkInfoUtils.getSdkVersionCode());
                json.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(AuthorityChecker.isEnabled() ? "" : ""));
            }
            // The SDK id needs three conditions at once: the config's enabled flag equal to 1, a
            // non-empty id and a second permission check.
            if (adConfig2.getEnabledFlag() == 1 && !TextUtils.isEmpty(SdkInfoUtils.getSdkId()) && AuthorityController.getInstance().isAllowed(ReflectHelper.decodeString(""))) {
                json.put(ReflectHelper.decodeString(""), SdkInfoUtils.getSdkId());
            }
            if (!TextUtils.isEmpty(json.toString())) {
                if (!json.equals(lastParamsJson)) {
                    encodedParams = CodecUtil.encode(json.toString());
                }
                // A blank encoding is never put, so the params keep whatever value, if any, they
                // already held under that key.
                if (!TextUtils.isEmpty(encodedParams)) {
                    requestParams.putParam(ReflectHelper.decodeString(""), encodedParams);
                }
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.e(ReflectHelper.decodeString(""), e.getMessage());
            }
        }
    }

    public static void fillExtra(RequestParams requestParams) {
    }

    public static void fillSecondary(RequestParams requestParams) {
    }
}
