/*
 * Tracks whether an output device is present, held as a static OutputDeviceStatus that starts as
 * UNKNOWN. a(Context) registers a broadcast receiver that maps an integer extra to a status and
 * stores it through a(OutputDeviceStatus), and a() reads the stored status back.
 */
package com.iab.omid.library.applovin.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.iab.omid.library.applovin.adsession.DeviceCategory;
import com.iab.omid.library.applovin.adsession.OutputDeviceStatus;

import strings.StringDecoder;

public class e {
    private static OutputDeviceStatus a_4 = OutputDeviceStatus.UNKNOWN;

    /**
     * Outside the CTV category, the stored value is ignored and UNKNOWN is returned.
     */
    public static OutputDeviceStatus a() {
        if (a.a() != DeviceCategory.CTV) {
            return OutputDeviceStatus.UNKNOWN;
        }
        return a_4;
    }

    public static OutputDeviceStatus a(OutputDeviceStatus status) {
        e.a_4 = status;
        return status;
    }

    /**
     * Every call registers a further receiver.
     */
    public static void a(@NonNull Context context) {
        IntentFilter filter = new IntentFilter(StringDecoder.decodeString(""));
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (StringDecoder.decodeString("").equals(intent.getAction())) {
                    int intExtra = intent.getIntExtra(StringDecoder.decodeString(""), -1);
                    OutputDeviceStatus status;
                    // 0 maps to NOT_DETECTED and 1 to UNKNOWN; any other value, including -1 for a
                    // missing extra, leaves the stored status unchanged.
                    switch (intExtra) {
                        case 0:
                            status = OutputDeviceStatus.NOT_DETECTED;
                            break;
                        case 1:
                            status = OutputDeviceStatus.UNKNOWN;
                            break;
                        default:
                            return;
                    }
                    e.a(status);
                }
            }
        }, filter);
    }
}
