// Stand-in for the IronSource SDK's demand-only interstitial listener: records events; a load failure is logged.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.logger.IronLog;

public class v {
    public h b = new h();

    public void wcnrnB6thZwMZcnQBns(int eventId, Object[][] data) {
        IronLog.INTERNAL.verbose("event " + eventId);
    }

    public void a(int errorCode, String message, int attempt, String instanceName, long duration) {
        IronLog.CALLBACK.error(instanceName + " " + errorCode + " " + message);
    }
}
