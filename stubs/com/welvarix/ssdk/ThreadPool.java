// Stand-in for the Pangle SDK's thread pool (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

public class ThreadPool {
    public static void execute(Object p0) {
    }
}
