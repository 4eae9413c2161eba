// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.rMN.cfe;

public class oLK {
    public boolean jiP() {
        return false;
    }

    public ymc Hv() {
        return null;
    }

    public Object cfe() {
        return null;
    }

    public Object rMN() {
        return null;
    }

    public Object JHs() {
        return null;
    }

    public Object eQG() {
        return null;
    }

    public oLK.Ymc ymc() {
        return null;
    }

    public static class Ymc {
    }
}
