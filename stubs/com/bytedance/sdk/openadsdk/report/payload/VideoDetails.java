// Stand-in for the Pangle SDK's video details (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.report.payload;

public class VideoDetails {
    public void setQuality(int p0) {
    }

    public void setDurationMs(long p0) {
    }

    public void setSizeBytes(long p0) {
    }

    public void setSourceUrl(String p0) {
    }

    public void setCoverUrl(String p0) {
    }

    public void setTitle(String p0) {
    }
}
