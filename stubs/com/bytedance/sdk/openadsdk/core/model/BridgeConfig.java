// Stand-in for the Pangle SDK's bridge config (ad model class): nothing but the type.
package com.bytedance.sdk.openadsdk.core.model;

public class BridgeConfig {
}
