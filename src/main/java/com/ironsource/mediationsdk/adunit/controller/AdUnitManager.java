/*
 * Extends the shared ad-unit base with the show flow and the routing of instance events to the
 * interstitial or rewarded-video callback singletons. `showAd` validates state, placement and
 * capping under `lock`, picks the first available cached instance and marks the unit SHOWING, then
 * calls `show` after the lock is released. The instance later reports back through the
 * `AdUnitListener` methods. Those methods move the state back to IDLE on close or failure, count
 * placement capping, report impressions when auction is enabled, and restart `timer` according to
 * its mode. Failures from validation and from the adapter both go through `reportShowError`. That
 * method cancels the timer and may trigger a reload.
 */
package com.ironsource.mediationsdk.adunit.controller;

import strings.StringDecoder;

import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.AdInstanceStatus;
import com.ironsource.mediationsdk.ImpressionReporter;
import com.ironsource.mediationsdk.InterstitialCallbacks;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceSegment;
import com.ironsource.mediationsdk.RewardedVideoCallbacks;
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdInteractionAdapter;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.adunit.controller.listener.AdUnitListener;
import com.ironsource.mediationsdk.adunit.controller.timer.TimerSettings;
import com.ironsource.mediationsdk.adunit.smash.base.AdInstance;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.json.JsonConfig;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.mediationsdk.utils.PlacementCapping;
import com.ironsource.mediationsdk.utils.ShowTracker;

import java.util.Set;

public abstract class AdUnitManager<Smash extends AdInstance<?>, Adapter extends BaseAdInteractionAdapter<?, ? extends AdapterAdInteractionListener>>
        extends AdUnitBase<Smash, Adapter> implements AdUnitListener {

    /**
     * Passes straight to the base, which holds the config, impression listeners and segment used
     * by the methods below.
     */
    public AdUnitManager(AdUnitConfig config, Set<ImpressionDataListener> listeners, IronSourceSegment segment) {
        super(config, listeners, segment);
    }

    /**
     * The checks run in a fixed order: already SHOWING, then not READY (509), then a null
     * placement, then a capped placement (524). The first match wins. For example, a
     * rewarded-video unit that is already showing gets 1022 even if the placement is also null.
     */
    public final void showAd(Placement placement) {
        IronLog.INTERNAL.verbose(logMessage(StringDecoder.decode("") + state));
        IronSourceError error = null;
        AdInstance smashToShow = null;
        synchronized (lock) {
            this.placement = placement;
            // The show report is started before validation, so every later `reportShowError` path
            // has a started report to fail.
            reports.showReporter.start(getInstanceKey());
            if (state == State.SHOWING) {
                String msg = StringDecoder.decode("");
                // Interstitial maps to 1036 and rewarded video to 1022. Any other ad unit keeps
                // 510 and only logs a warning.
                int errorCode = 510;
                IronSource.AD_UNIT adUnit = config.adUnit;
                if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
                    errorCode = 1036;
                } else if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
                    errorCode = 1022;
                } else {
                    IronLog.INTERNAL.warning(StringDecoder.decode("") + adUnit);
                }
                error = new IronSourceError(errorCode, msg);
            } else if (state != State.READY) {
                String noControllerAvailable = StringDecoder.decode("");
                error = new IronSourceError(509, noControllerAvailable);
            } else if (placement == null) {
                String msg = StringDecoder.decode("");
                // Same per-unit mapping for a missing placement: interstitial 1020, rewarded video
                // 1021, otherwise 510.
                int errorCode = 510;
                IronSource.AD_UNIT adUnit = config.adUnit;
                if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
                    errorCode = 1020;
                } else if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
                    errorCode = 1021;
                } else {
                    IronLog.INTERNAL.warning(StringDecoder.decode("") + adUnit);
                }
                error = new IronSourceError(errorCode, msg);
            } else if (PlacementCapping.isCapped(ContextProvider.getInstance().getApplicationContext(), placement.getPlacementName(),
                    config.adUnit)) {
                String msg = StringDecoder.decode("") + placement.getPlacementName() + StringDecoder.decode("");
                error = new IronSourceError(524, msg);
            }
            // Cached instances are scanned in order, and the first available one is chosen. The
            // state becomes SHOWING while still under the lock, so a concurrent `showAd` hits the
            // SHOWING branch.
            if (error == null) {
                StringBuffer failedToShowReportBuilder = new StringBuffer();
                for (Smash smash : cache.getSmashes()) {
                    if (smash.isAvailable()) {
                        setState(State.SHOWING);
                        smash.setAvailable(true);
                        smashToShow = smash;
                        break;
                    } else {
                        // Instances passed over are marked unavailable. Those carrying impression
                        // data are added to the failure report, which is sent only if no instance
                        // is found.
                        if (smash.getImpressionData() != null) {
                            failedToShowReportBuilder.append(smash.getKey() + StringDecoder.decode("") + smash.getImpressionData()
                                    + StringDecoder.decode(""));
                        }
                        smash.setAvailable(false);
                        IronLog.INTERNAL.verbose(logMessage(smash.getLogName() + StringDecoder.decode("")));
                    }
                }
                if (smashToShow == null) {
                    error = ErrorBuilder.buildNoAdsToShowError(config.adUnit.toString());
                    reportShowError(error, failedToShowReportBuilder.toString());
                }
            } else {
                IronLog.API.error(logMessage(error.getErrorMessage()));
                reportShowError(error, "");
            }
        }
        // `show` runs outside the synchronized block, so the lock is not held while the instance
        // shows.
        if (smashToShow != null) {
            Placement placementToShow = this.placement;
            // When the strategy is supported, `showPreparer` is prepared before `show` is called.
            if (config.strategy.isSupported()) {
                showPreparer.prepare();
            }
            smashToShow.show(placementToShow);
        }
    }

    @Override
    public final void onAdOpened(AdInstance<?> instance) {
        IronLog.INTERNAL.verbose(logMessage(instance.getLogName()));
        // The ad info is looked up by the instance's info key and forwarded to the singleton for
        // the ad unit. Other units only log a warning.
        AdInfo adInfo = cache.getAdInfo(instance.getInfoKey());
        IronSource.AD_UNIT adUnit = reporter.adUnit;
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
            InterstitialCallbacks.getInstance().onAdOpened(adInfo);
            return;
        }
        if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            RewardedVideoCallbacks.getInstance().onAdOpened(adInfo);
            return;
        }
        IronLog.INTERNAL.warning(StringDecoder.decode("") + adUnit);
    }

    @Override
    public final void onAdClosed(AdInstance<?> instance) {
        IronLog.INTERNAL.verbose(logMessage(instance.getLogName()));
        // Only a SHOWING unit returns to IDLE, and any other state is left as it is.
        if (state == State.SHOWING) {
            setState(State.IDLE);
        }
        // restart the timer when it is set to run after the ad was closed
        AdUnitTimer timer = this.timer;
        TimerSettings settings = timer.settings;
        // In AFTER_CLOSE mode the timer restarts with its configured delay each time an ad closes.
        if (settings.mode == TimerSettings.Mode.AFTER_CLOSE) {
            timer.start(settings.delay);
        }
        AdInfo adInfo = cache.getAdInfo(instance.getInfoKey());
        IronSource.AD_UNIT adUnit = reporter.adUnit;
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
            InterstitialCallbacks.getInstance().onAdClosed(adInfo);
            return;
        }
        if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            RewardedVideoCallbacks.getInstance().onAdClosed(adInfo);
            return;
        }
        IronLog.INTERNAL.warning(StringDecoder.decode("") + adUnit);
    }

    @Override
    public final void onAdShowSucceeded(AdInstance<?> instance) {
        IronLog.INTERNAL.verbose(logMessage(instance.getLogName()));
        // The current instance is set before tracking, so `cache.currentKey` below refers to this
        // instance.
        cache.setCurrentSmash(instance);
        impressionTracker.track(instance);
        // When the tracker says to report, the instance's `load()` is called and an automation log
        // line is sent.
        if (impressionTracker.shouldReport(instance)) {
            IronLog.INTERNAL.verbose(logMessage(instance.getKey() + StringDecoder.decode("")));
            instance.load();
            IronSourceUtils.sendAutomationLog(instance.getKey() + StringDecoder.decode(""));
        }
        // The capping count is incremented first and then checked. The show that reaches the cap
        // still succeeds, and the reporter is finished for that key.
        PlacementCapping.increment(ContextProvider.getInstance().getApplicationContext(), getInstanceKey(), config.adUnit);
        if (PlacementCapping.isCapped(ContextProvider.getInstance().getApplicationContext(), getInstanceKey(), config.adUnit)) {
            IronLog.INTERNAL.verbose(logMessage(StringDecoder.decode("") + getInstanceKey() + StringDecoder.decode("")));
            reports.showReporter.finish(getInstanceKey());
        }
        ShowTracker.getInstance().track(config.adUnit);
        // With auction on, the instance's stored `JsonConfig` supplies impression data. It is
        // saved as ad info, reported, marked REPORTED, and passed to every listener. A missing
        // config only produces error 1011.
        if (config.isAuctionEnabled()) {
            JsonConfig cfg = configs.get(instance.getKey());
            if (cfg != null) {
                cache.saveAdInfo(cache.currentKey, cfg.getImpressionData(getInstanceKey()));
                ImpressionReporter.report(cfg, instance.getAdId(), impressionPriority, getInstanceKey());
                statuses.put(instance.getKey(), AdInstanceStatus.Status.REPORTED);
                ImpressionData impressionData = cfg.getImpressionData(getInstanceKey());
                if (impressionData != null) {
                    for (ImpressionDataListener listener : listeners) {
                        IronLog.CALLBACK.info(logMessage(StringDecoder.decode("") + listener.getClass().getSimpleName()
                                + StringDecoder.decode("") + impressionData));
                        listener.onImpressionSuccess(impressionData);
                    }
                }
            } else {
                String key = instance.getKey();
                String error = StringDecoder.decode("") + key;
                IronLog.INTERNAL.verbose(logMessage(error));
                reports.errorReporter.report(1011, error, key);
            }
        }
        AdInfo adInfo = cache.getAdInfo(instance.getInfoKey());
        IronSource.AD_UNIT adUnit = reporter.adUnit;
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
            InterstitialCallbacks.getInstance().onAdShowSucceeded(adInfo);
        } else if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            RewardedVideoCallbacks.getInstance().onAdShowSucceeded(adInfo);
        } else {
            IronLog.INTERNAL.warning(StringDecoder.decode("") + adUnit);
        }
        // With a supported strategy, a successful show immediately starts a new
        // `loadSmashes(false, false)` pass.
        if (config.strategy.isSupported()) {
            loadSmashes(false, false);
        }
        // restart the timer when it is set to run after the ad was shown
        AdUnitTimer timer = this.timer;
        TimerSettings settings = timer.settings;
        // In AFTER_SHOW mode the timer restarts on show success instead of on close.
        if (settings.mode == TimerSettings.Mode.AFTER_SHOW) {
            timer.start(settings.delay);
        }
    }

    @Override
    public final void onAdShowFailed(IronSourceError error, AdInstance<?> instance) {
        // The ad info is refreshed from the config before the failure callback reads it in
        // `reportShowError`.
        if (config.isAuctionEnabled()) {
            JsonConfig cfg = configs.get(instance.getKey());
            if (cfg != null) {
                cache.saveAdInfo(cache.currentKey, cfg.getImpressionData(getInstanceKey()));
            }
        }
        IronLog.INTERNAL.verbose(logMessage(instance.getLogName() + StringDecoder.decode("") + error));
        statuses.put(instance.getKey(), AdInstanceStatus.Status.FAILED);
        // The state goes to IDLE whatever it was before, and the instance is marked FAILED for
        // later status reporting.
        setState(State.IDLE);
        reportShowError(error, "");
    }

    @Override
    public final void onAdEnded(AdInstance<?> instance) {
        IronLog.INTERNAL.verbose(logMessage(instance.getLogName()));
        IronSource.AD_UNIT adUnit = reporter.adUnit;
        // Only rewarded video has an ended event. Interstitial and others just log a warning.
        if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            RewardedVideoCallbacks.getInstance().onAdEnded();
            return;
        }
        IronLog.INTERNAL.warning(StringDecoder.decode("") + adUnit);
    }

    @Override
    public final void onAdClipEnded(AdInstance<?> instance) {
        IronLog.INTERNAL.verbose(logMessage(instance.getLogName()));
        IronSource.AD_UNIT adUnit = reporter.adUnit;
        // Only rewarded video receives the clip-ended event, the same as `onAdEnded`.
        if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            RewardedVideoCallbacks.getInstance().onAdClipEnded();
            return;
        }
        IronLog.INTERNAL.warning(StringDecoder.decode("") + adUnit);
    }

    /**
     * Shared by validation failures in `showAd` and adapter failures in `onAdShowFailed`. The
     * timer is cancelled, the user callback gets ad info for `cache.currentKey`, and a reload runs
     * if the strategy is supported. `reportError` carries extra per-instance detail, or is empty.
     */
    public final void reportShowError(IronSourceError error, String reportError) {
        reports.showReporter.fail(getInstanceKey(), error.getErrorCode(), error.getErrorMessage(), reportError);
        timer.cancel();
        AdInfo adInfo = cache.getAdInfo(cache.currentKey);
        IronSource.AD_UNIT adUnit = reporter.adUnit;
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
            InterstitialCallbacks.getInstance().onAdShowFailed(error, adInfo);
        } else if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            RewardedVideoCallbacks.getInstance().onAdShowFailed(error, adInfo);
        } else {
            IronLog.INTERNAL.warning(StringDecoder.decode("") + adUnit);
        }
        if (config.strategy.isSupported()) {
            loadSmashes(false, false);
        }
    }

    @Override
    public final boolean isAdAvailable() {
        boolean adIsReadyOrLoading;
        // Only the state read is locked. The network check and instance scan that follow run
        // without the lock.
        synchronized (lock) {
            adIsReadyOrLoading = state == State.READY;
        }
        if (!adIsReadyOrLoading) {
            return false;
        }
        // When `requiresNetwork` is true and there is no connection, the result is false even if
        // an instance is available. Otherwise the result is true as soon as one cached instance is
        // available.
        if (!requiresNetwork || IronSourceUtils.isNetworkConnected(ContextProvider.getInstance().getApplicationContext())) {
            for (Smash smash : cache.getSmashes()) {
                if (smash.isAvailable()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final String getLoadedInstanceNames() {
        StringBuilder builder = new StringBuilder();
        // Outside READY the result is empty. In READY, the key of each cached instance whose
        // `isLoading()` is true is appended, each followed by a separator.
        if (state == State.READY) {
            for (Smash smash : cache.getSmashes()) {
                if (smash.isLoading()) {
                    builder.append(smash.getKey() + StringDecoder.decode(""));
                }
            }
        }
        return builder.toString();
    }
}
