// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
