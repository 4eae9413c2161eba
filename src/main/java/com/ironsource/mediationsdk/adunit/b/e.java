/*
 * Event reporter on `AnalyticsApi` for a `d` tracker. Each method fills a new parameter map and
 * sends one `b` event: a bare event, a long value, a long with an int and optional text, or single
 * strings.
 */
package com.ironsource.mediationsdk.adunit.b;

import android.text.TextUtils;

import analytics.AnalyticsApi;

import java.util.HashMap;

import app.strings.ReflectHelper;

public final class e extends AnalyticsApi
{
    public e(d tracker) {
        super(tracker);
    }

    public final void a() {
        // Sends with a null map rather than an empty one.
        this.sendEvent(b.C, null);
    }

    public final void a(long value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), Long.valueOf(value));
        this.sendEvent(b.E, data);
    }

    public final void a(long value, int number, String text) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), Long.valueOf(value));
        data.put(ReflectHelper.decode(""), Integer.valueOf(number));
        // The text is optional: null or empty leaves its key out, while the long and int are
        // always sent.
        if(!TextUtils.isEmpty(text)) {
            data.put(ReflectHelper.decode(""), text);
        }

        this.sendEvent(b.D, data);
    }

    public final void a(String value) {
        // The string is stored unchecked, so null or empty goes in as is. The same holds for `b`
        // and `c` below.
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), value);
        this.sendEvent(b.F, data);
    }

    public final void b(String value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), value);
        this.sendEvent(b.G, data);
    }

    public final void c(String value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), value);
        this.sendEvent(b.J, data);
    }
}
