// Stand-in for the Pangle SDK's md 5 utils (utilities class): members its callers use, no logic.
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
