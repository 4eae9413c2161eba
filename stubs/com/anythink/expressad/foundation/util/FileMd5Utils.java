// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.util;

public class FileMd5Utils {
    public static java.lang.String getFileMd5(java.io.File a0) {
        return null;
    }
}
