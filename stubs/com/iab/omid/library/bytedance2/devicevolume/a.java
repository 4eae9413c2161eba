// Stand-in for an obfuscated class of the Pangle SDK's Open Measurement (OMID) library build: members its callers use, no logic.
package com.iab.omid.library.bytedance2.devicevolume;

public class a {
    public float a(int p0, int p1) {
        return 0f;
    }
}
