// Stand-in for an obfuscated class of the Pangle SDK's ad model: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

public class QG {
    public boolean cfe;
    public Object rMN;

    public Object rMN() {
        return null;
    }

    public Object jiP() {
        return null;
    }

    public Object eQG() {
        return null;
    }

    public Object JHs() {
        return null;
    }

    public Object Hv() {
        return null;
    }

    public Object SY() {
        return null;
    }

    public void rMN(long p0) {
    }

    public long ymc() {
        return 0L;
    }
}
