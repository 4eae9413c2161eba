/*
 * Sends one serialized payload using the tracker's config. run copies the configured headers and
 * compares config.method with two decoded constants to choose a request style. It then reads the
 * status code. If neither constant matches, no request is made; any exception is printed and
 * dropped, so a failed send is not retried.
 */
package com.ironsource.a;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;

import app.strings.ReflectHelper;
import com.ironsource.network.HttpClient;
import com.ironsource.network.HttpClient.HttpRequest;
import com.ironsource.network.HttpResult;

final public class SendTask implements Runnable {

	public EventTracker tracker;
	public String payload;

	public SendTask(EventTracker tracker, String payload)
	{
		this.tracker = tracker;
		this.payload = payload;
	}

	@Override
	public final void run()
	{
		try {
			// Default result and a copy of the configured headers
			HttpResult result = new HttpResult();
			// A null config.headers makes this copy throw, and the catch below then ends the task
			// without sending anything.
			ArrayList<Pair<String, String>> headers = new ArrayList<>(tracker.config.headers);

			// Send request
			if (ReflectHelper.decodeString("").equals(tracker.config.method)) {
				result = HttpClient.sendRequest(tracker.config.url, payload, headers);
			} else if (ReflectHelper.decodeString("").equals(tracker.config.method)) {
				// In this branch the payload is placed into the URL query as already-encoded text
				// and also set as the request body.
				Uri uri = Uri.parse(tracker.config.url)
					.buildUpon()
					.encodedQuery(payload)
					.build();

				HttpRequest.Builder builder = new HttpRequest.Builder();
				builder.url = uri.toString();
				builder.body = payload;
				builder.method = ReflectHelper.decodeString("");
				builder.addHeaders(headers);
				result = HttpClient.execute(builder.build());
			}

			ReflectHelper.decodeString("");
			// The status only feeds verbose logging; it stays the default HttpResult value when no
			// branch sent anything.
			int statusCode = result.statusCode;

			if(tracker.config.verbose)
			{
				ReflectHelper.decodeString("");
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
