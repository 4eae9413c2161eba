/*
 * Builds a cache-key generator that turns request data into hex digests from HexUtils.digestHex.
 * generate digests the URL, method, headers, body and extra joined into one string, so those
 * fields together pick the key. generateBase digests only the URL, so requests that share a URL
 * share that key. Digests are memoized per input string in a WeakHashMap.
 */
package com.bytedance.sdk.component.net.executor;

import com.bytedance.sdk.component.net.CacheKeyGenerator;
import com.bytedance.sdk.component.net.CacheRequest;
import com.bytedance.sdk.component.request.codec.HexUtils;

import java.util.WeakHashMap;

import app.strings.ReflectHelper;

/**
 * @Title: CacheKeyFactory
 */
public class CacheKeyFactory {
    public static CacheKeyGenerator createKeyGenerator() {
        return new CacheKeyGenerator() {

            // Weak keys let an entry be dropped once its input string is no longer strongly
            // referenced; it is then recomputed on the next call.
            private WeakHashMap<String, String> cache = new WeakHashMap<>();

            private String cachedMd5(String original) {
                String value = cache.get(original);
                if (value == null) {
                    value = HexUtils.digestHex(original);
                    cache.put(original, value);
                }

                return value;
            }

            @Override
            public String generate(CacheRequest request) {
                StringBuilder sb = new StringBuilder(request.url());
                // The field order and separators decide the key, so changing either makes existing
                // entries unreachable.
                sb.append(ReflectHelper.decode(""))
                        .append(request.method()).append(ReflectHelper.decode(""))
                        .append(request.headers()).append(ReflectHelper.decode(""))
                        .append(request.body()).append(ReflectHelper.decode(""))
                        .append(request.extra());

                String value = cachedMd5(sb.toString());
                return value;
            }

            @Override
            public String generateBase(CacheRequest request) {
                String value = cachedMd5(request.url());
                return value;
            }

        };
    }
}
