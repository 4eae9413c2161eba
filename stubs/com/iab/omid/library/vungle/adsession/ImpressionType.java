// Stand-in for the Open Measurement SDK (vungle copy): impression types the checks name.
package com.iab.omid.library.vungle.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT
}
