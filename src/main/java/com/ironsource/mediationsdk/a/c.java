/*
 * An event record holding an int id, a millisecond timestamp and a JSON payload, plus a static
 * factory that picks an AnalyticsApi implementation. The id is read and changed through a() and
 * a(int), and the payload is extended through a(String, Object). The timestamp is read through
 * b(), which b$rnYMwrGh sorts on.
 */
package com.ironsource.mediationsdk.a;

import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;

import analytics.CacheHolder;
import analytics.AnalyticsApi;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class c {
    public JSONObject HhNEnHBkMQxkvhrYHMMMcEY;
    public int rZnThwbhzn;
    public long sYMYNjZsjrNBYEcTsvs6;

    /**
     * Stores the given values as they are, including a null payload.
     */
    public c(int configType, long timestamp, JSONObject data) {
        this.rZnThwbhzn = configType;
        this.sYMYNjZsjrNBYEcTsvs6 = timestamp;
        this.HhNEnHBkMQxkvhrYHMMMcEY = data;
    }

    /**
     * Stamps the event with the time of construction and replaces a null payload with an empty
     * JSONObject, so c() and a(String, Object) always have an object to work on.
     */
    public c(int instanceNamePriority, JSONObject data) {
        sYMYNjZsjrNBYEcTsvs6 = -1;

        rZnThwbhzn = instanceNamePriority;
        sYMYNjZsjrNBYEcTsvs6 = System.currentTimeMillis();
        if (data == null) {
            this.HhNEnHBkMQxkvhrYHMMMcEY = new JSONObject();
        } else {
            this.HhNEnHBkMQxkvhrYHMMMcEY = data;
        }
    }

    /**
     * The name checks come first and win over the type. Otherwise type 2 gives a LogReporter and
     * type 3 a CacheHolder. Any other pair is logged and null is returned, so callers must check
     * the result.
     */
    public static AnalyticsApi rZnThwbhzn(String instanceName, int instanceType) {
        AnalyticsApi instance = null;

        if (ReflectHelper.decodeString("").equals(instanceName)) {
            instance = new LogReporter(instanceType);
        } else if (ReflectHelper.decodeString("").equals(instanceName)) {
            instance = new CacheHolder(instanceType);

        } else if (instanceType == 2) {
            instance = new LogReporter(instanceType);

        } else if (instanceType == 3) {
            instance = new CacheHolder(instanceType);
        } else {
            IronSourceLogger logger = IronSourceLoggerManager.getLogger();
            String instanceClassFormat = new StringBuilder(ReflectHelper.decodeString(""))
                    .append(instanceName)
                    .append(ReflectHelper.decodeString(""))
                    .append(instanceType)
                    .append(ReflectHelper.decodeString(""))
                    .toString();

            logger.log(IronSourceLogger.IronSourceTag.NATIVE, instanceClassFormat, 2);
        }

        return instance;
    }

    public int a() {
        return rZnThwbhzn;
    }

    public void a(int priority) {
        this.rZnThwbhzn = priority;
    }

    public void a(String key, Object value) {
        // A JSONException, for example from a NaN or infinite number, is printed and swallowed,
        // and the payload keeps its previous contents.
        try {
            this.HhNEnHBkMQxkvhrYHMMMcEY.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public long b() {
        return this.sYMYNjZsjrNBYEcTsvs6;
    }

    public String c() {
        return this.HhNEnHBkMQxkvhrYHMMMcEY.toString();
    }

    /**
     * Returns the held object itself, so changes made by the caller show up in c().
     */
    public JSONObject d() {
        return this.HhNEnHBkMQxkvhrYHMMMcEY;
    }
}
