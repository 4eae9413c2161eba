// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk.model;

public class InstanceSettings {
    public java.lang.String auctionSettings;
    public boolean isProgrammatic;
    public java.lang.String loadTimeout;
}
