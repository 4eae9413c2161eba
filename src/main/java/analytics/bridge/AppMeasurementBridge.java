/*
 * Adapts an AppMeasurementSdk to the AnalyticsApi interface. Each call is checked with
 * ParameterValidator and then forwarded to the wrapped sdk, and a call that fails a check returns
 * without effect, or with null where a value is expected. Conditional user properties travel both
 * ways as Bundles under decoded keys, so setConditionalUserProperty and
 * getConditionalUserProperties must use matching keys for a property to round-trip.
 * registerListener keeps at most one adapter per origin in the shared listeners map and picks the
 * adapter type by which decoded origin constant matches. The sdk is given at construction and
 * never replaced.
 */
package analytics.bridge;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzgn;
import com.google.android.gms.measurement.internal.zzid;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import connector.AppComponent;

import strings.StringDecoder;

import connector.ParameterValidator;

public final class AppMeasurementBridge implements AnalyticsApi {
    /**
     * Maps an origin string to the adapter that registerListener built for it. A present non-null
     * entry blocks a second registration for that origin, and no method in this class removes
     * entries.
     */
    @VisibleForTesting
    public final ConcurrentHashMap listeners;
    @VisibleForTesting
    public final AppMeasurementSdk sdk;
    public static volatile AppMeasurementBridge instance;

    public AppMeasurementBridge(AppMeasurementSdk sdk) {
        // Throws at once on a null sdk, so later calls can use the field without null checks.
        Preconditions.checkNotNull(sdk);
        this.sdk = sdk;
        this.listeners = new ConcurrentHashMap();
    }

    @Override
    @KeepForSdk
    public final void logEvent(@NonNull String origin, @NonNull String name, @NonNull Bundle extras) {
        // Any failing check drops the event silently and the caller gets no error; the origin is
        // checked before the event name and params.
        if (!ParameterValidator.isValidOrigin(origin)
                || !ParameterValidator.isValidEvent(name, extras)
                || !ParameterValidator.isValidParams(origin, name, extras)) {
            return;
        }
        // Only for one decoded origin and event name pair is an extra long entry set to 1. It is
        // written into the caller's own extras before forwarding, so the caller sees the added key
        // afterwards.
        if (StringDecoder.decodeString("").equals(origin)
                && StringDecoder.decodeString("").equals(name)) {

            extras.putLong(StringDecoder.decodeString(""), 1L);
        }
        sdk.logEvent(origin, name, extras);
    }

    @Override
    @NonNull
    @KeepForSdk
    public final Map<String, Object> getUserProperties(boolean includeInternal) {
        return sdk.getUserProperties(null, null, includeInternal);
    }

    @Override
    @KeepForSdk
    public final void setConditionalUserProperty(@NonNull AnalyticsApi.ConditionalUserProperty property) {
        // Stays null unless every check below passes.
        String name = null;
        HashSet<String> hashSet = ParameterValidator.reservedNames;

        String origin = property.origin;
        // A null or empty origin fails before any validator is called.
        if (origin == null || origin.isEmpty()) {
            name = null;
        } else {
            Object userPropertyValue = property.value;
            // A null value is allowed; a non-null value passes only when zzid.zza returns non-null
            // for it.
            if (userPropertyValue == null || zzid.zza(userPropertyValue) != null) {
                if ((ParameterValidator.isValidOrigin(origin) && ParameterValidator.isValidUserProperty(origin, property.name))) {

                    // Each optional event name must be valid together with its params.
                    String extras1 = property.timedOutEventName;
                    if (extras1 == null
                            || (ParameterValidator.isValidEvent(extras1, property.timedOutEventParams) && ParameterValidator.isValidParams(origin, property.timedOutEventName, property.timedOutEventParams))
                    ) {
                        // The event checks run in sequence (timed out, then trigger, then
                        // expired), and the first failure leaves name null. For example, a
                        // property with only a trigger event set is judged solely on the trigger
                        // name and its params.
                        extras1 = property.triggerEventName;
                        if (extras1 == null
                                || (ParameterValidator.isValidEvent(extras1, property.triggerEventParams) && ParameterValidator.isValidParams(origin, property.triggerEventName, property.triggerEventParams))
                        ) {
                            extras1 = property.expiredEventName;
                            if (extras1 == null
                                    || (ParameterValidator.isValidEvent(extras1, property.expiredEventParams) && ParameterValidator.isValidParams(origin, property.expiredEventName, property.expiredEventParams))
                            ) {

                                name = origin;
                            }
                        }

                    }
                }
            }
        }

        // An invalid property is dropped without error and nothing reaches the sdk.
        if (name == null) {
            return;
        }


        AppMeasurementSdk appMeasurementSdk = sdk;
        // Optional string and Bundle fields are written only when non-null, so the sdk sees an
        // absent key rather than a null value. The long and boolean fields are always written,
        // even when they are zero or false.
        Bundle bundle = new Bundle();
        if (property.origin != null) {
            String key = StringDecoder.decodeString("");
            bundle.putString(key, property.origin);
        }

        if (property.name != null) {
            String key = StringDecoder.decodeString("");
            bundle.putString(key, property.name);
        }

        if (property.value != null) {
            Object value = property.value;

            // Stored through zzgn.zzb because the value is an arbitrary Object and Bundle has no
            // single put method for every type.
            zzgn.zzb(bundle, value);
        }

        if (property.appId != null) {
            String key = StringDecoder.decodeString("");
            bundle.putString(key, property.appId);
        }

        String creationKey = StringDecoder.decodeString("");
        long creationTimestamp = property.creationTimestamp;
        bundle.putLong(creationKey, creationTimestamp);
        if (property.expiredEventName != null) {
            String key = StringDecoder.decodeString("");
            bundle.putString(key, property.expiredEventName);
        }

        if (property.expiredEventParams != null) {
            String key = StringDecoder.decodeString("");
            bundle.putBundle(key, property.expiredEventParams);
        }

        if (property.triggerEventName != null) {
            String key = StringDecoder.decodeString("");
            bundle.putString(key, property.triggerEventName);
        }

        if (property.triggerEventParams != null) {
            String key = StringDecoder.decodeString("");
            bundle.putBundle(key, property.triggerEventParams);
        }

        String key = StringDecoder.decodeString("");
        bundle.putLong(key, property.triggerTimeout);
        if (property.timedOutEventName != null) {
            key = StringDecoder.decodeString("");
            bundle.putString(key, property.timedOutEventName);
        }

        if (property.timedOutEventParams != null) {
            key = StringDecoder.decodeString("");
            bundle.putBundle(key, property.timedOutEventParams);
        }

        key = StringDecoder.decodeString("");
        bundle.putLong(key, property.timeToLive);
        key = StringDecoder.decodeString("");
        bundle.putBoolean(key, property.active);
        key = StringDecoder.decodeString("");
        bundle.putLong(key, property.lastEventTimestamp);
        appMeasurementSdk.setConditionalUserProperty(bundle);
    }


    @Override
    @KeepForSdk
    public final void clearConditionalUserProperty(@NonNull String name) {
        sdk.clearConditionalUserProperty(name, null, null);
    }

    @Override
    @NonNull
    @KeepForSdk
    public final Registration registerListener(
            @NonNull String str,
            @NonNull AnalyticsApi.AnalyticsListener analyticsListener) {
        AppMeasurementSdk app;
        Object listenerAdapter;
        // A null listener throws here, before the origin check, even for an origin that would be
        // rejected.
        Preconditions.checkNotNull(analyticsListener);
        // An invalid origin yields null rather than an exception.
        if (!ParameterValidator.isValidOrigin(str)) {
            return null;
        }
        // Registration proceeds for an empty origin or when no non-null adapter is stored.
        // Otherwise the existing entry wins, so a second call with the same origin gets null.
        if (str.isEmpty() || !listeners.containsKey(str) || listeners.get(str) == null) {
            app = this.sdk;
            // Only two decoded origin constants get adapters: one a ListenerAdapter and the other
            // an AppComponent, each wrapping the sdk and the listener. Any other valid origin gets
            // null and nothing is stored.
            if (StringDecoder.decodeString("").equals(str)) {
                listenerAdapter = new connector.ListenerAdapter(app, analyticsListener);
            } else if (StringDecoder.decodeString("").equals(str)) {
                listenerAdapter = new AppComponent(app, analyticsListener);
            } else {
                listenerAdapter = null;
            }
            if (listenerAdapter != null) {
                this.listeners.put(str, listenerAdapter);
                // The returned registration holds no reference to the adapter or the origin.
                return new AppMeasurementBridge$ListenerRegistration();
            }
        }
        return null;
    }

    @Override
    @KeepForSdk
    public final int getMaxUserProperties(@NonNull String appId) {
        return sdk.getMaxUserProperties(appId);
    }

    @Override
    @KeepForSdk
    public final void setUserProperty(@NonNull String origin, @NonNull String name, @NonNull Object userProperty) {
        // Both checks must pass, or the call returns silently without reaching the sdk. The value
        // itself is not validated here.
        if (!ParameterValidator.isValidOrigin(origin)) {
            return;
        }
        if (!ParameterValidator.isValidUserProperty(origin, name)) {
            return;
        }
        sdk.setUserProperty(origin, name, userProperty);
    }

    @Override
    @NonNull
    @KeepForSdk
    public final List<AnalyticsApi.ConditionalUserProperty> getConditionalUserProperties(@NonNull String origin) {
        // Each Bundle from the sdk becomes one ConditionalUserProperty in the same order, so an
        // empty list gives an empty result.
        List<Bundle> properties = sdk.getConditionalUserProperties(origin, "");
        ArrayList arrayList = new ArrayList();
        Iterator it = properties.iterator();
        while (it.hasNext()) {
            Bundle bundle = (Bundle) it.next();
            HashSet hashSet = ParameterValidator.reservedNames;
            // A null bundle in the sdk's list throws here.
            Preconditions.checkNotNull(bundle);
            AnalyticsApi.ConditionalUserProperty conditionalUserProperty = new AnalyticsApi.ConditionalUserProperty();
            // If zzgn.zza returns null for the origin, or below for the name, checkNotNull throws
            // and the whole call fails instead of skipping that one bundle.
            conditionalUserProperty.origin = (String) Preconditions.checkNotNull((String) zzgn.zza(bundle, StringDecoder.decodeString(""), String.class, null));

            conditionalUserProperty.name = (String) Preconditions.checkNotNull((String) zzgn.zza(bundle, StringDecoder.decodeString(""), String.class, null));
            conditionalUserProperty.value = zzgn.zza(bundle, StringDecoder.decodeString(""), Object.class, null);
            conditionalUserProperty.appId = (String) zzgn.zza(bundle, StringDecoder.decodeString(""), String.class, null);
            // Passed as the fallback to every long read below, as Boolean.FALSE is to the active
            // read, so each of those fields has a non-null default.
            Long valueOf = 0L;
            conditionalUserProperty.creationTimestamp = (Long) zzgn.zza(bundle, StringDecoder.decodeString(""), Long.class, valueOf);
            conditionalUserProperty.expiredEventName = (String) zzgn.zza(bundle, StringDecoder.decodeString(""), String.class, null);
            conditionalUserProperty.expiredEventParams = (Bundle) zzgn.zza(bundle, StringDecoder.decodeString(""), Bundle.class, null);
            conditionalUserProperty.triggerEventName = (String) zzgn.zza(bundle, StringDecoder.decodeString(""), String.class, null);
            conditionalUserProperty.triggerEventParams = (Bundle) zzgn.zza(bundle, StringDecoder.decodeString(""), Bundle.class, null);
            conditionalUserProperty.triggerTimeout = (Long) zzgn.zza(bundle, StringDecoder.decodeString(""), Long.class, valueOf);
            conditionalUserProperty.timedOutEventName = (String) zzgn.zza(bundle, StringDecoder.decodeString(""), String.class, null);
            conditionalUserProperty.timedOutEventParams = (Bundle) zzgn.zza(bundle, StringDecoder.decodeString(""), Bundle.class, null);
            conditionalUserProperty.active = (Boolean) zzgn.zza(bundle, StringDecoder.decodeString(""), Boolean.class, Boolean.FALSE);
            conditionalUserProperty.timeToLive = (Long) zzgn.zza(bundle, StringDecoder.decodeString(""), Long.class, valueOf);
            conditionalUserProperty.lastEventTimestamp = (Long) zzgn.zza(bundle, StringDecoder.decodeString(""), Long.class, valueOf);
            arrayList.add(conditionalUserProperty);
        }

        return arrayList;
    }
}
