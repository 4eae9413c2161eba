// Stand-in for the IronSource SDK's network adapter base: takes the mediation segment and plugin data.
package com.ironsource.mediationsdk;

public abstract class AbstractAdapter {
    public void setMediationSegment(String segment) {
    }

    public void setPluginData(String pluginType, String pluginFrameworkVersion) {
    }
}
