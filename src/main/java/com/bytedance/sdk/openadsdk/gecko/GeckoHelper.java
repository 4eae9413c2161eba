/*
 * Wraps the GeckoHubImp resource hub behind a singleton whose private constructor initializes the
 * hub with the application context. Each instance method calls GeckoHubImp.inst again, forwards
 * its work, and logs any Throwable instead of throwing, returning 0 or null where it has a result.
 * preload2 runs a preload for ad models keyed by slot id: it reports a start event per model, sets
 * a randomly chosen host, and routes monitor events back to the matching model or to all of them.
 * A loader from getGeckoLoader is used by getResourceCount and findResource and handed back
 * through releaseLoader.
 */
package com.bytedance.sdk.openadsdk.gecko;

import android.text.TextUtils;

import com.bykv.vk.openvk.preload.falconx.loader.ILoader;
import com.bykv.vk.openvk.preload.geckox.GeckoHubImp;
import com.bykv.vk.openvk.preload.geckox.IThreadPoolCallback;
import com.bykv.vk.openvk.preload.geckox.model.WebResourceResponseModel;
import com.bykv.vk.openvk.preload.geckox.statistic.IStatisticMonitor;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.GeckoConfig;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.stats.LogStatsManager;
import com.bytedance.sdk.openadsdk.tracker.gecko.GeckoEventReporter;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import strings.StringDecoder;

public class GeckoHelper {


	/**
	 * Touching the hub here means the first getInstance call initializes it; a failure is only
	 * logged, so the singleton still exists and each later method calls inst on its own.
	 */
	private GeckoHelper() {
		try {
			GeckoHubImp.inst(AppContextHolder.getContext());
		} catch (Throwable e) {
			Logger2.error(StringDecoder.decodeString(""), StringDecoder
					.decodeString(""), e);
		}
	}

	public static GeckoHelper getInstance() {
		return SingletonHolder.getInstance();
	}

	/**
	 * Public entry to sendReport, used by the preload monitor to send one result to every ad
	 * model.
	 */
	public static void reportToAds(Map<String, AdModel> adModels, JSONObject result, String errLog) {
		sendReport(adModels, result, errLog);
	}

	/**
	 * Registers a callback so the hub obtains its ExecutorService from ThreadUtils whenever it
	 * asks for one; failures to register are only logged.
	 */
	public static void initThreadPool() {
		try {
			GeckoHubImp.setThreadPoolExecutorCallback(new IThreadPoolCallback() {

				@Override
				public ExecutorService getThreadPool() {
					return ThreadUtils.getExecutor();
				}
			});
		} catch (Throwable e) {
			Logger2.error(StringDecoder.decodeString(""), StringDecoder
					.decodeString(""), e);
		}
	}

	/**
	 * Single-entry host list used when settings give no host list or the picked entry is empty.
	 */
	private static final String[] fallbackHosts = new String[]{StringDecoder
			.decodeString("")};

	// Picks a configured host at random, falling back to the built-in list.
	private static String pickRandomHost() {

		// A null list falls back to fallbackHosts, but a non-null empty array reaches nextInt(0),
		// which throws IllegalArgumentException into preload2's catch.
		String[] hosts = AppContextHolder.getSettings().getGeckoHosts();
		StringDecoder.decodeString("");
		Random random;
		if (hosts == null) {
			hosts = fallbackHosts;
		}

		// Picks by uniform random index; if that entry is null or empty, e.g. the second of {"a",
		// ""}, a fallback host is used instead of picking again from the configured list.
		String host = hosts[new SecureRandom().nextInt(hosts.length)];
		if (TextUtils.isEmpty(host)) {
			random = new SecureRandom();
			host = fallbackHosts[random.nextInt(fallbackHosts.length)];
		}
		return host;
	}

	/**
	 * When result is null, builds a failure JSON holding a false flag, the error text and the
	 * number 1, then sends that same object to LogStatsManager once per model; a null map or a
	 * failing put or report stops the work and is only logged.
	 */
	private static void sendReport(Map<String, AdModel> adModels, JSONObject result, String errLog) {
		try {
			JSONObject localObject;
			if (result == null) {
				localObject = new JSONObject();
				localObject.put(StringDecoder.decodeString(""), false);
				localObject.put(StringDecoder.decodeString(""), errLog);
				localObject.put(StringDecoder.decodeString(""), 1);
				result = localObject;
			}
			for (AdModel adModel : adModels.values()) {
				LogStatsManager.reportPreloadResult(adModel, result);
			}
		} catch (Throwable e) {
			Logger2.error(StringDecoder.decodeString(""), StringDecoder
					.decodeString(""), e);
		}
	}



	/**
	 * Returns 0 both when the hub finds nothing and when the call throws, so callers cannot tell
	 * these apart.
	 */
	public int getResourceCount(ILoader iLoader, String pkg) {
		int getResCount = 0;
		try {
			getResCount = GeckoHubImp.inst(AppContextHolder.getContext())
					.getResCount(iLoader, pkg);
		} catch (Throwable e) {
			Logger2.error(StringDecoder.decodeString(""), StringDecoder
					.decodeString(""), e);
		}
		return getResCount;
	}

	/**
	 * A null loader returns null without touching the hub; null is also returned when the lookup
	 * throws.
	 */
	public WebResourceResponseModel findResource(ILoader iLoader, String pkg, String path) {
		if (iLoader != null) {
			try {
				return GeckoHubImp.inst(AppContextHolder.getContext()).findResAndMsg(iLoader, pkg, path);
			} catch (Throwable e) {
				Logger2.error(StringDecoder.decodeString(""), StringDecoder
						.decodeString(""), e);
			}
		}
		return null;
	}

	/**
	 * Null is ignored and release failures are only logged.
	 */
	public void releaseLoader(ILoader iLoader) {
		if (iLoader != null) {
			try {
				GeckoHubImp.inst(AppContextHolder.getContext()).releaseGeckoResLoader(iLoader);
			} catch (Throwable e) {
				Logger2.error(StringDecoder.decodeString(""), StringDecoder
						.decodeString(""), e);
			}
		}
	}

	public void preload2(final Map<String, AdModel> adModels) {
		try {
			String accessKey = GeckoConfig.getAccessKey(AppContextHolder.getContext());
			// With no access key the method returns before any start or result event, so models
			// get no preload report at all.
			if (TextUtils.isEmpty(accessKey))
				return;
			for (AdModel asset : adModels.values()) {
				LogStatsManager.reportPreloadStart(asset);
			}
			// The host is set on GeckoHubImp before preload is called, so it is in place when the
			// run begins.
			GeckoHubImp.setRandomHost(pickRandomHost());
			// The slot ids in the map's keys are passed to the hub, which reports through the
			// monitor and uses a new GeckoNetWork for its requests.
			GeckoHubImp.inst(AppContextHolder.getContext()).preload(accessKey, new IStatisticMonitor() {

				@Override
				public void upload(String event, JSONObject param) {
					// One event kind goes only to the model whose slot id is in the payload and is
					// dropped if none matches; a second kind is sent to every model as the result,
					// where errLog matters only if param is null; all other events are ignored.
					if (StringDecoder.decodeString("")
							.equals(event)) {
						String adSlotId = param.optString(StringDecoder.decodeString(""));
						AdModel adModel = (AdModel) adModels.get(adSlotId);
						if (adModel != null) {
							GeckoEventReporter.report(event, param, adModel);
						}
					} else if (StringDecoder.decodeString("")
							.equals(event)) {
						GeckoHelper.reportToAds(adModels, param, "");
					}
				}
			}, adModels.keySet(), new GeckoNetWork());
		} catch (Throwable e) {
			// Any failure, including the host pick, gives every model a failure report carrying
			// the exception text.
			sendReport(adModels, null, e.toString());
			Logger2.error(StringDecoder.decodeString(""), StringDecoder
					.decodeString(""), e);
		}
	}

	/**
	 * Returns null when the hub throws; findResource and releaseLoader both accept null.
	 */
	public ILoader getGeckoLoader() {
		try {
			return GeckoHubImp.inst(AppContextHolder.getContext()).getGeckoResLoader();
		} catch (Throwable e) {
			Logger2.error(StringDecoder.decodeString(""), StringDecoder
					.decodeString(""), e);
		}
		return null;
	}

	/**
	 * The JVM initializes SingletonHolder once, on first use, under its class-init lock, so the
	 * constructor runs once even with concurrent first calls.
	 */
	public static class SingletonHolder {
		private static final GeckoHelper instance = new GeckoHelper();

		public static GeckoHelper getInstance() {
			return instance;
		}
	}
}
