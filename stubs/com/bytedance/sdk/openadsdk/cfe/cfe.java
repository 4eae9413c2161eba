// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.cfe;

import java.io.File;
import java.util.List;

public class cfe {
    public long rMN(List<File> p0) {
        return 0L;
    }

    public static void cfe(List<File> p0) {
    }

    public static boolean cfe(long p0, int p1) {
        return false;
    }

    public static boolean cfe(File p0, long p1, int p2) {
        return false;
    }
}
