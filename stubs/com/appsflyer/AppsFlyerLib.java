// Stand-in for the AppsFlyer SDK's entry point: events are not sent (no AppsFlyer server).
package com.appsflyer;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void trackEvent(android.content.Context context, String eventName, java.util.Map<String, Object> values) {
    }
}
