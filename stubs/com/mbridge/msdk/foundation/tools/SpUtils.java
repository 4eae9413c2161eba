// Stand-in for an ad SDK internal class (not in this source): members its callers use; a read answers the default it is given (nothing stored).
package com.mbridge.msdk.foundation.tools;

public class SpUtils {
    private static final SpUtils INSTANCE = new SpUtils();
    public boolean getBoolean(java.lang.String a0, boolean a1) {
        return a1;
    }
    public int getGlobalInt(java.lang.String a0, int a1) {
        return a1;
    }
    public static com.mbridge.msdk.foundation.tools.SpUtils getInstance() {
        return INSTANCE;
    }
    public int getInt(java.lang.String a0, int a1) {
        return a1;
    }
    public int getInt(java.lang.String a0, java.lang.String a1, int a2) {
        return a2;
    }
    public int getSectionInt(java.lang.String a0, java.lang.String a1, int a2) {
        return a2;
    }
}
