// Stand-in for the Open Measurement SDK (vungle copy): device categories.
package com.iab.omid.library.vungle.adsession;

public enum DeviceCategory {
    CTV,
    MOBILE
}
