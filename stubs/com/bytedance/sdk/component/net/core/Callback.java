// Stand-in for the Pangle SDK's callback (network layer class): nothing but the type.
package com.bytedance.sdk.component.net.core;

public class Callback {
}
