/*
 * Caches video settings on two levels and refreshes them from the network when they are missing or
 * expired. The unit-wide VideoCacheConfig lives in the static config field, and per-key
 * VideoConfig entries live in a static in-memory map; both are backed by strings in CacheStore.
 * Each read tries memory first, then the stored string, parses it and checks its age. A stale or
 * missing value starts a VideoRequest: requestCampaign for the config, guarded by the requesting
 * flag, and requestUnit for entries, guarded by pendingKeys. Within this class nothing sets
 * requesting back to false or removes a pending key, so callers must call setRequesting(false) and
 * removePending before the same request can run again.
 */
package com.mbridge.msdk.videocommon.setting;

import app.logging.LogUtils;
import text.TextJoiner;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.download.download.H5DownLoadManager;
import com.mbridge.msdk.foundation.same.report.ReportSender;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.storage.CacheStore;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.platform.SdkTypeFlags;
import com.mbridge.msdk.videocommon.config.ConfigItem;
import com.mbridge.msdk.videocommon.config.UnitConfig;
import com.mbridge.msdk.videocommon.request.RequestCallback;
import com.mbridge.msdk.videocommon.request.VideoRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.QtznbGn6NEvnBYr_2;

public class VideoCacheManager {
	/**
	 * volatile so the double-checked locking in getInstance never hands out a partly built
	 * instance.
	 */
	private static volatile VideoCacheManager instance;

	// 缓存数据
	private static ConcurrentHashMap<String, VideoConfig> cache = new ConcurrentHashMap<String, VideoConfig>();
	/**
	 * Keys with a unit request in flight. preload checks this list and skips any key already in
	 * it.
	 */
	private CopyOnWriteArrayList<String> pendingKeys = new CopyOnWriteArrayList<String>();
	/**
	 * Written only by saveConfig and loadCacheConfig. getCacheConfig reads it but never assigns
	 * its result to it.
	 */
	public static VideoCacheConfig config = null;
	/**
	 * Set to true before a config request starts; only setRequesting clears it.
	 */
	private volatile boolean requesting = false;

	private VideoCacheManager() {
	}

	public static VideoCacheManager getInstance() {
		if (instance == null) {
			synchronized (VideoCacheManager.class) {
				if (instance == null) {
					instance = new VideoCacheManager();
				}
			}
		}
		return instance;
	}

	// 检测数据是否过期
	private final boolean isCacheExpired(VideoConfig cachedData) {
		// A missing entry counts as expired. getCacheConfig always returns an object, so in
		// practice this check catches only a null entry.
		boolean result = false;
		VideoCacheConfig cacheConfig = getCacheConfig();
		if (null == cacheConfig || null == cachedData) {
			// 缓存配置不存在，缓存过期
			result = true;
			return result;
		}

		// 获取过期时间
		long ttl = cacheConfig.getResourceTtlMillis();
		// 获取当前时间
		long now = System.currentTimeMillis();

		// Expiry uses the resource TTL, not the config TTL. With the default 5400 s, an entry
		// stamped at T is stale once now >= T + 5,400,000 ms, that is after 90 minutes, with the
		// boundary itself counted as stale.
		result = (cachedData.getTimestamp() + ttl) <= now;

		return result;
	}

	/**
	 * Returns true only when the JSON has a non-empty array whose first object holds a non-empty
	 * string under the looked-up field. For an empty array, optJSONObject(0) returns null, the
	 * exception is caught, and the result is false.
	 */
	public static boolean hasValidResources(String jsonArray) {
		try {
			if (!TextUtils.isEmpty(jsonArray)) {
				JSONObject json = new JSONObject(jsonArray);
				JSONArray arr = json.optJSONArray(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));

				if (arr != null) {
					String handler = arr.optJSONObject(0).optString(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
					return arr.length() > 0 && !TextUtils.isEmpty(handler);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Resolution order: the static config if set; otherwise the stored string if it parses and
	 * updateTime + cache TTL is still in the future; otherwise a config request plus fresh
	 * defaults. For example, updateTime 1,000,000 with a 43200 s TTL stays valid until 44,200,000.
	 * The parsed result is not memoized, so each call re-reads CacheStore while config is null.
	 */
	public final VideoCacheConfig getCacheConfig() {
		if (config == null) {
			String cache_config_key = QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") + SdkController.getInstance().getUnitId();
			String cache_config_body = CacheStore.getInstance().getString(cache_config_key);
			if (TextUtils.isEmpty(cache_config_body)) {
				// Nothing is stored yet, so a request starts (at most one while requesting is
				// true) and the caller gets defaults for now.
				requestConfig(SdkController.getInstance().getUnitId(), SdkController.getInstance().getAppKey());
				return createDefaultConfig();
			} else {
				VideoCacheConfig cache_config = VideoCacheConfig.parse(cache_config_body);
				boolean expired = true;
				if (cache_config != null) {
					// 获取配置过期时间
					long ttl = cache_config.getCacheTtlMillis();
					// 获取当前时间
					long now = System.currentTimeMillis();
					// 获取配置更新时间
					long update = cache_config.getUpdateTime();
					expired = (update + ttl) <= now;
				}
				if (expired) {
					requestConfig(SdkController.getInstance().getUnitId(), SdkController.getInstance().getAppKey());
					return createDefaultConfig();
				} else {
					return cache_config;
				}
			}
		} else {
			return config;
		}
	}

	/**
	 * The flag is set before the request is issued, so callers arriving in the meantime return
	 * without starting a second request.
	 */
	private void requestConfig(String unitId, String appKey) {
		if (!requesting) {
			requesting = true;
			VideoRequest loader = new VideoRequest();
			loader.requestCampaign(SdkController.getInstance().getContext(), unitId, appKey);
		}
	}

	/**
	 * On a memory hit, the entry is returned even when stale, and a refresh is scheduled. On a
	 * miss, the stored string is parsed. A stale or absent result schedules a preload and returns
	 * null; a fresh one is put in memory.
	 */
	public final VideoConfig getCacheEntry(String unitId, String key) {
		String cacheKey = QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") + QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") + unitId
				+ QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") + key;
		boolean expired = false;
		if (cache.containsKey(cacheKey)) {
			VideoConfig cachedData = null;
			try {
				cachedData = cache.get(cacheKey);
				// If the lookup or expiry check throws, expired stays false, so no refresh is
				// scheduled.
				expired = this.isCacheExpired(cachedData);
			} catch (Exception e) {
			}

			if (expired) {
				this.preload(unitId, SdkController.getInstance().getAppKey(), key, null);
			}
			return cachedData;
		} else {
			String raw = CacheStore.getInstance().getString(cacheKey);
			VideoConfig entry = VideoConfig.parseResponse(raw);
			expired = this.isCacheExpired(entry);
			if (expired) {
				this.preload(unitId, SdkController.getInstance().getAppKey(), key, null);
				return null;
			} else {
				cache.put(cacheKey, entry);
				return entry;
			}
		}
	}

	/**
	 * 读取缓存，并在本地没有时下载 H5 资源
	 */
	public final void refreshH5Cache(String campaignId) {
		// Passes the SDK's unit id as the first argument and campaignId as the key, then discards
		// the returned entry. It then reads the static VideoConfig.extraData, which this class
		// never writes. A download starts only when H5DownLoadManager has no local address for
		// that value.
		if (!TextUtils.isEmpty(campaignId)) {
			// 获取缓存
			this.getInstance().getCacheEntryOrDefault(SdkController.getInstance().getUnitId(), campaignId, false);

			// 下载
			String extraData = VideoConfig.extraData;
			if (!TextUtils.isEmpty(extraData)) {
				String localAddress = H5DownLoadManager.getInstance().getH5ResAddress(extraData);
				if (TextUtils.isEmpty(localAddress)) {
					downloadH5Resource(extraData, campaignId);
				}
			}
		}
	}

	/**
	 * An empty url is reported at once with code 2 and no download starts. Otherwise the listener
	 * reports 1 on success, or 2 with the error text on failure, each tagged with the url and
	 * campaignId.
	 */
	private void downloadH5Resource(final String url, final String campaignId) {
		if (TextUtils.isEmpty(url)) {
			ReportSender.report(SdkController.getInstance().getContext(), url,
					campaignId, 2,
					LogUtils.appendThree("", new StringBuilder(), url));
			return;
		}

		H5DownLoadManager.getInstance().downloadH5Res(new ReportParams(true), url,
				new H5DownLoadManager.ZipDownloadListener() {
					@Override
					public final void onSuccess(String resUrl, String resAddress, boolean useLocalByForce) {
						ReportSender.report(SdkController.getInstance().getContext(), url,
								campaignId, 1, "");
					}

					@Override
					public final void onFailed(String resUrl, String error) {
						ReportSender.report(SdkController.getInstance().getContext(), url,
								campaignId, 2, error);
					}
				});
	}

	/**
	 * 预加载
	 */
	public final void preload(String unitId, String appKey, String key, RequestCallback loadcallback) {
		// Deduplication is by key alone, so the same key under another unit id is also skipped. If
		// the check itself throws, execution falls through and the request is still sent.
		try {
			if (TextUtils.isEmpty(key) || pendingKeys.contains(key)) {
				SdkLog.log(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
						QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") + key + QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
				return;
			} else {
				this.markPending(key);
			}
		} catch (Exception e) {
		}

		// Internal callers pass a null callback, so they only trigger the fetch and do not wait
		// for its result.
		VideoRequest loader = new VideoRequest();
		loader.requestUnit(SdkController.getInstance().getContext(), unitId, appKey, key,
				loadcallback);
	}

	public final void setRequesting(boolean requesting) {
		this.requesting = requesting;
	}

	/**
	 * 从缓存加载配置，成功解析时保存到内存。
	 */
	public final VideoCacheConfig loadCacheConfig() {
		// Unlike getCacheConfig, this checks no expiry and starts no request. It memoizes the
		// stored config and returns null when nothing is stored and config is unset.
		String cache_config_key = QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") + SdkController.getInstance().getUnitId();
		if (config == null) {
			// 从缓存获取数据
			String cache_config_body = CacheStore.getInstance().getString(cache_config_key);
			if (!TextUtils.isEmpty(cache_config_body)) {
				VideoCacheConfig cacheConfig = VideoCacheConfig.parse(cache_config_body);

				if (cacheConfig != null) {
					config = cacheConfig;
				}
				return cacheConfig;
			} else {
				return config;
			}

		} else {
			return config;
		}
	}

	/**
	 * 从缓存获取数据
	 *
	 * @param key        缓存键
	 * @return <p>获取到的缓存对象</p>
	 */
	public final VideoConfig loadCacheEntry(String campaignId, String key) {

		// Makes no expiry check. A null parse result is not memoized, so the next call reads
		// CacheStore again.
		String cacheKey = TextJoiner.appendAll("", new StringBuilder(),
				campaignId, "", key);

		if (cache.containsKey(cacheKey)) {
			return cache.get(cacheKey);
		} else {
			String raw = CacheStore.getInstance().getString(cacheKey);
			VideoConfig obj = VideoConfig.parseResponse(raw);
			if (obj != null) {
				cache.put(cacheKey, obj);
			}
			return obj;
		}
	}

	/**
	 * The raw string is stored before parsing, so CacheStore keeps it regardless of what
	 * parseResponse returns.
	 */
	public final void saveCache(String campaignId, String key, String raw) {
		String cacheKey = TextJoiner.appendAll("", new StringBuilder(),
				campaignId, "", key);
		CacheStore.getInstance().putString(cacheKey, raw);
		VideoConfig obj = VideoConfig.parseResponse(raw);
		cache.put(cacheKey, obj);
		// 下载 H5 资源
		if (!SdkTypeFlags.isTypeTwo()) {
			String extraData = VideoConfig.extraData;
			if (!TextUtils.isEmpty(extraData)) {
				downloadH5Resource(extraData, key);
			}
		}
	}

	/**
	 * Persists the raw string and replaces the static config with the parse result. An empty raw
	 * makes config null, so later reads fall back to CacheStore.
	 */
	public final void saveConfig(String unitId, String raw) {
		String cacheKey = LogUtils.appendThree("", new StringBuilder(),
				unitId);
		CacheStore.getInstance().putString(cacheKey, raw);
		config = VideoCacheConfig.parse(raw);
	}

	/**
	 * Returns the stored string as is, without parsing it or touching the in-memory map.
	 */
	public final String getRawCache(String campaignId, String key) {

		String cacheKey = TextJoiner.appendAll("", new StringBuilder(),
				campaignId, "", key);
		return CacheStore.getInstance().getString(cacheKey);
	}

	public final String getRawCacheByKey(String key) {

		String cacheKey = LogUtils.appendThree("", new StringBuilder(), key);
		return CacheStore.getInstance().getString(cacheKey);
	}

	/**
	 * Writes the current time into the stored JSON and saves it again through saveCache. That also
	 * replaces the in-memory entry and, when the type flag allows, starts another H5 download.
	 */
	public final void updateTimestamp(String campaignId, String key) {
		try {
			String cacheKey = QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") + campaignId
					+ QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") + key;
			String raw = CacheStore.getInstance().getString(cacheKey);
			if (!TextUtils.isEmpty(raw)) {
				JSONObject rawJason = new JSONObject(raw);
				rawJason.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), System.currentTimeMillis());
				saveCache(campaignId, key, rawJason.toString());
			}
		} catch (Throwable e) {
			SdkLog.logError(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), e.getMessage());
		}
	}

	/**
	 * Same as updateTimestamp, but for the config: saving through saveConfig replaces the static
	 * config with the restamped parse result.
	 */
	public final void updateTimestampByKey(String unitId) {
		try {
			String cacheKey = QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") + unitId;
			String raw = CacheStore.getInstance().getString(cacheKey);
			if (!TextUtils.isEmpty(raw)) {
				JSONObject rawJason = new JSONObject(raw);
				rawJason.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), System.currentTimeMillis());
				saveConfig(unitId, rawJason.toString());
			}
		} catch (Throwable e) {
			SdkLog.logError(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), e.getMessage());
		}
	}

	/**
	 * Builds a new object on every call and stores it nowhere. Its updateTime stays 0 and its
	 * status is set to 1.
	 */
	public final VideoCacheConfig createDefaultConfig() {
		VideoCacheConfig cacheConfig = new VideoCacheConfig();

		// 优先级配置
		Map<String, Integer> priorities = new HashMap<String, Integer>(5);
		priorities.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), 1000);
		priorities.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), 1000);
		priorities.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), 1000);

		Map<String, UnitConfig> cacheItems = new HashMap<String, UnitConfig>(3);
		cacheItems.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
				new UnitConfig(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), 1));

		cacheConfig.setPriorities(priorities);
		cacheConfig.setCacheItems(cacheItems);
		cacheConfig.setCacheTtlSeconds(43200L);
		cacheConfig.setResourceTtlSeconds(5400L);
		cacheConfig.setCheckIntervalSeconds(3600L);
		cacheConfig.setReportIntervalSeconds(3600L);
		cacheConfig.setMaxRetry(5L);
		cacheConfig.setStatus(1);

		return cacheConfig;
	}

	/**
	 * 获取缓存，如果缓存不存在，则创建默认数据
	 *
	 * @param key        缓存键
	 * @return 获取到的缓存对象
	 */
	public final VideoConfig getCacheEntryOrDefault(String campaignId, String key, boolean typeTwo) {
		// Differs from getCacheEntry on a memory miss: a stale but present stored entry is
		// returned without a refresh and without caching it. Only a missing entry schedules a
		// preload and returns createDefaultEntry(typeTwo).
		String cacheKey = TextJoiner.appendAll("", new StringBuilder(),
				campaignId, "", key);
		boolean expired = false;
		if (cache.containsKey(cacheKey)) {
			VideoConfig cachedData = null;
			try {
				cachedData = cache.get(cacheKey);
				expired = this.isCacheExpired(cachedData);
			} catch (Exception e) {
			}

			if (expired) {
				this.preload(campaignId, SdkController.getInstance().getAppKey(), key, null);
			}
			return cachedData;
		} else {
			String raw = CacheStore.getInstance().getString(cacheKey);
			VideoConfig entry = VideoConfig.parseResponse(raw);
			expired = this.isCacheExpired(entry);
			if (expired) {
				if (entry != null) {
					return entry;
				} else {
					this.preload(campaignId, SdkController.getInstance().getAppKey(), key, null);
					return createDefaultEntry(typeTwo);
				}
			} else {
				cache.put(cacheKey, entry);
				return entry;
			}

		}
	}

	/**
	 * Fixed fallback values built fresh on each call. typeTwo only changes the cache limit: 5 when
	 * true, -1 when false.
	 */
	public final VideoConfig createDefaultEntry(boolean typeTwo) {
		VideoConfig videoConfig = new VideoConfig();
		try {
			List<ConfigItem> list = new ArrayList<ConfigItem>();
			list.add(new ConfigItem(1, 30, null));
			videoConfig.setItemList(list);
			videoConfig.setFillType(1);
			videoConfig.setMinInterval(1);
			videoConfig.setMaxInterval(1);
			videoConfig.setDelay(1);
			videoConfig.setRetryCount(1);
			videoConfig.setGap(1);
			videoConfig.setSampleCount(3);
			videoConfig.setQualityPercent(80);
			videoConfig.setMaxSize(100);
			videoConfig.setMinSize(0);
			videoConfig.setMaxRetry(2);
			videoConfig.setExpireTime(-1);
			videoConfig.setPageLimit(70);
			videoConfig.setRefreshTime(2);
			if (typeTwo) {
				videoConfig.setCacheLimit(5);
			} else {
				videoConfig.setCacheLimit(-1);
			}
			videoConfig.setLoadType(0);
			videoConfig.setSkipCount(0);
			videoConfig.setLayoutMode(1);
			videoConfig.setCacheDays(1);
			videoConfig.setBatchSize(3);
			ArrayList<Integer> orientationList = new ArrayList<Integer>();
			orientationList.add(4);
			orientationList.add(6);
			videoConfig.setIdList(orientationList);
			videoConfig.setSortType(1);
			videoConfig.setLoadMode(1);
			videoConfig.setLoadTimeout(60);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return videoConfig;

	}

	public final boolean isRequesting() {
		return requesting;
	}

	/**
	 * CopyOnWriteArrayList.add accepts duplicates, and remove drops only the first match. Since
	 * preload checks contains first, duplicates arise only from direct calls to this method.
	 */
	public final void markPending(String key) {
		try {
			if (!TextUtils.isEmpty(key)) {
				pendingKeys.add(key);
			}
		} catch (Exception e) {
		}
	}

	public final void removePending(String key) {
		try {
			if (!TextUtils.isEmpty(key)) {
				pendingKeys.remove(key);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * An empty or null key always counts as not pending.
	 */
	public final boolean isPending(String key) {
		if (TextUtils.isEmpty(key)) {
			return false;
		} else {
			return pendingKeys.contains(key);
		}
	}

	/**
	 * Does nothing unless both arguments are non-empty and no local copy of extraData exists; key
	 * is reported as the campaign id.
	 */
	public final void preloadH5(String key, String extraData) {
		if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(extraData)) {
			String localAddress = H5DownLoadManager.getInstance().getH5ResAddress(extraData);
			if (TextUtils.isEmpty(localAddress)) {
				downloadH5Resource(extraData, key);
			}
		}
	}
}
