// Stand-in for an obfuscated class of the Pangle SDK's download client (a request's callback).
package com.bytedance.sdk.component.Hv.cfe;

import com.bytedance.sdk.component.Hv.rMN.eQG;
import com.bytedance.sdk.component.Hv.rMN_2;
import java.io.IOException;

public interface cfe {
    void cfe(eQG request, rMN_2 response);

    void cfe(eQG request, IOException e);
}
