// Stand-in for the Open Measurement SDK (applovin copy): creative types the checks name.
package com.iab.omid.library.applovin.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT
}
