// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.log.core.upload.result;

public class UploadStatus {
    public UploadStatus(Object p0, Object p1, Object p2, boolean p3, String p4) {
    }
}
