// Stand-in for the Open Measurement SDK (vungle copy): error types.
package com.iab.omid.library.vungle.adsession;

public enum ErrorType {
    GENERIC,
    VIDEO
}
