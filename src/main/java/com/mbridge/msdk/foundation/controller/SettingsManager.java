/*
 * Lazily caches one UnitSetting per unit id in a singleton. The first request for an id builds the
 * setting from the supplied array, or from a built-in one-object default array when none is given.
 * Later requests for that id return the cached object and ignore the array passed.
 */
package com.mbridge.msdk.foundation.controller;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

import com.mbridge.msdk.foundation.tracking.UnitSetting;

/**
 * Caches one setting object per unit id.
 */
public final class SettingsManager {
	/**
	 * The nested holder defers creating the instance until getInstance is first called.
	 */
	public static final class Holder {
		public static SettingsManager INSTANCE = new SettingsManager();
	}

	public static SettingsManager getInstance() {
		return Holder.INSTANCE;
	}

	private HashMap<String, UnitSetting> settings = new HashMap<String, UnitSetting>();

	private SettingsManager() {

	}

	/**
	 * A null unitId is accepted as a HashMap key.
	 */
	public final UnitSetting getSetting(String unitId, JSONArray trcs) {
		if (settings == null)
			settings = new HashMap<String, UnitSetting>();
		if (!settings.containsKey(unitId)) {
			// The default array holds one object with seven entries, the last being 2 * 60 * 60 =
			// 7200.
			if (trcs == null) {
				// 未传入时使用默认配置
				final JSONArray temp = new JSONArray();
				try {
					final JSONObject object = new JSONObject();
					object.put(ReflectHelper.decodeString(""), 0);
					object.put(ReflectHelper.decodeString(""), 0.95);
					object.put(ReflectHelper.decodeString(""), 0.95);
					object.put(ReflectHelper.decodeString(""), 0);
                    object.put(ReflectHelper.decodeString(""), 20);
                    object.put(ReflectHelper.decodeString(""), 10);
                    object.put(ReflectHelper.decodeString(""), 2 * 60 * 60);
					temp.put(object);
				} catch (Exception e) {
					ReflectHelper.decodeString("");
					e.getMessage();
				}
				trcs = temp;
			}
			if (settings == null) {
				settings = new HashMap<String, UnitSetting>();
			}
			if (settings.containsKey(unitId)) {
				return settings.get(unitId);
			}
			UnitSetting setting = new UnitSetting(unitId, trcs);
			settings.put(unitId, setting);
			return setting;
		}
		return settings.get(unitId);
	}
}
