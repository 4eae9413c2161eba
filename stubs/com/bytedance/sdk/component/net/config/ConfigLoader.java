// Stand-in for the Pangle SDK's config loader (network layer class): nothing but the type.
package com.bytedance.sdk.component.net.config;

public class ConfigLoader {
}
