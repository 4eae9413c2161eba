// Stand-in for the Pangle SDK's shared config store (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.config;

import android.content.Context;

public class SharedConfigStore {
    public SharedConfigStore(Context p0, boolean p1, int p2) {
    }

    public FetchSettings getConfig() {
        return null;
    }
}
