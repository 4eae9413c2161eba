// Stand-in for an obfuscated class of the Pangle SDK's VAST model (a resource's kinds and the types each kind takes).
package com.bytedance.sdk.openadsdk.core.Hv.eQG;

import java.util.Collections;
import java.util.List;

public class cfe {
    public static final List<String> cfe_4 = Collections.emptyList();
    public static final List<String> rMN_3 = Collections.emptyList();

    public enum cfe_2 {
        cfe, rMN, eQG
    }

    public enum rMN {
        cfe, eQG, rMN
    }
}
