/*
 * Routes the result of one ad request back into the AdvancedAdLoader that started it. On success
 * it hands the campaign unit to AdvancedAdLoader.handleCampaignUnit, then stores the unit's
 * request id and ad list on the loader. On a failed request, or if that processing throws, it
 * posts a task to the loader's main-looper handler and resets the loader's retry counter. The
 * constructor passes its second argument to the RequestCallback superclass and keeps the loader,
 * request key and request type for when the result arrives.
 */
package com.mbridge.msdk.advanced.controller;

import app.strings.ReflectHelper;

import com.mbridge.msdk.advanced.request.RequestCallback;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.tools.SdkLog;

final class AdRequestCallback extends RequestCallback {
	
	/**
	 * Request type fixed at construction. onRequestSuccess uses the requestType argument it
	 * receives, which shadows this field inside that method.
	 */
	public final int requestType;
	public final AdvancedAdLoader loader;
	public final String requestKey;

		public AdRequestCallback(AdvancedAdLoader loader, final int server, String requestKey, int requestType) {
			super(server);
			this.loader = loader;
			this.requestKey = requestKey;
			this.requestType = requestType;
		}

		@Override
		public final void onRequestFailed(int errorCode, String errorMessage) {
			SdkLog.e(AdvancedAdLoader.getLogTag(), errorMessage);
			SdkLog.i(AdvancedAdLoader.getLogTag(), ReflectHelper.decodeString("") + errorCode + ReflectHelper.decodeString("") + errorMessage);
			// The handler check only guards the post. The retry counter is reset whether or not a
			// failure task was posted.
			if (AdvancedAdLoader.getHandler(loader) != null) {
				AdvancedAdLoader.getHandler(loader).post(new AdRequestFailedTask(this, errorMessage));
			}
			AdvancedAdLoader.resetRetryCount(loader);
		}

		@Override
		public final void onRequestSuccess(CampaignUnit campaignUnit, int requestType) {
			try {
				// handleCampaignUnit runs first and may already show the campaign or report an
				// error. Extra data and the campaign list are stored only if it returns without
				// throwing.
				AdvancedAdLoader.handleCampaignUnit(loader, campaignUnit, requestType, AdvancedAdLoader.getUnitId(loader), requestKey);
				AdvancedAdLoader.setExtraData(loader, campaignUnit.getRequestId());
				AdvancedAdLoader.setCampaigns(loader, campaignUnit.getAds());
			} catch (Exception e) {
				SdkLog.e(AdvancedAdLoader.getLogTag(), e.getMessage());
				SdkLog.i(AdvancedAdLoader.getLogTag(), ReflectHelper.decodeString(""));
				if (AdvancedAdLoader.getHandler(loader) != null) {
					// The reaction to the exception is posted rather than run here, so it runs on
					// the main thread that the loader's handler is bound to.
					AdvancedAdLoader.getHandler(loader).post(new AdRequestExceptionTask(this, e, requestType, campaignUnit));
				}
				AdvancedAdLoader.resetRetryCount(loader);
			}
		}
	}
