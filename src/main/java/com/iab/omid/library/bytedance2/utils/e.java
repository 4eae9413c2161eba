/*
 * Tracks an output device status that only matters on CTV devices. The static field holds the
 * status: the broadcast receiver registered by a(Context) writes it from an intent extra, and a()
 * reads it back. On any other device category, a() reports UNKNOWN.
 */
package com.iab.omid.library.bytedance2.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.iab.omid.library.bytedance2.adsession.DeviceCategory;
import com.iab.omid.library.bytedance2.adsession.OutputDeviceStatus;

import app.strings.ReflectHelper;

public class e {
    /**
     * Shared by the receiver callback and a(); it stays UNKNOWN until a matching broadcast
     * arrives.
     */
    private static OutputDeviceStatus a_4 = OutputDeviceStatus.UNKNOWN;

    public static OutputDeviceStatus a(OutputDeviceStatus outputDeviceStatus) {
        a_4 = outputDeviceStatus;
        return outputDeviceStatus;
    }

    public static OutputDeviceStatus a() {
        if (a.a() != DeviceCategory.CTV) {
            return OutputDeviceStatus.UNKNOWN;
        }
        return a_4;
    }

    public static void a(@NonNull Context context) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context2, Intent intent) {
                if (TextUtils.equals(intent.getAction(), ReflectHelper.decodeString(""))) {
                    // A missing extra defaults to -1, which matches neither branch and leaves the
                    // status unchanged. A value of 0 sets NOT_DETECTED and 1 sets UNKNOWN.
                    int intExtra = intent.getIntExtra(ReflectHelper.decodeString(""), -1);
                    if (intExtra == 0) {
                        e.a(OutputDeviceStatus.NOT_DETECTED);
                    } else if (intExtra == 1) {
                        e.a(OutputDeviceStatus.UNKNOWN);
                    }
                }
            }
        }, new IntentFilter(ReflectHelper.decodeString("")));
    }
}
