/*
 * Event reporter built on `AnalyticsApi` around a `d` tracker. Each method builds a fresh
 * `HashMap` of parameters and sends exactly one event constant from `b`. Optional string
 * parameters go in only when non-empty. One method skips `sendEvent` and passes its own time to
 * `dispatcher.dispatch`.
 */
package com.ironsource.mediationsdk.adunit.b;

import android.text.TextUtils;

import analytics.AnalyticsApi;

import java.util.HashMap;
import java.util.Map;

import app.strings.ReflectHelper;

public final class a extends AnalyticsApi
{
    public a(d tracker) {
        super(tracker);
    }

    public final void a() {
        // Sends the event with a null map, not an empty one.
        this.sendEvent(b.I, null);
    }

    public final void a(String value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), value);
        this.sendEvent(b.j, data);
    }

    public final void a(String value, String extra) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), value);
        // A null or empty `extra` leaves that key out, not stored empty.
        if(!TextUtils.isEmpty(extra)) {
            data.put(ReflectHelper.decode(""), extra);
        }

        this.sendEvent(b.s, data);
    }

    /**
     * The int is boxed as `Integer`, and `text` is added even when null or empty. Only `extra` is
     * optional.
     */
    public final void a(String value, int number, String text, String extra) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), value);
        data.put(ReflectHelper.decode(""), Integer.valueOf(number));
        data.put(ReflectHelper.decode(""), text);
        if(!TextUtils.isEmpty(extra)) {
            data.put(ReflectHelper.decode(""), extra);
        }

        this.sendEvent(b.m, data);
    }

    public final void a(String first, String second, int number, long time, String third, long extraNumber, Map<String, Object> extraData, String extra) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), first);
        data.put(ReflectHelper.decode(""), second);
        data.put(ReflectHelper.decode(""), Integer.valueOf(number));
        data.put(ReflectHelper.decode(""), third);
        // A zero `extraNumber` is left out, so zero and absent cannot be told apart.
        if(extraNumber != 0) {
            data.put(ReflectHelper.decode(""), Long.valueOf(extraNumber));
        }

        // `extraData` must be non-null, since `HashMap.putAll` throws on null. Its entries
        // overwrite the fixed keys above when names match. Because `extra` is put after it,
        // `extra` wins over `extraData` for its own key.
        data.putAll(extraData);
        if(!TextUtils.isEmpty(extra)) {
            data.put(ReflectHelper.decode(""), extra);
        }

        // Goes through `dispatcher.dispatch` with the caller's `time` instead of `sendEvent`, so
        // this event carries that explicit time.
        dispatcher.dispatch(b.t, data, time);
    }

    public final void a(boolean flag) {
        HashMap<String, Object> data = new HashMap<>();
        // The flag only picks which of two decoded strings is stored. The value is a string, not a
        // `Boolean`.
        data.put(ReflectHelper.decode(""), ReflectHelper.decode(flag ? "" : ""));
        this.sendEvent(b.k, data);
    }

    /**
     * This method and the single-string methods after it have the same shape. Each stores `value`
     * under one key without checking it, and they differ only in the event constant sent.
     */
    public final void b(String value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), value);
        this.sendEvent(b.l, data);
    }

    public final void c(String value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), value);
        this.sendEvent(b.q, data);
    }

    public final void d(String value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), value);
        this.sendEvent(b.r, data);
    }

    public final void e(String value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), value);
        this.sendEvent(b.n, data);
    }

    public final void f(String value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), value);
        this.sendEvent(b.o, data);
    }

    public final void g(String value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), value);
        this.sendEvent(b.p, data);
    }

    public final void h(String value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decode(""), value);
        this.sendEvent(b.H, data);
    }
}
