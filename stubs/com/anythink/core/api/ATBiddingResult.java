// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class ATBiddingResult extends com.anythink.core.common.cache2.BaseOffer {
    public java.lang.String errorMsg;
    public static <T> T fail(java.lang.String a0) {
        return null;
    }
}
