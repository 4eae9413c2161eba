// Stand-in for the Pangle SDK's request loader (network layer interface): members its callers use, no logic.
package com.bytedance.sdk.component.http;

public interface RequestLoader {
    CallContext load(Request p0);
}
