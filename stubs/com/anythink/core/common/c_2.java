// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class c_2 {
    private static final c_2 instance = new c_2();
    public final java.util.Map<String, Long> c = new java.util.concurrent.ConcurrentHashMap<>();

    public static c_2 a() {
        return instance;
    }
}
