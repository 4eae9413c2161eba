// Stand-in for the Pangle SDK's remote cursor (multi-process support class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.multipro.aidl;

import java.util.List;
import java.util.Map;

public class RemoteCursor {
    public RemoteCursor(Map<String, List<String>> p0) {
    }
}
