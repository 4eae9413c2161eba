// Stand-in for the IronSource SDK's cached ad instance: its auction, instance and network, whether it is showing.
package com.ironsource.mediationsdk.adunit.smash.base;

public abstract class AdInstanceCandidate<Listener> {
    public abstract boolean isShowing();

    public abstract String getAuctionId();

    public abstract String getInstanceId();

    public abstract String getNetworkName();

    public abstract void destroy();
}
