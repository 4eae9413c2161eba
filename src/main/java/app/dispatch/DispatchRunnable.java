/*
 * Packs one of twenty-one deferred actions into a single Runnable: a mode number picks the branch
 * in run, and two untyped fields carry that branch's arguments, which are cast back when run
 * executes. Callers build it with the three-argument constructor, or with the context-and-logger
 * constructor that fixes mode 11, and hand it to whatever handler or executor will run it. Many
 * branches just forward the pair to a static method of another class. The rest do the work inline:
 * delivering queued events, probing for classes, restarting a timer, resolving providers,
 * completing a holder or flushing a transport. The fields are final, so an instance's mode and
 * arguments never change after construction.
 */
package app.dispatch;

import scheduling.Scheduler;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.strings.ReflectHelper;

import com.applovin.impl.adview.a;
import com.applovin.impl.he;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.p9;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.i;
import com.applovin.impl.sdk.j;
import com.applovin.impl.sdk.q;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.MZMHnMEr6rnBMxvxMMtx6N_2;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.vungle.ads.BannerAd;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;

import components.ProviderSet;

import errors.ErrorHandler;

import events.Event;
import events.EventQueue;
import events.EventSource;

import inject.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import processing.EventForwarder;

import report.Report;

import reporting.ReportSender;

import com.google.android.datatransport.runtime.TransportContext;
import runtime.TransportImpl;
import com.google.android.datatransport.runtime.TransportRuntime;

import tasks.ContextRunnable;

import timing.TimerScheduler;

import com.google.android.datatransport.Transport;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run; 0 to 19 have their own cases, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int mode;
    /**
     * Second argument of the chosen branch; its expected type depends on mode, and a mismatch
     * surfaces as a ClassCastException only when run executes.
     */
    public final Object second;
    /**
     * First argument of the chosen branch, cast the same way; for example, mode 8 expects the Uri
     * here and the ImageView in second, and mode 18 the ReportSender here and the latch in second.
     */
    public final Object first;

    /**
     * Stores o as first and o2 as second without any check, so the caller must pass the types that
     * the case for n casts to.
     */
    public DispatchRunnable(Object o, Object o2, int n) {
        this.mode = n;
        this.first = o;
        this.second = o2;
    }

    /**
     * Shortcut for the class-probing branch: mode 11 reads the context from second and the logger
     * from first, which is the order this constructor assigns them.
     */
    public DispatchRunnable(Context context, MZMHnMEr6rnBMxvxMMtx6N_2 logger) {
        this.mode = 11;
        this.second = context;
        this.first = logger;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer)this.first;
                Context context = (Context)this.second;
                Objects.requireNonNull(profileInstallerInitializer);
                // On API 28 and later an asynchronous main-thread handler is used, whose messages
                // are not held back by synchronization barriers; older versions fall back to an
                // ordinary handler on the same looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is always 1000, so the jitter is 0 to 999 ms and the posted
                // task runs between 5000 and 5999 ms later.
                int extraDelay = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed((Runnable)new ContextRunnable(context, 1), (long)(extraDelay + 5000));
                return;
            }
            case 1: {
                a.sYMYNjZsjrNBYEcTsvs6((a)this.first, (MotionEvent)this.second);
                return;
            }
            case 2: {
                MaxAdViewImpl.rZnThwbhzn((MaxAdViewImpl)this.first, (he)this.second);
                return;
            }
            case 3: {
                AppLovinAdServiceImpl.sYMYNjZsjrNBYEcTsvs6((AppLovinAdServiceImpl)this.first, (p9)this.second);
                return;
            }
            case 4: {
                i.rZnThwbhzn((i)this.first, (Activity)this.second);
                return;
            }
            case 5: {
                j.HhNEnHBkMQxkvhrYHMMMcEY((j)this.first, (AppLovinSdkInitializationConfiguration)this.second);
                return;
            }
            case 6: {
                q.wrsGnksBtHjYkGZTkzbE((q)this.first, (List)this.second);
                return;
            }
            case 7: {
                q.rZnThwbhzn((q)this.first, (GetTopicsRequest)this.second);
                return;
            }
            case 8: {
                ImageViewUtils.rZnThwbhzn((Uri)this.first, (ImageView)this.second);
                return;
            }
            case 9: {
                ArrayList arrayList = (ArrayList)this.first;
                EventQueue eventQueue = (EventQueue)this.second;
                // First delivers every pending callback-event pair in list order, then tells each
                // queue listener that the queue changed, so listeners see the state after all
                // callbacks ran.
                for (Pair pair : (ArrayList<Pair>)arrayList) {
                    EventSource.Callback callback = (EventSource.Callback)pair.first;
                    Object value = pair.second;
                    callback.handle((Event)value);
                }
                for (EventQueue.Listener listener : (ArrayList<EventQueue.Listener>)eventQueue.listeners) {
                    listener.onUpdate(eventQueue);
                }
                return;
            }
            case 10: {
                AccessTokenAppIdPair accessTokenAppIdPair = (AccessTokenAppIdPair)this.first;
                com.facebook.appevents.kxnNrBtEwGkjkhx_2 eventsState = (com.facebook.appevents.kxnNrBtEwGkjkhx_2)this.second;
                com.facebook.appevents.xxBTBnHvb_2 instance = com.facebook.appevents.xxBTBnHvb_2.rZnThwbhzn_4;
                // Returns without work when ErrorHandler flags this class as crashing; otherwise
                // any throwable from the call is passed to ErrorHandler.handleThrowable instead of
                // escaping run.
                if (ErrorHandler.isCrashing(com.facebook.appevents.xxBTBnHvb_2.class)) return;
                try {
                    com.facebook.appevents.bHNnsrMrYxwzcvhZkZ_2.QbMbxYGH(accessTokenAppIdPair, eventsState);
                    return;
                }
                catch (Throwable throwable) {
                    ErrorHandler.handleThrowable(throwable, com.facebook.appevents.xxBTBnHvb_2.class);
                    return;
                }
            }
            case 11: {
                Context context = (Context)this.second;
                MZMHnMEr6rnBMxvxMMtx6N_2 logger = (MZMHnMEr6rnBMxvxMMtx6N_2)this.first;
                Bundle bundle = new Bundle();
                // The two arrays run in parallel: entry n of classNames is probed and, if it
                // loads, entry n of keys is set to 1 in the bundle and bit n of the mask is set.
                String[] classNames = new String[]{ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString("")};
                String[] keys = new String[]{ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString("")};
                int index = 0;
                int mask = 0;
                // Sets one bit per loadable class; logs the bundle only when the stored mask changes.
                while (true) {
                    int next = index + 1;
                    String className = classNames[index];
                    String key = keys[index];
                    try {
                        Class.forName(className);
                        bundle.putInt(key, 1);
                        mask |= 1 << index;
                    }
                    catch (ClassNotFoundException classNotFoundException) {
                        // class not available
                    }
                    // The loop stops after index 10, so all eleven entries are probed before the
                    // mask is checked. Example: if only entries 0 and 3 load, mask is 1 | 8 = 9.
                    if (next > 10) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences(ReflectHelper.decodeString(""), 0);
                        // The stored default is 0, so when no class loads on a first run nothing
                        // is written or logged; otherwise the new mask is saved with the
                        // asynchronous apply and the bundle is logged once per change of mask.
                        if (sharedPreferences.getInt(ReflectHelper.decodeString(""), 0) != mask) {
                            sharedPreferences.edit().putInt(ReflectHelper.decodeString(""), mask).apply();
                            logger.xxBTBnHvb(ReflectHelper.decodeString(""), bundle);
                        }
                        return;
                    }
                    index = next;
                }
            }
            case 12: {
                TimerScheduler scheduler = (TimerScheduler)this.first;
                TimerTask timerTask = (TimerTask)this.second;
                if (ErrorHandler.isCrashing(TimerScheduler.class)) return;
                try {
                    // The old timer is cancelled before a fresh one is made, because a cancelled
                    // Timer cannot take new tasks; previousValue is cleared so the next tick
                    // starts with no earlier value.
                    Timer timer = scheduler.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    scheduler.previousValue = null;
                    Timer newTimer = new Timer();
                    // Runs the task at once and then every 1000 ms. Scheduling a task that was
                    // already scheduled or cancelled throws IllegalStateException, which the
                    // Exception branch catches, leaving scheduler.timer on the cancelled old
                    // timer.
                    newTimer.scheduleAtFixedRate(timerTask, 0L, 1000L);
                    scheduler.timer = newTimer;
                    return;
                }
                catch (Exception exception) {
                    ReflectHelper.decodeString("");
                    return;
                }
                catch (Throwable throwable) {
                    ErrorHandler.handleThrowable(throwable, TimerScheduler.class);
                    return;
                }
            }
            case 13: {
                String applicationId = (String)this.first;
                AppEvent appEvent = (AppEvent)this.second;
                EventForwarder forwarder = EventForwarder.INSTANCE;
                if (ErrorHandler.isCrashing(EventForwarder.class)) return;
                try {
                    RemoteServiceWrapper wrapper = RemoteServiceWrapper.rZnThwbhzn_4;
                    // Converts the single event into the list form the wrapper takes. This step
                    // sits under the outer EventForwarder guard, while the send has its own
                    // RemoteServiceWrapper guard, so a failure is reported against whichever class
                    // failed.
                    List list = com.facebook.appevents.bHNnsrMrYxwzcvhZkZ_2.nZsZQBMs(appEvent);
                    if (ErrorHandler.isCrashing(RemoteServiceWrapper.class)) return;
                    try {
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                        wrapper.sYMYNjZsjrNBYEcTsvs6(RemoteServiceWrapper.EventType.QNQzNwxNv6wrYv6zw, applicationId, list);
                    }
                    catch (Throwable throwable) {
                        ErrorHandler.handleThrowable(throwable, RemoteServiceWrapper.class);
                    }
                    return;
                }
                catch (Throwable throwable) {
                    ErrorHandler.handleThrowable(throwable, EventForwarder.class);
                    return;
                }
            }
            case 14: {
                FetchedAppSettingsManager.rZnThwbhzn callback = (FetchedAppSettingsManager.rZnThwbhzn)this.first;
                FetchedAppSettingsManager manager = FetchedAppSettingsManager.rZnThwbhzn_4;
                // Calls onSuccess directly, with no arguments and no check of any settings state
                // first.
                callback.onSuccess();
                return;
            }
            case 15: {
                JobService jobService = (JobInfoSchedulerService)this.first;
                JobParameters jobParameters = (JobParameters)this.second;
                // Passing false tells JobScheduler not to reschedule the job, so it is treated as
                // finished.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 16: {
                ProviderSet providerSet = (ProviderSet)this.first;
                Provider provider = (Provider)this.second;
                // Locking the set makes the null check and the add one step against other code
                // synchronizing on it. While values is null the provider is queued for later; once
                // values exists, the provider is resolved at once with get and its result added.
                synchronized (providerSet) {
                    if (providerSet.values == null) {
                        providerSet.providers.add(provider);
                        return;
                    }
                    providerSet.values.add(provider.get());
                    return;
                }
            }
            case 17: {
                Runnable runnable = (Runnable)this.first;
                Scheduler.Holder holder = (Scheduler.Holder)this.second;
                try {
                    // Only Exception is caught: on success the holder's outer is completed with
                    // null, on failure the exception goes to onError, and an Error still
                    // propagates out of run.
                    runnable.run();
                    ((Scheduler.Completion)holder).outer.complete(null);
                    return;
                }
                catch (Exception exception) {
                    ((Scheduler.Completion)holder).onError(exception);
                    return;
                }
            }
            case 18: {
                ReportSender reportSender = (ReportSender)this.first;
                CountDownLatch latch = (CountDownLatch)this.second;
                Objects.requireNonNull(reportSender);
                try {
                    Transport<Report> transport = reportSender.transport;
                    Priority priority = Priority.HIGHEST;
                    // The transport context is only reachable through TransportImpl. Any other
                    // transport throws IllegalArgumentException, which the SQLException catch does
                    // not take, so run exits before the latch is counted down.
                    if (!(transport instanceof TransportImpl)) {
                        throw new IllegalArgumentException(ReflectHelper.decodeString(""));
                    }
                    TransportContext transportContext = ((TransportImpl)transport).transportContext.withPriority(priority);
                    // Asks the uploader to send pending events for this context with its priority
                    // raised to HIGHEST.
                    TransportRuntime.getInstance().getUploader().logAndUpdateState(transportContext, 1);
                }
                catch (SQLException sQLException) {
                }
                // Counting down even after a swallowed SQLException releases any thread waiting on
                // the latch.
                latch.countDown();
                return;
            }
            case 19: {
                BannerAd.HhNEnHBkMQxkvhrYHMMMcEY((BannerAd)this.first, (VungleError)this.second);
                return;
            }
            // Handles every mode not listed above, not only the next value after 19.
            default: {
                BannerAdImpl$adPlayCallback$1.wrsGnksBtHjYkGZTkzbE((BannerAdImpl)this.first, (VungleError)this.second);
                return;
            }
        }
    }
}
