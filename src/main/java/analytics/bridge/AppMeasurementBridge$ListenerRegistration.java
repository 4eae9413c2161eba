/*
 * Stateless token that registerListener returns after it stores a listener adapter.
 */
package analytics.bridge;

public final class AppMeasurementBridge$ListenerRegistration implements AnalyticsApi.Registration {

    public AppMeasurementBridge$ListenerRegistration() {
    }
}
