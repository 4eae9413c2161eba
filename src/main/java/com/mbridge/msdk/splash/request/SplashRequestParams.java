/*
 * Assembles the parameters for loading a splash ad from the SDK's app id and key, the unit's ids
 * and the caller's SplashLoadParams. buildRequestParams is a single static step: it reads cached
 * ad ids and a placement hash for the unit, then adds each value through NetUtils.putParamIfValid
 * and returns the new RequestParams.
 */
package com.mbridge.msdk.splash.request;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.cache.ResourceCache;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.same.net.hosts.NetUtils;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.out.MBridgeIds;

import app.strings.ReflectHelper;

/**
 * Builds the request params for a splash ad load.
 */
public final class SplashRequestParams extends SplashRequestBase {
    public static RequestParams buildRequestParams(Context context, MBridgeIds mBridgeIds, SplashLoadParams splashLoadParams) {
        String appId = SdkController.getInstance().getAppId();
        // The signature is the MD5 of the app id joined directly to the app key; with id 100 and
        // key abc, the hashed text is 100abc.
        String sign = SameMD5.getMD5(SdkController.getInstance().getAppId() + SdkController.getInstance().getAppKey());
        RequestParams requestParams = new RequestParams();
        // Cached ad ids and the placement hash are looked up before any parameter is added and
        // sent under their RequestParams keys below.
        String adIdsJson = ResourceCache.getAdIdsJson(mBridgeIds.getUnitId(), ReflectHelper.decodeString(""));
        String placementHash = NumberUtils.getPlacementHash(context, mBridgeIds.getUnitId());
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), appId);
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), mBridgeIds.getUnitId());
        // The placement id is added only when non-empty, so units without one omit the key
        // entirely.
        if (!TextUtils.isEmpty(mBridgeIds.getPlacementId())) {
            NetUtils.putParamIfValid(requestParams, MBridgeConstans.PLACEMENT_ID, mBridgeIds.getPlacementId());
        }
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), sign);
        // Ad type and template type are sent as decimal strings; with unset load params both are
        // 0.
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), "" + splashLoadParams.getAdType());
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        NetUtils.putParamIfValid(requestParams, RequestParams.KEY_AD_IDS, adIdsJson);
        NetUtils.putParamIfValid(requestParams, RequestParams.KEY_PLACEMENT_HASH, placementHash);
        NetUtils.putParamIfValid(requestParams, RequestParams.KEY_BID_TOKEN, splashLoadParams.getBidToken());
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), "297");
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), "" + splashLoadParams.getTemplateType());
        // Ad size is one value of width, a separator string and height; unset load params give 0,
        // separator, 0.
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), splashLoadParams.getAdWidth() + ReflectHelper.decodeString("") + splashLoadParams.getAdHeight());
        return requestParams;
    }
}
