/*
 * Relays one OfferTask's callbacks to the AdLoadController for a single candidate;
 * startOfferLoadStatic creates one per attempt. Fills first pass the ad filter registered for the
 * source, and a rejected fill becomes a failure with code 8. For load type 1 candidates, it also
 * adds adapters to, and removes them from, the controller's adapter list so destroyAdapters can
 * reach them while they are in flight.
 */
package com.anythink.core.common;

import strings.StringDecoder;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.api.IATAdFilter;
import com.anythink.core.common.cache2.AdCacheEntry;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.config.AdInfoFactory;
import com.anythink.core.common.config.Constants;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.load.FailureInfo;
import com.anythink.core.common.load.OfferCallback;
import com.anythink.core.common.report2.ReporterRegistry;
import com.anythink.core.common.util.NetworkLogger;

import java.util.Arrays;
import java.util.List;

final class LoadCallbackAdapter implements OfferCallback {

    public final AdLoadController controller;
    public final AdCandidate candidate;

    public LoadCallbackAdapter(AdLoadController controller, AdCandidate candidate) {
        this.controller = controller;
        this.candidate = candidate;
    }

    @Override
    public final void onAdapterOption(ATBaseAdAdapter adapter, String action) {
        controller.setAdapterOption(adapter, action);
    }

    @Override
    public final void onTrackingEnd(AdRequestInfo2 info) {
        // Report type 1 and a request-start log line for the attempt.
        ReporterRegistry.getInstance(controller.context).report(1, info);
        NetworkLogger.logTracking(info,
                Constants.Settings2.REQUEST, Constants.Settings2.START, "");
    }

    @Override
    public final void onAdapterReady(AdRequestInfo2 info, ATBaseAdAdapter adapter) {
        // The attempt is announced before a load type 1 adapter is kept for later destruction.
        AdLoadController.notifyAttemptStatic(controller, info);
        if (candidate.getLoadType() == 1) {
            AdLoadController.addAdapterStatic(controller, adapter);
        }
    }

    @Override
    public final void onOfferResult(String requestId, ATBaseAdAdapter adapter, AdCandidate unit, AdCacheEntry entry) {
        AdLoadController.onOfferSuccessStatic(controller, requestId, adapter, entry.getAd(), unit);
    }

    @Override
    public final void onOfferFail(String requestId, ATBaseAdAdapter adapter, FailureInfo failure) {
        controller.onOfferError(requestId, failure);
        if (adapter != null && adapter.getUnitGroupInfo() != null) {
            adapter.getUnitGroupInfo();
            if (candidate.getLoadType() == 1) {
                AdLoadController.removeAdapterStatic(controller, adapter);
            }
        }
    }

    @Override
    public final void onAdFilled(String requestId, ATBaseAdAdapter adapter, BaseAd... ads) {
        // Only the first ad is checked against the filter; with no ads, null is checked. The delay
        // is taken from the adapter's request duration, so a positive value also makes
        // onOfferError notify the listener of the failure.
        IATAdFilter filter = SdkCore.getInstance().getAdFilter(controller.adSourceId);
        List<BaseAd> emptyList = null;
        BaseAd firstAd = ads != null && ads.length > 0 ? ads[0] : null;
        if (filter != null && filter.isAdFilter(AdInfoFactory.create(adapter, 3), firstAd)) {
            FailureInfo failInfo = new FailureInfo();
            failInfo.code = 8;
            failInfo.delay = adapter.<AdRequestInfo2>getTrackingInfo().getRequestDuration();
            failInfo.error = ErrorCode.getErrorCode(StringDecoder.decodeString(""), "", "");
            failInfo.trackingInfo = adapter.getTrackingInfo();
            failInfo.candidate = adapter.getUnitGroupInfo();
            controller.onOfferError(requestId, failInfo);
        } else {
            controller.onAdLoaded(requestId, adapter, ads != null ? Arrays.asList(ads) : emptyList);
        }

        // A filled or filtered adapter is no longer in flight, so it leaves the destroy list
        // either way.
        if (candidate.getLoadType() == 1) {
            AdLoadController.removeAdapterStatic(controller, adapter);
        }
    }

    @Override
    public final void onPlacementFail(String requestId, String message) {
        // Re-handles the pending task without removing its key. For load type 1, every adapter
        // held by the controller is then destroyed, not only this one.
        AdLoadController.loadOfferStatic(controller, requestId);
        if (candidate.getLoadType() == 1) {
            AdLoadController.destroyAdaptersStatic(controller);
        }
    }
}
