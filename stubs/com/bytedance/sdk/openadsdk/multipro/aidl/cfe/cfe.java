// Stand-in for the obfuscated base of the Pangle SDK's cross-process listener managers (permission, app-open, full-screen, reward).
package com.bytedance.sdk.openadsdk.multipro.aidl.cfe;

import android.os.RemoteException;
import com.bytedance.sdk.openadsdk.IAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.ICommonPermissionListener;
import com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener;
import com.bytedance.sdk.openadsdk.IRewardAdInteractionListener;

/**
 * Each register and execute or broadcast method has an empty body, so no listener is kept and no
 * callback reaches one.
 */
public class cfe {
    public void broadcastPermissionListener(String p0, String p1) throws RemoteException {
    }

    public void registerPermissionListener(String p0, ICommonPermissionListener p1) throws RemoteException {
    }

    public void executeAppOpenAdCallback(String p0, String p1) throws RemoteException {
    }

    public void registerAppOpenAdListener(String p0, IAppOpenAdInteractionListener p1) throws RemoteException {
    }

    public void executeFullVideoCallback(String p0, String p1) throws RemoteException {
    }

    public void registerFullVideoListener(String p0, IFullScreenVideoAdInteractionListener p1) throws RemoteException {
    }

    public void executeRewardVideoCallback(String p0, String p1, boolean p2, int p3, String p4, int p5, String p6) throws RemoteException {
    }

    public void registerRewardVideoListener(String p0, IRewardAdInteractionListener p1) throws RemoteException {
    }
}
