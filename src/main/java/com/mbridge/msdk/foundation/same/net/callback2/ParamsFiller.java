/*
 * Fills request parameters with platform, device, network, config and id values for SDK network
 * calls. addAllParams builds the full set and addMinimalParams a smaller one. Both finish with
 * shared helpers for user config, timezone offset, cached ids, app key and provider ids, and most
 * device details go in only when AuthorityController allows the matching check. addSessionCount
 * works in the other direction, removing parameters whose checks are denied, so it only has an
 * effect on params already filled. The app key and app id are cached in static CommonConstants
 * fields across calls.
 */
package com.mbridge.msdk.foundation.same.net.callback2;

import app.text.CommonUtils;
import app.strings.ReflectHelper;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.config.DefaultConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.controller.authoritycontroller.AuthorityChecker;
import com.mbridge.msdk.foundation.controller.authoritycontroller.AuthorityController;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.storage.CacheStore;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.DisplayUtils;
import com.mbridge.msdk.foundation.tools.SdkInfoUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.platform.PlayServicesChecker;

public final class ParamsFiller {
    /**
     * Puts only the platform constant; requestParams must be non-null because it is used directly.
     */
    public static void addDefaultParams(RequestParams requestParams) {
        requestParams.putParam(ReflectHelper.decodeString(""), CommonConstants.platform);
    }

    /**
     * Builds the full parameter set. Device and screen details form one gated group, and display
     * size and SIM state form a second. Network mode, extra info and the shared helpers follow
     * unconditionally, and requestParams must be non-null since it is never checked.
     */
    public static void addAllParams(RequestParams requestParams, Context context) {
        if (AuthorityController.getInstance().isAllowed(ReflectHelper.decodeString(""))) {
            requestParams.putParam(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getCpuCount());
            requestParams.putParam(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getMemorySize(context));
            requestParams.putParam(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getScreenWidth());
            requestParams.putParam(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getScreenHeight());
            requestParams.putParam(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getOrientation(SdkController.getInstance().getAppInfo()));
            requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getLanguage(SdkController.getInstance().getContext()));
            requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getTimeZone(SdkController.getInstance().getContext()));
            String brand = DeviceInfoUtils.getBrand();
            if (!TextUtils.isEmpty(brand)) {
                requestParams.putParam(ReflectHelper.decodeString(""), brand);
            }
            AuthorityController.getInstance();
            // The stored flag defaults to 0 when absent, so only an explicit 1 adds the extra
            // parameter.
            int cachedFlag = CacheStore.getInstance().getInt(ReflectHelper.decodeString(""), 0);
            String decodeString = "";
            if (cachedFlag == 1) {
                requestParams.putParam(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }
            requestParams.putParam(RequestParams.paramKeyC, "" + AuthorityController.getInstance().getStatus());
            requestParams.putParam(ReflectHelper.decodeString(""), "" + SdkInfoUtils.getSdkVersionCode());
            requestParams.putParam(ReflectHelper.decodeString(""), ReflectHelper.decodeString(!AuthorityChecker.isEnabled() ? "" : decodeString));
        }
        if (AuthorityController.getInstance().isAllowed(ReflectHelper.decodeString(""))) {
            requestParams.putParam(RequestParams.paramKeyA, "" + DisplayUtils.getWidth());
            requestParams.putParam(RequestParams.paramKeyB, "" + DisplayUtils.getHeight());
            requestParams.putParam(RequestParams.paramKeyG, DeviceInfoUtils.getSimState());
        }
        // The network mode is put whatever the permission checks say, derived from the network
        // code read from the same context.
        requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getNetworkMode(DeviceInfoUtils.getNetworkCode(context), context));
        // Extra info is sent in its toString form and skipped entirely when unset, rather than
        // sent as an empty value.
        if (SdkController.getInstance().getExtraInfo() != null) {
            requestParams.putParam(ReflectHelper.decodeString(""), SdkController.getInstance().getExtraInfo().toString());
        }
        requestParams.putParam(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        ExtraParamsFiller.fillContext(requestParams, context);
        // Passing true lets the config's rules string be included; addMinimalParams passes false
        // and so never sends it.
        addUserParams(requestParams, true);
        addTimezoneOffset(requestParams);
        addCachedIds(requestParams);
        // When no config resolves, a default one is created so that the pool size and enable flag
        // below can still be read.
        AdConfig config = CommonUtils.resolveRequest(ConfigManager.getInstance());
        if (config == null) {
            ConfigManager.getInstance();
            config = DefaultConfig.create();
        }
        // The authority level is added when the pool size is exactly 1, or otherwise when the
        // config's enable flag is set. For example, pool size 2 with the flag off adds nothing.
        if (config.getPoolSize() == 1) {
            requestParams.putParam(ReflectHelper.decodeString(""), "" + AuthorityController.getInstance().getLevel());
        } else if (config.isEnableFlag()) {
            requestParams.putParam(ReflectHelper.decodeString(""), "" + AuthorityController.getInstance().getLevel());
        }
        String authorityId = AuthorityController.getInstance().getAuthorityId();
        if (!TextUtils.isEmpty(authorityId)) {
            requestParams.putParam(ReflectHelper.decodeString(""), authorityId);
        }
        addAppKeyValue(requestParams);
        addProviderIds(requestParams);
        ExtraParamsFiller.fillPrimary(requestParams);
    }

    /**
     * Reads the current config and returns without adding anything when none resolves, unlike
     * addAllParams, which falls back to a default. The rules string goes in only when it is
     * non-empty and withRules is true. Device info is then delegated to ExtraParamsFiller, and any
     * exception is logged instead of thrown.
     */
    private static void addUserParams(RequestParams requestParams, boolean withRules) {
        AdConfig config = CommonUtils.resolveRequest(ConfigManager.getInstance());
        Context context = SdkController.getInstance().getContext();
        if (config == null) {
            return;
        }
        if (!TextUtils.isEmpty(config.getRules()) && withRules) {
            requestParams.putParam(ReflectHelper.decodeString(""), config.getRules());
        }
        try {
            ExtraParamsFiller.appendDeviceInfo(requestParams, context, withRules, config);
        } catch (Exception e) {
            SdkLog.e(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

    /**
     * Looks each id up in CacheStore only while the static cached copy is empty, then reuses that
     * copy on later calls; empty ids are not put. A failure partway leaves any id already added in
     * place and is only logged.
     */
    public static void addCachedIds(RequestParams requestParams) {
        try {
            if (TextUtils.isEmpty(CommonConstants.cachedAppKey)) {
                CommonConstants.cachedAppKey = CacheStore.getInstance().getString(ReflectHelper.decodeString(""));
            }
            if (!TextUtils.isEmpty(CommonConstants.cachedAppKey)) {
                requestParams.putParam(ReflectHelper.decodeString(""), CommonConstants.cachedAppKey);
            }
            if (TextUtils.isEmpty(CommonConstants.cachedAppId)) {
                CommonConstants.cachedAppId = CacheStore.getInstance().getString(ReflectHelper.decodeString(""));
            }
            if (!TextUtils.isEmpty(CommonConstants.cachedAppId)) {
                requestParams.putParam(ReflectHelper.decodeString(""), CommonConstants.cachedAppId);
            }
        } catch (Exception e) {
            SdkLog.e(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

    public static void addConfigParam(RequestParams requestParams) {
        requestParams.putParam(ReflectHelper.decodeString(""), CommonConstants.sdkVersion);
    }

    /**
     * Builds a smaller set than addAllParams and takes its context from SdkController. It skips
     * display width and height, status, network mode, extra info, and the authority level and id,
     * and it calls addUserParams with withRules false.
     */
    public static void addMinimalParams(RequestParams requestParams) {
        if (AuthorityController.getInstance().isAllowed(ReflectHelper.decodeString(""))) {
            requestParams.putParam(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getCpuCount());
            requestParams.putParam(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getMemorySize(SdkController.getInstance().getContext()));
            requestParams.putParam(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getScreenWidth());
            requestParams.putParam(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getScreenHeight());
            requestParams.putParam(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getOrientation(SdkController.getInstance().getAppInfo()));
            requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getLanguage(SdkController.getInstance().getContext()));
            requestParams.putParam(ReflectHelper.decodeString(""), DeviceInfoUtils.getTimeZone(SdkController.getInstance().getContext()));
            String brand = DeviceInfoUtils.getBrand();
            if (!TextUtils.isEmpty(brand)) {
                requestParams.putParam(ReflectHelper.decodeString(""), brand);
            }
            requestParams.putParam(ReflectHelper.decodeString(""), "" + SdkInfoUtils.getSdkVersionCode());
            requestParams.putParam(ReflectHelper.decodeString(""), ReflectHelper.decodeString(AuthorityChecker.isEnabled() ? "" : ""));
        }
        if (AuthorityController.getInstance().isAllowed(ReflectHelper.decodeString(""))) {
            requestParams.putParam(RequestParams.paramKeyG, DeviceInfoUtils.getSimState());
        }
        ExtraParamsFiller.fillSecondary(requestParams);
        addUserParams(requestParams, false);
        addTimezoneOffset(requestParams);
        addCachedIds(requestParams);
        addAppKeyValue(requestParams);
        addProviderIds(requestParams);
    }

    /**
     * A flag value of 0 means nothing is added; any other value is sent as its decimal string.
     */
    public static void addPermissionParams(RequestParams requestParams) {
        if (DeviceInfoUtils.getFlagValue() == 0) {
            return;
        }
        requestParams.putParam(ReflectHelper.decodeString(""), "" + DeviceInfoUtils.getFlagValue());
    }

    /**
     * Null params are ignored. Each failed permission check removes its whole group of keys, so
     * values filled earlier do not stay in the request once their check is denied.
     */
    public static void addSessionCount(RequestParams requestParams) {
        if (requestParams == null) {
            return;
        }
        if (!AuthorityController.getInstance().isAllowed(ReflectHelper.decodeString(""))) {
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
        }
        if (!AuthorityController.getInstance().isAllowed(ReflectHelper.decodeString(""))) {
            // paramKeyA and paramKeyB hold the DisplayUtils width and height that addAllParams
            // puts.
            requestParams.removeParam(RequestParams.paramKeyA);
            requestParams.removeParam(RequestParams.paramKeyB);
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
        }
        if (!AuthorityController.getInstance().isAllowed(ReflectHelper.decodeString(""))) {
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
            requestParams.removeParam(ReflectHelper.decodeString(""));
        }
        ExtraParamsFiller.fillExtra(requestParams);
    }

    /**
     * A return of -1 is treated as unavailable and adds nothing; any other value, including 0, is
     * sent.
     */
    public static void addTimezoneOffset(RequestParams requestParams) {
        int timezoneOffset = DeviceInfoUtils.getTimezoneOffset();
        if (timezoneOffset != -1) {
            requestParams.putParam(ReflectHelper.decodeString(""), "" + timezoneOffset);
        }
    }

    /**
     * The value is optional: a null or empty string is skipped, so the request simply lacks the
     * key.
     */
    private static void addAppKeyValue(RequestParams requestParams) {
        String appKeyValue = SdkInfoUtils.getAppKeyValue();
        if (!TextUtils.isEmpty(appKeyValue)) {
            requestParams.putParam(ReflectHelper.decodeString(""), appKeyValue);
        }
    }

    /**
     * Provider ids are read from a static field on PlayServicesChecker and put only when
     * non-empty.
     */
    private static void addProviderIds(RequestParams requestParams) {
        String providerIds = PlayServicesChecker.providerIds;
        if (!TextUtils.isEmpty(providerIds)) {
            requestParams.putParam(ReflectHelper.decodeString(""), providerIds);
        }
    }
}
