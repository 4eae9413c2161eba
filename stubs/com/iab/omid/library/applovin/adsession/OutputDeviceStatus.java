// Stand-in for the Open Measurement SDK (applovin copy): output device states.
package com.iab.omid.library.applovin.adsession;

public enum OutputDeviceStatus {
    NOT_DETECTED,
    UNKNOWN
}
