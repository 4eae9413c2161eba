// Stand-in for the IronSource SDK's demand-only interstitial instance: its name.
package com.ironsource.mediationsdk;

public abstract class k {
    public abstract String a();
}
