// Stand-in for the IronSource SDK's load timing tracker: the start time of each request.
package com.ironsource.sdk.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a {
    public static final a a = new a();
    private static final Map<String, Long> starts = new ConcurrentHashMap<>();

    public static void a(String id, long time) {
        if (id != null) {
            starts.put(id, time);
        }
    }

    public static void b(String id) {
        if (id != null) {
            starts.remove(id);
        }
    }

    // Milliseconds since the request started, -1 when it is not known.
    public static long c(String id) {
        Long start = id != null ? starts.get(id) : null;
        return start != null ? System.currentTimeMillis() - start : -1;
    }
}
