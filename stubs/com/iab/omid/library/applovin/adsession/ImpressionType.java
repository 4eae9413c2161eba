// Stand-in for the Open Measurement SDK (applovin copy): impression types the checks name.
package com.iab.omid.library.applovin.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT
}
