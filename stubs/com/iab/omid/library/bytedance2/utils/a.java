// Stand-in for the obfuscated device-category lookup of Pangle's build of the Open Measurement (OMID) library: none known.
package com.iab.omid.library.bytedance2.utils;

import com.iab.omid.library.bytedance2.adsession.DeviceCategory;

public class a {
    public static DeviceCategory a() {
        return null;
    }
}
