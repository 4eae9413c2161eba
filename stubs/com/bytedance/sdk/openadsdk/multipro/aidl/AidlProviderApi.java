// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.multipro.aidl;

public class AidlProviderApi {
    public static AidlProviderApi getInstance() {
        return null;
    }

    public Object getBinder(int p0) {
        return null;
    }
}
