// Stand-in for the Pangle SDK's core lock (ad core class): nothing but the type.
package com.bytedance.sdk.openadsdk.core;

public class CoreLock {
}
