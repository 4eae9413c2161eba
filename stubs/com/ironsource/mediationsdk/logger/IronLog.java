// Stand-in for the IronSource SDK's tagged log: writes to android.util.Log.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    API, CALLBACK, ADAPTER_API, ADAPTER_CALLBACK, NETWORK, INTERNAL, NATIVE, EVENT;

    public void verbose(String message) {
        // Skips the SDK's logger manager and its level filter.
        Log.v(name(), String.valueOf(message));
    }

    public void info(String message) {
        Log.i(name(), String.valueOf(message));
    }

    public void warning(String message) {
        Log.w(name(), String.valueOf(message));
    }

    public void error(String message) {
        Log.e(name(), String.valueOf(message));
    }
}
