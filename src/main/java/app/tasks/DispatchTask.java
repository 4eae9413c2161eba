/*
 * Runs one deferred callback, chosen by an integer opcode, so that many kinds of callback can
 * share one Runnable type. The constructor stores a target, an argument and the opcode. Later,
 * run() casts the target and argument to the types its case expects and calls into them, so a
 * mismatched pair fails with ClassCastException only when it runs. Opcodes 0 to 16 each have their
 * own case, and any other value falls to the default branch. Some cases add guarding: one releases
 * in a finally block, one reports and then rethrows, and two are skipped when ErrorHandler reports
 * their class disabled.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.e;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.FlushReason;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.persistence.FilePreferences;
import com.vungle.ads.internal.util.ActivityManager;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.io.Checks;
import app.service.ConfigMap;
import app.service.ConfigStore;
import app.service.ConfigStore.ExcludedKey;
import app.service.ReleasableTask;
import app.strings.ReflectHelper;

import app.concurrent.TaskSlot;

import app.diagnostics.ErrorHandler;
import app.receiver.IntentHandler;
import app.registry.RegistryEvent;
import app.registry.RegistrySubscriber;
import core.AppContext;
import app.sdk.EventQueue;
import app.sdk.QueuedEvent;
import app.taskrunner.Scheduler;
import app.tracking.EventReporter;
import app.transition.Transition;
import app.transition.TransitionRequest;

// Runs one of several deferred calls, chosen by the opcode given at construction.
public final class DispatchTask implements Runnable {

    /**
     * Untyped on purpose, because the case chosen by the opcode decides what the argument and
     * target are cast to.
     */
    public final Object argument;
    public final Object target;
    /**
     * Selects the branch in run(). Any value outside 0 to 16, negatives included, runs the default
     * branch.
     */
    public final int opcode;

    /**
     * The parameter order is target, argument, opcode, which differs from the field order. Nothing
     * is validated here, so bad types only show up in run().
     */
    public DispatchTask(Object target, Object argument, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: // FontLoader.Callback.onFontLoaded
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                break;
            case 1: // ConfigStore: pass the keys to every value whose key is not excluded
                final var store = (ConfigStore) target;
                final var skipKeys = (String[]) argument;
                final var flag = ConfigStore.Sentinel.VALUE;
                Checks.checkNotNull(store, ReflectHelper.decodeString(""));
                Checks.checkNotNull(skipKeys, ReflectHelper.decodeString(""));
                final var map = store.configMap;
                // A copy is taken once, so later changes to the caller's array during the loop
                // don't reach the values. Every value gets this same copy.
                final var snapshot = Arrays.copyOf(skipKeys, skipKeys.length);
                Objects.requireNonNull(map);
                Checks.checkNotNull(snapshot, ReflectHelper.decodeString(""));
                // Holds the lock on the entry collection for the whole pass, so code that locks
                // the same collection can't change it mid-iteration.
                synchronized (map.entries) {
                    var it = map.entries.iterator();
                    while (it.hasNext()) {
                        final Map.Entry offset = (Map.Entry) it.next();
                        Checks.checkEntry(offset, ReflectHelper.decodeString(""));
                        final var key_offset = (ConfigMap.ConfigKey) offset.getKey();
                        final var value_offset = (ConfigMap.ConfigValue) offset.getValue();
                        Objects.requireNonNull(key_offset);
                        // Entries whose key is an ExcludedKey are skipped. For example, with three
                        // entries of which one key is excluded, apply runs twice.
                        if (!(key_offset instanceof ExcludedKey)) {
                            value_offset.apply(snapshot);
                        }
                    }
                }
                break;
            case 2: // ReleasableTask: run, then always release
                final var run = (Runnable) target;
                final var releasable = (ReleasableTask) argument;
                Checks.checkNotNull(run, ReflectHelper.decodeString(""));
                Checks.checkNotNull(releasable, ReflectHelper.decodeString(""));
                // Release happens even when run throws. The exception then still propagates out of
                // run() after the release.
                try {
                    run.run();
                } finally {
                    releasable.release();
                }
                break;
            case 3: // NativeCrashReporter
                // Cases 3 to 6 only cast the pair and forward it to a static method of the
                // target's class.
                NativeCrashReporter.rZnThwbhzn((NativeCrashReporter) target, (e.b) argument);
                break;
            case 4: // AppLovin SDK
                m.sYMYNjZsjrNBYEcTsvs6((m) target, (Long) argument);
                break;
            case 5: // ImageViewUtils
                ImageViewUtils.sYMYNjZsjrNBYEcTsvs6((ImageView) target, (Bitmap) argument);
                break;
            case 6: // AppLovinAdapterAdViewListener
                AppLovinAdapterAdViewListener.rZnThwbhzn((AppLovinAdapterAdViewListener) target, (AppLovinAd) argument);
                break;
            case 7: // EventQueue.Cursor
                final var listener = (EventQueue.Listener) target;
                final var event = (QueuedEvent) argument;
                Checks.checkNotNull(listener, ReflectHelper.decodeString(""));
                // The event is null-checked but not passed on. Only the listener, cast to a
                // Cursor, is advanced.
                Checks.checkNotNull(event, ReflectHelper.decodeString(""));
                ((EventQueue.Cursor) listener).advance();
                break;
            case 8: // AppEventsLogger
                final var appId = (AccessTokenAppIdPair) target;
                final var appEvent = (AppEvent) argument;
                final var queue = com.facebook.appevents.xxBTBnHvb_2.rZnThwbhzn_4;
                // When the class is disabled, the whole case is a no-op.
                if (!ErrorHandler.isDisabled(com.facebook.appevents.xxBTBnHvb_2.class)) {
                    try {
                        Checks.checkNotNull(appId, ReflectHelper.decodeString(""));
                        Checks.checkNotNull(appEvent, ReflectHelper.decodeString(""));
                        var appKey = com.facebook.appevents.xxBTBnHvb_2.sYMYNjZsjrNBYEcTsvs6;
                        // The event is added under the shared store's lock. If no state exists for
                        // this app id, the event is dropped silently.
                        synchronized (appKey) {
                            ReflectHelper.decodeString("");
                            ReflectHelper.decodeString("");
                            final var appEventState = appKey.xxBTBnHvb(appId);
                            if (appEventState != null) {
                                appEventState.rZnThwbhzn(appEvent);
                            }
                        }
                        Objects.requireNonNull(AppEventsLogger.sYMYNjZsjrNBYEcTsvs6);
                        // If the flush behavior is not that constant and the store holds more than
                        // 100 entries, a flush runs at once. Otherwise, if nothing is scheduled
                        // yet, a flush is scheduled 15 seconds later. For example, 101 stored
                        // entries trigger an immediate flush, while 5 with none pending get a
                        // scheduled one.
                        if (com.facebook.appevents.MZMHnMEr6rnBMxvxMMtx6N_2.HhNEnHBkMQxkvhrYHMMMcEY.sYMYNjZsjrNBYEcTsvs6() != AppEventsLogger.FlushBehavior.xMNYnN6nYxkzQnwxYxwn && com.facebook.appevents.xxBTBnHvb_2.sYMYNjZsjrNBYEcTsvs6.wrsGnksBtHjYkGZTkzbE() > 100) {
                            com.facebook.appevents.xxBTBnHvb_2.rnYMwrGh(FlushReason.QNQzNwxNv6wrYv6zw);
                        } else if (com.facebook.appevents.xxBTBnHvb_2.rnYMwrGh == null) {
                            com.facebook.appevents.xxBTBnHvb_2.rnYMwrGh = com.facebook.appevents.xxBTBnHvb_2.HhNEnHBkMQxkvhrYHMMMcEY.schedule(com.facebook.appevents.xxBTBnHvb_2.wrsGnksBtHjYkGZTkzbE, 15L, TimeUnit.SECONDS);
                        }
                        // Leaves run() directly on success, which has the same effect as the break
                        // below.
                        return;
                    } catch (Throwable th) {
                        // Any Throwable goes to the handler instead of propagating, including
                        // failures of the null checks above.
                        ErrorHandler.handle(th, com.facebook.appevents.xxBTBnHvb_2.class);
                    }
                }
                break;
            case 9: // EventReporter: log the event with its parameters
                final var reportKey = (String) target;
                final var reportParams = (Bundle) argument;
                if (!ErrorHandler.isDisabled(EventReporter.class)) {
                    try {
                        Checks.checkNotNull(reportKey, ReflectHelper.decodeString(""));
                        Checks.checkNotNull(reportParams, ReflectHelper.decodeString(""));
                        // The event is logged against the application-wide context rather than any
                        // caller's context.
                        final var context = AppContext.getContext();
                        AppEventsLogger.sYMYNjZsjrNBYEcTsvs6.sYMYNjZsjrNBYEcTsvs6(context).rZnThwbhzn_4.rnYMwrGh(reportKey, reportParams);
                    } catch (Throwable th) {
                        ErrorHandler.handle(th, EventReporter.class);
                    }
                }
                break;
            case 10: // TaskSlot: take the handler out of the slot and hand it the new state
                final var tracker = (TaskSlot) target;
                final var transition = (TransitionRequest) argument;
                // Precondition: the slot must still be in its expected state. Otherwise this
                // throws before anything is changed.
                if (tracker.state != TaskSlot.EXPECTED_STATE) {
                    throw new IllegalStateException(ReflectHelper.decodeString(""));
                }
                final Transition.Handler resume;
                // Taking and clearing the handler and storing the new state happen together for
                // any code that locks the slot. The handler is then called outside the lock, so
                // the callback never runs while the slot is held.
                synchronized (tracker) {
                    resume = tracker.handler;
                    tracker.handler = null;
                    tracker.state = transition;
                }
                resume.onTransition(transition);
                break;
            case 11: // Registry dispatch
                final Map.Entry subscriber = (Map.Entry) target;
                final var registryEvent = (RegistryEvent) argument;
                ((RegistrySubscriber) subscriber.getKey()).onEvent(registryEvent);
                break;
            case 12: // Scheduler.Job: report a failure, then rethrow it
                final var job = (Runnable) target;
                final var errorListener = (Scheduler.Job) argument;
                // Only Exceptions are reported to the job. Errors pass straight through without a
                // report.
                try {
                    job.run();
                } catch (Exception e) {
                    ((Scheduler.ReportingJob) errorListener).onError(e);
                    // The same exception is rethrown after reporting, so the caller still sees the
                    // failure. This compiles because run() declares no checked exceptions.
                    throw e;
                }
                break;
            case 13: // IntentHandler
                ((IntentHandler) target).handle((Intent) argument);
                break;
            case 14: // VungleInitializer
                VungleInitializer.rZnThwbhzn((VungleInitializer) target, (VungleError) argument);
                break;
            case 15: // TpatSender
                TpatSender.sYMYNjZsjrNBYEcTsvs6((TpatSender) target, (String) argument);
                break;
            case 16: // FilePreferences
                FilePreferences.rZnThwbhzn((FilePreferences) target, (Serializable) argument);
                break;
            // Catches every unlisted opcode, so the target must be a Context here or the cast
            // fails.
            default: // ActivityManager
                ActivityManager.rZnThwbhzn((Context) target, (ActivityManager) argument);
                break;
        }
    }
}
