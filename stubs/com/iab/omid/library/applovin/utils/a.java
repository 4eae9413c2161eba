// Stand-in for the Open Measurement SDK (applovin copy): the device category, a phone here.
package com.iab.omid.library.applovin.utils;

import com.iab.omid.library.applovin.adsession.DeviceCategory;

public final class a {
    public static DeviceCategory a() {
        return DeviceCategory.MOBILE;
    }
}
