/*
 * Runs one of four unrelated tasks chosen by an integer kind, casting its two untyped arguments to
 * whatever that branch expects. Kind 0 synchronously loads a Lottie composition from an asset.
 * Kind 1 stores a callable's result in a LockOnGetVariable and counts down its latch. Kind 2
 * queues an intent on the shared ServiceConnector, starts the messaging service and returns a
 * status code. Any other kind writes two longs into the metadata client's shared preferences under
 * its lock. The caller must pair kind with matching argument types, or call fails with a
 * ClassCastException.
 */
package app.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.lang.reflect.Field;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import app.strings.ReflectHelper;
import messaging.ServiceConnector;

public final class TaskDispatcher implements Callable {
    /**
     * Selects the branch in call: 0, 1 and 2 have their own cases, and every other value runs the
     * preferences write.
     */
    public final int kind;
    /**
     * Its type depends on kind: a LottieAnimationView, a LockOnGetVariable, a Context or a
     * ConfigHandler.
     */
    public final Object first;
    /**
     * Matched to first by kind: an asset name, a Callable, an Intent or a MetadataValues.
     */
    public final Object second;

    /**
     * Kind comes last here although it is the first field, and nothing checks that it fits the
     * argument types.
     */
    public TaskDispatcher(final Object l, final Object l2, final int kind) {
        this.kind = kind;
        this.first = l;
        this.second = l2;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                final LottieAnimationView lottieAnimationView = (LottieAnimationView) this.first;
                final String s = (String) this.second;
                // When the view's private caching flag is set, the cache key is the asset name
                // appended to a prefix; otherwise a null cache key is passed.
                if (cachesComposition(lottieAnimationView)) {
                    final Context context = lottieAnimationView.getContext();
                    return LottieCompositionFactory.fromAssetSync(context, s, ReflectHelper.decodeString("") + s);
                }
                return LottieCompositionFactory.fromAssetSync(lottieAnimationView.getContext(), s, null);
            case 1:
                final com.facebook.internal.LockOnGetVariable variable = (com.facebook.internal.LockOnGetVariable) this.first;
                final Callable callable = (Callable) this.second;
                try {
                    // The finally block counts the latch down even when the callable throws, so
                    // waiters are released while the exception still leaves call.
                    variable.value = callable.call();
                }
                finally {
                    final CountDownLatch latch = (CountDownLatch) variable.initLatch;
                    // A null latch means nothing is counted down.
                    if (latch != null) {
                        latch.countDown();
                    }
                }
                return null;
            case 2:
                final Context context2 = (Context) this.first;
                final Intent intent = (Intent) this.second;
                final String defaultName = messaging.MessagingConfig.defaultName;
                final ServiceConnector connector = ServiceConnector.getInstance();
                Objects.requireNonNull(connector);
                if (Log.isLoggable(ReflectHelper.decodeString(""), 3)) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                }
                // The intent is queued before any start attempt, so it stays queued whether or not
                // the service starts.
                connector.pendingIntents.offer(intent);
                // The start intent carries only the service action and this app's package, so
                // resolution is limited to this package.
                final Intent intent2 = new Intent(ServiceConnector.serviceAction);
                intent2.setPackage(context2.getPackageName());
                String className = null;
                // Resolve the service class once and cache it on the connector
                resolve: {
                    // Locking the connector lets concurrent dispatches share one cached
                    // serviceClassName; later calls reuse it without querying the package manager.
                    synchronized (connector) {
                        final String cachedName = connector.serviceClassName;
                        if (cachedName != null) {
                            className = cachedName;
                        }
                        else {
                            final ResolveInfo resolveService = context2.getPackageManager().resolveService(intent2, 0);
                            if (resolveService != null) {
                                final ServiceInfo serviceInfo = resolveService.serviceInfo;
                                if (serviceInfo != null) {
                                    // A service resolved from another package is ignored, which
                                    // leaves className null and the intent without an explicit
                                    // class.
                                    if (context2.getPackageName().equals(serviceInfo.packageName)) {
                                        final String name = serviceInfo.name;
                                        if (name != null) {
                                            // Names matching the checked prefix get the package
                                            // name prepended before caching; other names are
                                            // cached as given.
                                            if (name.startsWith(ReflectHelper.decodeString(""))) {
                                                connector.serviceClassName = context2.getPackageName() + serviceInfo.name;
                                            }
                                            else {
                                                connector.serviceClassName = serviceInfo.name;
                                            }
                                            className = connector.serviceClassName;
                                            break resolve;
                                        }
                                    }
                                    ReflectHelper.decodeString("");
                                    ReflectHelper.decodeString("");
                                    ReflectHelper.decodeString("");
                                    break resolve;
                                }
                            }
                            ReflectHelper.decodeString("");
                            ReflectHelper.decodeString("");
                        }
                    }
                }
                // With no resolved class, the intent keeps only its action and package for
                // implicit resolution.
                if (className != null) {
                    if (Log.isLoggable(ReflectHelper.decodeString(""), 3)) {
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                    }
                    intent2.setClassName(context2.getPackageName(), className);
                }
                // -1 on success, 404 if no service was started, 401/402 on start failures
                int resultCode;
                try {
                    ComponentName componentName;
                    // shouldUseWakeLock decides whether the start goes through
                    // WakefulServiceStarter or a plain startService.
                    if (connector.shouldUseWakeLock(context2)) {
                        componentName = messaging.WakefulServiceStarter.start(context2, intent2);
                    }
                    else {
                        componentName = context2.startService(intent2);
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                    }
                    // A null ComponentName means no matching service was found to start.
                    if (componentName == null) {
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                        resultCode = 404;
                    }
                    else {
                        resultCode = -1;
                    }
                }
                catch (SecurityException ex) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    // A SecurityException from either start path maps to 401, and an
                    // IllegalStateException maps to 402; other exceptions escape call.
                    resultCode = 401;
                }
                catch (IllegalStateException obj) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    obj.toString();
                    resultCode = 402;
                }
                // The int is boxed to an Integer as the result of call.
                return resultCode;
            // Any kind other than 0, 1 or 2 lands here, so first must be a ConfigHandler and
            // second a MetadataValues.
            default:
                final config.ConfigHandler handler = (config.ConfigHandler) this.first;
                final config.MetadataValues values = (config.MetadataValues) this.second;
                final com.google.firebase.remoteconfig.internal.sYMYNjZsjrNBYEcTsvs6_2 metadataClient = handler.metadataClient;
                // Both longs go through one editor and are committed synchronously while the
                // client's lock object is held, so code that locks the same object sees them
                // written together.
                synchronized (metadataClient.sYMYNjZsjrNBYEcTsvs6) {
                    metadataClient.rZnThwbhzn.edit().putLong(com.google.firebase.remoteconfig.internal.sYMYNjZsjrNBYEcTsvs6_2.xxBTBnHvb, values.primaryValue).putLong(com.google.firebase.remoteconfig.internal.sYMYNjZsjrNBYEcTsvs6_2.bHNnsrMrYxwzcvhZkZ, values.secondaryValue).commit();
                }
                return null;
        }
    }

    /**
     * Reads the private cacheComposition field by reflection. A missing field surfaces from call
     * as a NoSuchFieldException.
     */
    private static boolean cachesComposition(final LottieAnimationView view) throws ReflectiveOperationException {
        final Field field = LottieAnimationView.class.getDeclaredField("cacheComposition");
        field.setAccessible(true);
        return field.getBoolean(view);
    }
}
