// Stand-in for the Pangle SDK's string formatter (network layer class): nothing but the type.
package com.bytedance.sdk.component.net.config;

public class StringFormatter {
}
