// Stand-in for the crash SDK's callback registry and network switch: no callbacks registered, network on.
package com.ralnevan.insight.runtime;

import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.IOOMCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkState {
    private static final NetworkState instance = new NetworkState();
    private final List<ICrashCallback> javaCrashCallbacks = new CopyOnWriteArrayList<>();
    private final List<ICrashCallback> launchCrashCallbacks = new CopyOnWriteArrayList<>();
    private final List<ICrashCallback> callbacks = new CopyOnWriteArrayList<>();
    private final List<IOOMCallback> oomCallbacks = new CopyOnWriteArrayList<>();

    public static NetworkState getInstance() {
        return instance;
    }

    public static boolean isNetworkOn() {
        return true;
    }

    public List<ICrashCallback> getJavaCrashCallbacks() {
        return javaCrashCallbacks;
    }

    public List<ICrashCallback> getLaunchCrashCallbacks() {
        return launchCrashCallbacks;
    }

    public List<ICrashCallback> getCallbacks() {
        return callbacks;
    }

    public List<IOOMCallback> getOomCallbacks() {
        return oomCallbacks;
    }
}
