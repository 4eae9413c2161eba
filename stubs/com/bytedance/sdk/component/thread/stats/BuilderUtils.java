// Stand-in for the Pangle SDK's builder utils (thread pools class): nothing but the type.
package com.bytedance.sdk.component.thread.stats;

public class BuilderUtils {
}
