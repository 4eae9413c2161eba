/*
 * Keeps, for each ad id, a callback list holding one reward-video listener, and sends events to it
 * chosen by a type string. registerRewardVideoListener stores the list, and
 * executeRewardVideoCallback hands the event data to the private dispatcher. The dispatcher looks
 * the list up, calls the listener method matching type, and for some types removes the map entry
 * or kills the list. One lazily created instance guards registration and dispatch with its
 * monitor.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.cfe;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.VP;
import com.bytedance.sdk.openadsdk.IRewardAdInteractionListener;

import java.util.Map;

import app.strings.ReflectHelper;
import text.InputBuilder;

public class Hv extends com.bytedance.sdk.openadsdk.multipro.aidl.cfe.cfe {

    /**
     * Static, so every instance shares it; each value is a list built by one registration and
     * holding one listener.
     */
    private static final Map<String, RemoteCallbackList<IRewardAdInteractionListener>> cfe = InputBuilder.newSyncMap();
    /**
     * volatile so that the double-checked locking in cfe() never hands out a half-built instance.
     */
    private static volatile Hv rMN;

    public static Hv cfe() {
        if (rMN == null) {
            synchronized (Hv.class) {
                if (rMN == null) {
                    rMN = new Hv();
                }
            }
        }
        return rMN;
    }

    /**
     * Synchronized on the singleton so two dispatches never overlap on one RemoteCallbackList,
     * whose begin/finish broadcast pairs cannot nest; registration takes the same lock. The reward
     * arguments matter only in the onRewardVerify branch.
     */
    private synchronized void cfe(String adId, String type, boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        try {
            if (cfe == null) return;
            RemoteCallbackList<IRewardAdInteractionListener> remoteCallbackList;
            // For one type value the entry is taken out of the map instead of read, so later
            // events for this adId hit the null check and return.
            if (ReflectHelper.decodeString("").equals(type)) {
                remoteCallbackList = cfe.remove(adId);
            } else {
                remoteCallbackList = cfe.get(adId);
            }
            if (remoteCallbackList == null) {
                return;
            }
            // The returned count covers callbacks whose binder is still alive, and each index is
            // valid only until finishBroadcast.
            int n = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < n; i++) {
                // Catching per callback keeps one failing listener from skipping the rest and lets
                // the loop reach finishBroadcast.
                try {
                    IRewardAdInteractionListener callback = remoteCallbackList.getBroadcastItem(i);
                    if (callback != null) {
                        if (ReflectHelper.decodeString("").equals(type)) {
                            callback.onAdShow();
                        } else if (ReflectHelper.decodeString("").equals(type)) {
                            callback.onAdClose();
                        } else if (ReflectHelper.decodeString("").equals(type)) {
                            callback.onAdVideoBarClick();
                        } else if (ReflectHelper.decodeString("").equals(type)) {
                            callback.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
                        } else if (ReflectHelper.decodeString("").equals(type)) {
                            callback.onDestroy();
                        }
                    }
                } catch (Throwable e) {
                    VP.cfe(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + type + ReflectHelper.decodeString(""), e);
                }
            }
            // Must pair with beginBroadcast, or the next beginBroadcast on this list throws
            // IllegalStateException.
            remoteCallbackList.finishBroadcast();
            // kill unregisters every callback and blocks further registration on this list, so it
            // runs only after the broadcast has finished.
            if (ReflectHelper.decodeString("").equals(type)) {
                remoteCallbackList.kill();
            }
        } catch (Throwable e) {
            VP.cfe(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + type + ReflectHelper.decodeString(""), e);
        }
    }

    @Override
    public void executeRewardVideoCallback(String adId, String type, boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) throws RemoteException {
        cfe(adId, type, rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
    }

    @Override
    public synchronized void registerRewardVideoListener(String adId, IRewardAdInteractionListener listener) throws RemoteException {
        // A new list is built on every call, so put replaces any list already stored for adId and
        // only the newest listener gets events.
        RemoteCallbackList<IRewardAdInteractionListener> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(listener);
        cfe.put(adId, remoteCallbackList);
    }

}
