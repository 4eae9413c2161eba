// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer: nothing but the type.
package com.bytedance.sdk.component.adexpress.flow;

public class uw {
}
