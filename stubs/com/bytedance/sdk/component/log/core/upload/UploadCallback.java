// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.log.core.upload;

import com.bytedance.sdk.component.log.core.upload.result.UploadResult;
import java.util.List;

public class UploadCallback {
    public void onResult(List<UploadResult> p0) {
    }
}
