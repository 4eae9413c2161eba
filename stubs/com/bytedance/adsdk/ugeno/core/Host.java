// Stand-in for the Pangle SDK's host (template engine (UGen) interface): members its callers use, no logic.
package com.bytedance.adsdk.ugeno.core;

public interface Host {
    void handle(ChainRequest p0, Host.Response p1, Host.Callback p2);

    public static class Callback {
    }

    public static class Response {
    }
}
