// Stand-in for the Pangle SDK's feature switch that turns on URL rewriting: off.
package com.bytedance.sdk.openadsdk.utils;

public class TPX {
    public static boolean eQG() {
        return false;
    }
}
