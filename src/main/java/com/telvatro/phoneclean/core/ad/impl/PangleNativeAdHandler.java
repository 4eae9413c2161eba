/*
 * Bridges an ad task's lifecycle callbacks to the shared slot table in AdLoadManager and to the
 * caller's optional LoadCallback. onLoadStart stores an AdSlot under a key built from the activity
 * and position. The exposure, finish and close callbacks later look up that same key and forward
 * to the slot's RequestCallback, so they do nothing for a key that was never stored. recordRequest
 * appends a timestamped record to the request-limit list before saving it in a coroutine.
 */
package com.telvatro.phoneclean.core.ad.impl;

import android.app.Activity;

import ads.base.AdLoadTask;

import com.telvatro.phoneclean.core.ad.impl.limit.request.RequestLimitParser;
import com.telvatro.phoneclean.data.enums.AdScene;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;

import kotlinx.coroutines.BuildersKt;

import handler.AdHandlerBase;

import java.util.Map;

import kotlin.Pair;

import limits.RequestRecord;

import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class PangleNativeAdHandler extends AdHandlerBase {
    public final AdLoadManager manager;
    public final Activity activity;
    /**
     * Joined to the activity's string form to build the slots key, e.g. position 2 gives
     * "<activity>_2".
     */
    public final int position;
    public final AdScene scene;
    public final AdLoadManager.LoadCallback listener;

    public PangleNativeAdHandler(AdLoadManager manager, Activity activity, int position, AdScene scene, AdLoadManager.LoadCallback listener) {
        this.manager = manager;
        this.activity = activity;
        this.position = position;
        this.scene = scene;
        this.listener = listener;
    }

    @Override
    public final void onLoadStart(AdLoadTask ad) {
        AdLoadManager.AdSlot adSlot = new AdLoadManager.AdSlot(scene, ad);
        // AdSlot equality decides whether an equal slot for this scene and task already exists; if
        // so, the entry under the task's activityName key is removed before the new one is stored.
        if (manager.slots.containsValue(adSlot)) {
            manager.slots.remove(ad.activityName + "_" + position);
        }

        // The key uses the Activity object's string form, not activityName, so every later lookup
        // in this handler must build it the same way.
        manager.slots.put(activity + "_" + position, adSlot);
        if (listener != null) {
            listener.onSuccess();
        }

        // The load-start event is reported after the listener is told, with no extra parameters.
        PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance,
                StringDecoder.decodeString(""), null);
    }

    @Override
    public final void recordRequest() {
        // The record is stamped with wall-clock milliseconds at the moment of the request.
        RequestRecord record = new RequestRecord(System.currentTimeMillis());
        RequestLimitParser.instance.getRequestLimits().add(record);
        // persist the request history in the background
        BuildersKt.launch(manager.adService, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> GlobalAdManagerSaveRequestDataKt.saveRequestData(record, cont));
    }

    @Override
    public final void onAdExposed() {
        // Marking the slot as shown comes before notifying its request callback; a missing slot
        // skips both steps.
        AdLoadManager.AdSlot slot = (AdLoadManager.AdSlot) manager.slots.get(activity + "_" + position);
        if (slot != null) {
            slot.adShown = true;
        }
        AdLoadManager.AdSlot adSlot = (AdLoadManager.AdSlot) manager.slots.get(activity + "_" + position);
        if (adSlot != null) {
            AdLoadManager.RequestCallback callback = adSlot.listener;
            if (callback != null) {
                callback.onRequest();
            }
        }
    }

    @Override
    public final void onAdFinished(boolean error) {
        AdLoadManager.AdSlot slot = (AdLoadManager.AdSlot) manager.slots.get(activity + "_" + position);
        if (slot != null) {
            AdLoadManager.RequestCallback callback = slot.listener;
            if (callback != null) {
                callback.onResult(error);
            }
        }
    }

    @Override
    public final void onAdError(Throwable throwable) {
        // Intrinsics.areEqual accepts a null message, so a throwable without one simply skips the
        // report.
        if (Intrinsics.areEqual(StringDecoder.decodeString(""), throwable.getMessage())) {
            Map<String, String> map = kotlin.collections.MapsKt.mapOf(new Pair[]{
                    new Pair<>(StringDecoder.decodeString(""), scene.key)
            });
            PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance,
                    StringDecoder.decodeString(""), map);
        }

        // The failure callback fires for every error, whether or not the analytics event was sent.
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public final void onAdClosed() {
        // Closing is forwarded as onError on the slot's request callback.
        AdLoadManager.AdSlot slot = (AdLoadManager.AdSlot) manager.slots.get(activity + "_" + position);
        if (slot != null) {
            AdLoadManager.RequestCallback callback = slot.listener;
            if (callback != null) {
                callback.onError();
            }
        }
    }
}
