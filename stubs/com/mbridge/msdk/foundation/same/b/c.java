// Stand-in for the ad SDK's cache directory kinds (class not in the sources): the kinds the SDK files name.
package com.mbridge.msdk.foundation.same.b;

public class c {
    public static final c e = new c("e");
    public static final c g = new c("g");
    public static final c i = new c("i");
    public static final c l = new c("l");

    private final String name;

    private c(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
