/*
 * Event reporter on `AnalyticsApi` for a `d` tracker. Each method builds a new parameter map of a
 * long value, with an int, text or boolean where needed, and sends one `b` event. Boolean
 * parameters are added only when true. Event `u` or `v` is chosen by a flag.
 */
package com.ironsource.mediationsdk.adunit.b;

import app.text.MiscUtils;

import android.text.TextUtils;

import analytics.AnalyticsApi;

import java.util.HashMap;

import app.strings.ReflectHelper;

public final class h extends AnalyticsApi
{
    public h(d tracker) {
        super(tracker);
    }

    public final void a(boolean flag, long value, boolean withExtra) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), Long.valueOf(value));
        b eventType;
        if(withExtra) {
            // The key for this extra entry comes from `MiscUtils.buildKey` with 1057 and the map
            // being built. The entry is added only when `withExtra` is true.
            data.put(MiscUtils.buildKey(1057, data, ReflectHelper.decode(""), ""), ReflectHelper.decode(""));
        }

        // `flag` chooses between two events for the same parameters: `u` when true, `v` when
        // false.
        if(flag) {
            eventType = b.u;
        }
        else {
            eventType = b.v;
        }

        this.sendEvent(eventType, data);
    }

    public final void a(long value, int number, String text) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), Long.valueOf(value));
        data.put(ReflectHelper.decode(""), Integer.valueOf(number));
        // Null or empty text leaves its key out, while the long and int are always sent.
        if(!TextUtils.isEmpty(text)) {
            data.put(ReflectHelper.decode(""), text);
        }

        this.sendEvent(b.h, data);
    }

    public final void a(long value, int number) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), Long.valueOf(value));
        data.put(ReflectHelper.decode(""), Integer.valueOf(number));
        this.sendEvent(b.g, data);
    }

    public final void a(long value, boolean flag) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), Long.valueOf(value));
        // A false flag is left out, so the receiver sees false and absent the same way.
        if(flag) {
            data.put(ReflectHelper.decode(""), Boolean.valueOf(flag));
        }

        this.sendEvent(b.f, data);
    }

    public final void a(boolean flag) {
        HashMap<String, Object> data = new HashMap<>();
        // When false, an empty map is sent, not null.
        if(flag) {
            data.put(ReflectHelper.decode(""), Boolean.valueOf(flag));
        }

        this.sendEvent(b.e, data);
    }

    public final void b(long value, int number) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), Long.valueOf(value));
        data.put(ReflectHelper.decode(""), Integer.valueOf(number));
        // Same parameters as the two-argument `a(long, int)`, but sent as event `i` instead of
        // `g`.
        this.sendEvent(b.i, data);
    }
}
