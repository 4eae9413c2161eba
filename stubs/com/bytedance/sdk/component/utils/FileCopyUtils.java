// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

public class FileCopyUtils {
    public static void copyFile(String p0, String p1) {
    }
}
