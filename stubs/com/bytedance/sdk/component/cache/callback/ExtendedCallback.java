// Stand-in for the Pangle SDK's extended callback (download cache class): nothing but the type.
package com.bytedance.sdk.component.cache.callback;

public class ExtendedCallback {
}
