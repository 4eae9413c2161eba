// Stand-in for the Pangle SDK's retry node (resource-preload module class): members its callers use, no logic.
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
