// Stand-in for the Open Measurement SDK (applovin copy): event owners the checks name.
package com.iab.omid.library.applovin.adsession;

public enum Owner {
    NATIVE,
    NONE
}
