// Stand-in for the ad SDK's SpUtils (class not in the sources); only the members the SDK files call.
package com.mbridge.msdk.foundation.tools;

public class SpUtils {
    public boolean getBoolean(String a0, boolean a1) { return a1; }
    private static final SpUtils INSTANCE = new SpUtils();
    public static SpUtils getInstance() { return INSTANCE; }
    public int getInt(String a0, int a1) { return a1; }
}
