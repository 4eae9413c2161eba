// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import com.bytedance.sdk.component.ipc.aidl.CacheService;

public class MultiProcessProviderFactory {
    public static CacheService getInstance() {
        return null;
    }
}
