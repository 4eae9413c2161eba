// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
