/*
 * Receives the result of an image load started by AdvancedAdLoader.loadImage and moves it onto the
 * loader's main-looper handler. It posts ImageFailedTask or ImageLoadedTask with this callback,
 * which carries the loader, campaign and request type. Nothing is posted when the loader has no
 * handler, and the loaded bitmap is not kept.
 */
package com.mbridge.msdk.advanced.controller;

import app.logging.LogUtils;

import android.graphics.Bitmap;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.threads.ImageLoadListener;

final class ImageLoadCallback implements ImageLoadListener {
	
	/**
	 * These are public final fields; each posted task receives this callback as its only argument.
	 */
	public final AdvancedAdLoader loader;
	public final CampaignEx campaign;
	public final int requestType;

			public ImageLoadCallback(AdvancedAdLoader loader, CampaignEx campaign, int requestType) {
				this.loader = loader;
				this.campaign = campaign;
				this.requestType = requestType;
			}

			@Override
			public final void onFailedLoad(String message, String requestUrl) {
				String logTag = AdvancedAdLoader.getLogTag();
				LogUtils.appendAndLog("4sC317uVSTK9PAAFV/f8YQf7XxIPhQ==", new StringBuilder(), requestUrl, logTag);
				if (AdvancedAdLoader.getHandler(loader) != null) {
					AdvancedAdLoader.getHandler(loader).post(new ImageFailedTask(this));
				}
			}

			@Override
			public final void onSuccessLoad(Bitmap bitmap, String requestUrl) {
				String logTag = AdvancedAdLoader.getLogTag();
				LogUtils.appendAndLog("4sC317uVSTK9PAAFWNvbXt31XxIPhQ==", new StringBuilder(), requestUrl, logTag);
				if (AdvancedAdLoader.getHandler(loader) != null) {
					AdvancedAdLoader.getHandler(loader).post(new ImageLoadedTask(this));
				}
			}
		}
