// Stand-in for an obfuscated class of the Pangle SDK's utilities: members its callers use, no logic.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import java.io.File;

public class ymc {
    public static void rMN(File p0) {
    }

    public static File cfe(Context p0, boolean p1, String p2) {
        return null;
    }

    public static File cfe(Context p0, boolean p1, String p2, String p3) {
        return null;
    }
}
