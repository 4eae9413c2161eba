// Stand-in for the Pangle SDK's cross-process app-open ad listener (AIDL interface).
package com.bytedance.sdk.openadsdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAppOpenAdInteractionListener extends IInterface {
    void onAdShow() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdSkip() throws RemoteException;

    void onAdTimeOver() throws RemoteException;

    void onDestroy() throws RemoteException;
}
