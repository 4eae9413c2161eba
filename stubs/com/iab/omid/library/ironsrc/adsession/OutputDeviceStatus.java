// Stand-in for the Open Measurement SDK's (IronSource build) output device status: the constants the SDK code names.
package com.iab.omid.library.ironsrc.adsession;

public enum OutputDeviceStatus {
    NOT_DETECTED, UNKNOWN
}
