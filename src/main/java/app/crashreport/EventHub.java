/*
 * Groups a listener list with replaceable sink and handler defaults, and registers a callback with
 * the analytics provider on construction.
 */
package app.crashreport;

import analytics.AnalyticsApi;

import callbacks.ActionHandler;
import callbacks.DefaultActionHandler;

import com.applovin.impl.mediation.wcnrnB6thZwMZcnQBns_2;

import components.TaskSlot;

import inject.Provider;

import events.EventSink;
import events.FontLoader;

import java.util.ArrayList;

public final class EventHub {
    public final ArrayList listeners;
    /**
     * These are volatile so a replacement set on one thread is visible to readers on other
     * threads.
     */
    public volatile EventSink transport;
    public volatile ActionHandler store;

    /**
     * The provider is cast to TaskSlot, so any other provider type throws ClassCastException here.
     */
    public EventHub(Provider<AnalyticsApi> analyticsReference) {
        this.store = new DefaultActionHandler();
        this.transport = new FontLoader();
        this.listeners = new ArrayList<>();
        ((TaskSlot) analyticsReference).register(new wcnrnB6thZwMZcnQBns_2(this, 8));
    }
}
