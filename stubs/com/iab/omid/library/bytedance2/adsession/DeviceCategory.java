// Stand-in for the Open Measurement (OMID) library's device category (Pangle's build of it).
package com.iab.omid.library.bytedance2.adsession;

public enum DeviceCategory {
    CTV
}
