// Stand-in for the IronSource SDK's ad unit cache listener.
package com.ironsource.mediationsdk.adunit.cache;

public interface AdUnitCacheListener {
    void onCacheSizeExceeded(int size);
}
