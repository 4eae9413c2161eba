// Stand-in for the Pangle SDK's thread helper (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

public class ThreadHelper {
    public static void start() {
    }
}
