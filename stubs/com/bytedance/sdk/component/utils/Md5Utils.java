// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

import java.io.File;

public class Md5Utils {
    public static String md5(String p0) {
        return null;
    }

    public static String md5(File p0) {
        return null;
    }
}
