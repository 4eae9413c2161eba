// Stand-in for the Pangle SDK's dynamic image view (express-ad renderer class): nothing but the type.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicImageView {
}
