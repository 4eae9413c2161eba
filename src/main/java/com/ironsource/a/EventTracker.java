/*
 * Builds event records and hands them to a background sender. The constructor requires a config
 * with a serializer and creates a single-thread executor. track merges an event-type entry, the
 * provider's params and the call's own params into one map, serializes it, and submits a SendTask.
 * Because there is only one worker, sends run one at a time in submission order.
 */
package com.ironsource.a;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.strings.ReflectHelper;

final public class EventTracker {

	public TrackerConfig config;
	public ParamProvider paramProvider;
	public Serializer serializer;
	public ExecutorService executor;

	public EventTracker(TrackerConfig config, ParamProvider paramProvider)
	{
		// Both the config and its serializer are required, so a missing one fails here at
		// construction rather than later inside track.
		if (config == null)
			throw new InvalidParameterException(ReflectHelper.decodeString(""));

		if (config.serializer == null)
			throw new InvalidParameterException(ReflectHelper.decodeString(""));

		this.config = config;
		this.paramProvider = paramProvider;
		this.serializer = config.serializer;
		this.executor = Executors.newSingleThreadExecutor();
	}

	public final void track(String eventType, Map<String, Object> rawParams)
	{
		String.format(Locale.ENGLISH, ReflectHelper.decodeString(""),eventType, rawParams.toString());
		if(config.verbose)
		{
			ReflectHelper.decodeString("");
		}

		// do not send if disabled
		if (!config.enabled)
			return;

		// do not send if event type is empty
		if (eventType.isEmpty())
			return;

		HashMap<String, Object> resultMap = new HashMap<>();
		// The event type goes in first, so a provider or call param with the same key replaces it;
		// call params, added last, win every clash.
		resultMap.put(ReflectHelper.decodeString(""), eventType);

		// take params from paramProvider
		Map<String, Object> clientParams = paramProvider.getParams();
		// putAll throws on a null map, and the empty catch skips it, so the event still goes out
		// with the other entries.
		try{
			resultMap.putAll(clientParams);
		}catch (Exception ex){}

		// add params from #track method
		try {
			resultMap.putAll(rawParams);
		}catch (Exception ex){}

		// serialize data to string
		String serializedData = serializer.serialize(resultMap);

		// Serialization runs on the caller's thread; only the network send is deferred to the
		// worker.
		executor.submit(new SendTask(this, serializedData));
	}
}
