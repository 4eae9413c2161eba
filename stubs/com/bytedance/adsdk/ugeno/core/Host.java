// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.ugeno.core;

public interface Host {
    void handle(ChainRequest p0, Host.Response p1, Host.Callback p2);

    public static class Callback {
    }

    public static class Response {
    }
}
