// Stand-in for an obfuscated class of the Pangle SDK's network layer: nothing but the type.
package com.bytedance.sdk.component.rMN.cfe;

public class rMN_2 {
}
