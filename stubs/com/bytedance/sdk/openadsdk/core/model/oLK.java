// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.model;

public class oLK {
    public Object eQG() {
        return null;
    }

    public Object rMN() {
        return null;
    }

    public Object cfe() {
        return null;
    }

    public Object Hv() {
        return null;
    }
}
