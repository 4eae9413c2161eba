// Stand-in for the Pangle SDK's builder helper (JS bridge class): nothing but the type.
package com.bytedance.sdk.component.bridge;

public class BuilderHelper {
}
