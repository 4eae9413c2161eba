/*
 * Turns ad unit happenings into analytics events. Every public method builds a new HashMap, fills
 * it with keys obtained from ReflectHelper.decodeString and the caller's arguments, and passes it
 * to the inherited sendEvent. Along with the map goes one constant from b, which alone tells the
 * events apart. Most methods take just an instance name; two take an ad unit hash with a reason,
 * one adds an instance between those two, and one merges extra properties. The class keeps no
 * state of its own, so calls may come in any order and each builds its map from scratch.
 */
package com.ironsource.mediationsdk.adunit.b;

import analytics.AnalyticsApi;

import java.util.HashMap;
import java.util.Map;

import app.strings.ReflectHelper;

/**
 * Reports ad unit events.
 */
public final class j extends AnalyticsApi {

    /**
     * The listener goes straight to the AnalyticsApi constructor; this class stores nothing else.
     */
    public j(d listener) {
        super(listener);
    }

    /**
     * Sends event b.Y; b(int, String) below builds the same two entries but sends b.ac, so the
     * method name alone picks the event.
     */
    public final void a(int adUnitHash, String reason) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), adUnitHash);
        data.put(ReflectHelper.decodeString(""), reason);
        // The map is created fresh on each call and handed over whole; nothing here reads it after
        // sendEvent.
        sendEvent(b.Y, data);
    }

    /**
     * Same hash and reason entries as a(int, String), plus the instance, sent as event b.K.
     */
    public final void a(int adUnitHash, String instance, String reason) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), adUnitHash);
        data.put(ReflectHelper.decodeString(""), instance);
        data.put(ReflectHelper.decodeString(""), reason);
        sendEvent(b.K, data);
    }

    public final void a(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.L, data);
    }

    /**
     * Extra properties, when present, are added to the event data.
     */
    public final void a(Map<String, Object> adapterErrorProps, String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        // Null or empty maps are skipped; putAll runs after the instance entry, so an extra
        // property with the same key replaces the instance value.
        if (adapterErrorProps != null && !adapterErrorProps.isEmpty()) {
            data.putAll(adapterErrorProps);
        }
        sendEvent(b.O, data);
    }

    public final void b(int adUnitHash, String reason) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), adUnitHash);
        data.put(ReflectHelper.decodeString(""), reason);
        sendEvent(b.ac, data);
    }

    /**
     * From here to the end, each single-argument method differs only in its b constant, for
     * example b(String) sends b.M and p(String) sends b.ae; a null instance is stored as a null
     * value, which HashMap allows.
     */
    public final void b(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.M, data);
    }

    public final void c(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.N, data);
    }

    public final void d(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.P, data);
    }

    public final void e(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.Q, data);
    }

    public final void f(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.R, data);
    }

    public final void g(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.S, data);
    }

    public final void h(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.T, data);
    }

    public final void i(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.U, data);
    }

    public final void j(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.V, data);
    }

    public final void k(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.W, data);
    }

    public final void l(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.X, data);
    }

    public final void m(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.Z, data);
    }

    public final void n(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.aa, data);
    }

    public final void o(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.ad, data);
    }

    public final void p(String instance) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(ReflectHelper.decodeString(""), instance);
        sendEvent(b.ae, data);
    }
}
