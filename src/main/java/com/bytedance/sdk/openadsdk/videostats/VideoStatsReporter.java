/*
 * Tracks one cache-and-playback session per video player and turns its lifecycle into stats
 * events. reportCacheStart opens a session by storing a CacheRecord for the player in a shared
 * synchronized weak map. The other report methods look that record up and quietly return if it is
 * missing. They then build a base JSON with buildStatsJson, wrap it with a typed payload in a
 * StatsEntry, and pass it through dispatchEvent to PlayableEventLogger. reportVideoFinish and
 * reportVideoComplete remove the record, so later calls for that player send nothing until
 * reportCacheStart runs again.
 */
package com.bytedance.sdk.openadsdk.videostats;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.config.VideoInfo;
import com.bykv.vk.openvk.component.video.api.config.VideoPlayConfig;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.stats.LogStatsCallback;
import com.bytedance.sdk.openadsdk.stats.LogStatsManager;
import com.bytedance.sdk.openadsdk.logstats.event.LogDataProvider;
import com.bytedance.sdk.openadsdk.stats.LogStats;
import com.bytedance.sdk.openadsdk.stats.StatsReport;
import com.bytedance.sdk.openadsdk.stats.JsonCallback;
import com.bytedance.sdk.openadsdk.stats.PlayableEventLogger;
import com.bytedance.sdk.openadsdk.report.payload.BufferWindow;
import com.bytedance.sdk.openadsdk.report.payload.ByteCounters;
import com.bytedance.sdk.openadsdk.report.payload.CacheRecord;
import com.bytedance.sdk.openadsdk.report.payload.ElapsedTimes;
import com.bytedance.sdk.openadsdk.report.payload.KeyTimestampEvent;
import com.bytedance.sdk.openadsdk.report.payload.PlaybackWindow;
import com.bytedance.sdk.openadsdk.report.payload.ProgressReport;
import com.bytedance.sdk.openadsdk.report.payload.SessionCounters;
import com.bytedance.sdk.openadsdk.report.payload.StatsEntry;
import com.bytedance.sdk.openadsdk.report.payload.TimedCounter;
import com.bytedance.sdk.openadsdk.report.payload.VideoDetails;
import com.bytedance.sdk.openadsdk.report.payload.VideoFormatInfo;
import com.bytedance.sdk.openadsdk.utils.AdStatsUtils;
import com.bytedance.sdk.openadsdk.utils.IdUtils;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * 视频监播统计
 */
public class VideoStatsReporter {

	// 以播放实例为弱引用键，播放实例被 GC 后，缓存记录也会被清除。
	private static final Map<VideoPlayer, CacheRecord> cacheRecords = Collections.synchronizedMap(new WeakHashMap<VideoPlayer, CacheRecord>());

	/**
	 * Reports a ByteCounters payload (error code, value, error count) for the player's current
	 * session, but only when the params carry at least one error.
	 */
	public static void reportProgress(VideoPlayer identity, CacheRecord.CacheRecordParams params) {
		if (identity == null || params == null) {
			return;
		}

		// A zero or negative error count sends nothing. Because reportVideoComplete calls this
		// first, a completion with no errors produces only the completion event.
		if (params.getErrorCount() <= 0) {
			return;
		}

		// Null when reportCacheStart was never called for this player, when finish or complete
		// already removed the record, or when the player key was garbage-collected out of the weak
		// map.
		CacheRecord record = cacheRecords.get(identity);
		if (record == null) {
			return;
		}

		VideoPlayConfig config = record.getConfig();
		AdModel adModel = record.getAdModel();
		if (config == null || adModel == null) {
			return;
		}

		long timestamp = params.getValue();
		ByteCounters videoCounters = new ByteCounters();
		videoCounters.setErrorCode(params.getCode());
		videoCounters.setBytesOut(timestamp);
		videoCounters.setErrorCount(params.getErrorCount());

		int cacheState = record.getCacheState();
		JSONObject json = buildStatsJson(adModel, record.getSessionId(), cacheState, config);
		// The loop count is added only when positive. If the put fails, the error is logged and
		// the event still goes out without that field.
		if (config.loopCount > 0) {
			try {
				json.put(StringDecoder.decodeString(""), config.loopCount);
			} catch (JSONException e) {
				Logger2.e(StringDecoder.decodeString(""), "", e);
			}
		}
		String extra = AdStatsUtils.getStatsExtra(adModel);
		StatsEntry<ByteCounters> entry = new StatsEntry<>(adModel, extra, json, videoCounters);
		// Silence comes from the caller's params, not from the session record.
		entry.setSilent(params.isSilent());
		reportEvent(entry, StringDecoder.decodeString(""));
	}

	/** 视频总时长(ms) */
	public static long getVideoDuration(VideoPlayConfig config) {
		// Delegates to computeDuration, so a null config or missing video info yields 0.
		return computeDuration(config);
	}

	/** 构建基础的json数据 */
	public static JSONObject buildStatsJson(AdModel adModel, String sessionId, int cacheState, VideoPlayConfig config) {
		JSONObject json = new JSONObject();
		try {
			// An empty or null session id leaves the key out instead of writing an empty value.
			if (!TextUtils.isEmpty(sessionId)) {
				json.put(StringDecoder.decodeString(""), sessionId);
			}
			// The cache state is written only when positive and is stored as a string. For
			// example, state 1 becomes "1". reportCacheStart only ever records 1 or 2, so sessions
			// it opens always include it.
			if (cacheState > 0) {
				json.put(StringDecoder.decodeString(""), String.valueOf(cacheState));
			}
			if (adModel != null) {
				VideoInfo videoInfo = adModel.getVideoInfo();
				// Format, size, URL, config type and fallback flag are written only when the model
				// has video info. Config is dereferenced only in this branch, so callers must pass
				// a non-null config whenever that info exists.
				if (videoInfo != null) {
					json.put(StringDecoder.decodeString(""), videoInfo.getFormat());
					json.put(StringDecoder.decodeString(""), Long.valueOf(videoInfo.getFileSize()));
					json.put(StringDecoder.decodeString(""), videoInfo.getUrl());
					json.put(StringDecoder.decodeString(""), config.getType());
					// The fallback choice is encoded as 1 or 0. computeDuration uses the same flag
					// to decide which video info it reads.
					json.put(StringDecoder.decodeString(""), config.useFallback() ? 1 : 0);
				}
				json.put(StringDecoder.decodeString(""), adModel.getLogExtra());
			}
		} catch (JSONException e) {
			Logger2.e(StringDecoder.decodeString(""), "", e);
		}
		return json;
	}

	public static void reportCacheResult(Context context, VideoPlayer identity, CacheRecord.CacheRecordParams params, JsonCallback callback) {
		if (context == null || identity == null || params == null) {
			return;
		}

		CacheRecord record = cacheRecords.get(identity);
		if (record == null) {
			return;
		}

		VideoPlayConfig config = record.getConfig();
		AdModel adModel = record.getAdModel();
		if (config == null || adModel == null) {
			return;
		}

		// Non-silent results also go out as a separate log through LogStatsManager, in addition to
		// the event dispatched below.
		if (!params.isSilent()) {
			sendLogStats(adModel, config, params);
		}

		SessionCounters videoResult = new SessionCounters();
		// The attempt count is 1 on a cache hit and 0 otherwise.
		videoResult.setAttemptCount(params.isCacheHit() ? 1 : 0);
		// The end value is the size already cached for this config, read from the cache directory
		// chosen by the model's cache dir key.
		videoResult.setEndMs(CacheDirFactory.getICacheDir(adModel.getCacheDirKey()).getCachedSize(config));
		// The start value is the time elapsed since the session began. Both sides use
		// elapsedRealtime, so a record started at 10000 and read at 12500 gives 2500, unaffected
		// by wall-clock changes.
		videoResult.setStartMs(SystemClock.elapsedRealtime() - record.getStartTime());

		int cacheState = record.getCacheState();

		JSONObject json = buildStatsJson(adModel, record.getSessionId(), cacheState, config);
		if (config.loopCount > 0) {
			try {
				json.put(StringDecoder.decodeString(""), config.loopCount);
			} catch (JSONException e) {
				Logger2.e(StringDecoder.decodeString(""), "", e);
			}
		}
		String extra = AdStatsUtils.getStatsExtra(adModel);
		StatsEntry<SessionCounters> entry = new StatsEntry<>(adModel, extra, json, videoResult);
		entry.setSilent(params.isSilent());
		// The callback is only handed on. dispatchEvent invokes it only when the final tag matches
		// one of the three tags it checks.
		reportEventWithCallback(entry, StringDecoder.decodeString(""), callback);
	}

	public static void reportPlayEnd(VideoPlayer identity, CacheRecord.CacheRecordParams params) {
		if (identity == null || params == null) {
			return;
		}

		CacheRecord record = cacheRecords.get(identity);
		if (record == null) {
			return;
		}

		VideoPlayConfig config = record.getConfig();
		AdModel adModel = record.getAdModel();
		if (config == null || adModel == null) {
			return;
		}

		long position = params.getPositionMs();
		long timestamp = params.getValue();
		// Nothing is reported unless both the value and the position are positive. A zero
		// position, for example, drops the event.
		if (timestamp <= 0 || position <= 0) {
			return;
		}

		// Maps the params code to the duration field and the params value to the total field.
		ElapsedTimes elapsed = new ElapsedTimes();
		elapsed.setDurationMs(params.getCode());
		elapsed.setTotalMs(timestamp);

		int cacheState = record.getCacheState();

		JSONObject json = buildStatsJson(adModel, record.getSessionId(), cacheState, config);
		if (config.loopCount > 0) {
			try {
				json.put(StringDecoder.decodeString(""), config.loopCount);
			} catch (JSONException e) {
				Logger2.e(StringDecoder.decodeString(""), "", e);
			}
		}
		String extra = AdStatsUtils.getStatsExtra(adModel);
		StatsEntry<ElapsedTimes> entry = new StatsEntry<>(adModel, extra, json, elapsed);
		entry.setSilent(params.isSilent());
		try {
			// This JSON carries position and extra info. dispatchEvent later adds the serialized
			// entry to this same object.
			JSONObject eventJson = new JSONObject();
			eventJson.put(StringDecoder.decodeString(""), position);
			eventJson.put(StringDecoder.decodeString(""), params.getExtraInfo());
			reportEventWithJson(entry, StringDecoder.decodeString(""), eventJson);

		} catch (JSONException e) {
			Logger2.e(StringDecoder.decodeString(""), "", e);
		}
	}

	/**
	 * Unlike reportPlayEnd, no positivity check is made here, so zero or negative position and
	 * value are still reported.
	 */
	public static void reportPlayEndWithCallback(VideoPlayer identity, CacheRecord.CacheRecordParams params, JsonCallback callback) {
		if (identity == null || params == null) {
			return;
		}

		CacheRecord record = cacheRecords.get(identity);
		if (record == null) {
			return;
		}

		VideoPlayConfig config = record.getConfig();
		AdModel adModel = record.getAdModel();
		if (config == null || adModel == null) {
			return;
		}

		long position = params.getPositionMs();
		long timestamp = params.getValue();

		// The playback window takes the code as start and the value as end, plus the page index
		// and page size from params.
		PlaybackWindow playback = new PlaybackWindow();
		playback.setStartMs(params.getCode());
		playback.setEndMs(timestamp);
		playback.setPageIndex(params.getPageIndex());
		playback.setPageSize(params.getPageSize());

		int cacheState = record.getCacheState();

		JSONObject json = buildStatsJson(adModel, record.getSessionId(), cacheState, config);
		if (config.loopCount > 0) {
			try {
				json.put(StringDecoder.decodeString(""), config.loopCount);
			} catch (JSONException e) {
				Logger2.e(StringDecoder.decodeString(""), "", e);
			}
		}
		String extra = AdStatsUtils.getStatsExtra(adModel);
		StatsEntry<PlaybackWindow> entry = new StatsEntry<>(adModel, extra, json, playback);
		entry.setSilent(params.isSilent());
		try {
			JSONObject eventJson = new JSONObject();
			eventJson.put(StringDecoder.decodeString(""), position);
			eventJson.put(StringDecoder.decodeString(""), params.getExtraInfo());
			dispatchEvent(entry, StringDecoder.decodeString(""), eventJson, callback);

		} catch (JSONException e) {
			Logger2.e(StringDecoder.decodeString(""), "", e);
		}
	}

	/**
	 * Called only for non-silent cache results. The manager is initialised before submitting.
	 */
	private static void sendLogStats(AdModel adModel, VideoPlayConfig config, CacheRecord.CacheRecordParams params) {
		LogStatsManager.init();
		LogStatsManager.submit(StringDecoder.decodeString(""), false, new LogStatsCallback() {
			@Override
			public LogStats getLogStats() throws Exception {
				// This JSON is built only when LogStatsManager asks the callback for it. It reads
				// the captured config and params at that time.
				JSONObject logStats = new JSONObject();
				logStats.put(StringDecoder.decodeString(""), getVideoDuration(config));
				logStats.put(StringDecoder.decodeString(""), params.getValue());
				logStats.put(StringDecoder.decodeString(""), CacheDirFactory.getCacheType());
				logStats.put(StringDecoder.decodeString(""), config.getUrl());
				logStats.put(StringDecoder.decodeString(""), getCacheFilePath(config));
				logStats.put(StringDecoder.decodeString(""), config.getType());
				// The retry count field is filled with the model's ad type, or 0 if the model is
				// null.
				return StatsReport.create().setSessionId(StringDecoder.decodeString("")).setRetryCount(adModel != null ? adModel.getAdType() : 0).setStatsJson(logStats.toString());
			}
		});

	}

	public static void reportCacheStart(AdModel adModel, VideoPlayer identity, VideoPlayConfig config) {
		if (adModel == null || identity == null || config == null) {
			return;
		}

		// Each start gets a fresh session id. Calling this again for the same player overwrites
		// the previous record through put.
		String sessionId = IdUtils.generateId();
		boolean isPreload = CacheDirFactory.getICacheDir(adModel.getCacheDirKey()).isCached(config);

		// A config already in the cache gives state 1, otherwise 2.
		int cacheState = isPreload ? 1 : 2;
		// The start time captured here is what reportCacheResult subtracts from to get elapsed
		// time.
		CacheRecord record = new CacheRecord(SystemClock.elapsedRealtime(), sessionId, cacheState, config, adModel);
		cacheRecords.put(identity, record);

		JSONObject json = buildStatsJson(adModel, sessionId, cacheState, config);
		String extra = AdStatsUtils.getStatsExtra(adModel);

		if (config.loopCount > 0) {
			try {
				json.put(StringDecoder.decodeString(""), config.loopCount);
			} catch (JSONException e) {
				Logger2.e(StringDecoder.decodeString(""), "", e);
			}
		}
		// The start event has no payload, so dispatchEvent sends only the base JSON.
		StatsEntry<Object> entry = new StatsEntry<>(adModel, extra, json, null);
		// The start event is silent exactly when the config type is -1.
		entry.setSilent(config.getType() == -1);
		reportEvent(entry, StringDecoder.decodeString(""));
	}

	/**
	 * This and the two wrappers below fill the unused dispatchEvent arguments with null.
	 */
	private static void reportEvent(StatsEntry entry, String tag) {
		dispatchEvent(entry, tag, null, null);
	}

	private static void reportEventWithCallback(StatsEntry entry, String tag, JsonCallback callback) {
		dispatchEvent(entry, tag, null, callback);
	}

	private static void reportEventWithJson(StatsEntry entry, String tag, JSONObject json) {
		dispatchEvent(entry, tag, json, null);
	}

	private static void dispatchEvent(StatsEntry entry, String tag, JSONObject json, JsonCallback callback) {
		if (entry == null) {
			return;
		}

		// A null event JSON is replaced so the serialized entry always has an object to go into.
		if (json == null) {
			json = new JSONObject();
		}

		// The tag is prefixed only when the entry asks for it, its event name is non-empty, and
		// that name equals one of two specific names. All other tags pass unchanged.
		if (entry.requiresPrefix() && !TextUtils.isEmpty(entry.getEventName())) {
			String original = entry.getEventName();
			if (StringDecoder.decodeString("").equals(original) || StringDecoder.decodeString("").equals(original)) {
				tag = StringDecoder.decodeString("") + tag;
			}
		}

		// Copies are made because the anonymous provider below can capture only effectively final
		// locals, and tag may have been reassigned above.
		String finalTag = tag;
		JSONObject finalJson = json;
		// The timestamp is taken now, but the log data is built lazily when the logger calls
		// buildLogData.
		PlayableEventLogger.log(System.currentTimeMillis(), entry.getAdModel(), entry.getEventName(), tag, new LogDataProvider() {
			@Override
			public JSONObject buildLogData() {
				try {
					// The payload writes its fields into the entry's own base JSON, so that object
					// is mutated rather than copied.
					JSONObject base = entry.getBaseJson();
					if (entry.getPayload() != null) {
						entry.getPayload().writeTo(base);
					}

					// The comparison uses the possibly prefixed tag. The callback receives the
					// base JSON with the payload fields already written.
					if (StringDecoder.decodeString("").equals(finalTag) || StringDecoder.decodeString("").equals(finalTag) || StringDecoder.decodeString("").equals(finalTag)) {
						if (callback != null) {
							callback.accept(base);
						}
					}
					// The whole entry is stored as one serialized string under a single key of the
					// event JSON.
					finalJson.put(StringDecoder.decodeString(""), base.toString());
				} catch (Throwable tr) {
					// ignore individual log failures
				}
				return finalJson;
			}
		});
	}

	/** 计算视频播放时长 */
	private static long computeDuration(VideoPlayConfig config) {
		long duration = 0;
		if (config != null) {
			VideoInfo videoInfo = null;
			// Reads fallback or primary info according to useFallback, matching the flag that
			// buildStatsJson reports.
			if (config.useFallback()) {
				videoInfo = config.getFallbackInfo();
			} else {
				videoInfo = config.getPrimaryInfo();
			}
			if (videoInfo != null) {
				// Multiplies the stored duration by 1000.0 and truncates toward zero. For example,
				// 15.5 becomes 15500, while missing info leaves 0.
				duration = Double.valueOf(videoInfo.getDuration() * 1000.0).longValue();
			}
		}
		return duration;
	}

	public static void reportVideoFinish(VideoPlayer identity, CacheRecord.CacheRecordParams params) {
		if (identity == null || params == null) {
			return;
		}

		CacheRecord record = cacheRecords.get(identity);
		if (record == null) {
			return;
		}

		VideoPlayConfig config = record.getConfig();
		AdModel adModel = record.getAdModel();
		if (config == null || adModel == null) {
			return;
		}

		long position = params.getPositionMs();
		long timestamp = params.getValue();

		// The codec from params goes into the constructor. The code and value fill the first and
		// last fields.
		VideoFormatInfo result = new VideoFormatInfo(params.getCodec());
		result.setFirstMs(params.getCode());
		result.setLastMs(timestamp);

		int cacheState = record.getCacheState();

		JSONObject json = buildStatsJson(adModel, record.getSessionId(), cacheState, config);
		if (config.loopCount > 0) {
			try {
				json.put(StringDecoder.decodeString(""), config.loopCount);
			} catch (JSONException e) {
				Logger2.e(StringDecoder.decodeString(""), "", e);
			}
		}
		String extra = AdStatsUtils.getStatsExtra(adModel);
		StatsEntry<VideoFormatInfo> entry = new StatsEntry<>(adModel, extra, json, result);
		entry.setSilent(params.isSilent());
		try {
			JSONObject eventJson = new JSONObject();
			eventJson.put(StringDecoder.decodeString(""), position);
			eventJson.put(StringDecoder.decodeString(""), params.getExtraInfo());
			reportEventWithJson(entry, StringDecoder.decodeString(""), eventJson);

		} catch (JSONException e) {
			Logger2.e(StringDecoder.decodeString(""), "", e);
		}
		// Ends the session, so any report for this player after this call returns early.
		cacheRecords.remove(identity);
	}

	private static String buildCachePath(VideoPlayConfig config) {
		// Joins the config key as parent directory with the play URL as child. For example,
		// "/data/cache" and "a.mp4" give "/data/cache/a.mp4". A relative key resolves against the
		// process working directory.
		return new File(config.getKey(), config.getPlayUrl()).getAbsolutePath();
	}

	public static void reportVideoPause(VideoPlayer identity, CacheRecord.CacheRecordParams params) {
		if (identity == null || params == null) {
			return;
		}

		CacheRecord record = cacheRecords.get(identity);
		if (record == null) {
			return;
		}

		VideoPlayConfig config = record.getConfig();
		AdModel adModel = record.getAdModel();
		if (config == null || adModel == null) {
			return;
		}

		long position = params.getPositionMs();
		long timestamp = params.getValue();

		// Besides the code and value window, the pause count and total pause duration from params
		// are reported.
		ProgressReport pause = new ProgressReport();
		pause.setStartMs(params.getCode());
		pause.setEndMs(timestamp);
		pause.setPauseCount(params.getPauseCount());
		pause.setPauseDuration(params.getPauseDuration());

		int cacheState = record.getCacheState();

		// This report does not add the loop count field that the other session reports add.
		JSONObject json = buildStatsJson(adModel, record.getSessionId(), cacheState, config);
		String extra = AdStatsUtils.getStatsExtra(adModel);
		StatsEntry<ProgressReport> entry = new StatsEntry<>(adModel, extra, json, pause);
		entry.setSilent(params.isSilent());
		try {
			JSONObject eventJson = new JSONObject();
			eventJson.put(StringDecoder.decodeString(""), position);
			eventJson.put(StringDecoder.decodeString(""), params.getExtraInfo());
			reportEventWithJson(entry, StringDecoder.decodeString(""), eventJson);

		} catch (JSONException e) {
			Logger2.e(StringDecoder.decodeString(""), "", e);
		}
	}

	/**
	 * Public access point to the cache path. sendLogStats also uses it.
	 */
	public static String getCacheFilePath(VideoPlayConfig config) {
		return buildCachePath(config);
	}

	public static void reportSkip(VideoPlayer identity, CacheRecord.CacheRecordParams params) {
		if (identity == null || params == null) {
			return;
		}

		CacheRecord record = cacheRecords.get(identity);
		if (record == null) {
			return;
		}

		VideoPlayConfig config = record.getConfig();
		AdModel adModel = record.getAdModel();
		if (config == null || adModel == null) {
			return;
		}

		long position = params.getPositionMs();
		long timestamp = params.getValue();
		// As in reportPlayEnd, both value and position must be positive or nothing is sent.
		if (timestamp <= 0 || position <= 0) {
			return;
		}

		// The buffer window takes the code as start and the value as end.
		BufferWindow buffer = new BufferWindow();
		buffer.setBufferStartMs(params.getCode());
		buffer.setBufferEndMs(timestamp);

		int cacheState = record.getCacheState();

		JSONObject json = buildStatsJson(adModel, record.getSessionId(), cacheState, config);
		if (config.loopCount > 0) {
			try {
				json.put(StringDecoder.decodeString(""), config.loopCount);
			} catch (JSONException e) {
				Logger2.e(StringDecoder.decodeString(""), "", e);
			}
		}
		String extra = AdStatsUtils.getStatsExtra(adModel);
		StatsEntry<BufferWindow> entry = new StatsEntry<>(adModel, extra, json, buffer);
		entry.setSilent(params.isSilent());
		try {
			JSONObject eventJson = new JSONObject();
			eventJson.put(StringDecoder.decodeString(""), position);
			eventJson.put(StringDecoder.decodeString(""), params.getExtraInfo());
			reportEventWithJson(entry, StringDecoder.decodeString(""), eventJson);

		} catch (JSONException e) {
			Logger2.e(StringDecoder.decodeString(""), "", e);
		}
	}

	public static void reportVideoComplete(VideoPlayer identity, CacheRecord.CacheRecordParams params, JsonCallback callback) {
		if (identity == null || params == null) {
			return;
		}

		// Runs before the lookup and removal below, so the error report still finds the record.
		// With no errors it sends nothing.
		reportProgress(identity, params);

		CacheRecord record = cacheRecords.get(identity);
		if (record == null) {
			return;
		}

		VideoPlayConfig config = record.getConfig();
		AdModel adModel = record.getAdModel();
		if (config == null || adModel == null) {
			return;
		}

		long position = params.getPositionMs();
		long timestamp = params.getValue();

		TimedCounter result = new TimedCounter();
		result.setStartMs(params.getCode());
		result.setEndMs(timestamp);
		// The page size from params is stored as the retry count.
		result.setRetryCount(params.getPageSize());
		int cacheState = record.getCacheState();

		JSONObject json = buildStatsJson(adModel, record.getSessionId(), cacheState, config);
		if (config.loopCount > 0) {
			try {
				json.put(StringDecoder.decodeString(""), config.loopCount);
			} catch (JSONException e) {
				Logger2.e(StringDecoder.decodeString(""), "", e);
			}
		}

		String extra = AdStatsUtils.getStatsExtra(adModel);
		StatsEntry<TimedCounter> entry = new StatsEntry<>(adModel, extra, json, result);
		entry.setSilent(params.isSilent());

		try {
			JSONObject eventJson = new JSONObject();
			eventJson.put(StringDecoder.decodeString(""), position);
			eventJson.put(StringDecoder.decodeString(""), params.getExtraInfo());
			// The caller's callback goes through dispatchEvent and fires only for tags it
			// recognises.
			dispatchEvent(entry, StringDecoder.decodeString(""), eventJson, callback);

		} catch (JSONException e) {
			Logger2.e(StringDecoder.decodeString(""), "", e);
		}
		// Removes the record after the completion event is queued. That event's data was already
		// captured in the entry and does not need the map.
		cacheRecords.remove(identity);
	}

	public static void sendDetailsEvent(StatsEntry<VideoDetails> entry) {
		// Submits an already built entry straight to LogStatsManager. This bypasses the session
		// map, buildStatsJson and dispatchEvent.
		LogStatsManager.submitEntry(StringDecoder.decodeString(""), entry);
	}

	public static void sendTypedEvent(StatsEntry<KeyTimestampEvent> entry) {
		// Same direct submission as sendDetailsEvent, but for key-timestamp payloads, under its
		// own tag.
		LogStatsManager.submitEntry(StringDecoder.decodeString(""), entry);
	}
}
