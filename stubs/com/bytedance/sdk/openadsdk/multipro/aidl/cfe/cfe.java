// Stand-in for an obfuscated class of the Pangle SDK's multi-process support: nothing but the type.
package com.bytedance.sdk.openadsdk.multipro.aidl.cfe;

import com.bytedance.sdk.component.utils.VP;
import com.bytedance.sdk.openadsdk.IAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.ICommonPermissionListener;
import com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener;
import com.bytedance.sdk.openadsdk.IRewardAdInteractionListener;

public class cfe {
    public VP VP;

    public void broadcastPermissionListener(String p0, String p1) {
    }

    public void registerPermissionListener(String p0, ICommonPermissionListener p1) {
    }

    public void executeAppOpenAdCallback(String p0, String p1) {
    }

    public void registerAppOpenAdListener(String p0, IAppOpenAdInteractionListener p1) {
    }

    public void executeFullVideoCallback(String p0, String p1) {
    }

    public void registerFullVideoListener(String p0, IFullScreenVideoAdInteractionListener p1) {
    }

    public void executeRewardVideoCallback(String p0, String p1, boolean p2, int p3, String p4, int p5, String p6) {
    }

    public void registerRewardVideoListener(String p0, IRewardAdInteractionListener p1) {
    }
}
