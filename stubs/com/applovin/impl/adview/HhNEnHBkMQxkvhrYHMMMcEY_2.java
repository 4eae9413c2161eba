// Stand-in for a merged callback holder of the bundled SDKs (not in this source): the shared instances its callers name; the callbacks do nothing.
package com.applovin.impl.adview;

import com.facebook.internal.FeatureManager;

public final class HhNEnHBkMQxkvhrYHMMMcEY_2 implements FeatureManager.rZnThwbhzn {
    public static final HhNEnHBkMQxkvhrYHMMMcEY_2 YTHnt6NsGrtTnTxt = new HhNEnHBkMQxkvhrYHMMMcEY_2();

    @Override
    public void xxBTBnHvb(boolean enabled) {
    }
}
