// Stand-in for an obfuscated class of the Pangle SDK's Open Measurement (OMID) library build: members its callers use, no logic.
package com.iab.omid.library.bytedance2.devicevolume;

public class c {
    public void a(float p0) {
    }
}
