/*
 * Wraps the app's NativeAdvancedListener and forwards show events from the show manager to it.
 * Whether show and click events reach the listener is decided once, in the constructor. They are
 * held back when the campaign has expired, or when a random draw loses against the callback rate.
 * Close events are always forwarded while a listener is set, and they clear the presenter's
 * adShown flag, which onShowSuccess sets.
 */
package com.anythink.expressad.advanced.nativecontrol;

import com.anythink.expressad.advanced.listener.NativeAdvancedShowListener;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.out.NativeAdvancedListener;

import java.util.Random;

import strings.StringDecoder;

public final class NativeAdvancedCallback implements NativeAdvancedShowListener {
    public static final String TAG = StringDecoder.decodeString("");
    public NativeAdvancedPresenter presenter;
    public NativeAdvancedListener listener;
    public Campaign2 campaign;
    private boolean suppressCallbacks;

    public NativeAdvancedCallback(NativeAdvancedPresenter presenter, NativeAdvancedListener listener, double callbackRate, Campaign2 campaign) {
        this.presenter = presenter;
        this.listener = listener;
        this.campaign = campaign;
        // Fixed for the life of this object; the presenter builds a new callback for each show, so
        // each show gets its own draw.
        this.suppressCallbacks = shouldSuppressCallbacks(callbackRate, campaign);
    }

    // True when the listener is not to be notified: the campaign has expired,
    // or it lost the random draw against the callback rate.
    private static boolean shouldSuppressCallbacks(double callbackRate, Campaign2 campaign) {
        try {
            AdConfig appConfig = ConfigManager.getInstance().createAppConfig();
            // The config gives durations in seconds, while isExpired is handed milliseconds.
            long cacheMillis = appConfig.getCacheDurationSeconds() * 1000L;
            long validMillis = appConfig.getValidDurationSeconds() * 1000L;
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            if (campaign != null) {
                if (campaign.isExpired(validMillis, cacheMillis)) {
                    // The campaign records the result: 1 when expired, 0 otherwise. The expired
                    // state is set before any other check, so it is updated even when the draw
                    // below is skipped.
                    campaign.setExpiredState(1);
                    return true;
                }
                campaign.setExpiredState(0);
            }
            // A null campaign or a forced-callback campaign always gets callbacks, with no random
            // draw.
            if (campaign == null || campaign.isForceCallback()) {
                return false;
            }
            // A rate of exactly 1.0 skips the draw, so callbacks always reach the listener.
            if (callbackRate == 1.0d) {
                return false;
            }
            double nextDouble = new Random().nextDouble();
            StringDecoder.decodeString("");
            // The draw is uniform in [0, 1). With a rate of 0.3, a draw of 0.7 suppresses, so
            // about 30% of shows report to the listener. A rate of 0 or below suppresses every
            // time.
            if (nextDouble > callbackRate) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private void clearListener() {
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override
    public final void onShowSuccess() {
        if (this.presenter != null) {
            this.presenter.adShown = true;
            new StringBuffer(StringDecoder.decodeString("")).append(this.presenter.getState()).append(StringDecoder.decodeString(""));
        }
        // adShown is set even when the listener call is suppressed, so the presenter's state
        // follows the real show.
        if (this.listener != null && !this.suppressCallbacks) {
            this.listener.onShow();
        }
    }

    @Override
    public final void onClick(Campaign2 clickedCampaign) {
        if (this.listener != null && !this.suppressCallbacks) {
            this.listener.onClick(clickedCampaign);
        }
    }

    @Override
    public final void onShowFailed() {
    }

    @Override
    public final void onClose() {
        // Close ignores suppression, and adShown is only reset when a listener is present.
        if (this.listener != null) {
            this.listener.onClose();
            if (this.presenter != null) {
                this.presenter.adShown = false;
            }
        }
    }

    @Override
    public final void onExpand() {
    }

    @Override
    public final void onCollapse() {
    }

    @Override
    public final void onLeaveApp() {
    }
}
