/*
 * Passes app-open ad events, named by a type string, to the listener registered for an ad id.
 * registerAppOpenAdListener stores a callback list holding one listener. executeAppOpenAdCallback
 * forwards to the private dispatcher, which picks show, click, skip, time-over or destroy by type.
 * For some types the dispatcher also drops the map entry or kills the list. A lazily created
 * singleton's monitor orders registration and dispatch.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.cfe;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.VP;
import com.bytedance.sdk.openadsdk.IAppOpenAdInteractionListener;

import java.util.Map;

import app.strings.ReflectHelper;
import text.InputBuilder;

public class rMN extends com.bytedance.sdk.openadsdk.multipro.aidl.cfe.cfe {

    /**
     * Static map shared by all instances, from ad id to the list made by the latest registration.
     */
    private static final Map<String, RemoteCallbackList<IAppOpenAdInteractionListener>> cfe = InputBuilder.newSyncMap();
    /**
     * The field shares the class name: bare rMN here is this volatile field, while rMN.class below
     * names the type.
     */
    private static volatile rMN rMN;

    public static rMN cfe() {
        if (rMN == null) {
            synchronized (rMN.class) {
                if (rMN == null) {
                    rMN = new rMN();
                }
            }
        }
        return rMN;
    }

    /**
     * Synchronized so broadcasts on one list never overlap, since RemoteCallbackList allows only
     * one active broadcast at a time.
     */
    private synchronized void cfe(String adId, String type) {
        try {
            if (cfe == null) return;
            RemoteCallbackList<IAppOpenAdInteractionListener> remoteCallbackList;
            // For one type value the entry is removed instead of read, so later events for this
            // adId find nothing and return.
            if (ReflectHelper.decodeString("").equals(type)) {
                remoteCallbackList = cfe.remove(adId);
            } else {
                remoteCallbackList = cfe.get(adId);
            }
            if (remoteCallbackList == null) {
                return;
            }
            // n counts callbacks still alive; getBroadcastItem is valid for indexes below n until
            // finishBroadcast.
            int n = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < n; i++) {
                try {
                    IAppOpenAdInteractionListener callback = remoteCallbackList.getBroadcastItem(i);
                    if (callback != null) {
                        // At most one branch runs per callback; a type matching none is ignored
                        // but still goes through the removal and kill checks.
                        if (ReflectHelper.decodeString("").equals(type)) {
                            callback.onAdShow();
                        } else if (ReflectHelper.decodeString("").equals(type)) {
                            callback.onAdClicked();
                        } else if (ReflectHelper.decodeString("").equals(type)) {
                            callback.onAdSkip();
                        } else if (ReflectHelper.decodeString("").equals(type)) {
                            callback.onAdTimeOver();
                        } else if (ReflectHelper.decodeString("").equals(type)) {
                            callback.onDestroy();
                        }
                    }
                } catch (Throwable e) {
                    VP.cfe(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + type + ReflectHelper.decodeString(""), e);
                }
            }
            // Must follow beginBroadcast before any other broadcast on this list can start.
            remoteCallbackList.finishBroadcast();
            if (ReflectHelper.decodeString("").equals(type)) {
                // kill comes after finishBroadcast, unregistering the listener and closing the
                // list to new registrations.
                remoteCallbackList.kill();
            }
        } catch (Throwable e) {
            VP.cfe(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + type + ReflectHelper.decodeString(""), e);
        }
    }

    @Override
    public void executeAppOpenAdCallback(String adId, String type) throws RemoteException {
        cfe(adId, type);
    }

    @Override
    public synchronized void registerAppOpenAdListener(String adId, IAppOpenAdInteractionListener listener) throws RemoteException {
        // A new list per call means put replaces any earlier listener for adId, not adds to it.
        RemoteCallbackList<IAppOpenAdInteractionListener> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(listener);
        cfe.put(adId, remoteCallbackList);
    }
}
