// Stand-in for the Open Measurement SDK (applovin copy): device categories.
package com.iab.omid.library.applovin.adsession;

public enum DeviceCategory {
    CTV,
    MOBILE
}
