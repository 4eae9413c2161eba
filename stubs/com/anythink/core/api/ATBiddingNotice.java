// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class ATBiddingNotice {
    public void notifyBidDisplay(boolean a0, double a1) {
    }
    public void notifyBidLoss(java.lang.Object a0, double a1, java.util.Map a2) {
    }
    public void notifyBidWin(double a0, double a1, java.util.Map a2) {
    }
}
