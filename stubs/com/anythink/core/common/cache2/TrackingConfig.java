// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class TrackingConfig {
    public TrackingConfig() {
    }
    private com.anythink.core.api.ATBaseAdInternalAdapter adapter;

    public TrackingConfig(com.anythink.core.api.ATBaseAdInternalAdapter adapter, com.anythink.core.api.BaseAd baseAd) {
        this.adapter = adapter;
    }
    public com.anythink.core.api.ATBaseAdAdapter getAdapter() {
        return adapter instanceof com.anythink.core.api.ATBaseAdAdapter ? (com.anythink.core.api.ATBaseAdAdapter) adapter : null;
    }
}
