// Stand-in for the Pangle SDK's base cache-file cleaner (sizes the files; subclasses decide what to trim).
package com.bytedance.sdk.openadsdk.cfe;

import java.io.File;
import java.util.List;

public abstract class cfe {
    public long rMN(List<File> files) {
        return 0L;
    }

    public abstract void cfe(List<File> files);

    public abstract boolean cfe(long cacheSize, int count);

    public abstract boolean cfe(File file, long totalSize, int count);
}
