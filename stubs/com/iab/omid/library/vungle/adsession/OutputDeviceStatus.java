// Stand-in for the Open Measurement SDK (vungle copy): output device states.
package com.iab.omid.library.vungle.adsession;

public enum OutputDeviceStatus {
    NOT_DETECTED,
    UNKNOWN
}
