// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.videocommon.download;

public class DownloadTask {
    public <T> T getFilePath() {
        return null;
    }
    public <T> T getStatus() {
        return null;
    }
}
