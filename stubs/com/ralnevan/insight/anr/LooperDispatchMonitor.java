// Stand-in for the crash SDK's looper dispatch monitor: hands on to its main looper hook.
package com.ralnevan.insight.anr;

public final class LooperDispatchMonitor {
    private LooperDispatchMonitor() {
    }

    public static void install() {
        MainLooperHook.install();
    }

    public static void addListener(DispatchListener listener) {
        MainLooperHook.addPrinter(listener);
    }
}
