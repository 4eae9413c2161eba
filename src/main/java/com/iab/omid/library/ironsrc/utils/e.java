/*
 * Keeps the last output-device status in a static field, which starts as UNKNOWN. The broadcast
 * receiver registered by a(Context) updates it when a matching intent arrives. a() reports the
 * stored value only when a.a() is DeviceCategory.CTV, and UNKNOWN otherwise.
 */
package com.iab.omid.library.ironsrc.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.iab.omid.library.ironsrc.adsession.DeviceCategory;
import com.iab.omid.library.ironsrc.adsession.OutputDeviceStatus;

import strings.StringDecoder;

public class e
{
    private static OutputDeviceStatus a_4;
    
    static {
        e.a_4 = OutputDeviceStatus.UNKNOWN;
    }
    
    public static OutputDeviceStatus a() {
        if (a.a() != DeviceCategory.CTV) {
            return OutputDeviceStatus.UNKNOWN;
        }
        return e.a_4;
    }
    
    /**
     * Each call registers a new receiver, so calling it more than once makes every matching
     * broadcast update the status once per registration.
     */
    public static void a(@NonNull final Context context) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                if (StringDecoder.decodeString("").equals(intent.getAction())) {
                    // The extra defaults to -1 when it is absent. Only 0 and 1 change the status,
                    // so any other value, including a missing extra, leaves the stored status as
                    // it was.
                    switch (intent.getIntExtra(StringDecoder.decodeString(""), -1)) {
                        case 0:
                            e.a(OutputDeviceStatus.NOT_DETECTED);
                            break;
                        case 1:
                            e.a(OutputDeviceStatus.UNKNOWN);
                            break;
                    }
                }
            }
        }, new IntentFilter(StringDecoder.decodeString("")));
    }
    
    /**
     * Sets the shared status and returns the same value.
     */
    public static OutputDeviceStatus a(final OutputDeviceStatus status) {
        e.a_4 = status;
        return status;
    }
}
