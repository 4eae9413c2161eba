// Stand-in for the Pangle SDK's client callback (express-ad renderer class): nothing but the type.
package com.bytedance.sdk.component.adexpress.render;

public class ClientCallback {
}
