// Stand-in for the IronSource SDK's capping key of a provider instance: its name and session cap.
package com.ironsource.mediationsdk.utils;

public final class m {
    public final String a;
    public final int b;

    public m(String instanceName, int maxAdsPerSession) {
        this.a = instanceName;
        this.b = maxAdsPerSession;
    }
}
