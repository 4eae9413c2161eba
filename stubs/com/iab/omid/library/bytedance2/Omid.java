// Stand-in for the Pangle SDK's omid (Open Measurement (OMID) library build class): members its callers use, no logic.
package com.iab.omid.library.bytedance2;

public class Omid {
    public static boolean isActive() {
        return false;
    }
}
