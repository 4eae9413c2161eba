// Stand-in for the IronSource SDK's ad instance (smash) of an ad unit.
package com.ironsource.mediationsdk.adunit.smash.base;

import com.ironsource.mediationsdk.model.Placement;

public abstract class AdInstance<Listener> extends AdInstanceCandidate<Listener> {
    public abstract boolean isAvailable();

    public abstract void setAvailable(boolean available);

    public abstract boolean isLoading();

    public abstract String getKey();

    public abstract String getInfoKey();

    public abstract String getLogName();

    public abstract String getAdId();

    public abstract String getImpressionData();

    public abstract void load();

    public abstract void show(Placement placement);
}
