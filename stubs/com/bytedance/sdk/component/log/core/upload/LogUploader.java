// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.log.core.upload;

import com.bytedance.sdk.component.log.core.model.CacheEntry;
import java.util.List;

public interface LogUploader {
    void loadAds(List<CacheEntry> p0, UploadCallback p1);
}
