// Stand-in for the Pangle SDK's upload result (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.log.core.upload.result;

import com.bytedance.sdk.component.log.core.model.CacheEntry;
import java.util.List;

public class UploadResult {
    public UploadResult(UploadStatus p0, List<CacheEntry> p1) {
    }
}
