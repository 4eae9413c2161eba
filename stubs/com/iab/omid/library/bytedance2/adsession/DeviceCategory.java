// Stand-in for the Pangle SDK's device category (Open Measurement (OMID) library build class): members its callers use, no logic.
package com.iab.omid.library.bytedance2.adsession;

public class DeviceCategory {
    public static final int CTV = 0;
}
