// Stand-in for Play services' measurement SDK (not in this source): events and user properties are kept locally.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppMeasurementSdk {
    public final List<Bundle> events = new ArrayList<>();
    private final Map<String, Object> userProperties = new HashMap<>();
    private final List<Bundle> conditionalUserProperties = new ArrayList<>();

    public void logEvent(String origin, String name, Bundle params) {
        Bundle event = new Bundle(params);
        event.putString("origin", origin);
        event.putString("name", name);
        synchronized (events) {
            events.add(event);
        }
    }

    /**
     * Origin, prefix and includeInternal are ignored and every stored property comes back, unlike
     * the SDK, which filters by them.
     */
    public Map<String, Object> getUserProperties(String origin, String propertyNamePrefix, boolean includeInternal) {
        synchronized (userProperties) {
            return new HashMap<>(userProperties);
        }
    }

    public void setUserProperty(String origin, String name, Object value) {
        synchronized (userProperties) {
            userProperties.put(name, value);
        }
    }

    public void setConditionalUserProperty(Bundle property) {
        synchronized (conditionalUserProperties) {
            conditionalUserProperties.add(property);
        }
    }

    /**
     * Removes nothing here, unlike the SDK, which clears the named property.
     */
    public void clearConditionalUserProperty(String name, String expiredEventName, Bundle expiredEventParams) {
    }

    public List<Bundle> getConditionalUserProperties(String origin, String namePrefix) {
        synchronized (conditionalUserProperties) {
            return new ArrayList<>(conditionalUserProperties);
        }
    }

    public int getMaxUserProperties(String origin) {
        return 0;
    }
}
