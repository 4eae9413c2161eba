// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.net;

public class c_2<T> {
    public void b(java.lang.String a0, java.lang.Object a1) {
    }
    public void calcRequestTime(long a0) {
    }
    public void onError(com.mbridge.msdk.foundation.same.net.a.a a0) {
    }
    public void onPreExecute() {
    }
    public void onSuccess(com.mbridge.msdk.foundation.same.net.d_2<T> a0) {
    }
    public void saveRequestTime(int a0) {
    }
}
