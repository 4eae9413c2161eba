// Stand-in for the Pangle SDK's connection input stream (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.http.urlconnection;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class ConnectionInputStream {
    public ConnectionInputStream(InputStream p0, HttpURLConnection p1) {
    }
}
