// Stand-in for the Open Measurement SDK's (IronSource build) ad session: none is started.
package com.iab.omid.library.ironsrc.adsession;

public abstract class AdSession {
}
