/*
 * Holds the settings that EventTracker and SendTask read: target url, serializer, request method,
 * headers and the enabled and verbose flags. It is filled only from a Builder, whose defaults
 * leave tracking disabled and the url empty.
 */
package com.ironsource.a;

import android.util.Pair;

import java.util.ArrayList;

import app.strings.ReflectHelper;

final public class TrackerConfig {

	//url to send data to
	public String url;

	//other params
	public Serializer serializer;
	public String method;
	public ArrayList<Pair<String, String>> headers;

	//flags
	public boolean enabled;
	public boolean verbose = false;


	public TrackerConfig(Builder builder)
	{
		this.url = builder.url;
		this.enabled = builder.enabled;
		this.method = builder.method;
		this.serializer = builder.serializer;
		this.verbose = builder.verbose;
		// If the builder's list was set to null, headers stays null here, and SendTask's header
		// copy then fails.
		if(builder.headers != null)
			this.headers = new ArrayList<>(builder.headers);
	}


	final static public class Builder
	{
		public String url = "";
		public boolean enabled = false;
		public String method = ReflectHelper.decodeString("");
		public Serializer serializer;
		public boolean verbose = false;
		public ArrayList<Pair<String, String>> headers;

		/**
		 * A null or empty url keeps the empty-string default.
		 */
		public Builder(String url) {
			this.headers = new ArrayList<>();
			if (url != null && !url.isEmpty()) {
				this.url = url;
			}
		}
	}
}
