// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.net.config;

import android.content.Context;

public class SharedConfigStore {
    public SharedConfigStore(Context p0, boolean p1, int p2) {
    }

    public FetchSettings getConfig() {
        return null;
    }
}
