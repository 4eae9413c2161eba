// Stand-in for the Pangle SDK's upload status (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.log.core.upload.result;

public class UploadStatus {
    public UploadStatus(boolean p0, int p1, String p2, boolean p3, String p4) {
    }
}
