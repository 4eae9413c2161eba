// Stand-in for the Open Measurement SDK's (IronSource build) error type: the constants the SDK code names.
package com.iab.omid.library.ironsrc.adsession;

public enum ErrorType {
    
}
