// Stand-in for the Pangle SDK's call context (device info interface): nothing but the type.
package com.bytedance.sdk.openadsdk.volume;

public interface CallContext {
}
