// Stand-in for the Pangle SDK's method handler (network layer class): nothing but the type.
package com.bytedance.sdk.component.http;

public class MethodHandler {
}
