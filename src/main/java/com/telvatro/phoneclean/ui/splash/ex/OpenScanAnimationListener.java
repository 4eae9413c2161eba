/*
 * Drives the open-scan page from its animation. Start reports an analytics event. End either shows
 * the placement's pending ad or moves on to the next page.
 */
package com.telvatro.phoneclean.ui.splash.ex;

import static strings.StringDecoder.decodeString;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;

import callbacks.LogReporter;

/**
 * 动画监听器
 */
public final class OpenScanAnimationListener extends AnimatorListenerAdapter {

    public final OpenScanPageActivity activity;

    public OpenScanAnimationListener(OpenScanPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        AdLoadManager.AdSlot slot = AdLoadManager.instance.getSlot(activity.adPlacement, 0);
        // With no slot for the placement, or with its ad already shown, the page advances at once.
        // Otherwise a LogReporter for this slot and activity becomes the slot's listener before
        // its queue shows the ad.
        if (slot != null) {
            if (slot.adShown) {
                activity.openNextPage();
            } else {
                slot.listener = new LogReporter(slot, activity);
                slot.queue.show(activity, 0);
            }
        } else {
            activity.openNextPage();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        final var analytics = PhoneManagerProAnalytics.INSTANCE;
        analytics.reportInEvent(decodeString(""));
    }

}
