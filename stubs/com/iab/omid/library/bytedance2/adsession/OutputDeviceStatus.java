// Stand-in for the Open Measurement (OMID) library's output device status (Pangle's build of it).
package com.iab.omid.library.bytedance2.adsession;

public enum OutputDeviceStatus {
    UNKNOWN, NOT_DETECTED
}
