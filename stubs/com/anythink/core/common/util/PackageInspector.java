// Stand-in for the ad SDK's installed-package inspector (types from the callers): inspects nothing.
package com.anythink.core.common.util;

import android.content.Context;

public class PackageInspector {
    public PackageInspector(Context context) {
    }

    public PackageInspector() {
    }

    public InspectionStatus inspect(String packageName) {
        return InspectionStatus.NOT_FOUND;
    }

    public String readProperty(String key) {
        return null;
    }

    public enum InspectionStatus {
        VALID,
        NOT_FOUND
    }
}
