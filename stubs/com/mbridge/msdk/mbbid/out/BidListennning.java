// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbbid.out;

public class BidListennning {
    public void onFailed(java.lang.String a0) {
    }
    public void onSuccessed(com.mbridge.msdk.mbbid.out.BidResponsed a0) {
    }
}
