// Stand-in for an obfuscated class of the Pangle SDK's network layer: members its callers use, no logic.
package com.bytedance.sdk.component.rMN.cfe;

import java.io.IOException;

public class eQG {
    public void cfe(Object p0, IOException p1) {
    }

    public void cfe(Object p0, oLK p1) {
    }

    public void cfe(rMN_2 p0, IOException p1) {
    }

    public void cfe(rMN_2 p0, oLK p1) {
    }

    public Object cfe(Object p0) {
        return null;
    }
}
