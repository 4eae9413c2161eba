// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.log.core.upload.result;

import com.bytedance.sdk.component.log.core.model.CacheEntry;
import java.util.List;

public class UploadResult {
    public UploadResult(UploadStatus p0, List<CacheEntry> p1) {
    }
}
