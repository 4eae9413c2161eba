// Stand-in for an obfuscated class of the Pangle SDK's download client (its post request): the send fails, there is no network.
package com.bytedance.sdk.component.Hv.rMN;

import com.bytedance.sdk.component.rMN.cfe.uw;
import java.io.IOException;

public class jiP extends eQG {
    public jiP(uw client) {
        super(client);
    }

    public void jiP(String json) {
    }

    public void cfe(com.bytedance.sdk.component.Hv.cfe.cfe callback) {
        if (callback != null) {
            callback.cfe(this, new IOException());
        }
    }
}
