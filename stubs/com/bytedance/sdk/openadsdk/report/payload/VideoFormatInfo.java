// Stand-in for the Pangle SDK's video format info (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.report.payload;

public class VideoFormatInfo {
    public VideoFormatInfo(Object p0) {
    }

    public void setLastMs(long p0) {
    }

    public void setFirstMs(Object p0) {
    }
}
