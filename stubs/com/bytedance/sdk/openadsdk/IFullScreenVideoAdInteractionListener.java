// Stand-in for the Pangle SDK's cross-process full-screen video ad listener (AIDL interface).
package com.bytedance.sdk.openadsdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface IFullScreenVideoAdInteractionListener extends IInterface {
    void onAdShow() throws RemoteException;

    void onAdClose() throws RemoteException;

    void onAdVideoBarClick() throws RemoteException;

    void onDestroy() throws RemoteException;
}
