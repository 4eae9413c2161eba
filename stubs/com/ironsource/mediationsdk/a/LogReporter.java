// Stand-in for the IronSource SDK's event formatter of the other kind (the name analytics.LogReporter is the app's list adapter): formats nothing.
package com.ironsource.mediationsdk.a;

import analytics.AnalyticsApi;

public class LogReporter extends AnalyticsApi {
    public LogReporter(int kind) {
        super(kind);
    }
}
