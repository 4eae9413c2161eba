/*
 * Handles the start-page ad load result. Success does nothing. Failure reports an analytics event
 * with the ad scene name and status text, then retimes the activity's progress animator so it runs
 * from its current value up to 100.
 */
package com.telvatro.phoneclean.ui.splash;

import static strings.StringDecoder.decodeString;

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import android.animation.ValueAnimator;

/**
 * Callback for the start-page ad load.
 */
public final class StartPageAdListener extends AdLoadManager.LoadCallback {

    public final StartPageActivity activity;

    public StartPageAdListener(StartPageActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess() {
        /*do nothing*/
    }

    @Override
    public void onFailure() {
        final PhoneManagerProAnalytics analytics = PhoneManagerProAnalytics.INSTANCE;

        final String analyticsEventName = decodeString("");
        // Each pair becomes one event parameter, holding the scene's enum name and the activity's
        // status text.
        final Pair[] contentPairs = {
                new Pair(decodeString(""), activity.resolveAdScene().name()),
                new Pair(decodeString(""), activity.getAdStatusText())
        };

        PhoneManagerProAnalytics.reportInEventImpl(analytics, analyticsEventName, MapsKt.mapOf(contentPairs));
        final ValueAnimator animator = activity.progressAnimator;
        // With no animator only the report is sent.
        if (animator == null) { return; }

        // Run the progress from its current value up to 100.
        final long duration = ((Number) activity.selectValue(
                StartPageActivity.speedDuration$1.INSTANCE,
                StartPageActivity.speedDuration$2.INSTANCE
        )).longValue();
        // The cast assumes the animator runs on int values; e.g. at 37 it now animates 37 to 100
        // over the chosen duration.
        animator.setIntValues((Integer) animator.getAnimatedValue(), 100);
        animator.setDuration(duration);

        // Only an animator that is not paused is paused and started again, so the new range and
        // duration apply from now.
        if (!animator.isPaused()) {
            animator.pause();
            animator.start();
        }
    }

}
