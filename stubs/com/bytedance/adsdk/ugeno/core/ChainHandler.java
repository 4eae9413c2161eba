// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.ugeno.core;

public interface ChainHandler {



    public static class Responder {
        public void respond(Object p0) {
        }
    }

    public static class Callback {
    }

    public static class Chain {
    }

    public static class NativeCaller {
    }
}
