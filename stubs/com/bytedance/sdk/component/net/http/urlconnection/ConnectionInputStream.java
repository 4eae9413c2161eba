// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.net.http.urlconnection;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class ConnectionInputStream {
    public ConnectionInputStream(InputStream p0, HttpURLConnection p1) {
    }
}
