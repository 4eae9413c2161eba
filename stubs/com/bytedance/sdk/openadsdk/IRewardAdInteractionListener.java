// Stand-in for the Pangle SDK's cross-process reward video ad listener (AIDL interface).
package com.bytedance.sdk.openadsdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRewardAdInteractionListener extends IInterface {
    void onAdShow() throws RemoteException;

    void onAdClose() throws RemoteException;

    void onAdVideoBarClick() throws RemoteException;

    void onRewardVerify(boolean p0, int p1, String p2, int p3, String p4) throws RemoteException;

    void onDestroy() throws RemoteException;
}
