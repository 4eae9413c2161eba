// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
