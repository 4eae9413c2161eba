// Stand-in for the ad SDK's cache directory lookup (class not in the sources): a directory under the temp dir per kind.
package com.mbridge.msdk.foundation.same.b;

import java.io.File;

public class e {
    public static String a(c kind) {
        return new File(System.getProperty("java.io.tmpdir"), "mbridge-" + kind.getName()).getAbsolutePath();
    }
}
