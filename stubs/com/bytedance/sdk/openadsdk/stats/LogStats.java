// Stand-in for the Pangle SDK's log stats (stats reporting interface): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONObject;

public interface LogStats {
    default JSONObject toJson() {
        return null;
    }
}
