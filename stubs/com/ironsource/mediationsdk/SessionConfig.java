// Stand-in for the IronSource SDK's demand-only session settings.
package com.ironsource.mediationsdk;

public class SessionConfig {
    public final Object auctionSettings;
    public final boolean isProgrammatic;
    public final String sessionId;

    public SessionConfig(Object auctionSettings, boolean isProgrammatic, String sessionId) {
        this.auctionSettings = auctionSettings;
        this.isProgrammatic = isProgrammatic;
        this.sessionId = sessionId;
    }
}
