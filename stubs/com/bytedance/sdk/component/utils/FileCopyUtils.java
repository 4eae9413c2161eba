// Stand-in for the Pangle SDK's file copy utils (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

public class FileCopyUtils {
    public static void copyFile(String p0, String p1) {
    }
}
