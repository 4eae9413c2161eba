// Stand-in for the Pangle SDK's network cache-key generator (key of a request, key of its URL).
package com.bytedance.sdk.component.net;

public interface CacheKeyGenerator {
    String generate(CacheRequest request);

    String generateBase(CacheRequest request);
}
