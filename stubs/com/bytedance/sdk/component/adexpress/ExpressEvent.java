// Stand-in for the Pangle SDK's express event (express-ad renderer class): nothing but the type.
package com.bytedance.sdk.component.adexpress;

public class ExpressEvent {
}
