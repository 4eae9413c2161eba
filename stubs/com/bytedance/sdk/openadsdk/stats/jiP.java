// Stand-in for an obfuscated class of the Pangle SDK's stats reporting (a log-stats builder): builds an empty entry.
package com.bytedance.sdk.openadsdk.stats;

public class jiP {
    public static jiP rMN() {
        return new jiP();
    }

    public jiP cfe(String type) {
        return this;
    }

    public eQG rMN(String data) {
        return new eQG();
    }
}
