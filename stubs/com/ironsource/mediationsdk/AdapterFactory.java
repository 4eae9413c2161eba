// Stand-in for the IronSource SDK's adapter factory: no network adapter is bundled, so none is made.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.ironsource.mediationsdk.model.NetworkSettings;

import org.json.JSONObject;

public final class AdapterFactory {
    private static final AdapterFactory instance = new AdapterFactory();

    public static AdapterFactory getInstance() {
        return instance;
    }

    public AdapterBaseInterface createAdapter(NetworkSettings settings, IronSource.AD_UNIT adUnit) {
        return null;
    }

    public AbstractAdapter getAdapter(NetworkSettings settings, JSONObject adUnitSettings, boolean isBanner, boolean isDemandOnly) {
        return null;
    }
}
