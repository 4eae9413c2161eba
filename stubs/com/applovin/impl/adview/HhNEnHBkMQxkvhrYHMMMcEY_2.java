// Stand-in for a merged callback holder of the bundled SDKs (not in this source): the shared instances its callers name; the feature callback does nothing, the cursor check answers whether a row was found.
package com.applovin.impl.adview;

import android.database.Cursor;

import com.facebook.internal.FeatureManager;

import storage.EventStore;

public final class HhNEnHBkMQxkvhrYHMMMcEY_2 implements FeatureManager.rZnThwbhzn {
    public static final HhNEnHBkMQxkvhrYHMMMcEY_2 YTHnt6NsGrtTnTxt = new HhNEnHBkMQxkvhrYHMMMcEY_2();
    public static final EventStore.Function zHGxYcZGsjZz = input -> ((Cursor) input).getCount() > 0;

    @Override
    public void xxBTBnHvb(boolean enabled) {
    }
}
