// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.res.download;

public class DownloadStatus {
    public int mode;
    public int targetPercent;
    public long totalBytes;
}
