// Stand-in for the Pangle SDK's NOT DETECTED (Open Measurement (OMID) library build class): nothing but the type.
package com.iab.omid.library.bytedance2.utils;

public class NOT_DETECTED {
}
