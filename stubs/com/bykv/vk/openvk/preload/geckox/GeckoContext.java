// Stand-in for the Pangle SDK's gecko context (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox;

public class GeckoContext {
    public GeckoContext.Network network;

    public static class Network {
    }
}
