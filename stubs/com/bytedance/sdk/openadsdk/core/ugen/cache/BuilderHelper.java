// Stand-in for the Pangle SDK's builder helper (template engine (UGen) class): nothing but the type.
package com.bytedance.sdk.openadsdk.core.ugen.cache;

public class BuilderHelper {
}
