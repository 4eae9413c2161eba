// Stand-in for the Open Measurement SDK's (IronSource build) device category check: a phone, not a TV.
package com.iab.omid.library.ironsrc.utils;

import com.iab.omid.library.ironsrc.adsession.DeviceCategory;

public final class a {
    private a() {
    }

    public static DeviceCategory a() {
        return null;
    }
}
