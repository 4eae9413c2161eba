// Stand-in for the ad SDK's offer load context: plain fields.
package com.anythink.core.common.load;

import android.content.Context;

import com.anythink.core.common.cache2.AdCacheEntry2;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.config.PlacementConfig;

import java.lang.ref.WeakReference;
import java.util.Map;

public class LoadContext {
    public Context context;
    public WeakReference<Context> contextRef;
    public String placementId;
    public String adSourceId;
    public PlacementConfig placement;
    public Map<String, Object> extraInfo;
    public int filledCount;
    public AdRequestInfo2 trackingInfo;
    public AdCacheEntry2 requestParams;
}
