/*
 * Drives one native-advanced ad load and reports its outcome to an AdLoadListener. load() resets
 * per-load state and may reuse a cached campaign; otherwise it arms a timeout and calls startLoad.
 * startLoad's AdRequestCallback leads back into handleCampaignUnit and showCampaign. showCampaign
 * downloads the campaign's zip, HTML, video, image, end card and GIF, and the results come back as
 * messages to a main-looper Handler, which renders, routes errors or retries the success report.
 * notifyError and notifyLoaded share the volatile finished flag, so only the first outcome of a
 * load reaches the listener. setNativeView must be called before load, or load fails with 880030.
 */
package com.mbridge.msdk.advanced.controller;

import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.log.TextBuilders;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.iab.omid.library.mmadbridge.ScriptInjector;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.advanced.admanager.AdLoadListener;
import com.mbridge.msdk.advanced.cache.CampaignReporter;
import com.mbridge.msdk.advanced.request.DeviceParamsRequest;
import com.mbridge.msdk.advanced.request.RequestCallback;
import com.mbridge.msdk.advanced.request.RequestInfo;
import com.mbridge.msdk.advanced.request.RequestParamsBuilder;
import com.mbridge.msdk.advanced.signal.SignalCommunicator;
import com.mbridge.msdk.advanced.view.MBNativeAdvancedView;
import com.mbridge.msdk.advanced.view.MBNativeAdvancedWebview;
import com.mbridge.msdk.config.CampaignSettings;
import com.mbridge.msdk.config.cache.RemoteTextCache;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.download.download.H5DownLoadManager;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.entity.CommandRequest;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.CommonUtils;
import com.mbridge.msdk.foundation.same.directory.PathConstants;
import com.mbridge.msdk.foundation.same.directory.PathUtils;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.same.report.ReportHelper;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.same.threads.ImageLoader;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.StringUtil;
import com.mbridge.msdk.foundation.tools.TextChecker;
import com.mbridge.msdk.omid.OmidHelper;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.videocommon.download.DownloadTask;
import com.mbridge.msdk.videocommon.download.VideoDownloadManager;
import com.mbridge.msdk.videocommon.listener.VideoListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdvancedAdLoader {
	
	private String unitId;
	private String placementId;
	private Context context;
	private MBNativeAdvancedView nativeView;
	private VideoListener videoListener;
	private H5DownLoadManager.ZipDownloadListener endCardListener;
	private H5DownLoadManager.ZipDownloadListener adZipListener;
	/**
	 * Request id of the last successful campaign unit, written by AdRequestCallback through
	 * setExtraData. It stays empty until the first success.
	 */
	private String extraData;
	/**
	 * Key and type of the latest load, written by load(). The timeout task and the handler's error
	 * cases read them, so they always report against the most recent load.
	 */
	private String requestKey;
	private static String logTag = ReflectHelper.decodeString("");
	private int requestType;
	/**
	 * Session id from the last campaign unit. The next request sends it as its token.
	 */
	private String sessionId;
	/**
	 * Computed in load(): 30000 ms when there are no settings or the blocked-types list is empty,
	 * otherwise the list's first entry times 1000. For example, 15 gives 15000 ms.
	 */
	private long timeoutMillis;
	/**
	 * Set by setAdSize. startLoad passes the width as RequestInfo's load count and the height as
	 * its retry count.
	 */
	private int adHeight;
	private int adWidth;
	private Handler handler;
	/**
	 * Ad list of the last successful unit. getAdInfo builds its result from it.
	 */
	private List<CampaignEx> campaigns;
	private int signalLevel;
	/**
	 * When true, the next retryOrFail clears it and tries a cached campaign instead of failing.
	 * load() sets it false before going to the network.
	 */
	private boolean retrying;
	/**
	 * Keeps a load from reporting twice. The first notifyError, or the first notifyLoaded that
	 * passes its readiness check, sets it; only load() clears it. It is volatile because both the
	 * handler and the thread calling load read and write it.
	 */
	private volatile boolean finished;
	private CampaignSettings settings;
	private AdLoadListener listener;
	/**
	 * Increased by one per successful unit and wrapped to 0 past the settings' retry limit. It is
	 * also reset on request failure or exception. startLoad sends it as RequestInfo's page size.
	 */
	private int retryCount;
	private int templateType;
	/**
	 * Campaign last passed to showCampaign, cleared by load(). resolveVideoPath uses it to find
	 * the downloaded video.
	 */
	private CampaignEx currentCampaign;
	/**
	 * Posted by scheduleTimeout. If no outcome cancels it first, it raises error 880010 for the
	 * current key and type through retryOrFail.
	 */
	private Runnable timeoutTask = new Runnable() {
		@Override
		public final void run() {
			ErrorInfo timeoutError = new ErrorInfo(880010);
			retryOrFail(timeoutError, requestKey, requestType, null);
		}
	};

	public AdvancedAdLoader(String placementId, String unitId, long timeout) {
		this.extraData = "";
		this.context = SdkController.getInstance().getContext();
		// All download callbacks funnel through this main-looper handler, so rendering and
		// listener calls happen on the main thread.
		this.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public final void handleMessage(@NonNull Message m) {
				super.handleMessage(m);
				switch (m.what) {
					// Ad zip downloaded: render from the local address of the zip's resources.
					// arg1 carries the request type, which is forwarded to prepareWebView.
					case 1:
						Object obj = m.obj;
						int templateType = m.arg1;
						if (obj != null && (obj instanceof CampaignEx)) {
							final CampaignEx campaignEx = (CampaignEx) obj;
							String zipDir = H5DownLoadManager.getInstance().getH5ResAddress(campaignEx.getAdZip());
							AdvancedAdLoader.prepareWebView(AdvancedAdLoader.this, zipDir, campaignEx, templateType);
						}
						break;
					// One case serves every resource failure. Its bundle holds the campaign, a
					// message and the int that loadVideo (1), loadEndCard (2) or loadAdZip (3)
					// stored. That int picks 880004, 880007 or 880006; any other value gives
					// 880024.
					case 2:
						obj = m.obj;
						try {
							if (obj instanceof Bundle) {
								int typeBy = ((Bundle) obj).getInt(ReflectHelper.decodeString(""));
								int resultCode = 880024;
								if (typeBy == 1) {
									resultCode = 880004;
								} else if (typeBy == 2) {
									resultCode = 880007;
								} else if (typeBy == 3) {
									resultCode = 880006;
								}
								ErrorInfo errorInfo = new ErrorInfo(resultCode);
								String message = ((Bundle) obj).getString(ReflectHelper.decodeString(""));
								CampaignEx campaign = (CampaignEx) ((Bundle) obj).getSerializable(ReflectHelper.decodeString(""));
								errorInfo.setMessage(message);
								errorInfo.setCampaign(campaign);
								AdvancedAdLoader.this.retryOrFail(errorInfo, requestKey, requestType, campaign);
							}
						} catch (Exception e) {
							ErrorInfo errorInfo = new ErrorInfo(880000);
							errorInfo.setThrowable(e);
							AdvancedAdLoader.this.retryOrFail(errorInfo, requestKey, requestType, null);
						}
						break;
					// Plain readiness report. It sets no view flag before attempting notifyLoaded.
					case 3:
						obj = m.obj;
						if (obj != null && (obj instanceof CampaignEx)) {
							final CampaignEx campaignEx = (CampaignEx) obj;
							AdvancedAdLoader.this.notifyLoaded(campaignEx, requestType);
						}
						break;
					// End card downloaded. The flag is set on the view first, then notifyLoaded
					// reports only if CampaignCache.isReady accepts the campaign.
					case 4:
						obj = m.obj;
						if (obj != null && (obj instanceof CampaignEx)) {
							if (AdvancedAdLoader.this.nativeView != null) {
								AdvancedAdLoader.this.nativeView.setEndCardReady(true);
							}
							final CampaignEx campaignEx = (CampaignEx) obj;
							AdvancedAdLoader.this.notifyLoaded(campaignEx, requestType);
						}
						break;
					// Video ready. Same order as the end card case: set the view's flag, then
					// attempt the report.
					case 5:
						if (m.obj != null && (m.obj instanceof CampaignEx)) {
							if (AdvancedAdLoader.this.nativeView != null) {
								AdvancedAdLoader.this.nativeView.setVideoReady(true);
							}
							final CampaignEx campaignEx = (CampaignEx) m.obj;
							AdvancedAdLoader.this.notifyLoaded(campaignEx, requestType);
						}
						break;
				}
			}
		};
		this.placementId = placementId;
		this.unitId = unitId;
	}

	/**
	 * Returns at once if this load already has an outcome. Otherwise it cancels the timeout and
	 * marks the load finished before calling the listener, so a listener that starts a new load
	 * sees a clean state.
	 */
	private void notifyError(ErrorInfo errorInfo, int requestType, CampaignEx campaign) {
		if (finished) {
			return;
		}
		cancelTimeout();
		if (errorInfo != null) {
			SdkLog.e(logTag, ReflectHelper.decodeString("") + errorInfo.getMessage());
		}
		finished = true;
		if (listener != null) {
			listener.onAdLoadFailed(errorInfo, requestType);
		}
	}

	/**
	 * Called after each resource completes and from cache paths. It reports only when
	 * CampaignCache.isReady accepts the campaign for this view, so with several resources the
	 * first completion that finds everything ready triggers the report. It marks the campaign used
	 * for the unit, and later calls return because finished is set.
	 */
	private void notifyLoaded(CampaignEx campaign, int requestType) {
		if (CampaignCache.isReady(nativeView, campaign, placementId, unitId)) {
			if (finished) {
				return;
			}
			cancelTimeout();
			CampaignCache.markUsed(campaign, unitId);
			finished = true;
			if (listener != null) {
				listener.onAdLoaded(campaign, requestType);
			}
		}
	}

	private void scheduleTimeout(long timeoutMs) {
		handler.postDelayed(timeoutTask, timeoutMs);
	}

	private void cancelTimeout() {
		handler.removeCallbacks(timeoutTask);
	}

	/**
	 * Last chance after a failed retry. If a cached campaign matches this key and template type,
	 * it is shown and the original error is dropped; otherwise the error is reported.
	 */
	private void fallbackToCache(ErrorInfo errorInfo, int requestType, String requestKey) {
		CampaignEx campaignEx = CampaignCache.findCampaign(nativeView, placementId, unitId, requestKey, templateType, true, true);
		if (campaignEx != null) {
			SdkLog.e(logTag, ReflectHelper.decodeString(""));
			showCampaign(campaignEx, requestType);
			return;
		}
		notifyError(errorInfo, requestType, campaignEx);
	}

	/**
	 * Central failure path for every error in this class. If retrying is set, it is cleared and
	 * the cache fallback is tried, so a second failure goes straight to notifyError. Otherwise the
	 * campaign is attached to the error and reported.
	 */
	private void retryOrFail(ErrorInfo errorInfo, String requestKey, int requestType, CampaignEx campaign) {
		if (retrying) {
			retrying = false;
			fallbackToCache(errorInfo, requestType, requestKey);
			return;
		}
		if (errorInfo != null) {
			errorInfo.setCampaign(campaign);
		}
		notifyError(errorInfo, requestType, campaign);
	}

	/**
	 * Remembers the campaign, then either reports it at once when it is already ready, or starts
	 * its resource downloads, whose completions come back through the handler.
	 */
	private void showCampaign(CampaignEx campaign, int requestType) {
		this.currentCampaign = campaign;
		if (CampaignCache.isReady(nativeView, campaign, placementId, unitId)) {
			notifyLoaded(campaign, requestType);
		} else {
			loadResources(campaign, requestType);
		}
	}

	/**
	 * Only the first ad of the unit is considered. It is kept when its offer type is not 99, it
	 * has a zip or HTML, and CommonUtils.canShow accepts it; a rejected ad is saved with the
	 * filter reason. Preloading starts for any ad with a zip or HTML, rejected or not. A kept ad
	 * is shown; with none, error 880033 is raised with the first ad attached, or null if the unit
	 * is empty.
	 */
	public static void handleCampaignUnit(AdvancedAdLoader loader, CampaignUnit campaignUnit, int requestType, String unitId, String requestKey) {
		ArrayList<CampaignEx> validCampaigns = null;
		if (campaignUnit != null && campaignUnit.getAds() != null && campaignUnit.getAds().size() > 0) {
			validCampaigns = new ArrayList<CampaignEx>();
			CampaignEx campaign = (CampaignEx) campaignUnit.getAds().get(0);
			campaign.setCampaignUnitId(loader.unitId);
			// Initialization runs on its own thread, so it may still be running when showCampaign
			// begins.
			new Thread(new CampaignInitTask(loader, campaign)).start();
			loader.sessionId = campaignUnit.getSessionId();
			if (campaign.getOfferType() != 99) {
				if (!TextUtils.isEmpty(campaign.getAdZip()) || !TextUtils.isEmpty(campaign.getAdHtml())) {
					// For ads where isRtins holds, the rtins type records whether the package is
					// installed: 1 if installed, 2 if not.
					if (NumberUtils.isRtins(campaign)) {
						campaign.setRtinsType(NumberUtils.isInstalled(loader.context, campaign.getPackageName()) ? 1 : 2);
					}
					if (CommonUtils.canShow(loader.context, campaign)) {
						validCampaigns.add(campaign);
					} else {
						NumberUtils.saveCampaign(loader.unitId, campaign, CommonConstants.CAMPAIGN_FILTER_REASON);
					}
					try {
						CommonUtils.preload(campaign, loader.context, null, new CampaignPreloadListener(loader, campaign, null));
					} catch (Exception e) {
						if (MBridgeConstans.DEBUG) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		if (validCampaigns != null && validCampaigns.size() > 0) {
			try {
				// Counts successes up to the retry limit, then wraps. With limit 2 it runs 1, 2,
				// 0, 1; with no settings it stays 0.
				loader.retryCount = (1 + loader.retryCount);
				if (loader.settings == null || loader.retryCount > loader.settings.getRetryLimit()) {
					SdkLog.i(logTag, ReflectHelper.decodeString(""));
					loader.retryCount = 0;
				}
				SdkLog.i(logTag, ReflectHelper.decodeString("") + loader.retryCount);
			} catch (Exception e ) {
				e.printStackTrace();
			}
			SdkLog.i(logTag, ReflectHelper.decodeString("") + validCampaigns.size());
			CampaignEx campaign = (CampaignEx) validCampaigns.get(0);
			// A zip, or HTML containing a fixed marker, makes this a template ad; anything else is
			// handled as MRAID. WebViewCallback.onLoadResource uses this mark to decide whether a
			// loaded resource counts as ready.
			if (!TextUtils.isEmpty(campaign.getAdZip()) || (!TextUtils.isEmpty(campaign.getAdHtml()) && campaign.getAdHtml().contains(ReflectHelper.decodeString("")))) {
				campaign.setHasMBTplMark(true);
				campaign.setIsMraid(false);
			} else {
				campaign.setHasMBTplMark(false);
				campaign.setIsMraid(true);
			}
			loader.showCampaign(campaign, requestType);
		} else {
			SdkLog.i(logTag, ReflectHelper.decodeString(""));
			loader.retryOrFail(new ErrorInfo(880033), requestKey, requestType,
					campaignUnit != null && campaignUnit.getAds() != null && campaignUnit.getAds().size() != 0 ? (CampaignEx) campaignUnit.getAds().get(0) : null);
		}
	}

	/**
	 * Renders a campaign into the native view's web view and does nothing without a view and web
	 * view. It installs a SignalCommunicator carrying the campaign, template type and signal
	 * level, and registers a WebViewCallback that times the render from now. It then posts a
	 * WebViewLoadTask so the address is loaded on the main thread. A missing or destroyed web view
	 * is reported as render failure 880009.
	 */
	public static void prepareWebView(AdvancedAdLoader loader, String html, CampaignEx campaignEx, int requestType) {
		if (loader.nativeView != null && loader.nativeView.getAdvancedNativeWebview() != null) {
			CampaignReporter.reportSimpleEvent(loader.unitId, campaignEx);
			SignalCommunicator signalCommunicator = new SignalCommunicator(loader.nativeView.getContext(), loader.placementId, loader.unitId);
			ArrayList<CampaignEx> campaigns = new ArrayList<CampaignEx>();
			campaigns.add(campaignEx);
			signalCommunicator.setCampaigns(campaigns);
			signalCommunicator.setTemplateType(loader.templateType);
			signalCommunicator.setSignalLevel(loader.signalLevel);
			loader.nativeView.setAdvancedNativeSignalCommunicationImpl(signalCommunicator);
			long startCost = System.currentTimeMillis();
			MBNativeAdvancedWebview nvw = loader.nativeView.getAdvancedNativeWebview();
			if (nvw == null) {
				loader.reportRenderFailure(campaignEx, ReflectHelper.decodeString(""), requestType);
				return;
			}
			if (nvw.isDestoryed()) {
				loader.reportRenderFailure(campaignEx, ReflectHelper.decodeString(""), requestType);
				return;
			}

			nvw.setWebViewListener(new WebViewCallback(loader, campaignEx, requestType, startCost));
			// The destroyed state is checked again after the listener is set. In the else branch
			// the loader raises error 880031 and reports an MRAID event with status 3.
			if (!nvw.isDestoryed()) {
				TextBuilders.appendAndLog("", new StringBuilder(), html, logTag);
				if (loader.handler != null) {
					loader.handler.post(new WebViewLoadTask(loader, nvw, html));
				}
			} else {
				loader.retryOrFail(new ErrorInfo(880031), loader.requestKey, requestType, campaignEx);
				CampaignReporter.reportMraidEvent(SdkController.getInstance().getContext(), campaignEx, loader.unitId, ReflectHelper.decodeString(""), startCost, 3);
			}
		}
	}

	/**
	 * Reports success only if the view says its H5 content is ready, and only then records
	 * campaign event 1.
	 */
	public static void onH5Ready(AdvancedAdLoader loader, CampaignEx campaign, int requestType) {
		if (loader.nativeView.isH5Ready()) {
			loader.notifyLoaded(campaign, requestType);
			CampaignReporter.reportCampaignEvent(1, "", loader.unitId, campaign);
		}
	}

	/**
	 * Every render problem becomes error 880009 carrying the message, goes through retryOrFail,
	 * and is recorded as campaign event 2.
	 */
	private void reportRenderFailure(CampaignEx campaignEx, String errorMessage, int requestType) {
		ErrorInfo errorInfo = new ErrorInfo(880009);
		errorInfo.setMessage(errorMessage);
		retryOrFail(errorInfo, this.requestKey, requestType, campaignEx);
		CampaignReporter.reportCampaignEvent(2, errorMessage, this.unitId, campaignEx);
	}

	/**
	 * Clears the view's resource flags, then starts an independent download for each resource the
	 * campaign has. Each completion tries notifyLoaded, and any single failure goes to
	 * retryOrFail.
	 */
	private void loadResources(CampaignEx campaign, int requestType) {
		if (this.nativeView != null) {
			this.nativeView.clearResState();
		}
		if (!TextUtils.isEmpty(campaign.getAdZip())) {
			SdkLog.d(logTag, ReflectHelper.decodeString("") + campaign.getAdZip());
			loadAdZip(campaign, requestType);
		}

		if (!TextUtils.isEmpty(campaign.getAdHtml())) {
			SdkLog.d(logTag, ReflectHelper.decodeString("") + campaign.getAdHtml());
			cacheAdHtml(campaign, requestType);
		}
		if (!TextUtils.isEmpty(campaign.getVideoUrlEncode())) {
			SdkLog.d(logTag, ReflectHelper.decodeString("") + campaign.getVideoUrlEncode());
			loadVideo(campaign, requestType);
		}
		if (!TextUtils.isEmpty(campaign.getImageUrl())) {
			SdkLog.d(logTag, ReflectHelper.decodeString("") + campaign.getImageUrl());
			loadImage(campaign, requestType);
		}
		if (!TextUtils.isEmpty(campaign.getendcard_url())) {
			SdkLog.d(logTag, ReflectHelper.decodeString("") + campaign.getendcard_url());
			loadEndCard(campaign, requestType);
		}
		if (!TextUtils.isEmpty(campaign.getGifUrl())) {
			SdkLog.d(logTag, ReflectHelper.decodeString("") + campaign.getGifUrl());
			loadGif(campaign, requestType);
		}
	}

	/**
	 * GIF and image results arrive in GifLoadCallback and ImageLoadCallback, which post tasks to
	 * this loader's handler.
	 */
	private void loadGif(final CampaignEx campaign, final int requestType) {
		ImageLoader.getLoader(SdkController.getInstance().getContext()).loadImage(campaign.getGifUrl(), new GifLoadCallback(this, campaign, requestType));
	}

	private void loadImage(final CampaignEx campaign, final int requestType) {
		ImageLoader.getLoader(SdkController.getInstance().getContext()).loadImage(campaign.getImageUrl(), new ImageLoadCallback(this, campaign, requestType));
	}

	/**
	 * Downloads the end card with H5DownLoadManager. Failure clears the end card flag and sends
	 * handler case 2 tagged 2; success sends case 4. The page count is getAabEntity().h3c when
	 * present, else 0.
	 */
	private void loadEndCard(final CampaignEx campaign, final int requestType) {
		endCardListener = new H5DownLoadManager.ZipDownloadListener() {
			@Override
			public final void onFailed(String errorMessage, String requestUrl) {
				String tag = AdvancedAdLoader.getLogTag();
				LogUtils.appendAndLog("", new StringBuilder(), requestUrl, tag);
				if (nativeView != null) {
					nativeView.setEndCardReady(false);
				}
				Message message = Message.obtain();
				message.what = 2;
				Bundle bundle = new Bundle();
				bundle.putSerializable(ReflectHelper.decodeString(""), campaign);
				bundle.putString(ReflectHelper.decodeString(""), errorMessage);
				bundle.putInt(ReflectHelper.decodeString(""), 2);
				message.obj = bundle;
				handler.sendMessage(message);
			}

			@Override
			public final void onSuccess(String requestUrl, String urlSuffix, boolean noNetUse) {
				String tag = AdvancedAdLoader.getLogTag();
				LogUtils.appendAndLog("", new StringBuilder(), requestUrl, tag);
				if (handler != null) {
					Message message = Message.obtain();
					message.what = 4;
					message.obj = campaign;
					message.arg1 = requestType;
					AdvancedAdLoader.this.handler.sendMessage(message);
				}
			}
		};
		String url = "";
		int pageCount = 0;
		if (campaign != null) {
			if (campaign.getAabEntity() != null) {
				pageCount = campaign.getAabEntity().h3c;
			}
			url = campaign.getendcard_url();
		}
		final ReportParams reportParams = new ReportParams();
		reportParams.setCurrentCampaign(campaign);
		reportParams.setPageCount(pageCount);
		H5DownLoadManager.getInstance().downloadH5Res(reportParams, url, endCardListener);
	}

	/**
	 * Downloads the ad zip with a retry count of 2. Success posts case 1 so rendering happens on
	 * the main thread; failure posts case 2 tagged 3. reportAdEvent records every failure, but a
	 * success only when the network was used (noNetUse false).
	 */
	private void loadAdZip(final CampaignEx campaign, final int requestType) {
		adZipListener = new H5DownLoadManager.ZipDownloadListener() {

			@Override
			public final void onSuccess(final String requestUrl, String urlSuffix, boolean noNetUse) {
				SdkLog.d(logTag, ReflectHelper.decodeString("") + requestUrl);
				Message message = Message.obtain();
				message.what = 1;
				message.obj = campaign;
				message.arg1 = requestType;
				AdvancedAdLoader.this.handler.sendMessage(message);
				if (!noNetUse) {
					reportAdEvent(AdvancedAdLoader.this, campaign, requestUrl, true, "");
				}
			}

			@Override
			public final void onFailed(String errorMessage, String requestUrl) {
				SdkLog.d(logTag, ReflectHelper.decodeString("") + requestUrl + " " + errorMessage);
				Message message = Message.obtain();
				message.what = 2;
				Bundle bundle = new Bundle();
				bundle.putSerializable(ReflectHelper.decodeString(""), campaign);
				bundle.putString(ReflectHelper.decodeString(""), errorMessage);
				bundle.putInt(ReflectHelper.decodeString(""), 3);
				message.obj = bundle;
				handler.sendMessage(message);
				reportAdEvent(AdvancedAdLoader.this, campaign, requestUrl, false, errorMessage);
			}
		};
		ReportParams params = new ReportParams();
		params.setCurrentCampaign(campaign);
		String zipUrl = "";
		int pageCount = 0;
		if (campaign != null) {
			if (campaign.getAabEntity() != null) {
				pageCount = campaign.getAabEntity().h3c;
			}
			zipUrl = campaign.getAdZip();
		}
		params.setPageCount(pageCount);
		params.setRetryCount(2);
		H5DownLoadManager.getInstance().downloadH5Res(params, zipUrl, adZipListener);
	}

	/**
	 * Registers the campaign in a unit cache for ad type 298, with a listener that posts case 5
	 * when the video is ready and case 2 tagged 1 on error. In the error bundle, the message slot
	 * holds the unit id.
	 */
	private void loadVideo(final CampaignEx campaignEx, final int requestType) {
		videoListener = new VideoListener() {
			@Override
			public final void onVideoReady(String unitId) {
				SdkLog.d(logTag, ReflectHelper.decodeString("") + unitId);
				Message message = Message.obtain();
				message.obj = campaignEx;
				message.what = 5;
				handler.sendMessage(message);
			}

			@Override
			public final void onVideoError(String unitId, String errorMessage) {
				SdkLog.d(logTag, ReflectHelper.decodeString("") + unitId);
				Message message = Message.obtain();
				Bundle bundle = new Bundle();
				bundle.putSerializable(ReflectHelper.decodeString(""), campaignEx);
				bundle.putString(ReflectHelper.decodeString(""), unitId);
				bundle.putInt(ReflectHelper.decodeString(""), 1);
				message.obj = bundle;
				message.what = 2;
				AdvancedAdLoader.this.handler.sendMessage(message);
			}
		};
		CopyOnWriteArrayList<CampaignEx> listV = new CopyOnWriteArrayList<CampaignEx>();
		listV.add(campaignEx);
		VideoDownloadManager.getInstance().createUnitCache(this.context, unitId, listV, 298, videoListener);
		// If the video is already cached, the flag is set and the report attempted directly on the
		// calling thread, without the handler. Otherwise the unit's download starts.
		if (VideoDownloadManager.getInstance().isCached(298, unitId, campaignEx.isBidCampaign())) {
			SdkLog.d(logTag, ReflectHelper.decodeString(""));
			this.nativeView.setVideoReady(true);
			notifyLoaded(campaignEx, requestType);
		}
		else {
			SdkLog.d(logTag, ReflectHelper.decodeString(""));
			VideoDownloadManager.getInstance().load(unitId);
		}
	}

	// Writes the ad HTML into a local cache file, then loads that file into the web view
	private void cacheAdHtml(final CampaignEx campaignEx, final int requestType) {
		File cacheFile = null;
		String htmlContent = null;
		FileOutputStream fos = null;
		try {
			try {
				// getAdHtml is first tried as a file path. If no such file exists, it is treated
				// as HTML and written to the HTML cache directory. The file name is the MD5 of
				// StringUtil.readContent's result, or the current time when that is empty. An
				// existing file with that name is reused without writing, so identical content is
				// written once.
				cacheFile = new File(campaignEx.getAdHtml());
				if (!cacheFile.exists()) {
					String htmlPath = PathUtils.getPath(PathConstants.HTML);
					String content = SameMD5.getMD5(StringUtil.readContent(campaignEx.getAdHtml()));
					String htmlName;
					if (TextUtils.isEmpty(content)) {
						htmlName = String.valueOf(System.currentTimeMillis()).concat(ReflectHelper.decodeString(""));
					} else {
						htmlName = content.concat(ReflectHelper.decodeString(""));
					}
					cacheFile = new File(htmlPath, htmlName);
					if (!cacheFile.exists()) {
						fos = new FileOutputStream(cacheFile);
						// The page written is fixed text, then the RemoteTextCache content, more
						// fixed text and the ad HTML. The OMID service script is injected into it,
						// and active-OM campaigns get further OMID processing.
						String content2 = ReflectHelper.decodeString("") + RemoteTextCache.getInstance().getContent() +
								ReflectHelper.decodeString("") + campaignEx.getAdHtml();
						String htmlContent2 = ScriptInjector.injectScriptContentIntoHtml(MBridgeConstans.OMID_JS_SERVICE_CONTENT, content2);
						if (campaignEx.isActiveOm()) {
							htmlContent2 = OmidHelper.applyH5Content(htmlContent2);
						}
						fos.write(htmlContent2.getBytes());
						fos.flush();
					}
				}
				ReportHelper.record(campaignEx, "", unitId, ReflectHelper.decodeString(""));
			} catch (Exception e) {
				e.printStackTrace();
				// On a write failure the campaign's MRAID field is emptied and the error recorded.
				// The file checks below still decide the outcome.
				htmlContent = "";
				campaignEx.setMraid((String) htmlContent);
				ReportHelper.record(campaignEx, e.getMessage(), unitId, ReflectHelper.decodeString(""));
			} finally {
				if (fos != null) {
					fos.close();
				}
			}
			// getAdHtml is replaced by the file path, so a later call for the same campaign finds
			// the file through the first exists check. Rendering is posted to the main handler.
			if (cacheFile.exists() && cacheFile.isFile() && cacheFile.canRead()) {
				campaignEx.setAdHtml(cacheFile.getAbsolutePath());
				SdkLog.d(logTag, ReflectHelper.decodeString(""));
				if (handler != null) {
					final File htmlFile = cacheFile;
					handler.post(new Runnable() {
						@Override
						public final void run() {
							prepareWebView(AdvancedAdLoader.this, ReflectHelper.decodeString("") + htmlFile.getAbsolutePath(), campaignEx, requestType);
						}
					});
				}
			} else {
				SdkLog.d(logTag, ReflectHelper.decodeString(""));
				ErrorInfo errorInfo = new ErrorInfo(880013);
				retryOrFail(errorInfo, this.requestKey, requestType, campaignEx);
				retryOrFail(errorInfo, this.requestKey, requestType, campaignEx);
			}
		} catch (Exception e) {
			retryOrFail(new ErrorInfo(880013), this.requestKey, requestType, campaignEx);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					SdkLog.e(logTag, e.getMessage());
				}
			}
		}
	}

	/**
	 * Builds a type-2 command report for a download. Its source follows the campaign's MRAID flag,
	 * and its status is 1 on success or 3 with the reason on failure. It is submitted as an
	 * impression, and errors are logged only in debug builds.
	 */
	public static void reportAdEvent(AdvancedAdLoader loader, CampaignEx campaignEx, String adUrl, boolean success, String errorMessage) {
		try {
			CommandRequest commandRequest = new CommandRequest();
			commandRequest.setCommandType(2);
			commandRequest.setSessionId(ReflectHelper.decodeString(""));
			if (campaignEx != null) {
				commandRequest.setSource(campaignEx.isMraid() ? CommandRequest.SOURCE_MRAID : CommandRequest.SOURCE_NORMAL);
				commandRequest.setRequestId(campaignEx.getRequestIdNotice());
			}
			commandRequest.putExtra(ReflectHelper.decodeString(""), adUrl);
			commandRequest.putExtra(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
			if (success) {
				commandRequest.setStatus(1);
			} else {
				commandRequest.setStatus(3);
				commandRequest.setReason(errorMessage);
			}
			ReportCacheManager.getInstance().reportImpression(commandRequest, campaignEx);
		} catch (Exception e) {
			if (MBridgeConstans.DEBUG) {
				SdkLog.e(logTag, e.getMessage());
			}
		}
	}

	@NonNull
	private RequestCallback createCallback(final String requestKey, int requestType) {
		AdRequestCallback listener = new AdRequestCallback(this, requestType, requestKey, requestType);
		listener.setRequestKey(requestKey);
		listener.setUnitId(this.unitId);
		listener.setPlacementId(this.placementId);
		listener.setAdType(298);
		return listener;
	}

	/**
	 * Checks the context and unit id and calls CampaignCache.clearCache for the unit, logging
	 * rather than throwing if that fails. It then builds request parameters from the ids and
	 * RequestInfo, adds the request key and encoded unit when non-empty, and sends the request,
	 * whose result returns to AdRequestCallback. Early failures use 880025, 880032 and 880001; an
	 * exception gives 880020 and resets retryCount.
	 */
	private void startLoad(Context context, String requestKey, int requestType) {
		try {
			if (context == null) {
				retryOrFail(new ErrorInfo(880025), requestKey, requestType, null);
				return;
			}

			if (TextChecker.isEmpty(this.unitId)) {
				retryOrFail(new ErrorInfo(880032), requestKey, requestType, null);
				return;
			}
			try {
				CampaignCache.clearCache(this.unitId);
			} catch (Throwable th) {
				SdkLog.e(logTag, th.getMessage());
			}
			SdkLog.i(logTag, ReflectHelper.decodeString(""));
			MBridgeIds mBridgeIds = new MBridgeIds(this.placementId, this.unitId);
			RequestInfo info = new RequestInfo();
			info.setPageIndex(requestType);
			info.setPageSize(this.retryCount);
			info.setToken(this.sessionId);
			info.setLoadCount(this.adWidth);
			info.setRetryCount(this.adHeight);
			RequestParams params = RequestParamsBuilder.buildRequestParams(context, mBridgeIds, info);
			if (params == null) {
				SdkLog.i(logTag, ReflectHelper.decodeString(""));
				retryOrFail(new ErrorInfo(880001), requestKey, requestType, null);
				return;
			}
			if (!TextUtils.isEmpty(requestKey)) {
				params.putParam(ReflectHelper.decodeString(""), requestKey);
			}
			String encode = NumberUtils.encodeUnit(this.unitId);
			if (!TextUtils.isEmpty(encode)) {
				params.putParam(ReflectHelper.decodeString(""), encode);
			}
			// CommonUtils.resolveTimeout picks the request timeout from timeoutMillis, with 30000
			// ms as the fallback.
			new DeviceParamsRequest(context)
					.choiceV3OrV5BySetting(1, params, createCallback(requestKey, requestType), requestKey, CommonUtils.resolveTimeout(this.timeoutMillis, 30000L));
		} catch (Exception e) {
			SdkLog.e(logTag, e.getMessage());
			ErrorInfo errorInfo = new ErrorInfo(880020);
			errorInfo.setThrowable(e);
			retryOrFail(errorInfo, requestKey, requestType, null);
			this.retryCount = 0;
		}
	}

	public final String getExtraData() {
		return extraData;
	}

	public final void setTemplateType(int templateType) {
		this.templateType = templateType;
	}

	public final void setAdSize(int width, int height) {
		this.adWidth = width;
		this.adHeight = height;
	}

	public final void setListener(AdLoadListener listener) {
		this.listener = listener;
	}

	public final void setNativeView(MBNativeAdvancedView nativeView) {
		this.nativeView = nativeView;
	}

	public final void setSettings(CampaignSettings settings) {
		this.settings = settings;
	}

	/**
	 * Starts one load cycle. It resets finished, key, type and current campaign, fails with 880030
	 * when there is no view, then looks up a cached campaign; the last lookup flag is true only
	 * when a request key is given. Load mode 1 shows any cached campaign at once. Otherwise a
	 * timed network request starts, except when settings exist, no key is given and a cached
	 * campaign has a positive timestamp; that campaign is reused while younger than the reload
	 * interval.
	 */
	public final void load(String requestKey, int requestType) {
		finished = false;
		this.requestKey = requestKey;
		this.requestType = requestType;
		currentCampaign = null;

		if (nativeView == null) {
			ErrorInfo errorInfo = new ErrorInfo(880030);
			retryOrFail(errorInfo, requestKey, requestType, null);
			return;
		}
		CampaignEx campaignEx = null;
		if (TextUtils.isEmpty(requestKey)) {
			campaignEx = CampaignCache.findCampaign(nativeView, this.placementId, this.unitId, requestKey, this.templateType, false, false);
		} else {
			campaignEx = CampaignCache.findCampaign(nativeView, this.placementId, this.unitId, requestKey, this.templateType, false, true);
		}
		long now = 0L;
		if (campaignEx != null) {
			now = campaignEx.getTimestamp();
		}
		if (this.settings != null && this.settings.getLoadMode() == 1 && nativeView != null && campaignEx != null) {
			showCampaign(campaignEx, requestType);
			return;
		}
		retrying = false;
		if (this.settings != null) {
			List<Integer> list = this.settings.getBlockedTypes();
			if (list == null || list.size() <= 0) {
				this.timeoutMillis = 30000L;
			} else {
				this.timeoutMillis = ((Integer) list.get(0)).intValue() * 1000;
			}
		} else {
			this.timeoutMillis = 30000L;
		}
		SdkLog.d(logTag, ReflectHelper.decodeString("") + this.timeoutMillis);
		if (this.settings == null || now <= 0
				|| !TextUtils.isEmpty(requestKey)) {
			scheduleTimeout(this.timeoutMillis);
			startLoad(this.context, requestKey, requestType);

		} else {
			int reloadMs = 1000 * this.settings.getReloadSeconds();
			// Example: with a 60 s reload interval, a campaign cached 45000 ms ago is shown, while
			// one cached 61000 ms ago triggers a new request.
			if (System.currentTimeMillis() - now > reloadMs) {
				scheduleTimeout(this.timeoutMillis);
				startLoad(this.context, requestKey, requestType);
			} else {
				showCampaign(campaignEx, requestType);
			}
		}
	}

	/**
	 * Returns the current campaign's local video file when its download task, keyed by id +
	 * encoded video URL + bid token, has status 5 and the file exists. Otherwise it returns the
	 * given path unchanged, or an empty string when no campaign is current.
	 */
	public final String resolveVideoPath(String videoPath) {
		if (currentCampaign != null) {
			try {
				String str = currentCampaign.getId()
						+ currentCampaign.getVideoUrlEncode() + currentCampaign.getBidToken();
				DownloadTask downloadTask = VideoDownloadManager.getInstance().findTask(this.unitId, str);
				if (downloadTask != null) {
					int status = downloadTask.getStatus();
					if (status == 5) {
						String videoPath2 = downloadTask.getFilePath();
						File file = new File(videoPath2);
						if (file.exists()) {
							SdkLog.e(logTag, ReflectHelper.decodeString("") + videoPath2 + ReflectHelper.decodeString("") + status);
							videoPath = videoPath2;
						}
					}
				}
			} catch (Exception e) {
				SdkLog.e(logTag, e.getMessage());
			}
		} else {
			videoPath = "";
		}
		return videoPath;
	}

	public final String getAdInfo() {
		return CommonUtils.campaignIdsOf(this.campaigns);
	}

	/**
	 * Drops the load, video and ad-zip listener references. After this, the listener null checks
	 * mean outcomes are no longer delivered.
	 */
	public final void release() {
		if (listener != null) {
			listener = null;
		}
		if (videoListener != null) {
			videoListener = null;
		}
		if (adZipListener != null) {
			adZipListener = null;
		}
	}

	/**
	 * Static accessors and forwarders let the callback and task classes in this package read the
	 * loader's private state and enter its success, retry and render-failure paths.
	 */
	public static MBNativeAdvancedView getNativeView(AdvancedAdLoader obj) {
		return obj.nativeView;
	}

	public static String setExtraData(AdvancedAdLoader obj, String extraData) {
		obj.extraData = extraData;
		return extraData;
	}

	public static List setCampaigns(AdvancedAdLoader obj, List unitCampaigns) {
		obj.campaigns = unitCampaigns;
		return unitCampaigns;
	}

	public static void forwardError(AdvancedAdLoader obj, ErrorInfo errorInfo, String requestKey, int requestType, CampaignEx campaign) {
		obj.retryOrFail(errorInfo, requestKey, requestType, campaign);
	}

	public static void onCampaignReady(AdvancedAdLoader obj, CampaignEx campaign, int requestType) {
		obj.notifyLoaded(campaign, requestType);
	}

	public static void forwardRenderFailure(AdvancedAdLoader obj, CampaignEx campaign, String errorMessage, int requestType) {
		obj.reportRenderFailure(campaign, errorMessage, requestType);
	}

	public static void resetRetryCount(AdvancedAdLoader obj) {
		obj.retryCount = 0;
	}

	public static int getRequestType(AdvancedAdLoader obj) {
		return obj.requestType;
	}

	public static String getLogTag() {
		return logTag;
	}

	public static String getUnitId(AdvancedAdLoader obj) {
		return obj.unitId;
	}

	public static String getPlacementId(AdvancedAdLoader obj) {
		return obj.placementId;
	}

	public static Context getContext(AdvancedAdLoader obj) {
		return obj.context;
	}

	public static String getRequestKey(AdvancedAdLoader obj) {
		return obj.requestKey;
	}

	public static Handler getHandler(AdvancedAdLoader obj) {
		return obj.handler;
	}
}
