// Stand-in for the Pangle SDK's aidl provider api (multi-process support class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.multipro.aidl;

public class AidlProviderApi {
    public static AidlProviderApi getInstance() {
        return null;
    }

    public Object getBinder(int p0) {
        return null;
    }
}
