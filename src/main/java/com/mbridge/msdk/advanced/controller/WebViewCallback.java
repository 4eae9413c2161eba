/*
 * Watches the web view that AdvancedAdLoader.prepareWebView loads and turns its events into the
 * loader's success or render-failure paths. Each event is paired with an MRAID report that uses
 * the render start time: status 1 for ready, 3 for failure. A progress of exactly 1 marks the
 * view's H5 content ready and sets a RenderFlags entry keyed by placement id + unit id + request
 * id, and the loader then reports success. Page and SSL errors report failure with their details.
 * For campaigns without the template mark, any loaded resource already counts as ready.
 */
package com.mbridge.msdk.advanced.controller;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import app.strings.ReflectHelper;

import com.mbridge.msdk.advanced.common.RenderFlags;
import com.mbridge.msdk.advanced.cache.CampaignReporter;
import com.mbridge.msdk.advanced.signal.SignalBridge;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.mbsignalcommon.webview.DefaultWebViewHandler;

final class WebViewCallback extends DefaultWebViewHandler {
	
	/**
	 * Wall-clock time taken just before the web view listener was set. Every MRAID report here
	 * passes it along.
	 */
	public final long startCost;
	public final AdvancedAdLoader loader;
	public final CampaignEx campaign;
	public final int requestType;

			public WebViewCallback(AdvancedAdLoader loader, CampaignEx campaign, int requestType, long startCost) {
				this.loader = loader;
				this.campaign = campaign;
				this.requestType = requestType;
				this.startCost = startCost;
			}

			@Override
			public final void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				SdkLog.e(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + newProgress);
				// Any value other than 1 goes to forwardRenderFailure. Once the loader has an
				// outcome for this load, its finished flag makes later reports return without
				// effect.
				if (newProgress == 1) {
					AdvancedAdLoader.getNativeView(loader).setH5Ready(true);
					RenderFlags.setFlag(AdvancedAdLoader.getPlacementId(loader) + AdvancedAdLoader.getUnitId(loader) + campaign.getRequestId(), true);
					AdvancedAdLoader.onH5Ready(loader, campaign, requestType);
					CampaignReporter.reportMraidEvent(SdkController.getInstance().getContext(), campaign, AdvancedAdLoader.getUnitId(loader), "", startCost, 1);
				} else {
					AdvancedAdLoader.forwardRenderFailure(loader, campaign, ReflectHelper.decodeString(""), requestType);
					CampaignReporter.reportMraidEvent(SdkController.getInstance().getContext(), campaign, AdvancedAdLoader.getUnitId(loader), ReflectHelper.decodeString(""), startCost, 3);
				}
			}

			@Override
			public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				SdkLog.e(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + errorCode + "  " + description + "  " + failingUrl);
				AdvancedAdLoader.forwardRenderFailure(loader, campaign, description, requestType);
				CampaignReporter.reportMraidEvent(SdkController.getInstance().getContext(), campaign, AdvancedAdLoader.getUnitId(loader), ReflectHelper.decodeString("") + errorCode + description, startCost, 3);
			}

			@Override
			public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// The default handling of the SSL error runs first. The failure is then reported
				// with the failing URL appended.
				super.onReceivedSslError(view, handler, error);
				SdkLog.e(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + error.getPrimaryError());
				AdvancedAdLoader.forwardRenderFailure(loader, campaign, ReflectHelper.decodeString("") + error.getUrl(), requestType);
				CampaignReporter.reportMraidEvent(SdkController.getInstance().getContext(), campaign, AdvancedAdLoader.getUnitId(loader), ReflectHelper.decodeString("") + error.getUrl(), startCost, 3);
			}

			@Override
			public final void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
				SdkLog.e(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
				// Template ads (a zip or marked HTML) wait for the progress callback. For other
				// ads the first loaded resource marks the view ready and reports success; repeated
				// resource loads reach the loader again, but its finished flag blocks a second
				// report.
				if (!campaign.isHasMBTplMark()) {
					AdvancedAdLoader.getNativeView(loader).setH5Ready(true);
					SdkLog.e(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
					RenderFlags.setFlag(AdvancedAdLoader.getPlacementId(loader) + AdvancedAdLoader.getUnitId(loader) + campaign.getRequestId(), true);
					AdvancedAdLoader.onH5Ready(loader, campaign, requestType);
					CampaignReporter.reportMraidEvent(SdkController.getInstance().getContext(), campaign, AdvancedAdLoader.getUnitId(loader), "", startCost, 1);
				}
				// The signal bridge is attached on every resource load, whether or not the
				// campaign has the template mark.
				SignalBridge.attach(view);
			}
		}
