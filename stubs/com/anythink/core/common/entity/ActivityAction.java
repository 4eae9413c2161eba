// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.entity;

public class ActivityAction {
    public com.anythink.core.common.cache2.AdInfo2 adInfo;

    public void run(android.app.Activity activity) {
    }
}
