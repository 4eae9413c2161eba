// Stand-in for Firebase's analytics connector interface (renamed copy): the calls AppMeasurementBridge implements and its value types.
package analytics.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsApi {
    void logEvent(String origin, String name, Bundle extras);

    Map<String, Object> getUserProperties(boolean includeInternal);

    void setConditionalUserProperty(ConditionalUserProperty property);

    void clearConditionalUserProperty(String name);

    Registration registerListener(String origin, AnalyticsListener listener);

    int getMaxUserProperties(String appId);

    void setUserProperty(String origin, String name, Object value);

    List<ConditionalUserProperty> getConditionalUserProperties(String origin);

    /**
     * Empty here, while Firebase's connector handle declares unregister and event-name
     * registration methods.
     */
    interface Registration {
    }

    interface AnalyticsListener {
    }

    class ConditionalUserProperty {
        public String origin;
        public String name;
        public Object value;
        public String appId;
        public long creationTimestamp;
        public String expiredEventName;
        public Bundle expiredEventParams;
        public String triggerEventName;
        public Bundle triggerEventParams;
        public long triggerTimeout;
        public String timedOutEventName;
        public Bundle timedOutEventParams;
        public long timeToLive;
        public boolean active;
        public long lastEventTimestamp;
    }
}
