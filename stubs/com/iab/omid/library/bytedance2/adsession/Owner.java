// Stand-in for the Open Measurement (OMID) library's owner of an event (Pangle's build of it).
package com.iab.omid.library.bytedance2.adsession;

public enum Owner {
    NATIVE, NONE
}
