// Stand-in for the Pangle SDK's log uploader (event log interface): members its callers use, no logic.
package com.bytedance.sdk.component.log.core.upload;

import com.bytedance.sdk.component.log.core.model.CacheEntry;
import java.util.List;

public interface LogUploader {
    void loadAds(List<CacheEntry> p0, UploadCallback p1);
}
