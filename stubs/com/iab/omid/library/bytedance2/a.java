// Stand-in for the obfuscated debug switch of Pangle's build of the Open Measurement (OMID) library: off.
package com.iab.omid.library.bytedance2;

public class a {
    public static boolean a;
}
