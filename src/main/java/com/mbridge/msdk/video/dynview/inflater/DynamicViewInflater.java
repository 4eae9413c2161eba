/*
 * Builds a reward view from a ViewConfig and reports the outcome through an InflateCallback. It
 * validates the config, tries the dynamic creator when template directories are given, and
 * otherwise inflates a layout resource. The chosen view goes through ViewBinder and then
 * ViewInflater, whose listener produces the DynViewResult. The constructors do all the work, and
 * the static dynamicViewUsed flag records which path the latest inflation took, shared by every
 * instance.
 */
package com.mbridge.msdk.video.dynview.inflater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.mbridge.msdk.dycreator.wrapper.DyAdType;
import com.mbridge.msdk.dycreator.wrapper.DyOption;
import com.mbridge.msdk.dycreator.wrapper.DynamicViewCreator;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.ResourceIds;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.video.dynview.DynViewResult;
import com.mbridge.msdk.video.dynview.ViewConfig;
import com.mbridge.msdk.video.dynview.error.ViewErrorCode;
import com.mbridge.msdk.video.dynview.listener.InflateCallback;
import com.mbridge.msdk.video.dynview.listener.ViewInflateListener;
import com.mbridge.msdk.video.dynview.render.ViewBinder;
import com.mbridge.msdk.video.dynview.render.ViewInflater;
import com.mbridge.msdk.video.dynview.style.ViewConfigBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.ReflectHelper;

public final class DynamicViewInflater {

    /**
     * Static, so each createView overwrites it for all callers. The success listener reads it only
     * when it fires, so an inflation that runs in between changes what that result reports.
     */
    private static boolean dynamicViewUsed;

    /**
     * Does nothing; only the other constructors start an inflation.
     */
    public DynamicViewInflater() {
    }

    public DynamicViewInflater(ViewConfig viewConfig, InflateCallback callback, Map<String, Object> params) {
        createView(viewConfig, callback, params);
    }

    public DynamicViewInflater(Context context, List<CampaignEx> campaignExes, InflateCallback callback, Map<String, Object> params) {
        // Derives a reward-list config from the campaigns and inflates with it at once.
        ViewConfig viewConfig = new ViewConfigBuilder().createRewardListConfig(context, campaignExes);
        createView(viewConfig, callback, params);
    }

    private void createView(ViewConfig viewConfig, final InflateCallback callback, Map<String, Object> params) {
        // Without a callback there is nowhere to report, so nothing is built; every failure below
        // is reported through the callback.
        if (callback == null) return;
        if (viewConfig == null) {
            callback.viewInflaterFail(ViewErrorCode.NULL_CONFIG);
            return;
        }
        if (viewConfig.getContext() == null) {
            callback.viewInflaterFail(ViewErrorCode.NULL_CONTEXT);
            return;
        }
        if (TextUtils.isEmpty(viewConfig.getLayoutName())) {
            callback.viewInflaterFail(ViewErrorCode.EMPTY_LAYOUT_NAME);
            return;
        }
        try {
            View inflateView;
            if (viewConfig.getFileDirs() != null) {
                // Only the first campaign is passed to the dynamic creator; an empty or null list
                // passes null.
                CampaignEx campaignEx = viewConfig.getCampaigns() != null && viewConfig.getCampaigns().size() > 0
                        ? viewConfig.getCampaigns().get(0) : null;
                DyOption dyOption = new DyOption.Builder()
                        .campaignEx(campaignEx)
                        .fileDirs(viewConfig.getFileDirs())
                        .dyAdType(DyAdType.REWARD)
                        .orientation(viewConfig.getOrientation())
                        .templateType(viewConfig.getTemplateType())
                        .build();
                View dynamicView = DynamicViewCreator.getInstance().createDynamicView(dyOption);
                if (dynamicView != null) {
                    dynamicViewUsed = true;
                    inflateView = dynamicView;
                } else {
                    dynamicViewUsed = false;
                    int layoutId = ResourceIds.getLayoutId(viewConfig.getContext(), viewConfig.getLayoutName(),
                        ReflectHelper.decodeString(""));
                    inflateView = LayoutInflater.from(viewConfig.getContext()).inflate(layoutId, null);
                }
            } else {
                dynamicViewUsed = false;
                int layoutId = ResourceIds.getLayoutId(viewConfig.getContext(), viewConfig.getLayoutName(), ReflectHelper.decodeString(""));
                inflateView = LayoutInflater.from(viewConfig.getContext()).inflate(layoutId, null);
            }
            // A null map is replaced so the flag can be stored; a map the caller passed in is
            // modified in place.
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(ReflectHelper.decodeString(""), dynamicViewUsed);
            // Binding runs before ViewInflater, so the inflater receives a view that is already
            // bound and params that already hold the flag.
            ViewBinder.getInstance().bind(inflateView, viewConfig, params);
            // Success and failure come back through this listener, not as a return value.
            ViewInflater.getInstance().inflate(inflateView, viewConfig, params, new ViewInflateListener() {
                @Override
                public void onInflateSuccess(View view, List<View> childViews) {
                    DynViewResult dynResult = new DynViewResult();
                    dynResult.setView(view);
                    dynResult.setChildViews(childViews);
                    dynResult.setDynamicViewUsed(isDynamicViewUsed());
                    callback.viewInflaterSuccess(dynResult);
                }

                @Override
                public void onInflateFailed(ViewErrorCode code) {
                    callback.viewInflaterFail(code);
                }
            });
        } catch (Exception e) {
            // Any exception during creation, binding or inflation is logged and reported as
            // INFLATE_EXCEPTION, so the callback always hears back.
            SdkLog.logError(ReflectHelper.decodeString(""), e.getMessage());
            callback.viewInflaterFail(ViewErrorCode.INFLATE_EXCEPTION);
        }
    }

    public static boolean isDynamicViewUsed() {
        return dynamicViewUsed;
    }

}
