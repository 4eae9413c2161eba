// Stand-in for the Pangle SDK's text measure utils (express-ad renderer class): nothing but the type.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class TextMeasureUtils {
}
