// Stand-in for the Open Measurement SDK (vungle copy): the device category, a phone here.
package com.iab.omid.library.vungle.utils;

import com.iab.omid.library.vungle.adsession.DeviceCategory;

public final class a {
    public static DeviceCategory a() {
        return DeviceCategory.MOBILE;
    }
}
