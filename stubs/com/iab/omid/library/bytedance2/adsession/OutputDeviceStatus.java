// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.iab.omid.library.bytedance2.adsession;

public class OutputDeviceStatus {
    public static final int NOT_DETECTED = 0;
    public static OutputDeviceStatus UNKNOWN;
}
