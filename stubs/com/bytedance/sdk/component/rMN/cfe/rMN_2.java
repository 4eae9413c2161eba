// Stand-in for an obfuscated class of the Pangle SDK's network layer (a call): it fails, there is no network.
package com.bytedance.sdk.component.rMN.cfe;

import java.io.IOException;

public class rMN_2 {
    public oLK cfe() throws IOException {
        throw new IOException();
    }

    public void cfe(eQG callback) {
        callback.cfe(this, new IOException());
    }
}
