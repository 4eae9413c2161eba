// Stand-in for the Pangle SDK's impression type (Open Measurement (OMID) library build class): members its callers use, no logic.
package com.iab.omid.library.bytedance2.adsession;

public class ImpressionType {
    public static boolean DEFINED_BY_JAVASCRIPT;
}
