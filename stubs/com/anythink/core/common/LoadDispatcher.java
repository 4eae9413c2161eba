// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class LoadDispatcher {
    public void dispatchError(int a0, com.anythink.core.common.cache2.AdEventParams a1, com.anythink.core.common.cache2.AdLoadState a2, com.anythink.core.api.AdError a3) {
    }
    public void dispatchError(int a0, com.anythink.core.common.cache2.AdEventParams a1, com.anythink.core.common.cache2.AdLoadState a2, java.lang.String a3) {
    }
    public void dispatchResult(int a0, com.anythink.core.common.cache2.AdEventParams a1, com.anythink.core.common.cache2.AdLoadState a2, int a3) {
    }
}
