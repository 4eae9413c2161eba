// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.multipro.aidl;

import java.util.List;
import java.util.Map;

public class RemoteCursor {
    public RemoteCursor(Map<String, List<String>> p0) {
    }
}
