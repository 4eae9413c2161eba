// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.controller;

public class x {
    public static <T> T HhNEnHBkMQxkvhrYHMMMcEY(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3) {
        return null;
    }
}
