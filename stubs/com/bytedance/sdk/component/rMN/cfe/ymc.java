// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.rMN.cfe;

public class ymc {
    public Object cfe() {
        return null;
    }

    public Object cfe(int p0) {
        return null;
    }

    public Object rMN(int p0) {
        return null;
    }
}
