// Stand-in for Firebase's analytics listener adapter of the second origin (not in this source).
package connector;

import analytics.bridge.AnalyticsApi;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class AppComponent {
    public final AppMeasurementSdk sdk;
    public final AnalyticsApi.AnalyticsListener listener;

    public AppComponent(AppMeasurementSdk sdk, AnalyticsApi.AnalyticsListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }
}
