// Stand-in for the OM SDK's device category lookup (class not in the sources): no category is known here.
package com.iab.omid.library.mmadbridge.utils;

import com.iab.omid.library.mmadbridge.adsession.DeviceCategory;

public class DeviceCategoryUtils {
    public static DeviceCategory getDeviceCategory() {
        return null;
    }
}
