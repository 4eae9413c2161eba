/*
 * Turns bridge calls that carry JSON ad info into AdModels and keeps one ClickAction per ad meta
 * id in the handlers map. dispatchCallback registers an auto-starting action, remove drops it and
 * reports the removal through eventSender, and clear empties the map. dispatch runs a new action
 * on the constructor's model without storing it. buildModel reconciles each parsed model with that
 * constructor model, so keys in the map may be the constructor model's id rather than the parsed
 * one.
 */
package com.bytedance.sdk.openadsdk.jsbridge2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.EventReporter;
import com.bytedance.sdk.openadsdk.core.model.AdMeta;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.deeplink.ClickAction;
import com.bytedance.sdk.openadsdk.deeplink.click.action.DeepLinkFactory;
import com.bytedance.sdk.openadsdk.utils.AdStatsUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class JsBridgeDispatcher implements JsBridgeHandler {
	private final AdModel adModel;
	private final Map<String, ClickAction> handlers = new HashMap<>();
	private final EventSender eventSender;

	private JsBridgeDispatcher(EventSender eventSender, AdModel adModel) {
		this.eventSender = eventSender;
		this.adModel = adModel;
	}

	public static JsBridgeDispatcher create(EventSender eventSender, AdModel adModel) {
		return new JsBridgeDispatcher(eventSender, adModel);
	}

	/**
	 * Null params yield null. With no constructor model, the parsed model is returned. A parsed
	 * model with an empty id, or with the same id as the constructor model, is replaced by the
	 * constructor model. When the ids differ, a -5 event carrying both ids is sent, and the parsed
	 * id may be overwritten with the constructor id before the parsed model is returned.
	 */
	private AdModel buildModel(final JSONObject params, String tag) {
		if (params == null) {
			return null;
		}
		AdModel model = AdModel.create();
		model.parse(params);
		if (!TextUtils.isEmpty(tag)) {
			model.setTag(tag);
		}
		if (adModel == null) {
			return model;
		}
		final String modelId = model.getMeta() != null ? model.getMeta().getId() : null;
		if (TextUtils.isEmpty(modelId)) {
			return adModel;
		}
		final AdMeta initialMeta = this.adModel.getMeta();
		if (initialMeta != null && modelId.equals(initialMeta.getId())) {
			return adModel;
		}
		JSONObject data = new JSONObject();
		try {
			data.put(
				ReflectHelper.decodeString(""),
				initialMeta != null ? initialMeta.getId() : ReflectHelper.decodeString(""));
			data.put(ReflectHelper.decodeString(""), modelId);
		} catch (JSONException ignored) {
		}
		EventReporter.sendEvent(
			adModel,
			AdStatsUtils.getTrackingId(adModel),
			-5,
			data);
		// The id is replaced only when the parsed id contains the first marker and does not
		// contain the second one.
		if (initialMeta != null && modelId.contains(ReflectHelper.decodeString(""))
			&& !modelId.contains(ReflectHelper.decodeString(""))) {
			model.getMeta().setId(initialMeta.getId());
		}
		return model;
	}

	private ClickAction createHandler(
		@NonNull Context context,
		@NonNull AdModel model,
		@NonNull JSONObject params,
		@NonNull String handlerName,
		boolean enableBridge) {
		// The action is created with auto start on.
		ClickAction handler = DeepLinkFactory.createAction(context, model, handlerName);
		handler.setAutoStart(true);
		return handler;
	}

	/**
	 * Does nothing when any input is null, when an action already exists for this id (the first
	 * registration is kept), or when creativeId maps to no handler name.
	 */
	private void register(Context context, AdModel model, JSONObject params, int creativeId, boolean enableBridge) {
		if (context == null || model == null || model.getMeta() == null || params == null || eventSender == null) {
			return;
		}
		ClickAction cached = handlers.get(model.getMeta().getId());
		if (cached != null) {
			return;
		}
		String handlerName = AdStatsUtils.getHandlerName(creativeId);
		if (TextUtils.isEmpty(handlerName)) {
			return;
		}
		ClickAction handler = createHandler(context, model, params, handlerName, enableBridge);
		handlers.put(model.getMeta().getId(), handler);
	}

	private void unregister(AdModel model, JSONObject params) {
		if (eventSender == null || model == null || model.getMeta() == null) {
			return;
		}
		String key = model.getMeta().getId();
		if (!handlers.containsKey(key)) {
			return;
		}
		// The entry is removed before the event is built, so a JSON failure below is only logged
		// and the removal still holds.
		handlers.remove(key);
		try {
			JSONObject data = new JSONObject();
			data.put(
				ReflectHelper.decodeString(""),
				ReflectHelper.decodeString(""));
			data.put(
				ReflectHelper.decodeString(""),
				ReflectHelper.decodeString(""));
			data.put(ReflectHelper.decodeString(""), params);
			eventSender.send(
				ReflectHelper.decodeString(""),
				data);
		} catch (JSONException e) {
			Logger2.log(ReflectHelper.decodeString(""), e.getMessage());
		}
	}

	@Override
	public void clear() {
		handlers.clear();
	}

	@Override
	public void dispatch(final Context context, final JSONObject params, String handlerName) {
		if (context == null || adModel == null) {
			return;
		}
		// The action is built from the constructor model and handlerName; params is not read.
		DeepLinkFactory.createAction(context, adModel, handlerName).execute();
	}

	@Override
	public void dispatchCallback(Context context, JSONObject params, String handlerName, int creativeId, boolean autoStart) {
		if (context == null || params == null) {
			return;
		}
		JSONObject info = params.optJSONObject(ReflectHelper.decodeString(""));
		if (info != null) {
			// autoStart is passed on as register's enableBridge argument.
			register(context, buildModel(info, handlerName), info, creativeId, autoStart);
		}
	}

	@Override
	public void remove(final JSONObject params) {
		if (params == null) {
			return;
		}
		JSONObject info = params.optJSONObject(ReflectHelper.decodeString(""));
		if (info != null) {
			// buildModel gets no tag here, and because it may return the constructor model, the id
			// looked up can be that model's id.
			unregister(buildModel(info, null), info);
		}
	}
}
