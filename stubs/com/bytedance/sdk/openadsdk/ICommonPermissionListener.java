// Stand-in for the Pangle SDK's i common permission listener (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk;

public class ICommonPermissionListener {
    public void onGranted() {
    }

    public void onDenied(String p0) {
    }
}
