/*
 * Keeps one static output-device status that starts as UNKNOWN. The receiver installed by
 * registerOutputDeviceReceiver updates it from an int extra on a broadcast. getOutputDeviceStatus
 * reports the stored value only on CTV devices and returns UNKNOWN on every other category,
 * whatever was stored.
 */
package com.iab.omid.library.mmadbridge.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.iab.omid.library.mmadbridge.adsession.DeviceCategory;
import com.iab.omid.library.mmadbridge.adsession.OutputDeviceStatus;

import app.strings.StringDecoder;

public class OutputDeviceMonitor {
    private static OutputDeviceStatus currentStatus = OutputDeviceStatus.UNKNOWN;

    public static OutputDeviceStatus getOutputDeviceStatus() {
        if (DeviceCategoryUtils.getDeviceCategory() != DeviceCategory.CTV) {
            return OutputDeviceStatus.UNKNOWN;
        }
        return currentStatus;
    }

    public static OutputDeviceStatus setOutputDeviceStatus(OutputDeviceStatus status) {
        // Returns the value just stored, so a caller can use it directly.
        currentStatus = status;
        return currentStatus;
    }

    public static void registerOutputDeviceReceiver(@NonNull Context context) {
        // Each call builds and registers a new receiver; onReceive checks the action again before
        // reading the extra.
        IntentFilter filter = new IntentFilter(StringDecoder.decodeString(""));
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (StringDecoder.decodeString("").equals(intent.getAction())) {
                    // The value is -1 when the extra is absent. 0 maps to NOT_DETECTED and 1 to
                    // UNKNOWN; any other value, -1 included, returns without changing the stored
                    // status.
                    int extraValue =
                            intent.getIntExtra(StringDecoder.decodeString(""), -1);
                    OutputDeviceStatus status;
                    switch (extraValue) {
                        case 0:
                            status = OutputDeviceStatus.NOT_DETECTED;
                            break;
                        case 1:
                            status = OutputDeviceStatus.UNKNOWN;
                            break;
                        default:
                            return;
                    }
                    setOutputDeviceStatus(status);
                }
            }
        };
        context.registerReceiver(receiver, filter);
    }

}
