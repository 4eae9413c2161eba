// Stand-in for the ad SDK's cache class b; only the members the SDK files call.
package com.mbridge.msdk.c.b;

public class b {
    public static String c() { return null; }
}
