// Stand-in for the Pangle SDK's j protect (ad core annotation): nothing but the type.
package com.bytedance;

public @interface JProtect {
}
