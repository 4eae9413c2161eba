// Stand-in for the ad SDK's c (class not in the sources); only the members the SDK files call.
package com.mbridge.msdk.foundation.same.b;

public class c {
    public static Object i;
}
