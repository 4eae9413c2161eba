// Stand-in for the ad SDK's JS signal base of the video click handler (types from the callers).
package com.mbridge.msdk.video.signal.handler;

import android.app.Activity;

import com.mbridge.msdk.click.ClickController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.video.signal.handler.callback.DefaultClickCallback;
import com.mbridge.msdk.videocommon.setting.VideoConfig;

public class ClickSignalBase extends SignalHandler {
    public CampaignEx campaign;
    public ClickController clickHandler;
    public LocalBroadcastHelper localBroadcastHelper;
    public boolean payloadReady;
    public VideoConfig videoConfig;
    public String unitId;
    public Object commandRequest;

    public String getPayload() {
        return null;
    }

    public void setActivity(Activity activity) {
    }

    public void setRealUrl(String url) {
    }

    public void click(int type, String dataInfo) {
    }

    public void onSignalCommand(int type, String dataInfo) {
    }

    public void closeActivity() {
    }

    public void onPageFinished() {
    }

    public String getSignalByType(int type) {
        return null;
    }

    public void handlerH5Exception(int code, String message) {
    }

    public String getTemplateUrl() {
        return null;
    }

    public void setClickCallback(DefaultClickCallback callback) {
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
