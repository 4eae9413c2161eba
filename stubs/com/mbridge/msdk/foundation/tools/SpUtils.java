// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class SpUtils {
    private static final SpUtils INSTANCE = new SpUtils();
    public <T> T getBoolean(java.lang.String a0, boolean a1) {
        return null;
    }
    public <T> T getGlobalInt(java.lang.String a0, int a1) {
        return null;
    }
    public static com.mbridge.msdk.foundation.tools.SpUtils getInstance() {
        return INSTANCE;
    }
    public <T> T getInt(java.lang.String a0, int a1) {
        return null;
    }
    public <T> T getInt(java.lang.String a0, java.lang.String a1, int a2) {
        return null;
    }
    public <T> T getSectionInt(java.lang.String a0, java.lang.String a1, java.lang.Object a2) {
        return null;
    }
}
