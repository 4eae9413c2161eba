// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.model;

public class StringPairFactory {
    public static com.anythink.basead.support.StringPair of(java.lang.String a0, java.lang.String a1) {
        return com.anythink.basead.support.ConstantKeys.of(a0, a1);
    }
}
