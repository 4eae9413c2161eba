// Stand-in for the Pangle SDK's owner (Open Measurement (OMID) library build class): members its callers use, no logic.
package com.iab.omid.library.bytedance2.adsession;

public class Owner {
    public static final int NATIVE = 0;
    public static final int NONE = 1;
}
