// Stand-in for the Pangle SDK's chain handler (template engine (UGen) interface): members its callers use, no logic.
package com.bytedance.adsdk.ugeno.core;

public interface ChainHandler {
    default void handle(ChainRequest request, Callback callback, NativeCaller caller) {
    }



    public static class Responder {
        public void respond(Object p0) {
        }
    }

    public static class Callback {
        public void onNext(Object next) {
        }
    }

    public static class Chain {
    }

    public static class NativeCaller {
    }
}
