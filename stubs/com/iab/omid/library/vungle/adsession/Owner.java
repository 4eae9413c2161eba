// Stand-in for the Open Measurement SDK (vungle copy): event owners the checks name.
package com.iab.omid.library.vungle.adsession;

public enum Owner {
    NATIVE,
    NONE
}
