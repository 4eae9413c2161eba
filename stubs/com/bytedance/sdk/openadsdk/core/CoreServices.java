// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core;

import java.io.File;

public class CoreServices {
    public static CoreServices getInstance() {
        return null;
    }

    public CoreServices.FileCleaner getFileCleaner() {
        return null;
    }

    public static class FileCleaner {
        public void deleteFile(File p0) {
        }
    }
}
