/*
 * Event reporter on `AnalyticsApi` for a `d` tracker that sends two `b` events. One carries a long
 * value. The other carries a single string built from two parts.
 */
package com.ironsource.mediationsdk.adunit.b;

import analytics.AnalyticsApi;

import java.util.HashMap;

import app.strings.ReflectHelper;

import app.log.TextBuilders;

public final class g extends AnalyticsApi
{
    public g(d tracker) {
        super(tracker);
    }

    public final void a(long value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), Long.valueOf(value));
        this.sendEvent(b.d, data);
    }

    public final void a(String first, String second) {
        HashMap<String, Object> data = new HashMap<>();
        // Joins `first`, a decoded separator and `second` into one value, so the two parts travel
        // under a single key.
        data.put(ReflectHelper.decode(""), TextBuilders.newBuilder(first)
                .append(ReflectHelper.decode("")).append(second).toString());
        this.sendEvent(b.a, data);
    }
}
