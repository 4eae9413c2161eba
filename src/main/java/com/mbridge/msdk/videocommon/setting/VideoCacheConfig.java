/*
 * Holds one unit's video cache settings: a unit id, a version, a name-to-priority map, a map of
 * UnitConfig items, four durations kept in seconds, a retry limit, an update time, a status and an
 * extra string. parse builds an instance from a JSON string and fills in default numbers for
 * absent fields, and toJson writes the settings back out. Three getters turn their stored seconds
 * into milliseconds, and the manager compares those against System.currentTimeMillis().
 */
package com.mbridge.msdk.videocommon.setting;

import android.text.TextUtils;

import com.mbridge.msdk.videocommon.config.UnitConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.QtznbGn6NEvnBYr_2;

public class VideoCacheConfig {
	private String unitId;
	/**
	 * Stays null when the JSON has no priority object or an empty one; parse never stores 0 as a
	 * priority.
	 */
	private Map<String, Integer> priorities;
	private String version = "";
	private Map<String, UnitConfig> cacheItems;
	/**
	 * Stored in seconds; getCacheTtlMillis scales it, so the default 43200 s becomes 43,200,000
	 * ms, which is 12 hours.
	 */
	private long cacheTtlSeconds;
	private long resourceTtlSeconds;
	private long checkIntervalSeconds;
	private long reportIntervalSeconds;
	private long maxRetry;
	/**
	 * Compared in milliseconds: the manager treats the config as expired once updateTime +
	 * getCacheTtlMillis() <= now.
	 */
	private long updateTime;
	/**
	 * parse never reads this, so parsed instances keep 0; only the setter changes it, and toJson
	 * writes it.
	 */
	private int status = 0;
	private String extraInfo = "";

	public final String getExtraInfo() {
		return this.extraInfo;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final void setCacheTtlSeconds(long cacheTtlSeconds) {
		this.cacheTtlSeconds = cacheTtlSeconds;
	}

	public final void setPriorities(Map<String, Integer> priorities) {
		this.priorities = priorities;
	}

	public final String getUnitId() {
		return this.unitId;
	}

	public final void setResourceTtlSeconds(long resourceTtlSeconds) {
		this.resourceTtlSeconds = resourceTtlSeconds;
	}

	public final void setCacheItems(Map<String, UnitConfig> cacheItems) {
		this.cacheItems = cacheItems;
	}

	public final String getVersion() {
		return this.version;
	}

	public final void setCheckIntervalSeconds(long checkIntervalSeconds) {
		this.checkIntervalSeconds = checkIntervalSeconds;
	}

	public final long getCacheTtlMillis() {
		return this.cacheTtlSeconds * 1000;
	}

	public final void setReportIntervalSeconds(long reportIntervalSeconds) {
		this.reportIntervalSeconds = reportIntervalSeconds;
	}

	public final long getResourceTtlMillis() {
		return this.resourceTtlSeconds * 1000;
	}

	public final void setMaxRetry(long maxRetry) {
		this.maxRetry = maxRetry;
	}

	public final long getCheckIntervalMillis() {
		return this.checkIntervalSeconds * 1000;
	}

	public final long getReportIntervalSeconds() {
		return this.reportIntervalSeconds;
	}

	public final long getMaxRetry() {
		return this.maxRetry;
	}

	public final long getUpdateTime() {
		return this.updateTime;
	}

	public final Map<String, UnitConfig> getCacheItems() {
		return this.cacheItems;
	}

	/**
	 * Returns null only for null or empty input. Any other input yields an instance even if the
	 * JSON fails to parse. In that case the exception is caught after the object exists, so its
	 * long fields are 0 rather than the opt defaults below.
	 */
	public static VideoCacheConfig parse(String raw) {
		VideoCacheConfig obj = null;

		if (TextUtils.isEmpty(raw)) {
			return obj;
		}

		try {
			obj = new VideoCacheConfig();
			JSONObject root = new JSONObject(raw);
			JSONObject priorJson = root.optJSONObject(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));

			obj.unitId = root.optString(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), "");
			obj.version = root.optString(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), "");
			if (priorJson != null && priorJson.length() > 0) {
				Map<String, Integer> prioritiesMap = new HashMap<String, Integer>();
				Iterator<String> keys = priorJson.keys();
				while (keys != null && keys.hasNext()) {
					String name = keys.next();
					// A missing or non-numeric value falls back to 1000, and a stored 0 is also
					// replaced by 1000; for example {"a":0,"b":5} becomes a=1000, b=5.
					int priority = priorJson.optInt(name, 1000);
					if (!TextUtils.isEmpty(name)) {
						// 优先级为 0 时按 1000 处理
						if (!TextUtils.isEmpty(name) && priority == 0) {
							prioritiesMap.put(name, 1000);
						} else {
							prioritiesMap.put(name, priority);
						}
					}
				}
				obj.priorities = prioritiesMap;
			}
			// Builds the item map from the array through UnitConfig.fromJsonArray; what happens to
			// a missing array depends on that method.
			obj.cacheItems = UnitConfig.fromJsonArray(root.optJSONArray(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")));
			// These defaults (43200, 5400, 3600, 3600 seconds and 5 retries) match the values
			// createDefaultConfig sets.
			obj.cacheTtlSeconds = root.optLong(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), 43200L);
			obj.resourceTtlSeconds = root.optLong(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), 5400L);
			obj.checkIntervalSeconds = root.optLong(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), 3600L);
			obj.reportIntervalSeconds = root.optLong(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), 3600L);
			obj.maxRetry = root.optLong(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), 5L);
			// Defaults to 0 when absent, so with any realistic TTL, updateTime + ttl is far in the
			// past and the manager treats such a config as expired.
			obj.updateTime = root.optLong(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
			obj.extraInfo = root.optString(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), "");

		} catch (Exception e) {
			e.printStackTrace();
		}

		return obj;
	}

	/**
	 * Each section is wrapped in its own try, so a failure in the priorities or items part does
	 * not stop the scalar fields. unitId and version are never written.
	 */
	public final JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			// 优先级
			if (priorities != null && priorities.size() > 0) {
				try {
					JSONObject prioritiesJson = new JSONObject();

					for (Map.Entry<String, Integer> entry : priorities.entrySet()) {
						prioritiesJson.put(entry.getKey(), entry.getValue().intValue());
					}

					json.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), prioritiesJson);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (cacheItems != null && cacheItems.size() > 0) {
				try {
					JSONArray itemsJsonArr = new JSONArray();
					// Every map entry adds one element, so the array length equals the map size. A
					// null UnitConfig still adds an empty object.
					for (Map.Entry<String, UnitConfig> entry : cacheItems.entrySet()) {
						JSONObject itemJson = new JSONObject();
						String unitId = entry.getKey();
						UnitConfig unitConfig = entry.getValue();
						if (unitConfig != null) {
							itemJson.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), unitConfig.getName());
							itemJson.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), unitConfig.getLimit());
							itemJson.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), unitId);
						}
						itemsJsonArr.put(itemJson);
					}

					json.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), itemsJsonArr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// The scalar fields are written every time, even when they are 0.
			json.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.cacheTtlSeconds);
			json.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.resourceTtlSeconds);
			json.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.checkIntervalSeconds);
			json.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.reportIntervalSeconds);
			json.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.maxRetry);
			json.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.updateTime);
			json.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.extraInfo);
			json.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.status);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
