/*
 * Builds one shared ConfigFetcher on first use and routes every static getter through it. The
 * fetcher gets a ConfigSource that supplies its executor, handler, context, endpoint, headers,
 * encrypted request body and response transform, plus a FetchCallback that reports start, success
 * and failure events. Unless initInstance is called earlier with other arguments, the first getter
 * call creates the fetcher with the app context and the CommonUtils app id. getIntConfig reads one
 * JSON string setting, extracts an int field from it and keeps that int in the static cache.
 */
package com.bytedance.sdk.openadsdk.bootstrap;

import app.log.TextBuilders;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.CipherUtils;
import com.bytedance.sdk.component.utils.PrefUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.config.ConfigFetcher;
import com.bytedance.sdk.openadsdk.config.ConfigSource;
import com.bytedance.sdk.openadsdk.config.FetchCallback;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CommonUtils;
import com.bytedance.sdk.openadsdk.core.Host;
import com.bytedance.sdk.openadsdk.core.settings.SettingsLoader;
import com.bytedance.sdk.openadsdk.settings.RemoteConfig;
import com.bytedance.sdk.openadsdk.stats.ModelFactory;
import com.bytedance.sdk.openadsdk.stats.StatsReporter;
import com.bytedance.sdk.openadsdk.stats.model.EventModel;
import com.bytedance.sdk.openadsdk.utils.AdStatsUtils;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import logging.BuilderHelper;
import app.strings.ReflectHelper;

public class SdkSettings {
	/**
	 * Holds only the ints found by getIntConfig, keyed by both of its keys. Nothing in this class
	 * removes entries, so a cached value keeps being returned even after clearConfig.
	 */
	public static final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

	/**
	 * Only the first call's context and appId take effect, because later calls return the existing
	 * fetcher and ignore their arguments. The lock is taken only while instance is still null, and
	 * the second null check stops two racing threads from each building a fetcher.
	 */
	public static ConfigFetcher initInstance(Context context, String appId) {
		if (instance == null) {
			synchronized (SdkSettings.class) {
				if (instance == null) {
					ConfigSource configSource = new ConfigSource() {
						@Override
						public ExecutorService getExecutor() {
							return ThreadUtils.getExecutor();
						}

						@Override
						public Handler getHandler() {
							return Host.getHandler();
						}

						@Override
						public Context getContext() {
							// A null context passed to initInstance is resolved lazily to the
							// application context from AppContextHolder.
							if (context != null) {
								return context;
							}
							return AppContextHolder.getContext();
						}

						@Override
						public String getUrl() {
							String key = ReflectHelper.decodeString("");
							String base = AdStatsUtils.getValue(key);
							return base;
						}

						@Override
						public String getAppName() {
							return ReflectHelper.decodeString("");
						}

						@Override
						public Map<String, String> getHeaders() {
							Map<String, String> headers = new HashMap<>();
							headers.put(ReflectHelper.decodeString(""), AdStatsUtils.getSessionId());
							return headers;
						}

						@Override
						public JSONObject getRequestBody() {
							try {
								// The stored timestamp, 0 when none was saved, tells
								// SettingsLoader which body to load.
								long startTs = PrefUtils.getLong(AppContextHolder.getContext(), 0L);
								JSONObject rootJson = SettingsLoader.load(startTs);
								String key = ReflectHelper.decodeString("");
								// The app id is added only when the loaded body lacks it, taken
								// first from the appId argument and then from CommonUtils. With
								// neither available the method returns null, and it also returns
								// null when any step throws.
								if (!rootJson.has(key)) {
									if (!TextUtils.isEmpty(appId)) {
										key = ReflectHelper.decodeString("");
										rootJson.put(key, appId);
									} else if (!TextUtils
										.isEmpty(CommonUtils.getInstance().getAppId())) {
										key = ReflectHelper.decodeString("");
										String value = CommonUtils.getInstance().getAppId();
										rootJson.put(key, value);
									} else {
										return null;
									}
								}
								return CipherUtils.encryptJson(rootJson);
							} catch (Throwable e) {
								Logger2.log(
									ReflectHelper.decodeString(""), e.getMessage());
							}
							return null;
						}

						@Override
						public JSONObject transformJson(JSONObject rawConfig) {
							// The raw config is returned unchanged unless its version field is 3.
							// For version 3, a string field is decrypted and parsed as the new
							// config. If decryption gives empty text or parsing fails, the raw
							// config is still returned; a missing version reads as -1 and returns
							// immediately.
							JSONObject result = rawConfig;
							int version = rawConfig.optInt(
								ReflectHelper.decodeString(""), -1);
							if (version == -1) {
								return result;
							}
							if (version == 3) {
								String arco = rawConfig.optString(
									ReflectHelper.decodeString(""));
								String text = CipherUtils.decryptString(
									arco);
								if (!TextUtils.isEmpty(text)) {
									try {
										result = new JSONObject(text);
									} catch (Throwable e) {
									}
								}
							}
							return result;
						}
					};
					instance = new com.bytedance.sdk.openadsdk.config.ConfigFetcher(
						configSource);
					instance.setListener(new FetchCallback() {
						@Override
						public void onSuccess() {
							StatsReporter.reportSuccess(new ModelFactory() {
								@Override
								public EventModel generatorModel() {
									EventModel model = new EventModel();
									model.setEventName(
										ReflectHelper.decodeString(""));
									return model;
								}
							});
						}

						@Override
						public void onError(int errCode, String errMsg) {
							StatsReporter.reportFailure(new ModelFactory() {
								@Override
								public EventModel generatorModel() {
									EventModel model = new EventModel();
									model.setEventName(
										ReflectHelper.decodeString(""));
									return model;
								}
							});
						}

						@Override
						public void onStart() {
							StatsReporter.reportComplete(new ModelFactory() {
								@Override
								public EventModel generatorModel() {
									EventModel model = new EventModel();
									model.setEventName(
										ReflectHelper.decodeString(""));
									return model;
								}
							});
							// Each fetch start also triggers a RemoteConfig fetch, after the start
							// event is reported.
							RemoteConfig.getInstance().fetchRemoteConfig();
						}
					});
				}
			}
		}
		return instance;
	}

	private static ConfigFetcher getDefaultInstance() {
		return initInstance(
			AppContextHolder.getContext(), CommonUtils.getInstance().getAppId());
	}

	public static int getInt(String key, int defaultValue) {
		return getDefaultInstance().getInt(key, defaultValue);
	}

	public static String getString(String key, String defaultValue) {
		return getDefaultInstance().getString(key, defaultValue);
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return getDefaultInstance().getBoolean(key, defaultValue);
	}

	public static void clearConfig() {
		// Only asks the fetcher to refresh; entries already in the cache are left as they are.
		getDefaultInstance().scheduleRefresh();
	}

	/**
	 * volatile makes a fully built fetcher visible to threads that skip the lock in initInstance.
	 */
	private static volatile ConfigFetcher instance;

	/**
	 * An empty key or key2 returns defaultValue at once. A cache hit returns the stored int.
	 * Otherwise the setting named key is parsed as JSON and key2 is read from it. For example, the
	 * setting {"a":5} with key2 "a" yields 5, which is cached. An empty setting returns the
	 * default without caching, and a parse error is logged before the default is returned.
	 */
	public static int getIntConfig(String key, String key2, int defaultValue) {
		if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(key2)) {
			String newKey = BuilderHelper.appendThree("", TextBuilders.newBuilder(key), key2);
			Object result = cache.get(newKey);
			if (result != null && result instanceof Integer) {
				return (Integer) result;
			}
			try {
				String config = SdkSettings.getString(key, "");
				if (TextUtils.isEmpty(config)) {
					return defaultValue;
				}
				JSONObject obj = new org.json.JSONObject(config);
				int value = obj.optInt(key2, defaultValue);
				// When key2 is absent, the default is cached too, so later calls with another
				// default still get this one.
				cache.put(newKey, value);
				return value;
			} catch (Throwable e) {
				Logger2.log(ReflectHelper.decodeString(""), e.getMessage());
			}
		}
		return defaultValue;
	}
}
