/*
 * Tracks the output device status in a static field. The broadcast receiver registered by
 * a(Context) updates that field, and a() reports it only when the device category is CTV. Before
 * the receiver has delivered anything, the field holds UNKNOWN.
 */
package com.iab.omid.library.vungle.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.iab.omid.library.vungle.adsession.DeviceCategory;
import com.iab.omid.library.vungle.adsession.OutputDeviceStatus;

import strings.StringDecoder;

public class e {
    private static OutputDeviceStatus a_4 = OutputDeviceStatus.UNKNOWN;

    /**
     * Returns the status it was given, so the caller can store a value and use it in one
     * expression.
     */
    public static OutputDeviceStatus a(OutputDeviceStatus status) {
        a_4 = status;
        return status;
    }

    // Only CTV devices report a tracked status
    public static OutputDeviceStatus a() {
        // On any other device category the result is UNKNOWN, whatever the receiver has stored.
        if (a.a() != DeviceCategory.CTV) {
            return OutputDeviceStatus.UNKNOWN;
        }
        return a_4;
    }

    /**
     * Each call registers another receiver that writes to the same static field.
     */
    public static void a(@NonNull Context context) {
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decodeString(""));

        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state;

                if (StringDecoder.decodeString("").equals(intent.getAction())) {
                    // A missing extra reads as -1. Only 0 and 1 change the stored status; any
                    // other value leaves it as it was.
                    state = intent.getIntExtra(StringDecoder.decodeString(""), -1);

                    switch (state) {
                        case 0:
                            e.a(OutputDeviceStatus.NOT_DETECTED);
                            break;
                        case 1:
                            e.a(OutputDeviceStatus.UNKNOWN);
                            break;
                    }
                }
            }
        }, intentFilter);
    }
}
