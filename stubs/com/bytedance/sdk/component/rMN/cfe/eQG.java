// Stand-in for an obfuscated class of the Pangle SDK's network layer (a call's callback).
package com.bytedance.sdk.component.rMN.cfe;

import java.io.IOException;

public interface eQG {
    void cfe(rMN_2 call, IOException e);

    void cfe(rMN_2 call, oLK response) throws IOException;
}
