// Stand-in for an obfuscated class of the Pangle SDK's ad core (the ids of its reward-page views): members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class uwx {
    public static int CGt;
    public static int Hv;
    public static int JHs;
    public static int QvK;
    public static final int SY = 3;
    public static int Sg;
    public static int VP;
    public static int ZK;
    public static int duU;
    public static int eQG;
    public static int fMS;
    public static int jiP;
    public static int oxt;
    public static int qYQ;
    public static int rMN;
    public static int uw;
    public static int wO;
    public static int yty;
}
