// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.iab.omid.library.bytedance2.adsession;

public class Owner {
    public static final int NATIVE = 0;
    public static final int NONE = 1;
}
