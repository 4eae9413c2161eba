// Stand-in for the Pangle SDK's locale info (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

public class LocaleInfo {
    public static Object read() {
        return null;
    }
}
