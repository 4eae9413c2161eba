// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress.flow;

public class uwx {
    public String jiP() {
        return null;
    }

    public int Hv() {
        return 0;
    }

    public boolean cfe() {
        return false;
    }
}
