// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

public class uwx {
    public static Object Hv;
    public static Object JHs;
    public static Object QvK;
    public static final int SY = 3;
    public static Object Sg;
    public static boolean VP;
    public static boolean ZK;
    public static Object eQG;
    public static boolean jiP;
    public static Object rMN;
    public static Object uw;
}
