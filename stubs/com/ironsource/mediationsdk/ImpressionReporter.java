// Stand-in for the IronSource SDK's impression reporter: nothing is sent (no server).
package com.ironsource.mediationsdk;

public class ImpressionReporter {
    public final SessionConfig config;

    public static void report(com.ironsource.mediationsdk.json.JsonConfig config, String adId, int priority, String key) {
    }

    public ImpressionReporter(SessionConfig config) {
        this.config = config;
    }
}
