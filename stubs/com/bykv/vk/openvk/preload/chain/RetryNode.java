// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.chain;

public class RetryNode {
    public Object input;

    public Object nextInput() {
        return null;
    }

    public boolean shouldRetry(Throwable p0) {
        return false;
    }

    public Object get(int p0) {
        return null;
    }
}
