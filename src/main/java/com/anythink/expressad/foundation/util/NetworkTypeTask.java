/*
 * Background job that inspects the active connection and stores a network type code in DeviceInfo2
 * through setNetworkType. It stores 9 for Wi-Fi and the generation from classifyNetworkType for
 * other connections. It stores 0 when there is no active network, no TelephonyManager, or an
 * unexpected failure.
 */
package com.anythink.expressad.foundation.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import strings.StringDecoder;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.config.SettingsManager;

final class NetworkTypeTask implements Runnable {
    /**
     * Context used for the system service lookups; if it is null, run returns without writing
     * anything.
     */
    public final Context appContext;

    public NetworkTypeTask(Context context) {
        this.appContext = context;
    }

    @Override
    @SuppressLint("MissingPermission")
    public final void run() {
        try {
            // A blocking tag, disabled or unreadable settings, a null context or a missing
            // ConnectivityManager each return early and leave the stored value unchanged.
            if (SdkCore.getInstance().isTagEnabled(StringDecoder.decodeString(""))) {
                return;
            }
            try {
                if (!(SettingsManager.getInstance(SdkCore.getInstance().getAppContext()).isEnabled())) {
                    return;
                }
            } catch (Exception e) {
                return;
            }
            if (this.appContext == null) {
                return;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) this.appContext.getSystemService(StringDecoder.decodeString(""));
            if (connectivityManager == null) {
                return;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                DeviceInfo2.setNetworkType(0);
                return;
            }
            // Wi-Fi is checked first, so a Wi-Fi connection stores 9 without querying
            // TelephonyManager.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                DeviceInfo2.setNetworkType(9);
                return;
            }
            TelephonyManager tm = (TelephonyManager) this.appContext.getSystemService(StringDecoder.decodeString(""));
            if (tm == null) {
                DeviceInfo2.setNetworkType(0);
                return;
            } else {
                DeviceInfo2.setNetworkType(DeviceInfo2.classifyNetworkType(tm.getNetworkType()));
                return;
            }
        } catch (Throwable e) {
            e.getMessage();
            DeviceInfo2.setNetworkType(0);
        }
    }
}
