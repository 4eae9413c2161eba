// Stand-in for the OM SDK's OutputDeviceStatus (class not in the sources): the constants the SDK files name.
package com.iab.omid.library.mmadbridge.adsession;

public enum OutputDeviceStatus {
    NOT_DETECTED, UNKNOWN;
}
