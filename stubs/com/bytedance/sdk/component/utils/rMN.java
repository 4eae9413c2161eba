// Stand-in for an obfuscated class of the Pangle SDK's utilities: nothing but the type.
package com.bytedance.sdk.component.utils;

public class rMN {
}
