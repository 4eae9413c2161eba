// Stand-in for the Pangle SDK's core services (ad core class): members its callers use, no logic.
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
