// Stand-in for the Pangle SDK's sdk config (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

public class SdkConfig {
    public static int type;
}
