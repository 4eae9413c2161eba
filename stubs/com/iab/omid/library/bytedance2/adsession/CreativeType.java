// Stand-in for the Open Measurement (OMID) library's creative type (Pangle's build of it).
package com.iab.omid.library.bytedance2.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT
}
