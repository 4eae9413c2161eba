// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.network.retry;

public class ErrorDetail {
    public int code;
    public java.lang.String data;
    public java.lang.String headers;
    public ErrorDetail(int a0, byte[] a1, java.lang.Object a2) {
    }
    public ErrorDetail() {
    }
}
