/*
 * Handles ad click signals for a campaign. It reads an integer type from the notice URL's query
 * and sets a flag on the shared broadcast helper. It then hands the click to a ClickController
 * that is created on first use, and records the click with NativeVideoTracker. It can also put
 * device information into a caller's JSON object.
 */
package com.mbridge.msdk.video.signal.handler;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.mbridge.msdk.click.ClickController;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.tools.DeviceInfoHelper;
import com.mbridge.msdk.video.module.report.NativeVideoTracker;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class ClickSignal extends ClickSignalBase {

    public boolean endCardEnabled = true;

    /**
     * Built only once, with the SDK context and the campaign field as it stands at first use;
     * later calls reuse it, so later changes to campaign do not reach the controller.
     */
    private ClickController getClickHandler() {
        // 首次使用时创建
        if (clickHandler == null) {
            clickHandler = new ClickController(SdkController.getInstance().getContext(), campaign);
        }
        return clickHandler;
    }

    /**
     * 处理Notice点击事件
     */
    public final void handleNoticeClick(CampaignEx campaignEx, Context context) {
        String url = campaignEx.getNoticeUrl();
        int lstype = 0;
        try {
            // Any Throwable here, such as a non-numeric value, leaves lstype at 0; for example a
            // query value of 2 sets the flag true, while 1 or no value sets it false.
            String lstype_s = Uri.parse(url).getQueryParameter(CommonConstants.TYPE_PARAM_KEY);
            if (!TextUtils.isEmpty(lstype_s)) {
                lstype = Integer.parseInt(lstype_s);
            }
        } catch (Throwable tx) {
            // 解析失败时lstype保持为0
        }
        localBroadcastHelper.setTypeFlag(lstype == 2);

        // The helper is set before handleClick so that the controller sees this click's flag.
        getClickHandler().setHelper(localBroadcastHelper);
        getClickHandler().handleClick(campaignEx);
        NativeVideoTracker.trackClick(SdkController.getInstance().getContext(), campaignEx);
    }

    public final void putDeviceInfo(JSONObject jsonObject) {
        DeviceInfoHelper deviceInfoHelper = new DeviceInfoHelper(SdkController.getInstance().getContext());
        try {
            jsonObject.put(ReflectHelper.decodeString(""), deviceInfoHelper.getInfo());
        } catch (JSONException e) {
            // JSONException is wrapped unchecked, so a failed put reaches the caller as a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
