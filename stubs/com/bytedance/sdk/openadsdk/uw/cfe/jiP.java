// Stand-in for an obfuscated class of the Pangle SDK's ad core (a stats report builder): keeps nothing, sends nothing.
package com.bytedance.sdk.openadsdk.uw.cfe;

public class jiP {
    public static jiP rMN() {
        return new jiP();
    }

    public jiP cfe(int type) {
        return this;
    }

    public jiP eQG(String adType) {
        return this;
    }

    public jiP JHs(String title) {
        return this;
    }

    public jiP rMN(String value) {
        return this;
    }

    public jiP ymc(String value) {
        return this;
    }

    public jiP Hv(String value) {
        return this;
    }

    public jiP jiP(String value) {
        return this;
    }
}
