// Stand-in for the ad SDK's e (class not in the sources); only the members the SDK files call.
package com.mbridge.msdk.foundation.same.b;

public class e {
    public static String a(Object a0) { return null; }
}
