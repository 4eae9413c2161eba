// Stand-in for the Pangle SDK's express ad view (express-ad renderer interface): nothing but the type.
package com.bytedance.sdk.component.adexpress.flow;

public interface ExpressAdView {
}
