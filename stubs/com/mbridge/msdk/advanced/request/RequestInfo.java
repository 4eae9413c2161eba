// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.request;

public class RequestInfo {
    public java.util.Map getExtras() {
        return null;
    }
    public void setLoadCount(int a0) {
    }
    public void setPageIndex(int a0) {
    }
    public void setPageSize(int a0) {
    }
    public void setRetryCount(int a0) {
    }
    public void setToken(java.lang.String a0) {
    }
}
