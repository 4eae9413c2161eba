// Stand-in for Firebase's analytics listener adapter of one origin (not in this source).
package connector;

import analytics.bridge.AnalyticsApi;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class ListenerAdapter {
    public final AppMeasurementSdk sdk;
    public final AnalyticsApi.AnalyticsListener listener;

    public ListenerAdapter(AppMeasurementSdk sdk, AnalyticsApi.AnalyticsListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }
}
