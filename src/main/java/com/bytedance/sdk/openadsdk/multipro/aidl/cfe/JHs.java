/*
 * Routes full-screen video ad events from a type string to the listener registered for an ad id.
 * registerFullVideoListener stores a one-listener callback list per ad id.
 * executeFullVideoCallback passes through to the private dispatcher, which picks the listener
 * method by type and, for some types, drops the map entry or kills the list. The lazily created
 * singleton's monitor orders registration and dispatch.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.cfe;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.VP;
import com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener;

import java.util.Map;

import app.strings.ReflectHelper;
import text.InputBuilder;

public class JHs extends com.bytedance.sdk.openadsdk.multipro.aidl.cfe.cfe {

    /**
     * Shared static map; an entry lasts from registration until a removing event type arrives or a
     * later registration replaces it.
     */
    private static final Map<String, RemoteCallbackList<IFullScreenVideoAdInteractionListener>> cfe = InputBuilder.newSyncMap();
    private static volatile JHs rMN;

    /**
     * Double-checked locking over the volatile field creates the instance at most once.
     */
    public static JHs cfe() {
        if (rMN == null) {
            synchronized (JHs.class) {
                if (rMN == null) {
                    rMN = new JHs();
                }
            }
        }
        return rMN;
    }

    /**
     * Holding the instance lock stops two broadcasts on the same list from overlapping, which
     * RemoteCallbackList forbids.
     */
    private synchronized void cfe(String adId, String type) {
        try {
            if (cfe == null) return;
            RemoteCallbackList<IFullScreenVideoAdInteractionListener> remoteCallbackList;
            // A matching type takes the list out of the map, so it is the last event any listener
            // for this adId receives.
            if (ReflectHelper.decodeString("").equals(type)) {
                remoteCallbackList = cfe.remove(adId);
            } else {
                remoteCallbackList = cfe.get(adId);
            }
            if (remoteCallbackList == null) {
                return;
            }
            int n = remoteCallbackList.beginBroadcast();
            // Each index up to n is read between beginBroadcast and finishBroadcast, the only
            // window where getBroadcastItem is valid.
            for (int i = 0; i < n; i++) {
                try {
                    IFullScreenVideoAdInteractionListener callback = remoteCallbackList.getBroadcastItem(i);
                    if (callback != null) {
                        // Only one branch fires per callback; an unknown type calls nothing but
                        // still passes through the removal and kill checks.
                        if (ReflectHelper.decodeString("").equals(type)) {
                            callback.onAdShow();
                        } else if (ReflectHelper.decodeString("").equals(type)) {
                            callback.onAdClose();
                        } else if (ReflectHelper.decodeString("").equals(type)) {
                            callback.onAdVideoBarClick();
                        } else if (ReflectHelper.decodeString("").equals(type)) {
                            callback.onDestroy();
                        }
                    }
                } catch (Throwable e) {
                    VP.cfe(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + type + ReflectHelper.decodeString(""), e);
                }
            }
            remoteCallbackList.finishBroadcast();
            // Killing after finishBroadcast unregisters the listener and makes the list reject new
            // registrations.
            if (ReflectHelper.decodeString("").equals(type)) {
                remoteCallbackList.kill();
            }
        } catch (Throwable e) {
            VP.cfe(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + type + ReflectHelper.decodeString(""), e);
        }
    }

    @Override
    public void executeFullVideoCallback(String adId, String type) throws RemoteException {
        cfe(adId, type);
    }

    @Override
    public synchronized void registerFullVideoListener(String adId, IFullScreenVideoAdInteractionListener listener) throws RemoteException {
        // Each registration builds its own list, so an earlier listener for the same adId is
        // replaced, not joined.
        RemoteCallbackList<IFullScreenVideoAdInteractionListener> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(listener);
        cfe.put(adId, remoteCallbackList);
    }

}
