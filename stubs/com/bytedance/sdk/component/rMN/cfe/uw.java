// Stand-in for an obfuscated class of the Pangle SDK's network layer (its client): calls fail, there is no network.
package com.bytedance.sdk.component.rMN.cfe;

public class uw {
    public rMN_2 cfe(uwx request) {
        return new rMN_2();
    }
}
