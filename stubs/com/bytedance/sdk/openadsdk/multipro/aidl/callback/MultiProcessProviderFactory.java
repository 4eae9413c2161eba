// Stand-in for the Pangle SDK's multi process provider factory (multi-process support class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import com.bytedance.sdk.component.ipc.aidl.CacheService;

public class MultiProcessProviderFactory {
    public static CacheService getInstance() {
        return null;
    }
}
