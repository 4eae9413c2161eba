// Stand-in for the IronSource SDK's demand-only instance settings.
package com.ironsource.mediationsdk.model;

public class InstanceSettings {
    public Object auctionSettings;
    public boolean isProgrammatic;
    public int loadTimeout;
}
