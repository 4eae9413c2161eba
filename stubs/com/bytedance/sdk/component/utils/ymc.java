// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import java.io.File;

public class ymc {
    public static void rMN(File p0) {
    }

    public static File cfe(Context p0, boolean p1, String p2, String p3) {
        return null;
    }
}
