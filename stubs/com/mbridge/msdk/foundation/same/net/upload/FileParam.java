// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.foundation.same.net.upload;

public class FileParam {
    public java.io.File getFile() {
        return null;
    }
}
