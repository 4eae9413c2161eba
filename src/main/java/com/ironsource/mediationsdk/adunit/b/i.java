/*
 * Event reporter on `AnalyticsApi` for a `d` tracker. Each method builds a new map, usually around
 * a long value, and sends one `b` event. Optional text and caller-supplied extra maps are merged
 * in only when present and non-empty.
 */
package com.ironsource.mediationsdk.adunit.b;

import android.text.TextUtils;

import analytics.AnalyticsApi;

import java.util.HashMap;
import java.util.Map;

import app.strings.ReflectHelper;

public final class i extends AnalyticsApi
{
    public i(d tracker) {
        super(tracker);
    }

    public final void a() {
        // Sends with a null map rather than an empty one.
        this.sendEvent(b.w, null);
    }

    public final void a(long value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), Long.valueOf(value));
        this.sendEvent(b.x, data);
    }

    public final void a(String text) {
        HashMap<String, Object> data = new HashMap<>();
        // With null or empty text, the event goes out with an empty map.
        if(!TextUtils.isEmpty(text)) {
            data.put(ReflectHelper.decode(""), text);
        }

        this.sendEvent(b.y, data);
    }

    public final void a(Map<String, Object> extraData, long value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), Long.valueOf(value));
        // A null or empty `extraData` is skipped. Otherwise its entries go in after the long, so
        // an entry with the same key replaces it.
        if((extraData != null) && !extraData.isEmpty()) {
            data.putAll(extraData);
        }

        this.sendEvent(b.z, data);
    }

    public final void a(Map<String, Object> extraData, long value, String text) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), Long.valueOf(value));
        if(!TextUtils.isEmpty(text)) {
            data.put(ReflectHelper.decode(""), text);
        }

        // Extra entries are copied last, so on a key clash they overwrite both the long and the
        // text.
        if((extraData != null) && !extraData.isEmpty()) {
            data.putAll(extraData);
        }

        this.sendEvent(b.A, data);
    }

    public final void b(Map<String, Object> extraData, long value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), Long.valueOf(value));
        // Same merge as `a(Map, long)`, sent as event `B` instead of `z`.
        if((extraData != null) && !extraData.isEmpty()) {
            data.putAll(extraData);
        }

        this.sendEvent(b.B, data);
    }
}
