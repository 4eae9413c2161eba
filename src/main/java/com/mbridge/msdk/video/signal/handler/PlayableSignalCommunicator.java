/*
 * Bridges a playable ad's web content to the hosting Activity and its container view.
 * getSignalData builds a JSON payload from the container's current campaign, unit id, cached video
 * config, device info and the stored app config. It returns the superclass result only when the
 * container is null or a Throwable escapes the build. Each event callback runs the superclass
 * handler first, then forwards close, orientation, exception and close-button state to the
 * activity or container. The two fields are set once in the constructor and only read afterwards.
 */
package com.mbridge.msdk.video.signal.handler;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.DeviceInfoHelper;
import com.mbridge.msdk.foundation.tools.FileUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.video.module.MBridgeContainerView;
import com.mbridge.msdk.videocommon.setting.VideoCacheManager;
import com.mbridge.msdk.videocommon.setting.VideoConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class PlayableSignalCommunicator extends SignalCommunicator {
    private MBridgeContainerView containerView;
    private Activity activity;

    /**
     * Either argument may be null; every method that uses a field checks it before use.
     */
    public PlayableSignalCommunicator(Activity activity, MBridgeContainerView containerView) {
        this.activity = activity;
        this.containerView = containerView;
    }

    @Override
    public final String getSignalData() {
        if (this.containerView != null) {
            try {
                // buildSignalJson takes a list and serialises it with
                // CampaignEx.parseCamplistToJson, so the single current campaign is wrapped in a
                // one-element list.
                List<CampaignEx> cams = new ArrayList<>();
                cams.add(this.containerView.getCampaign());
                String unitId = this.containerView.getUnitID();
                String appId = StringDecoder.decode("");

                // The cache entry is looked up by the SDK-wide app id and this unit id; if
                // VideoCacheManager has no instance, config stays null.
                VideoConfig config = null;
                if (VideoCacheManager.getInstance() != null) {
                    config = VideoCacheManager.getInstance().getCacheEntry(SdkController.getInstance().getAppId(), unitId);
                }

                // Starts as an empty object so the payload still carries the config key when no
                // cache entry exists.
                JSONObject configJSON = new JSONObject();
                if (config != null) {
                    configJSON = config.toJson();
                }

                SdkLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.containerView.getCampaign());
                // buildSignalJson catches its own exceptions and returns null, and that null is
                // returned as-is rather than replaced by the superclass value.
                return buildSignalJson(cams, unitId, appId, configJSON);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }else {
            super.getSignalData();
        }
        // Reached when the container is null or the try block threw, so the caller gets the
        // superclass payload instead.
        return super.getSignalData();
    }

    @Override
    public final void onCloseEvent(String message) {
        super.onCloseEvent(message);
        try {
            // The close button is triggered only when an activity is attached and the message
            // equals one decoded token; any other message is ignored after the superclass has
            // handled it.
            if (this.activity != null && !TextUtils.isEmpty(message)) {
                if (message.equals(StringDecoder.decode(""))) {
                    if (this.containerView != null) {
                        this.containerView.triggerCloseBtn(message);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onOrientationEvent(String message) {
        super.onOrientationEvent(message);
        try {
            // One decoded token locks the activity to landscape and another to portrait; any other
            // message leaves the orientation unchanged.
            if (this.activity != null && !TextUtils.isEmpty(message)) {
                if (message.equals(StringDecoder.decode(""))) {
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (message.equals(StringDecoder.decode(""))) {
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlayableException(String message) {
        super.onPlayableException(message);
        try {
            // An attached activity is required even though only the container receives the
            // exception message.
            if (this.activity != null && !TextUtils.isEmpty(message) && this.containerView != null) {
                this.containerView.handlerPlayableException(message);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void notifyCloseBtn(int state) {
        super.notifyCloseBtn(state);
        // Unlike the event handlers, the close-button calls need no activity, only a container,
        // and pass the state through unchanged.
        if (this.containerView != null) {
            this.containerView.notifyCloseBtn(state);
        }
    }

    @Override
    public final void toggleCloseBtn(int state) {
        super.toggleCloseBtn(state);
        if (this.containerView != null) {
            this.containerView.toggleCloseBtn(state);
        }
    }

    /**
     * Returns null for a null or empty list, or when any Exception occurs while building. A
     * JSONException from device info is rethrown as a RuntimeException, which the outer catch also
     * absorbs, so the whole result becomes null.
     */
    private String buildSignalJson(List<CampaignEx> campaignsWithReason, String unitId, String appId, JSONObject configJson) {
        String result = null;
        if (campaignsWithReason != null) {
            try {
                if (campaignsWithReason.size() > 0) {
                    JSONArray campaignArray = CampaignEx.parseCamplistToJson(campaignsWithReason);

                    JSONObject resultJson = new JSONObject();
                    resultJson.put(StringDecoder.decode(""), campaignArray);

                    DeviceInfoHelper deviceInfo = new DeviceInfoHelper(SdkController.getInstance().getContext());

                    try {
                        resultJson.put(StringDecoder.decode(""), deviceInfo.toJson());
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    resultJson.put(StringDecoder.decode(""), unitId);
                    resultJson.put(StringDecoder.decode(""), appId);
                    resultJson.put(StringDecoder.decode(""), configJson);
                    // The stored-config section is added only when ConfigManager exists and holds
                    // a non-empty string for the app id; otherwise that key is absent from the
                    // payload.
                    if (ConfigManager.getInstance() != null) {
                        String configData = ConfigManager.getInstance().getStoredString(SdkController.getInstance().getAppId());
                        if (!TextUtils.isEmpty(configData)) {
                            JSONObject configDataJson = new JSONObject(configData);
                            // Per-unit overrides are read from FileUtils using a decoded prefix
                            // plus the unit id. Each one is written only when non-empty, so the
                            // stored value stays otherwise. A failure here skips only these
                            // overrides, not the rest of the payload.
                            try {
                                Context context = SdkController.getInstance().getContext();
                                String endscreenUrl =FileUtils.getValue(context, StringDecoder.decode("") + unitId, "").toString();
                                String endscreenfseUrl = FileUtils.getValue(context, StringDecoder.decode("") + unitId, "").toString();
                                String videoendscreenfseUrl = FileUtils.getValue(context, StringDecoder.decode("") + unitId,  "").toString();
                                String videoendscreenUrl = FileUtils.getValue(context, StringDecoder.decode("") + unitId,  "").toString();
                                if (!TextUtils.isEmpty(endscreenUrl)) {
                                    configDataJson.put(StringDecoder.decode(""), endscreenUrl);
                                }
                                if (!TextUtils.isEmpty(endscreenfseUrl)) {
                                    configDataJson.put(StringDecoder.decode(""), endscreenfseUrl);
                                }
                                if (!TextUtils.isEmpty(videoendscreenfseUrl)) {
                                    configDataJson.put(StringDecoder.decode(""), videoendscreenfseUrl);
                                }
                                if (!TextUtils.isEmpty(videoendscreenUrl)) {
                                    configDataJson.put(StringDecoder.decode(""), videoendscreenUrl);
                                }
                                if (!TextUtils.isEmpty(videoendscreenUrl)) {
                                    configDataJson.put(StringDecoder.decode(""), videoendscreenUrl);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // The raw per-unit value must be valid JSON: a parse error reaches the
                            // outer catch, and the method then returns null.
                            String reCamaginString = ConfigManager.getInstance().getRawValue(unitId);
                            if (!TextUtils.isEmpty(reCamaginString)) {
                                JSONObject checkCampaingJson = new JSONObject(reCamaginString);
                                configDataJson.put(StringDecoder.decode(""), checkCampaingJson);
                            }
                            resultJson.put(StringDecoder.decode(""), configDataJson);
                        }
                    }
                    result = resultJson.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
