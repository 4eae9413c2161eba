// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.report.payload;

public class VideoFormatInfo {
    public VideoFormatInfo(Object p0) {
    }

    public void setLastMs(long p0) {
    }

    public void setFirstMs(Object p0) {
    }
}
