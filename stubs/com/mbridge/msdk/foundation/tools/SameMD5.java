// Stand-in for the ad SDK's SameMD5 (class not in the sources); only the members the SDK files call.
package com.mbridge.msdk.foundation.tools;

public class SameMD5 {
    public static String getMD5(Object a0) { return null; }
}
