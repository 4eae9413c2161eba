// Stand-in for an obfuscated class of the Pangle SDK's network layer: members its callers use, no logic.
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
