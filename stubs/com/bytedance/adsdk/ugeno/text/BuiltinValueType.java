// Stand-in for the Pangle template engine's (UGen) built-in value type.
package com.bytedance.adsdk.ugeno.text;

public class BuiltinValueType extends ValueType {
}
