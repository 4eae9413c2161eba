/*
 * Task is a Runnable that packs one deferred call into an object, with the int kind choosing which
 * operation run() performs and target and argument holding its two operands. Each case casts both
 * operands to the types it needs and then either calls a static helper or runs its own short
 * logic. Several cases return at once when ErrorHandler reports their owner as suppressed, and
 * hand any Throwable to ErrorHandler.handle. Others deliver a result or failure to a scheduler
 * handler or a TaskCompletionSource.
 */
package tasks;

import concurrent.Scheduler;
import concurrent.Scheduler.ResultHandler;
import concurrent.ThreadConfig;
import errors.ErrorHandler;
import inputs.Watcher;
import parsers.Parser;
import permissions.Request;
import remote.Response;
import core.ApiRequest;
import core.AppContext;
import sdk.Mode;
import sdk.Tracker;
import strings.Dispatcher;
import strings.Strings;
import app.io.Checks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.adview.a;
import com.applovin.impl.sdk.i;
import com.applovin.impl.sdk.k;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.nativeAd.b;
import com.applovin.impl.sdk.q;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.internal.AppEventsLoggerUtility;
import com.facebook.internal.BbBsTwMcvnGkn_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.ui.VungleWebClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are final and set only by the constructors, so a Task runs the same operation with the
 * same operands however often run() is called.
 */
public final class Task
implements Runnable {

   /**
    * Values 0 to 22 each have their own case; any other value, negative ones included, reaches the
    * default case, which expects a VungleWebClient target and a WebView argument.
    */
   public final int kind;

   /**
    * Its runtime type must match the cast in the case chosen by kind, or run() throws
    * ClassCastException; construction itself checks nothing.
    */
   public final Object target;

   public final Object argument;

   /**
    * Stores all three values as given, with no type or null checks, so a mismatch between kind and
    * operands shows up only when run() executes.
    */
   public Task(Object target, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }


   // kind=16
   public Task(Runnable task, Scheduler.ScheduledTask handler) {
    // The operands are stored crosswise: the runnable goes into argument and the handler into
    // target, which is how case 16 reads them back.
    this.kind = 16;
    this.argument = task;
    this.target = handler;
  }

   @Override
   public final void run() {
    final Object this0 = target;
    final Object other0 = argument;
    // Assigned only in cases 0 and 15; every other case leaves it unused.
    final Object context;
    switch (kind) {
        case 0: 
        {
            context = other0;

            final Lock.Token lock = (Lock.Token) this0;
            final Runnable action = (Runnable) context;

            // The null check comes before the action, so a missing token fails without running it;
            // the finally block then releases the lock even when the action throws, and the
            // exception still propagates.
            Objects.requireNonNull(lock);
            try {
                action.run();
            } finally {
                lock.release();
            }

            return;

        }

        case 1: 
        {
            final androidx.lifecycle.wrsGnksBtHjYkGZTkzbE_2 owner = (androidx.lifecycle.wrsGnksBtHjYkGZTkzbE_2) this0;
            final Runnable block = (Runnable) other0;

            // Both operands are null-checked before forwarding, so a null fails here rather than
            // inside the owner's method.
            Checks.checkNotNull(owner, Strings.decode(""));
            Checks.checkNotNull(block, Strings.decode(""));
            owner.HhNEnHBkMQxkvhrYHMMMcEY(block);

            return;

        }

        case 2: 
        {
            final AppLovinFullscreenActivity activity = (AppLovinFullscreenActivity) this0;
            final Long delay                          = (Long) other0;

            // Forwards both operands unchanged to a static helper; cases 3 to 8 and 18 to 22
            // follow the same pattern with their own types.
            AppLovinFullscreenActivity.rZnThwbhzn(activity, delay);

            return;
        }

        case 3: 
        {
            final a adView = (a) this0;
            final AppLovinAd ad = (AppLovinAd) other0;

            a.hxzjHMn(adView, ad);

            return;
        }

        case 4: 
        {
            final a adView = (a) this0;
            final WebView webView = (WebView) other0;

            a.bHNnsrMrYxwzcvhZkZ(adView, webView);

            return;

        }

        case 5: 
        {
            final i bridge = (i) this0;
            final String script = (String) other0;

            i.rnYMwrGh(bridge, script);

            return;
        }

        case 6: 
        {
            final k sdkInstance = (k) this0;
            final AppLovinBidTokenCollectionListener listener = (AppLovinBidTokenCollectionListener) other0;

            k.sYMYNjZsjrNBYEcTsvs6(sdkInstance, listener);

            return;
        }

        case 7: 
        {
            final b manager = (b) this0;
            final AppLovinNativeAdImpl nativeAdImpl = (AppLovinNativeAdImpl) other0;

            b.sYMYNjZsjrNBYEcTsvs6(manager, nativeAdImpl);

            return;
        }

        case 8: 
        {
            final q owner = (q) this0;
            final String message = (String) other0;

            q.HhNEnHBkMQxkvhrYHMMMcEY(owner, message);

            return;
        }

        case 9: 
        {
            final Tracker tracker = (Tracker) this0;
            final Mode.Callback callback = (Mode.Callback) other0;

            final Tracker.Companion defaults = Tracker.DEFAULT;
            // Only the tracker is null-checked; the callback is passed on as it is, null included.
            Checks.checkNotNull(tracker, Strings.decode(""));
            tracker.track(callback);

            return;

        }

        case 10: 
        {
            final Context appContext = (Context) this0;
            final String appId       = (String) other0;

            // The app id is checked before the context; if ErrorHandler reports the shared
            // instance as suppressed, the case does nothing at all.
            Checks.checkNotNull(appId, Strings.decode(""));
            final AppContext sdk = AppContext.instance;
            Checks.checkValueNotNull(appContext, Strings.decode(""));
            Objects.requireNonNull(sdk);
            if (ErrorHandler.isSuppressed(sdk)) return;

            // Two layers of catching: the inner one absorbs any Exception without rethrowing, and
            // the outer one sends anything else thrown, such as an Error, to ErrorHandler.handle.
            try {
                try {
                    final com.facebook.internal.rZnThwbhzn identifiers = com.facebook.internal.rZnThwbhzn.xxBTBnHvb.sYMYNjZsjrNBYEcTsvs6(appContext);
                    final SharedPreferences preferences = appContext.getSharedPreferences(AppContext.PREFERENCES_NAME, 0);
                    final String pingKey = Checks.concat(appId, Strings.decode(""));
                    // A missing entry reads as 0, which is the value that allows the request to be
                    // sent below.
                    final long lastPing = preferences.getLong(pingKey, 0L);
                    JSONObject body;
                    try {
                        body = AppEventsLoggerUtility.rZnThwbhzn(AppEventsLoggerUtility.GraphAPIActivityType.hxzjHMn,
                                identifiers, AppEventsLogger.sYMYNjZsjrNBYEcTsvs6.rZnThwbhzn(appContext),
                                AppContext.limitEventUsage(appContext),
                                appContext);
                    } catch (JSONException e) {
                        // The wrapped exception is an Exception, so the inner catch absorbs it and
                        // no request is built.
                        throw new FacebookException(Strings.decode(""), e);
                    }
                    // The copied array still holds just appId, so format fills the path pattern's
                    // single slot with it.
                    final String path = String.format(AppContext.PATH_FORMAT, Arrays.copyOf(new Object[]{appId}, 1));
                    Checks.checkValueNotNull(path, Strings.decode(""));
                    Objects.requireNonNull(AppContext.shared);
                    final ApiRequest request = ApiRequest.Companion.newPost(null, path, body, null);

                    // The request is only sent while no successful ping time is stored
                    if (lastPing == 0L && request.execute().error == null) {
                        // Because the time check comes first and && short-circuits, the request is
                        // executed only when nothing is stored; a response with a non-null error
                        // writes nothing, so the next run tries again, while success stores the
                        // current time in milliseconds and later runs skip sending.
                        final SharedPreferences.Editor editor = preferences.edit();
                        editor.putLong(pingKey, System.currentTimeMillis());
                        editor.apply();
                    }
                } catch (Exception e) {
                    final BbBsTwMcvnGkn_2 logger = BbBsTwMcvnGkn_2.rZnThwbhzn_4;
                    Strings.decode("");
                }
            } catch (Throwable e) {
                ErrorHandler.handle(e, sdk);
            }

            return;
        }

        case 11: 
        {
            final View view       = (View) this0;
            final Watcher watcher = (Watcher) other0;

            final Watcher.Companion defaults = Watcher.DEFAULT;
            // Same suppression guard as the cases below, keyed by class rather than by an
            // instance.
            if (ErrorHandler.isSuppressed(Watcher.class)) return;

            try {
                Checks.checkNotNull(view, Strings.decode(""));
                Checks.checkNotNull(watcher, Strings.decode(""));
                // Views that are not EditText are silently skipped.
                if (view instanceof EditText) watcher.attach(view);

            } catch (Throwable e) {
                ErrorHandler.handle(e, Watcher.class);
            }

            return;

        }

        case 12: 
        {
            final String key = (String) this0;
            final Parser parser = (Parser) other0;

            final Parser.Companion defaults = Parser.DEFAULT;
            if (ErrorHandler.isSuppressed(Parser.class)) return;

            try {
                Checks.checkNotNull(key, Strings.decode(""));
                Checks.checkNotNull(parser, Strings.decode(""));
                final BbBsTwMcvnGkn_2 store = BbBsTwMcvnGkn_2.rZnThwbhzn_4;
                Strings.decode("");
                final String adBody = store.jcGNZsZxHbxnh(BbBsTwMcvnGkn_2.sYMYNjZsjrNBYEcTsvs6, key);
                final Mode mode = Mode.Companion.current();

                // The fallback is resolved and applied only when no value is stored under the key
                // or the stored value does not match parser.key; for a stored null, apply receives
                // the fallback and null.
                if (adBody == null || !Checks.matches(adBody, parser.key)) {
                    final Parser.Companion resolver = Parser.DEFAULT;
                    final AppContext sdk = AppContext.instance;
                    final String fallback = resolver.resolve(key, mode, AppContext.getConfig(), Strings.decode(""));
                    parser.apply(fallback, adBody);
                }

            } catch (Throwable e) {
                ErrorHandler.handle(e, Parser.class);
            }

            return;

        }

        case 13: 
        {
            final Dispatcher dispatcher = (Dispatcher) this0;
            final Runnable  request     = (Runnable) other0;

            final Dispatcher.Companion defaults = Dispatcher.DEFAULT;
            if (ErrorHandler.isSuppressed(Dispatcher.class)) return;

            try {
                Checks.checkNotNull(dispatcher, Strings.decode(""));
                Checks.checkNotNull(request, Strings.decode(""));
                // The queue is copied into a new list, so dispatch works on a snapshot and later
                // changes to dispatcher.queue do not reach it.
                dispatcher.dispatch(Dispatcher.READY, new ArrayList<>(dispatcher.queue), request);

            } catch (Throwable e) {
                ErrorHandler.handle(e, Dispatcher.class);
            }

            return;

        }

        case 14: 
        {
            final ThreadConfig config = (ThreadConfig) this0;
            final Runnable task      = (Runnable) other0;

            // Priority and policy are set on the thread calling run() and are not restored
            // afterwards, so they stay in effect for later work on that thread; a null policy
            // leaves the current one in place.
            android.os.Process.setThreadPriority(config.priority);
            final StrictMode.ThreadPolicy firstPolicy = config.policy;

            if (firstPolicy != null) {
                StrictMode.setThreadPolicy(firstPolicy);
            }

            task.run();

            return;
        }

        case 15: 
        {
            final Callable callable                                = (Callable) this0;
            final Scheduler.ScheduledTask executeAfterExecution    = (Scheduler.ScheduledTask) other0;

            // Completes the scheduler with the callable's result or its failure
            try {
                // setResult sits inside the try too, so an Exception from it also goes to the
                // handler; only Exception is caught, and Errors propagate to the caller of run().
                context = callable.call();
                ((ResultHandler) executeAfterExecution).scheduler.setResult(context);
            } catch (Exception e) {
                ((ResultHandler) executeAfterExecution).handle(e);
            }

            return;

        }

        case 16: 
        {
            final Runnable command        = (Runnable) other0;
            final Scheduler.ScheduledTask executeAfterExecution = (Scheduler.ScheduledTask) this0;

            try {
                // Success sets no result; only an Exception is reported to the handler, whose cast
                // to ResultHandler is likewise required.
                command.run();

            } catch (Exception e) {
                ((ResultHandler) executeAfterExecution).handle(e);
            }

            return;

        }

        case 17: 
        {
            final Response response                        = (Response) this0;
            final TaskCompletionSource completionSource    = (TaskCompletionSource) other0;

            // A null response fails before the completion source is touched, so neither setResult
            // nor setException is called.
            Objects.requireNonNull(response);
            try {
                // An Exception from getResult completes the source exceptionally instead of
                // leaving it pending.
                completionSource.setResult(response.getResult());
            } catch (Exception e) {
                completionSource.setException(e);
            }

            return;

        }

        case 18: 
        {
            final BaseFullscreenAd ad           = (BaseFullscreenAd) this0;
            final VungleError error             = (VungleError) other0;

            // Both operands go unchanged to the static helper.
            BaseFullscreenAd$play$2.xxBTBnHvb(ad, error);

            return;

        }

        case 19: 
        {
            final NativeAd nativeAd                    = (NativeAd) this0;
            final VungleError error                    = (VungleError) other0;

            NativeAd$adPlayCallback$1.sYMYNjZsjrNBYEcTsvs6(nativeAd, error);

            return;

        }

        case 20: 
        {
            final BaseAdLoader loader     = (BaseAdLoader) this0;
            final DownloadRequest request = (DownloadRequest) other0;

            BaseAdLoader$assetDownloadListener$1.sYMYNjZsjrNBYEcTsvs6(loader, request);

            return;

        }

        case 21: 
        {
            final AndroidPlatform platform = (AndroidPlatform) this0;
            final Request  request         = (Request) other0;

            AndroidPlatform.sYMYNjZsjrNBYEcTsvs6(platform, request);

            return;

        }

        case 22: 
        {
            final UnclosedAdDetector detector = (UnclosedAdDetector) this0;
            final String adToken              = (String) other0;

            // The detector and the string token are forwarded as they are, with no null checks in
            // this case.
            UnclosedAdDetector.sYMYNjZsjrNBYEcTsvs6(detector, adToken);

            return;

        }

        default: 
        {
            // Reached by every kind not matched above, so an unexpected kind with other operand
            // types fails at these casts.
            final VungleWebClient client = (VungleWebClient) this0;
            final WebView web            = (WebView) other0;

            VungleWebClient.sYMYNjZsjrNBYEcTsvs6(client, web);

            return;

        }
    }
}

}
