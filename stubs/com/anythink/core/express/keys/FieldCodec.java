// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.express.keys;

public class FieldCodec {
    public static java.lang.String decode(java.lang.String a0) {
        return null;
    }
    public static java.lang.String encode(java.lang.String a0) {
        return null;
    }
}
