// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.a;

public class Serializer {
    public <T> T serialize(java.util.HashMap a0) {
        return null;
    }
}
