// Stand-in for the Pangle SDK's dynamic base widget imp (express-ad renderer class): nothing but the type.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicBaseWidgetImp {
}
