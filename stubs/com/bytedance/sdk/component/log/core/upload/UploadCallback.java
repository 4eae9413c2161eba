// Stand-in for the Pangle SDK's upload callback (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.log.core.upload;

import com.bytedance.sdk.component.log.core.upload.result.UploadResult;
import java.util.List;

public class UploadCallback {
    public void onResult(List<UploadResult> p0) {
    }
}
