// Stand-in for the Pangle SDK's builder utils (event log class): nothing but the type.
package com.bytedance.sdk.component.ymc.db;

public class BuilderUtils {
}
