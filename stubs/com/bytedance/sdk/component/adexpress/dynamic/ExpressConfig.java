// Stand-in for the Pangle SDK's express config (express-ad renderer interface): nothing but the type.
package com.bytedance.sdk.component.adexpress.dynamic;

public interface ExpressConfig {
}
