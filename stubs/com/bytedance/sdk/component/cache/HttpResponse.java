// Stand-in for the Pangle SDK's http response (download cache class): members its callers use, no logic.
package com.bytedance.sdk.component.cache;

import java.io.File;

public class HttpResponse {
    public HttpResponse(boolean p0, int p1, String p2, Object p3, String p4, long p5, long p6) {
    }

    public boolean isSuccess() {
        return false;
    }

    public File getFile() {
        return null;
    }

    public int getStatusCode() {
        return 0;
    }

    public void setRawBody(byte[] p0) {
    }

    public void setNetworkInfo(Object p0) {
    }
}
