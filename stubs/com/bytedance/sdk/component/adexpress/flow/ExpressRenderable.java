// Stand-in for the Pangle SDK's express renderable (express-ad renderer interface): nothing but the type.
package com.bytedance.sdk.component.adexpress.flow;

public interface ExpressRenderable<T> {
}
