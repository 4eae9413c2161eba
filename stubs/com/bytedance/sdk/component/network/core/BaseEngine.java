// Stand-in for the Pangle SDK's base engine (network layer class): nothing but the type.
package com.bytedance.sdk.component.network.core;

public class BaseEngine {
}
