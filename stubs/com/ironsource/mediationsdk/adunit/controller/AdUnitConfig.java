// Stand-in for the IronSource SDK's ad unit configuration: its ad unit, networks and load strategy.
package com.ironsource.mediationsdk.adunit.controller;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.NetworkSettings;

import java.util.ArrayList;
import java.util.List;

public class AdUnitConfig {
    public final IronSource.AD_UNIT adUnit;
    public final List<NetworkSettings> networks = new ArrayList<>();
    public final Strategy strategy = new Strategy();

    public AdUnitConfig(IronSource.AD_UNIT adUnit) {
        this.adUnit = adUnit;
    }

    public boolean isAuctionEnabled() {
        return false;
    }

    public NetworkSettings findSettings(String name) {
        for (NetworkSettings settings : networks) {
            if (settings.getProviderInstanceName().equals(name)) {
                return settings;
            }
        }
        return null;
    }

    public static final class Strategy {
        public boolean isSupported() {
            return false;
        }
    }
}
