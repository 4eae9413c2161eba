/*
 * Delivers the final outcome of a splash load to the app listener and to result reporting. Each
 * notify method does nothing unless the manager reports that it is loading, and it clears that
 * flag once it runs. So whichever of success or failure arrives first is delivered, and later
 * calls are ignored until loading is set again.
 */
package com.mbridge.msdk.splash.loader2;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.same.report.LoadResultReporter;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBridgeIds;

import java.util.ArrayList;

public final class SplashLoadHandler {
    private SplashLoadManager params;
    private String unitId;
    private String requestId;
    private MBridgeIds bridgeIds;
    private MBSplashLoadListener loadListener;

    /**
     * The unit id is read from the ids once, here; with null ids it stays null.
     */
    public SplashLoadHandler(SplashLoadManager params, MBridgeIds bridgeIds) {
        this.params = params;
        this.bridgeIds = bridgeIds;
        if (bridgeIds != null) {
            unitId = bridgeIds.getUnitId();
        }
    }

    public final void notifyLoadFailed(ErrorInfo error, int source) {
        if (params == null || !params.isLoading()) {
            return;
        }
        // The message stays empty when the error is null or its message is null or empty.
        String errorMsg = "";
        if (error != null) {
            String fetchedErrorMsg = error.getMessage();
            if (!TextUtils.isEmpty(fetchedErrorMsg)) {
                errorMsg = fetchedErrorMsg;
            }

        }
        if (loadListener != null) {
            loadListener.onLoadFailed(bridgeIds, errorMsg, source);
        }
        params.setLoading(false);
        // requestId is reported only as whether it is set.
        LoadResultReporter.reportLoadFailed(com.mbridge.msdk.foundation.controller.SdkController.getInstance().getContext(), errorMsg, unitId, !TextUtils.isEmpty(requestId), error != null ? error.getCampaign() : null);
    }

    public final void notifyLoadSuccess(CampaignEx campaign, int source) {
        if (params == null || !params.isLoading() || campaign == null) {
            return;
        }
        if (loadListener != null) {
            loadListener.onLoadSuccessed(bridgeIds, source);
            // Zoom-out support is reported as true only when flb is 1; for example, flb 0 gives
            // false.
            loadListener.isSupportZoomOut(bridgeIds, campaign.getFlb() == 1);
        }
        params.setLoading(false);
        ArrayList<CampaignEx> campaigns = new ArrayList<>();
        campaigns.add(campaign);
        LoadResultReporter.reportLoadSuccess(com.mbridge.msdk.foundation.controller.SdkController.getInstance().getContext(), campaigns, unitId, campaign.isBidCampaign());
        // For source 2, the campaign is handed back to the manager after loading has already been
        // cleared.
        if (source == 2 && params != null) {
            params.handleCampaign(campaign, 0, true);
        }
    }

    public final void setLoadListener(MBSplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
