// Stand-in for the Open Measurement (OMID) library's impression type (Pangle's build of it).
package com.iab.omid.library.bytedance2.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT
}
