// Stand-in for the Open Measurement SDK (vungle copy): purposes of a friendly obstruction.
package com.iab.omid.library.vungle.adsession;

public enum FriendlyObstructionPurpose {
    OTHER
}
