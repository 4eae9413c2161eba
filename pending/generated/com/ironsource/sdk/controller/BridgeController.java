// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.controller;

public class BridgeController {
    public static <T> T buildCommand(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8, boolean a9) {
        return null;
    }
    public void execute(java.lang.Object a0) {
    }
    public static <T> T wrapCommand(java.lang.String a0, java.lang.String a1) {
        return null;
    }
}
