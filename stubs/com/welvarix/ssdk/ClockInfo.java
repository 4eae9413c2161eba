// Stand-in for the Pangle SDK's clock info (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

public class ClockInfo {
    public static Object read() {
        return null;
    }
}
