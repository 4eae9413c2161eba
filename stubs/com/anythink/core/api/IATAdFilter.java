// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class IATAdFilter {
    public boolean isAdFilter(java.lang.Object a0, com.anythink.core.api.BaseAd a1) {
        return false;
    }
}
