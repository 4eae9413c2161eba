/*
 * Posts a prepared body to url with one fixed header and reports acceptance through the callback.
 * success becomes true only for status 200 or 204. A null result or any exception leaves success
 * false. The callback then always runs on the thread executing this task, with null as its first
 * argument.
 */
package com.ironsource.b;

import android.util.Pair;

import java.util.ArrayList;

import app.strings.ReflectHelper;
import com.ironsource.mediationsdk.waterfall.AdInstance;
import com.ironsource.network.HttpClient;
import com.ironsource.network.HttpResult;

public final class EventSender implements Runnable{

	public Callback callback;
	public String body;
	public String url;

	public EventSender(Callback callback, String body, String url, ArrayList<AdInstance> events)  {
		this.callback = callback;
		this.body = body;
		this.url = url;
	}

	public final void run()  {

		boolean success = false;
		try {
			ArrayList<Pair<String, String>> headers = new ArrayList<>();
			headers.add(new Pair<>(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
			HttpResult result = HttpClient.sendRequest(url, body,headers);
			if (result != null) {
				// Only these two codes count, so a 201 or a redirect status is reported as
				// failure.
				if (result.statusCode == 200 || result.statusCode == 204) {
					success = true;
				}
			}
		} catch (Exception e) {
		}

		if (callback != null) {
			callback.onResult(null, success);
		}
	}
}
