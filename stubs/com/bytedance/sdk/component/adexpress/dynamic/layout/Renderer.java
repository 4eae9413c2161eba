// Stand-in for the Pangle SDK's renderer (express-ad renderer interface): nothing but the type.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public interface Renderer {
}
