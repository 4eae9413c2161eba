/*
 * Holds five timeout values in one shared instance and replaces them from a JSON document. Each
 * parse sets every value and falls back to the defaults the fields start with.
 */
package com.telvatro.phoneclean.core.firebase;

import org.json.JSONObject;

import strings.StringDecoder;

public final class TimeoutConfig {
    public static final Companion companion = new Companion();
    public static final TimeoutConfig instance = InstanceHolder.instance.config;
    public String rawJson = "";
    public long connectTimeout = 8;
    public long readTimeout = 8;
    public long requestTimeout = 8;
    public long sessionTimeout = 30;
    public long writeTimeout = 8;

    public static final class Companion {
    }

    public static final class InstanceHolder {
        public static final InstanceHolder instance = new InstanceHolder();
        public static final TimeoutConfig config = new TimeoutConfig();
    }

    public final void parse(String json) {
        try {
            JSONObject root = new JSONObject(json);
            // A missing key resets its value to the default rather than keeping the previous one;
            // for the input "{}" the session value becomes 30 and the other four become 8.
            this.sessionTimeout = root.optLong(StringDecoder.decodeString(""), 30L);
            this.readTimeout = root.optLong(StringDecoder.decodeString(""), 8L);
            this.requestTimeout = root.optLong(StringDecoder.decodeString(""), 8L);
            this.connectTimeout = root.optLong(StringDecoder.decodeString(""), 8L);
            this.writeTimeout = root.optLong(StringDecoder.decodeString(""), 8L);
            this.rawJson = json;
        } catch (Exception e) {
            // Text that is not a JSON object fails in the constructor before any assignment, so
            // every value and rawJson stay as they were.
            e.printStackTrace();
        }
    }
}
