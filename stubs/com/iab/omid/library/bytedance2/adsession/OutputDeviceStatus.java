// Stand-in for the Pangle SDK's output device status (Open Measurement (OMID) library build class): members its callers use, no logic.
package com.iab.omid.library.bytedance2.adsession;

public class OutputDeviceStatus {
    public static final int NOT_DETECTED = 0;
    public static OutputDeviceStatus UNKNOWN;
}
