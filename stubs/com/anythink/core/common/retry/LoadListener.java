// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.retry;

public class LoadListener {
    public void onLoadFailed(java.lang.String a0, com.anythink.core.api.AdError a1) {
    }
    public void onLoadSuccess(java.lang.String a0) {
    }
}
