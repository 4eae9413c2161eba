/*
 * Assembles the full parameter map for a reward-video ad request. The constructor fixes the unit
 * type, IDs, video flag and extra info, while setters and put methods stage values in the private
 * params map. buildRequestParams merges the common parameters into that map and wraps it in a
 * RequestParams. It then adds device state, per-placement custom info and campaign config, cached
 * frequency bounds, template and preload flags, and several ParamsFiller groups. Common values are
 * merged with putAll after staging, so a common key overwrites a staged value with the same key,
 * and each build adds them to the same map again.
 */
package com.mbridge.msdk.newreward.function.request;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.config.CampaignSettings;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.controller.authoritycontroller.AuthorityController;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.cache.ResourceCache;
import com.mbridge.msdk.foundation.same.net.callback2.ParamsFiller;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.same.net.hosts.NetUtils;
import com.mbridge.msdk.foundation.tools.ActivityStartHelper;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.newreward.function.common.MBridgeGlobalCommon;
import com.mbridge.msdk.out.CustomInfoManager;
import com.mbridge.msdk.platform.SdkTypeFlags;
import com.mbridge.msdk.videocommon.setting.VideoCacheConfig;
import com.mbridge.msdk.videocommon.setting.VideoCacheManager;
import com.mbridge.msdk.videocommon.setting.VideoConfig;

import java.util.HashMap;
import java.util.Map;

import app.strings.ReflectHelper;

/**
 * 激励视频请求参数构建类，继承自 BaseRequestParams。
 */
public final class RewardRequestParams extends BaseRequestParams {

    // 请求参数存储 Map
    private final Map<String, String> params = new HashMap<>();
    // 请求的单元类型（常量）
    private final int unitType;
    /**
     * Sent under MBridgeConstans.PLACEMENT_ID, and only when non-empty.
     */
    private final String unitId;
    /**
     * Drives the custom-info, campaign-settings, ad-id, video-cache and unit-value lookups in
     * buildRequestParams. When it is null, only the custom-info and campaign-config block is
     * skipped.
     */
    private final String placementId;
    // 自定义信息类型选择（7 或 8）
    private final boolean isVideo;
    // 额外信息
    private final String extraInfo;
    // 是否预加载
    private boolean preload = false;
    // 模板类型
    private int templateType;
    // 应用上下文（来自 SdkController）
    private final Context context = SdkController.getInstance().getContext();


    /**
     * All five values are final; only templateType, preload and the staged map can change after
     * construction.
     */
    public RewardRequestParams(int unitType, String unitId, String placementId, boolean isVideo, String extraInfo) {
        this.unitType = unitType;
        this.unitId = unitId;
        this.placementId = placementId;
        this.isVideo = isVideo;
        this.extraInfo = extraInfo;
    }

    /** 设置模板类型 */
    public final void setTemplateType(int t) {
        templateType = t;
    }

    /** 添加签名参数 */
    public final void addSignature(String signature) {
        // A null or empty signature is ignored, so an earlier signature stays in place.
        if (!TextUtils.isEmpty(signature)) {
            params.put(RequestParams.KEY_SIGNATURE, signature);
        }
    }

    /** 批量添加参数 */
    public final void putAllParams(Map<String, String> params) {
        // A null or empty argument is a no-op, and keys already staged are overwritten by the
        // argument's values.
        if (this.params != null && params != null && !params.isEmpty()) {
            this.params.putAll(params);
        }
    }

    /** 设置是否预加载 */
    public final void setPreload(boolean preload) {
        this.preload = preload;
    }

    /** 获取广告单元类型 */
    public final int getUnitType() {
        return unitType;
    }

    /** 添加可选参数 */
    public final void putCountParam(int value) {
        // Always written, even for 0, and replaces any earlier count.
        params.put(ReflectHelper.decodeString(""), String.valueOf(value));
    }

    /** 添加可选字符串参数，仅类型2支持 */
    public final void putOptionalParam(String value) {
        // Silently dropped when the value is empty or the type-two flag is off.
        if (!TextUtils.isEmpty(value) && SdkTypeFlags.isTypeTwo()) {
            params.put(ReflectHelper.decodeString(""), value);
        }
    }

    public final String getUnitId() {
        return unitId;
    }

    /** 添加整数参数 */
    public final void putIndexParam(int value) {
        params.put(ReflectHelper.decodeString(""), String.valueOf(value));
    }

    /** 添加字符串参数，仅类型2支持 */
    public final void putGuardedParam(String value) {
        if (!TextUtils.isEmpty(value) && SdkTypeFlags.isTypeTwo() && SdkTypeFlags.isTypeTwo()) {
            params.put(ReflectHelper.decodeString(""), value);
        }
    }

    public final String getPlacementId() {
        return placementId;
    }

    /** 添加扩展信息参数 */
    public final void addExtraParam(String extraInfo) {
        if (!TextUtils.isEmpty(extraInfo)) {
            // Staged under KEY_SESSION_ID. buildRequestParams later passes
            // MBridgeGlobalCommon.SESSION_ID for the same key through NetUtils.putParamIfValid, so
            // this value may be replaced.
            params.put(RequestParams.KEY_SESSION_ID, extraInfo);
        }
    }

    /** 获取外部额外信息 */
    public final String getExtraInfo() {
        return extraInfo;
    }

    /** 添加字符串参数 */
    public final void putStringParam(String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(ReflectHelper.decodeString(""), value);
        }
    }

    public final Map<String, String> buildRequestParams() {
        Map<String, String> common = getCommonParams();
        // When there are no common params, only the staged values seed the request.
        if (common != null) {
            params.putAll(common);
        }

        RequestParams requestParams = new RequestParams(params);

        // 仅类型2
        if (SdkTypeFlags.isTypeTwo()) {
            requestParams.putParam(ReflectHelper.decodeString(""), ActivityStartHelper.getInfo(context));
        }

        requestParams.putParam(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));

        // 仅类型2
        if (SdkTypeFlags.isTypeTwo()) {
            // A global side effect of building under the type-two flag, made before the state and
            // permission values below are read.
            AuthorityController.setEnabled(true);
        }

        requestParams.putParam(ReflectHelper.decodeString(""), String.valueOf(NumberUtils.getState()));
        String permission = NumberUtils.getPermission();
        if (!TextUtils.isEmpty(permission)) {
            requestParams.putParam(ReflectHelper.decodeString(""), permission);
        }

        // 自定义信息和配置（需 placementId）
        if (placementId != null) {
            String customInfo = CustomInfoManager.getInstance().getCustomInfoByUnitId(
                    placementId, isVideo ? 7 : 8);
            if (!TextUtils.isEmpty(customInfo)) {
                requestParams.putParam(ReflectHelper.decodeString(""), customInfo);
            }

            CampaignSettings campaignSettings = ConfigManager.getInstance().getSettingAndMarkOnce(
                    SdkController.getInstance().getAppId(), placementId);
            // Config is sent only when settings exist for this app and placement and carry
            // non-empty JSON.
            if (campaignSettings != null && !TextUtils.isEmpty(campaignSettings.getConfigJson())) {
                requestParams.putParam(ReflectHelper.decodeString(""), campaignSettings.getConfigJson());
            }
        }

        // Looked up even when placementId is null, unlike the block above.
        String adIds = ResourceCache.getAdIdsJson(placementId, ReflectHelper.decodeString(""));
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), placementId);
        if (!TextUtils.isEmpty(this.unitId)) {
            NetUtils.putParamIfValid(requestParams, MBridgeConstans.PLACEMENT_ID, this.unitId);
        }

        VideoConfig cacheEntry = VideoCacheManager.getInstance().getCacheEntry(
                SdkController.getInstance().getAppId(), placementId);

        // Both bounds default to 0 without a cache entry. For example, no entry and unitType 287
        // sends min "0" and max "1", while an entry with 3 and 10 and unitType 94 sends "3" and
        // "10".
        int minFrequency = 0;
        int maxFrequency = 0;
        if (cacheEntry != null) {
            minFrequency = cacheEntry.getMinInterval();
            maxFrequency = cacheEntry.getMaxInterval();
        }
        // 单元类型为 287 时最大频率固定为 1
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""),
                String.valueOf(minFrequency));
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""),
                String.valueOf(this.unitType == 287 ? 1 : maxFrequency));
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""),
                ReflectHelper.decodeString(""));
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""),
                ReflectHelper.decodeString(""));
        NetUtils.putParamIfValid(requestParams, RequestParams.KEY_AD_IDS, adIds);
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""),
                ReflectHelper.decodeString(""));
        NetUtils.putParamIfValid(requestParams, RequestParams.KEY_SESSION_ID,
                MBridgeGlobalCommon.SESSION_ID == null ? "" : MBridgeGlobalCommon.SESSION_ID);
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""),
                String.valueOf(this.unitType));

        if (!TextUtils.isEmpty(this.extraInfo)) {
            NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), this.extraInfo);
        }
        // Only unit type 287 gets this key; the value depends on whether the template is one of
        // the two special templates.
        if (this.unitType == 287) {
            int templateType = this.templateType;
            if (templateType == CommonConstants.SPECIAL_TEMPLATE_PRIMARY
                    || templateType == CommonConstants.SPECIAL_TEMPLATE_SECONDARY) {
                NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString(""));
            } else {
                NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString(""));
            }
        }

        // The template URL comes from the same placement cache entry as the frequency bounds, and
        // is skipped when that entry is absent or the URL empty.
        if (cacheEntry != null && !TextUtils.isEmpty(cacheEntry.getTemplateUrl())) {
            NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), cacheEntry.getTemplateUrl());
        }

        // This config is global rather than per placement, and its unit id is sent only when
        // non-empty.
        VideoCacheConfig tempCfg = VideoCacheManager.getInstance().getCacheConfig();
        if (tempCfg != null && !TextUtils.isEmpty(tempCfg.getUnitId())) {
            NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), tempCfg.getUnitId());
        }

        // The key is always sent; preload only chooses which of two values it carries.
        NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), preload
                ? ReflectHelper.decodeString("")
                : ReflectHelper.decodeString(""));

        String imei = NumberUtils.getUnitValue(placementId);
        // Sent only when the per-placement lookup returns a non-empty value.
        if (!TextUtils.isEmpty(imei)) {
            NetUtils.putParamIfValid(requestParams, ReflectHelper.decodeString(""), imei);
        }

        // These shared groups are appended last, after all request-specific keys.
        ParamsFiller.addAllParams(requestParams, context);
        ParamsFiller.addCachedIds(requestParams);
        ParamsFiller.addSessionCount(requestParams);
        ParamsFiller.addTimezoneOffset(requestParams);
        ParamsFiller.addPermissionParams(requestParams);

        return requestParams.getParams();
    }
}
