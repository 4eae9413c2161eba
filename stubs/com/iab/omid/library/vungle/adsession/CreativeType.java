// Stand-in for the Open Measurement SDK (vungle copy): creative types the checks name.
package com.iab.omid.library.vungle.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT
}
