// Stand-in for the Pangle network layer's response stream that closes its connection with it.
package com.bytedance.sdk.component.net.http.urlconnection;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class ConnectionInputStream extends FilterInputStream {
    public ConnectionInputStream(InputStream in, HttpURLConnection connection) {
        super(in);
    }
}
