// Stand-in for the Pangle SDK's cross-process permission listener (AIDL interface).
package com.bytedance.sdk.openadsdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICommonPermissionListener extends IInterface {
    void onGranted() throws RemoteException;

    void onDenied(String permission) throws RemoteException;
}
