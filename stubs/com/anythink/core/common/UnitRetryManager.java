// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class UnitRetryManager {
    public void clearUnit(android.content.Context a0, java.lang.String a1) {
    }
    public static com.anythink.core.common.UnitRetryManager getInstance() {
        return null;
    }
    public boolean isUnitDisabled(android.content.Context a0, java.lang.String a1) {
        return false;
    }
}
