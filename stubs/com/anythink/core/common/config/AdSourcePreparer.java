// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class AdSourcePreparer {
    public <T> T onPrepareAdapterLoad(com.anythink.core.api.ATBaseAdAdapter a0) {
        return null;
    }
}
