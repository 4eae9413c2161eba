// Stand-in for the Pangle SDK's bitmap processor (express-ad renderer class): nothing but the type.
package com.bytedance.sdk.component.adexpress.bitmap;

public class BitmapProcessor {
}
