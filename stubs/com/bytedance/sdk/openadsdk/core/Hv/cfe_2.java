// Stand-in for an obfuscated class of the Pangle SDK's video ad model (built by the VAST parser): keeps nothing; its click-progress report keeps nothing.
package com.bytedance.sdk.openadsdk.core.Hv;

import java.util.Set;

public class cfe_2 {
    public void JHs(String tag) {
    }

    public void cfe(String value) {
    }

    public void rMN(String value) {
    }

    public void jiP(String url) {
    }

    public void eQG(String value) {
    }

    public void cfe(int width) {
    }

    public void rMN(int height) {
    }

    public void cfe(double duration) {
    }

    public void cfe(Set<NV> resources) {
    }

    public void cfe(rMN_2 ad) {
    }

    public void cfe(com.bytedance.sdk.openadsdk.core.Hv.cfe.cfe.cfe companion) {
    }

    public jiP cfe() {
        return new jiP();
    }

    public String Hv() {
        return null;
    }

    public com.bytedance.sdk.openadsdk.core.Hv.cfe.cfe.cfe eQG() {
        return null;
    }

    public rMN_2 rMN() {
        return null;
    }
}
