/*
 * Holds one permission listener for each dialog type and notifies it once.
 * broadcastPermissionListener removes the list for the type, calls onGranted when error is null
 * and onDenied otherwise, then kills the list. cfe() returns one lazily created instance.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.cfe;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.ICommonPermissionListener;

import java.util.HashMap;

import app.strings.ReflectHelper;

public class eQG extends com.bytedance.sdk.openadsdk.multipro.aidl.cfe.cfe {

    /**
     * Keyed by dialog type; an entry lives from registration until the first broadcast for that
     * type.
     */
    private static final HashMap<String, RemoteCallbackList<ICommonPermissionListener>> cfe = new HashMap<>();
    private static volatile eQG rMN;

    public static eQG cfe() {
        if (rMN == null) {
            synchronized (eQG.class) {
                if (rMN == null) {
                    rMN = new eQG();
                }
            }
        }
        return rMN;
    }

    @Override
    public void broadcastPermissionListener(String dialogType, String error) throws RemoteException {

        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");

        // Using remove instead of get makes each registration one-shot: a second broadcast for the
        // same type finds null and returns.
        RemoteCallbackList<ICommonPermissionListener> remoteCallbackList = cfe.remove(dialogType);
        if (remoteCallbackList == null) {
            return;
        }
        int n = remoteCallbackList.beginBroadcast();
        for (int i = 0; i < n; i++) {
            ICommonPermissionListener callback = remoteCallbackList.getBroadcastItem(i);
            if (callback != null) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                // A null error means granted; any other value, even an empty string, goes to
                // onDenied.
                if (error == null) {
                    callback.onGranted();
                } else {
                    callback.onDenied(error);
                }
            }
        }
        remoteCallbackList.finishBroadcast();
        // After finishBroadcast, kill unregisters the listener; the list is already out of the
        // map, so nothing else reaches it.
        remoteCallbackList.kill();
    }

    @Override
    public void registerPermissionListener(String dialogType, ICommonPermissionListener listener) throws RemoteException {
        // A null listener returns before the map is touched, so an earlier registration for this
        // type stays.
        if (listener == null) {
            return;
        }
        RemoteCallbackList<ICommonPermissionListener> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(listener);
        // Replaces any list already stored for dialogType, so only the latest listener is
        // notified.
        cfe.put(dialogType, remoteCallbackList);
    }

}
